/*
 * Holds one address part from a geocode response: its long and short names and every type tag it
 * carries.
 */
package gps.google;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="address_component")
public class GeocodeAddressComponent 
{
	@Element(required=false)
	public String long_name;
	@Element(required=false)
	public String short_name;
	/**
	 * Inline, so each type element under the component becomes one list entry.
	 */
	@ElementList(required=false,inline=true,entry="type")
	public List<String> types;
	
}
