/*
 * Geocodes an address through the Naver open API and hands the matches back as daumGeoItem arrays.
 * requestGeocord builds the request URL, fetches XML through gpsHttp and parses it with
 * nvGeoResponse, returning null unless at least one item came back. getAddrLonLatx converts each
 * parsed item, and the two asynchronous methods run that conversion on a new thread before passing
 * a daumGeoResult to the callback.
 */
package gps.naver;

import gps.com.geoService;
import gps.com.gpsHttp;
import gps.daum.daumGeoItem;
import gps.daum.daumGeoResult;
import gps.daum.daumRun;
import gps.Geo;
import gps.geoLonLat;

import java.net.URLEncoder;

public class nvService implements geoService{
	
	//환경설정
	public static int HttpWait = Geo.MAX_GEO_TIMEOUT;
	public static String NAVER_APIKEY = "YOUR_NAVER_API_KEY";
	public static void setHttpWait(int sec){
		// A zero or negative value is ignored, keeping the previous wait.
		if(sec > 0)	HttpWait = sec;
	}
	

	@Override
	public void getAddrGCord(final String addr, final daumRun run) {
		
		Runnable rb = new Runnable(){

			@Override
			public void run() {
				
				daumGeoItem[] items = getAddrLonLatx(addr);
				
				// With no matches the callback is never called, whereas getAddrLonLat passes it
				// null.
				if(items == null)
					return;
	
				daumGeoResult dr = new daumGeoResult(items);
				
				if(run != null)
					run.run(dr);
			}
			
		};
		Thread t = new Thread(rb);
		t.start();

	}

	@Override
	public void getAddrLonLat(final String addr, final daumRun run) {
		
		try{
			Runnable rb = new Runnable(){

				@Override
				public void run() {

					// One call: the matches, or null when there are none.
					daumGeoItem[] items = getAddrLonLatx(addr);
					if(run != null)
						run.run(items == null ? null : new daumGeoResult(items));
						
				}
				
			};
			Thread t = new Thread(rb);
			t.start();
		} catch(Exception e){
			
		}
	}
	
	
	/**
	 * The first match's point, or null when there is none.
	 */
	public geoLonLat getAddrGCordx(String addr){
		daumGeoItem[] items = getAddrLonLatx(addr);
		// Index 0 exists here because requestGeocord returns null unless at least one item was
		// parsed.
		return (items != null) ? new geoLonLat(items[0].lng, items[0].lat) : null;
	}
	/**
	 * The matches, or null when there are none.
	 */
	public daumGeoItem[] getAddrLonLatx(String addr){
		nvGeoResponse r = requestGeocord(addr);
		if(r == null)
			return null;
		
		daumGeoItem[] items = new daumGeoItem[ r.mResult.mItems.size() ];
		for(int i=0;  i< r.mResult.mItems.size(); i++ ){
			items[i] =  new daumGeoItem( r.mResult.mItems.get(i) ) ; 
		}
		return items;
	}
	
	private nvGeoResponse requestGeocord(String addr){
		try {
			
			String nvReqUrl = "http://openapi.map.naver.com/api/geocode?key=%1$s&encoding=utf-8&coord=latlng&output=xml&query=%2$s";
			
			String geoUrl = String.format(nvReqUrl, NAVER_APIKEY, urlEncode(addr));
			String strResult = gpsHttp.httpRequest(geoUrl, HttpWait);

			if(strResult != null && strResult.length() > 0){
				
				nvGeoResponse r = nvGeoResponse.from(strResult);
				if( !(r==null || r.mResult==null ||  r.mResult.mItems == null || r.mResult.mItems.size() <= 0 )) 
					return r;
			}
			return null;
			
		} catch(Exception e){
			return null;			
		} 			
	}

	
	private String urlEncode(String v) {

		// A null address becomes an empty query.
		return (v != null)?URLEncoder.encode(v) : "";
	}
	
	
}
