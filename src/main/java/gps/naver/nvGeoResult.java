package gps.naver;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/*
  <result>
    <total>1</total>
    <userquery><![CDATA[판교역]]></userquery>
    <items>
      <item>
        <address><![CDATA[경기 성남시 분당구 삼평동 672]]></address>
        <addrdetail>
          <country><![CDATA[]]></country>
          <sido><![CDATA[경기]]></sido>
          <sigugun><![CDATA[성남시 분당구]]></sigugun>
          <dongmyun><![CDATA[삼평동]]></dongmyun>
          <rest><![CDATA[672]]></rest>
        </addrdetail>
        <isRoadAddress>true</isRoadAddress>
        <point>
          <x>127.109513</x>
          <y>37.393511</y>
        </point>
      </item>
    </items>
  </result>
 
 */

@Root(name="result")
public class nvGeoResult {

	/**
	 * Count as reported by the service, not read from the items; 0 if absent.
	 */
	@Element(required=false, name="total")
	public int mTotal;
	
	/**
	 * The query text echoed back by the service.
	 */
	@Element(required=false, data=true, name="userquery" )  
	public String mUserQuery;

	
	/**
	 * Null when items is absent; nvGeoItemList.size() then cannot be reached.
	 */
	@Element(required=false, name="items" )  
	public nvGeoItemList mItems;
	
}
