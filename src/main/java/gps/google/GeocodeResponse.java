/*
 * Parses a Google geocode XML reply into its status string and list of results, logging and
 * returning null when the text cannot be read.
 */
package gps.google;

import android.util.Log;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root(name="GeocodeResponse")
public class GeocodeResponse
{
    @Element(required=false)
    public String status;
    
    /**
     * GeocodeResult list
     */
    @ElementList(name="result",entry="result",inline=true)
    public List<GeocodeResult> results;
    
    /**
     * Builds a new Persister on each call; any exception is logged under the GeocodeResponse tag
     * and turned into null, so callers must check for null before reading status.
     */
    public static GeocodeResponse fromString(String data)
    {
    	try
    	{
    		Serializer dserial = new Persister();
    		return dserial.read(GeocodeResponse.class, data);
    	}
    	catch(Exception ex)
    	{
    		final String TAG = "GeocodeResponse";
    		Log.e(TAG,"",ex);
    		return null;
    	}		
    }
}
