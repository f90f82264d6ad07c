/*
 * Holds one address record from the address search service, with XML element names mapped onto
 * differently named fields, and joins its parts into display strings.
 */
package gps.htong;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * aiResult의 알자료 검색 결과. jibun data struct.
 */
@Root
public class aiItem 
{
	@Element(required=false,name="sido")
	public String mSido;
	@Element(required=false,name="gugun")
	public String mGuGun;
	@Element(required=false,name="dong")
	public String mDong;
	@Element(required=false,name="bunji")
	public String mBunji;
	@Element(required=false,name="building")
	public String mBuilding;
	@Element(required=false,name="multi")
	public String mMulti;
	@Element(required=false,name="jbAddr")
	public String mAddr;
	@Element(required=false,name="newAddr")
	public String mNewAddr;
	@Element(required=false,name="lon")
	public double mLon;
	@Element(required=false,name="lat")
	public double mLat;	
	@Element(required=false,name="doro")
	public String mDoro;
	@Element(required=false,name="dorono")
	public String mDoroNo;
	@Element(required=false,name="custom")
	public boolean mCustom;
	@Element(required=false,name="seq")
	public long mSeq;
	
	public String jibunAddr()
	{
		// Joins sido, gugun, dong and bunji with single spaces; a null part appears as the text
		// null, so a missing bunji ends the string with null.
		return mSido + " " + mGuGun + " " + mDong + " " + mBunji;
	}
	
	@Override
	public String toString()
	{
		String sAddr = mSido + " " + mGuGun + " " + mDong + " " + mBunji;
		// The building name is appended only when non-empty; otherwise the result matches
		// jibunAddr().
		sAddr += (mBuilding != null && mBuilding.length() > 0) ? " " + mBuilding : "";
		return sAddr;
	}
}
