/*
 * Declares address lookups that hand their result to a daumRun callback instead of returning it.
 */
package gps.com;

import gps.daum.daumRun;

public  interface geoService {
	public void getAddrLonLat(String addr, daumRun itf);
	public void getAddrGCord(String addr, daumRun itf); 
}
