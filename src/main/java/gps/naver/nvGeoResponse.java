package gps.naver;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/*
<?xml version="1.0" encoding="utf-8" ?>
<geocode xmlns="naver:openapi">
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
</geocode>

 */

@Root(name="geocode")
@Namespace(reference="naver:openapi")
public class nvGeoResponse{

	/**
	 * Null when the reply has no result element.
	 */
	@Element(name="result", required=false)
	public nvGeoResult mResult;

	
	/**
	 * Any parse failure returns null, so callers must check for null.
	 */
	public static nvGeoResponse from(String data){
		try{
			// Persister.read(Class, String) is strict, so an unmapped element in the reply makes
			// this return null.
			Serializer dserial = new Persister();
		    return dserial.read(nvGeoResponse.class, data); 	 
		}
		catch(Exception e){
			return null;
		}
		
	}
}
