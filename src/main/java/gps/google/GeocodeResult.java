/*
 * Maps one geocode result element and, once parse() is called, derives a lot number and a building
 * name with an optional leading dong number from its address components. The mDong, mBunji and
 * mBuilding fields stay null until parse() runs, and components are scanned in order, so a later
 * match overwrites an earlier one.
 */
package gps.google;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="result")
public class GeocodeResult
{	
    @Element(required=false)
    public gggeometry geometry;
    
    /**
     * google geocode type(address type)<br>
     * bus_station, point_of_interest, premise, restaurant, route, school, street_address
     * subway_station, store, university, etc...
     */
    @ElementList(required=false,entry="type",inline=true)
    public List<String> type;
    
    /**
     * formatted address
     */
    @Element(required=false)
    public String formatted_address;
    
    @ElementList(required=false,inline=true,entry="address_component")
    public List<GeocodeAddressComponent> address_components;
    
    @Element(required=false)
    public String partial_match;
    @Element(required=false)
    public String place_id;
    
    // added information, filled by parse()
    public String mDong;
    public String mBunji;
    public String mBuilding;
    
    public void parse()
    {
    	if (address_components != null)
    	{
    		for(GeocodeAddressComponent g : address_components)
    		{
    			// A component tagged street_address supplies the lot number from its short name.
    			if (checkStreet(g)) mBunji = g.short_name;
    			if (checkBuilding(g)) parseBuilding(g);
    		}
    	}
    }
    
    private boolean checkStreet(GeocodeAddressComponent g)
    {
    	if (g == null) return false;
    	if (g.types == null) return false;
    	for(String t : g.types)
    	{
    		if ("street_address".equals(t)) return true;
    	}
    	return false;
    }
    
    private boolean checkBuilding(GeocodeAddressComponent g)
    {
    	if (g == null) return false;
    	if (g.types == null) return false;
    	// A component whose only type is premise counts as a building, as does any component that
    	// has establishment among its types.
    	if (g.types.size() == 1 && "premise".equals(g.types.get(0))) return true;
    	for(String t : g.types)
    	{
    		if (t != null && t.equals("establishment")) return true;
    	}
    	return false;
    }
    
    private void parseBuilding(GeocodeAddressComponent g)
    {
    	if (g == null || g.short_name == null ) return;
    	// Splits on single spaces; a name like 101 Hanbit Tower gives a first word 101 that is
    	// read as the dong, leaving Hanbit Tower as the building.
    	String[] words = g.short_name.split(" ");
    	if (words != null && words.length > 1)
    	{
    		int dongNumber = 0;
    		try
    		{
    			dongNumber = Integer.parseInt(words[0]) ;
    		}
    		catch(Exception ex)
    		{}  
    		
    		// A non-numeric first word leaves dongNumber at 0, and zero is not taken as a dong
    		// either, so 0 Tower keeps the whole name as the building.
    		if (dongNumber > 0)
    		{
    			mDong = words[0];
    			mBuilding = g.short_name.replaceAll(words[0] + " ", "");
    			return;
    		}
    		
    	}
    	// Single-word names, or names not starting with a positive number, become the building
    	// whole and clear any dong set by an earlier component.
    	mBuilding = g.short_name;
    	mDong = null;
    	
    }
    
}
