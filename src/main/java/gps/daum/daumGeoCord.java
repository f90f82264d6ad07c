/*
 * Reads a result element holding an x and a y coordinate from XML text using Simple XML.
 */
package gps.daum;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * parsing point data
 */
@Root(name="result")
public class daumGeoCord {
	/**
	 * x point 
	 */
	@Element(required=false)
	public double x;
	/**
	 * y point
	 */
	@Element(required=false)
	public double y;
	
	
	/**
	 * Returns null instead of throwing when parsing fails; an absent x or y element leaves that
	 * field at 0.0.
	 */
	public static daumGeoCord from(String data) {
		try {
			Serializer dserial = new Persister();
			return dserial.read(daumGeoCord.class, data);
		} catch (Exception e) {
			return null;
		}		
	}
}
