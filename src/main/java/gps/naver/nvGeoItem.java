/*
 * Maps one geocode "item" element: full address, split address, point and road-address flag;
 * absent elements leave null or false.
 */
package gps.naver;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root 
public class nvGeoItem {

	@Element(name="address", required=false, data=true)
	public String mAddr;

	@Element(name="addrdetail", required=false)
	public nvAddrDetail mDetail;  

	@Element(name="point", required=false)
	public nvPoint mPoint;

	@Element(name="isRoadAddress", required=false)
	public boolean mIsNewAddr;

}
