/*
 * Geocodes an address through the Google geocode XML endpoint on a new thread and passes the
 * parsed response, or null, to a ggGeoIf callback. Requests ask for Korean text and are limited to
 * Korea.
 */
package gps.google;

import gps.Geo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class googleService
{	
	private final static String GOOGLE_API_URL = "http://maps.googleapis.com/maps/api/geocode/xml";
	
    public void getAddrLonLat(final String addr, final ggGeoIf itf) 
	{
    	// The callback runs on this worker thread, not on the caller's.
    	Thread t = new Thread(new Runnable() { public void run() 
    	{
    		try 
			{
				String geoUrl = String.format("%1$s?address=%2$s&sensor=false&latlng=&region=kr&components=country:KR",GOOGLE_API_URL,urlEncode(addr));
				String strResult = httpRequest2(geoUrl);
				if (strResult != null && strResult.length() > 0) 
				{
					GeocodeResponse r = GeocodeResponse.fromString(strResult); 					
					// A null parse result throws here and is caught below, so the callback still
					// receives null; any status other than OK also gives null.
					if ("OK".equals(r.status)) 
					{
						itf.onFind(r);
						return;
					}
				}
			} catch (Exception e) {
			}
			itf.onFind(null);
		}
    	});
    	t.start();
	}
	
	public String httpRequest2(String url) {
		BufferedReader in = null;
		try {
			URL oUrl = new URL(url);
			URLConnection con = oUrl.openConnection();
			con.setRequestProperty("Accept-Language", "ko-KR");
			// Geo.MAX_GEO_TIMEOUT is treated as seconds; the body is joined without line breaks,
			// and null comes back on any failure.
			con.setReadTimeout(Geo.MAX_GEO_TIMEOUT * 1000);
			in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String l = "", ls = "";
			while ((l = in.readLine()) != null) {
				ls += l;
			}
			in.close();
			return ls;
		} catch (Exception e) {
			// Closes the reader, and so the connection's stream, when reading failed part way.
			try { if (in != null) in.close(); } catch (Exception ce) {}
			return null;
		}
	}
	
	private String urlEncode(String v) 
	{
		// A null value becomes an empty parameter; the one-argument encode uses the platform
		// default charset.
		return (v != null) ?URLEncoder.encode(v):"";
	}
}
