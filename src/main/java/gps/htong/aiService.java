/*
 * Runs three kinds of address search against the address search service, each on its own new
 * thread. Each builds a query URL from URL-encoded parameters, fetches it with httpRequest2,
 * parses the body into an aiResult and hands that, or null, to the itOnAiSearched callback on the
 * worker thread.
 */
package gps.htong;

import android.util.Log;

import gps.Geo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class aiService 
{	
	private final static String AI_URL  = "http://ai.addrsearch.example/cfg/jfind2/";
	private final static String AI_URL2 = "http://ai.addrsearch.example/cfg/jfind3/";
	
	/**
	 * Queries the jfind2 endpoint by sido, gugun, dong and ja.
	 */
	public void jfind(final String sido, final String gugun, final String dong, final String ja, final itOnAiSearched onResult) 
	{
    	Thread t = new Thread(new Runnable() 
    	{ 
    		public void run() 
    		{
    			// Starts as null, so an empty body, a failed request, a parse failure or an
    			// exception all reach the callback as null.
    			aiResult result = null;
    			try 
    			{
    				String url = String.format("%1$s?sido=%2$s&gugun=%3$s&dong=%4$s&ja=%5$s",AI_URL,urlEncode(sido),urlEncode(gugun),urlEncode(dong),urlEncode(ja));
    				String data = httpRequest2(url);
    				if (data != null && data.length() > 0) 
    				{
    					result = aiResult.from(data);
    				}
    			}
    			catch(Exception e) 
    			{
    				Log.e("","",e);
    			}
    			// Called once after the try block, whether or not an exception was caught, so
    			// callers hear back unless an Error escapes.
    			onResult.onSearched(result);
    		}
    	});
    	t.start();
	}
		
	/**
	 * Same flow as jfind, but against the jfind3 endpoint and with an added store parameter.
	 */
	public void jfind2(final String sido, final String gugun, final String dong, final String ja, final String store, final itOnAiSearched onResult) 
	{
		Thread t = new Thread(new Runnable() 
		{ 
			public void run() 
			{
				aiResult result = null;
				try 
				{
					String url = String.format("%1$s?sido=%2$s&gugun=%3$s&dong=%4$s&ja=%5$s&store=%6$s",AI_URL2,urlEncode(sido),urlEncode(gugun),urlEncode(dong),urlEncode(ja),urlEncode(store));
					String data = httpRequest2(url);
					if (data != null && data.length() > 0) 
					{
						result = aiResult.from(data);
					}
				}
				catch(Exception e) 
				{
					Log.e("","",e);
				}
				onResult.onSearched(result);
			}
		});
		t.start();
	}
	
	public void searchWithStore(final String sido, final String gugun, final String dong, final String search, final String store, final itOnAiSearched onResult) 
	{
		Thread t = new Thread(new Runnable() 
		{ 
			public void run() 
			{
				aiResult result = null;
				try 
				{
					// Positional indexes put store first in the argument list but last in the
					// query, so the parameters appear in the order sido, gugun, dong, search,
					// store.
					String url = String.format("http://ai.addrsearch.example/cfg/search?sido=%2$s&gugun=%3$s&dong=%4$s&search=%5$s&store=%1$s",urlEncode(store),urlEncode(sido),urlEncode(gugun),urlEncode(dong),urlEncode(search));
					String data = httpRequest2(url);
					if (data != null && data.length() > 0) 
					{
						result = aiResult.from(data);
					}
				}
				catch(Exception e) 
				{
					Log.e("","",e);
				}
				onResult.onSearched(result);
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
			// Geo.MAX_GEO_TIMEOUT is treated as seconds, since setReadTimeout takes milliseconds.
			con.setReadTimeout(Geo.MAX_GEO_TIMEOUT * 1000);
			in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String l = "", ls = "";
			// Lines are joined with no separator, so line breaks in the body are dropped.
			while ((l = in.readLine()) != null) {
				ls += l;
			}
			in.close();
			return ls;
		} catch (Exception e) {
			// Closes the reader, and so the connection's stream, when reading failed part way.
			try { if (in != null) in.close(); } catch (Exception ce) {}
			// Failures are logged with an empty tag before null is returned to the search methods.
			Log.e("","",e);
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
