package gps.daum;

import gps.naver.nvGeoItem;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * data item <br>
 * split from daumGeoResult
 */
@Root(name="item")
public class daumGeoItem {
	@Element(required=false)
	public String id;
	/**
	 * title
	 */
	@Element(required=false)
	public String title;
	/**
	 * mountain
	 */
	@Element(required=false)
	public String mountain;
	/**
	 * place 명, ex) 종로2가 YMCA
	 */
	@Element(required=false)
	public String placeName;
	/**
	 * local 명 레벨 1 시/도 (EX: 서울특별시)
	 */
	@Element(required=false)
	public String localName_1;
	/**
	 * local 명 레벨 2 시/군/구 (EX: 종로구)
	 */
	@Element(required=false)
	public String localName_2;
	/**
	 * local 명 레벨 3 읍/면/동 (EX: 종로2가)
	 */
	@Element(required=false)
	public String localName_3;
	/**
	 * main address
	 */
	@Element(required=false)
	public String mainAddress;
	/**
	 * sub address (EX:17-1 )
	 */
	@Element(required=false)
	public String subAddress;
	/**
	 * building address
	 */
	@Element(required=false)
	public String buildingAddress;
	
	/**
	 * is new address
	 */
	@Element(required=false)
	public String isNewAddress;
	/**
	 * new address
	 */
	@Element(required=false)
	public String newAddress;
	/**
	 * longitude
	 */
	@Element(required=false)
	public double lng;
	/**
	 * latitude
	 */
	@Element(required=false)
	public double lat;
	/**
	 * KATEC좌표를 WGS84좌표로 변환된 정보 중 x좌표 (EX: 200689.851483)
	 */
	@Element(required=false)
	public String point_wx;
	/**
	 * KATEC좌표를 WGS84좌표로 변환된 정보 중 y좌표 (EX: 546095.075552)
	 */
	@Element(required=false)
	public String point_wy;
	/**
	 * KATEC 좌표계의 x좌표 (EX: 302002)
	 */
	@Element(required=false)
	public String point_x;
	/**
	 * KATEC 좌표계의 y좌표 (EX: 537480)
	 */
	@Element(required=false)
	public String point_y;
	@Element(required=false)
	public String zipcode;
	@Element(required=false)
	public String zone_no;
	/**
	 * The Persister uses this empty constructor to build items while reading XML.
	 */
	public daumGeoItem() {
	}
	
	/**
	 * nvItem to daumItem
	 */
	public daumGeoItem(nvGeoItem item) {
		// A null item, detail or point leaves the matching fields null or 0.0.
		if (item != null) {
			if (item.mDetail != null) {
				localName_1 = item.mDetail.mSido;
				localName_2 = item.mDetail.mSigun;
				localName_3 = item.mDetail.mDongMyun;
				// mRest goes into mainAddress, so getAddr joins it after the three region names.
				mainAddress = item.mDetail.mRest; 
			}
			// When item is non-null, isNewAddress is always set, either "Y" or "N".
			isNewAddress = item.mIsNewAddr ? "Y":"N";
			
			if (item.mPoint != null) { 
				lng = item.mPoint.mX;
				lat = item.mPoint.mY;				
			}
		}
	}
	
	/**
	 * make long address, or null when empty
	 */
	public String getAddr() {
		// Null or empty parts are skipped. subAddress is joined with a dash, so mainAddress "17"
		// and subAddress "1" give "17-1".
		String addr = "";
		// Only the first part gets no leading space, so a missing localName_1 makes the result
		// start with a space.
		addr += (localName_1 != null && localName_1.length() > 0) ? localName_1 : "";
		addr += (localName_2 != null && localName_2.length() > 0) ? " " + localName_2 : "";
		addr += (localName_3 != null && localName_3.length() > 0) ? " " + localName_3 : "";
		addr += (mainAddress != null && mainAddress.length() > 0) ? " " + mainAddress : "";
		addr += (subAddress != null && subAddress.length() > 0) ? "-" + subAddress : "";
		addr += (buildingAddress != null && buildingAddress.length() > 0) ? " " + buildingAddress : "";
		
		return (addr.length() > 0) ? addr:null;
	}
}
