/*
 * Maps a channel element (search metadata plus any number of item elements) onto fields, and
 * either parses it from XML text or wraps an existing item array.
 */
package gps.daum;

import java.util.Arrays;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root(name="channel")
public class daumGeoResult {
	@Element(required=false)
	public String title;
	@Element(required=false)
	public String description;
	@Element(required=false)
	public String generator;
	@Element(required=false)
	public String link;
	@Element(required=false)
	public String lastBuildDate;
	@Element(required=false)
	public int totalCount;
	@Element(required=false)
	public int pageCount;
	@Element(required=false)
	public int result;
	@Element(required=false)
	public String q;
	
	/**
	 * Inline, so item elements sit directly under channel with no wrapping list element; with none
	 * present the list can stay null.
	 */
	@ElementList(required=false,name="item",inline=true)
	public List<daumGeoItem> item;
	
	public daumGeoResult() {
		
	}
	
	/**
	 * Arrays.asList backs the list with the given array, so a later add or remove throws
	 * UnsupportedOperationException.
	 */
	public daumGeoResult(daumGeoItem[] items) {
		item = Arrays.asList(items);
	}
	
	/**
	 * Any parse failure, including malformed text, gives null rather than an exception.
	 */
	public static daumGeoResult from(String data) {
		try {
			Serializer dserial = new Persister();
			return dserial.read(daumGeoResult.class, data);
		} catch (Exception e) {
			return null;
		}		
	}
}
