/*
 * Simple XML mapping for the split parts of one geocode item's address; each element is optional
 * CDATA, so any part missing from the reply stays null.
 */
package gps.naver;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class nvAddrDetail{

	@Element(required=false, name="country", data=true) 
	public String mCountry;

	@Element(required=false, name="sido", data=true) 
	public String mSido;
	
	@Element(required=false, name="sigugun", data=true) 
	public String mSigun;
	
	@Element(required=false, name="dongmyun", data=true) 
	public String mDongMyun;

	@Element(required=false, name="rest", data=true) 
	public String mRest;

}
