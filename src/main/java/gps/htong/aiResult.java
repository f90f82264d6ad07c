/*
 * Parses the address search reply, a count and a list of aiItem records, from XML text, giving
 * null on any failure.
 */
package gps.htong;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * address location parse data structure. 
 */
@Root
public class aiResult 
{
	@Element(required=false,name="count")
	public int mCount;
	/**
	 * Not inline, so the items are read from inside one wrapping element named mResult; when it is
	 * absent the list can stay null.
	 */
	@ElementList(required=false)
	public List<aiItem> mResult;
	
	public static aiResult from(String data) 
	{
		try 
		{			
			Serializer dserial = new Persister();
			return dserial.read(aiResult.class, data);
		} 
		catch (Exception e) 
		{
			return null;
		}		
	}
}
