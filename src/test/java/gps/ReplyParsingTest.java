/*
 * Feeds hand-written XML replies straight to each parser, with no HTTP, and checks the objects
 * they build. The cases are Daum's channel and point replies, Google's response with the fields
 * GeocodeResult.parse() derives, the address search result, and a Naver reply turned into
 * daumGeoItem. It also checks that text that is not XML, and a Google reply whose status is not
 * OK, give null instead of an object.
 */
package gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gps.daum.daumGeoCord;
import gps.daum.daumGeoItem;
import gps.daum.daumGeoResult;
import gps.google.GeocodeResponse;
import gps.google.GeocodeResult;
import gps.htong.aiResult;
import gps.naver.nvGeoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReplyParsingTest {

	@Test
	public void daumChannelItemsAndPoint() {
		// The second item has no subAddress, lng or lat, but has a buildingAddress.
		daumGeoResult r = daumGeoResult.from("<channel><totalCount>2</totalCount><q>종로</q>"
			+ "<item><localName_1>서울특별시</localName_1><localName_2>종로구</localName_2><localName_3>종로2가</localName_3>"
			+ "<mainAddress>17</mainAddress><subAddress>1</subAddress><lng>126.98</lng><lat>37.57</lat></item>"
			+ "<item><localName_1>서울특별시</localName_1><localName_2>종로구</localName_2><localName_3>관철동</localName_3>"
			+ "<mainAddress>9</mainAddress><buildingAddress>YMCA</buildingAddress></item></channel>");
		assertEquals(2, r.totalCount);
		// getAddr joins the three localName values and mainAddress with spaces, and adds
		// subAddress after a hyphen: 17 and 1 give 17-1.
		assertEquals("서울특별시 종로구 종로2가 17-1", r.item.get(0).getAddr());
		assertEquals(37.57, r.item.get(0).lat, 1e-9);
		// With no subAddress there is no hyphen, and buildingAddress follows after a space.
		assertEquals("서울특별시 종로구 관철동 9 YMCA", r.item.get(1).getAddr());

		// x holds the longitude and y the latitude, here 127.1 and 37.4.
		daumGeoCord c = daumGeoCord.from("<result><x>127.1</x><y>37.4</y></result>");
		assertEquals(127.1, c.x, 1e-9);
		assertEquals(37.4, c.y, 1e-9);

		assertNull(daumGeoResult.from("not xml"));
		assertNull(daumGeoCord.from("not xml"));
	}

	@Test
	public void googleResultsAndParse() {
		GeocodeResponse r = GeocodeResponse.fromString("<GeocodeResponse><status>OK</status>"
			+ "<result><type>premise</type><formatted_address>서울특별시 강남구 역삼동 737</formatted_address>"
			+ "<address_component><long_name>101 Tower</long_name><short_name>101 Tower</short_name><type>premise</type></address_component>"
			+ "<address_component><long_name>737</long_name><short_name>737</short_name><type>street_address</type></address_component>"
			+ "<geometry><location><lat>37.5</lat><lng>127.03</lng></location><location_type>ROOFTOP</location_type>"
			+ "<viewport><southwest><lat>37.4</lat><lng>127.0</lng></southwest><northeast><lat>37.6</lat><lng>127.1</lng></northeast></viewport>"
			+ "</geometry><place_id>p1</place_id></result>"
			+ "<result><formatted_address>서울특별시 종로구</formatted_address>"
			+ "<address_component><short_name>Tower</short_name><type>premise</type><type>establishment</type></address_component>"
			+ "<address_component><short_name>Other</short_name><type>premise</type><type>political</type></address_component>"
			+ "</result></GeocodeResponse>");
		assertEquals(2, r.results.size());
		GeocodeResult first = r.results.get(0);
		assertEquals(127.03, first.geometry.location.lng, 1e-9);
		assertEquals(37.6, first.geometry.viewport.northeast.lat, 1e-9);
		// parse() fills mBunji, mDong and mBuilding from the address components, so they are read
		// only after calling it.
		first.parse();
		assertEquals("737", first.mBunji);
		// The premise long_name 101 Tower gives mDong 101 and mBuilding Tower, and mBunji comes
		// from the street_address component, 737.
		assertEquals("101", first.mDong);
		assertEquals("Tower", first.mBuilding);

		// A one-word building has no dong; premise beside a type other than establishment is no building.
		GeocodeResult second = r.results.get(1);
		second.parse();
		// The second result has no street_address component, so mBunji stays null.
		assertNull(second.mBunji);
		assertNull(second.mDong);
		assertEquals("Tower", second.mBuilding);

		// Though well-formed, a reply with status ZERO_RESULTS still gives null.
		assertNull(GeocodeResponse.fromString("<GeocodeResponse><status>ZERO_RESULTS</status></GeocodeResponse>"));
	}

	@Test
	public void addressSearchItems() {
		// count and seq land in mCount and mSeq, and the second item leaves out building, lon,
		// lat, custom and seq.
		aiResult r = aiResult.from("<aiResult><count>2</count><mResult>"
			+ "<aiItem><sido>서울특별시</sido><gugun>강남구</gugun><dong>역삼동</dong><bunji>823</bunji><building>래미안</building>"
			+ "<lon>127.03</lon><lat>37.49</lat><custom>true</custom><seq>7</seq></aiItem>"
			+ "<aiItem><sido>서울특별시</sido><gugun>강남구</gugun><dong>역삼동</dong><bunji>830-2</bunji></aiItem>"
			+ "</mResult></aiResult>");
		assertEquals(2, r.mCount);
		assertEquals(2, r.mResult.size());
		// toString joins sido, gugun, dong, bunji and building with single spaces.
		assertEquals("서울특별시 강남구 역삼동 823 래미안", r.mResult.get(0).toString());
		assertEquals(7, r.mResult.get(0).mSeq);
		// With no building there is no trailing space.
		assertEquals("서울특별시 강남구 역삼동 830-2", r.mResult.get(1).toString());
	}

	@Test
	public void naverReplyAsDaumItems() {
		// The reply carries an XML declaration, a default namespace and CDATA sections, one of
		// them empty for country.
		nvGeoResponse r = nvGeoResponse.from("<?xml version=\"1.0\" encoding=\"utf-8\" ?><geocode xmlns=\"naver:openapi\"><result>"
			+ "<total>2</total><userquery><![CDATA[판교역]]></userquery><items>"
			+ "<item><address><![CDATA[경기 성남시 분당구 삼평동 672]]></address><addrdetail><country><![CDATA[]]></country>"
			+ "<sido><![CDATA[경기]]></sido><sigugun><![CDATA[성남시 분당구]]></sigugun><dongmyun><![CDATA[삼평동]]></dongmyun>"
			+ "<rest><![CDATA[672]]></rest></addrdetail><isRoadAddress>true</isRoadAddress>"
			+ "<point><x>127.109513</x><y>37.393511</y></point></item>"
			+ "<item><address><![CDATA[경기 성남시 분당구 백현동 532]]></address><isRoadAddress>false</isRoadAddress></item>"
			+ "</items></result></geocode>");
		assertEquals(2, r.mResult.mTotal);
		assertEquals(2, r.mResult.mItems.size());

		// The constructor takes address for getAddr, point x for lng and point y for lat.
		daumGeoItem d = new daumGeoItem(r.mResult.mItems.get(0));
		assertEquals("경기 성남시 분당구 삼평동 672", d.getAddr());
		assertEquals(127.109513, d.lng, 1e-9);
		assertEquals(37.393511, d.lat, 1e-9);
		// isRoadAddress true becomes Y and false becomes N.
		assertEquals("Y", d.isNewAddress);
		// The second item has no point or addrdetail; only its flag is checked.
		assertEquals("N", new daumGeoItem(r.mResult.mItems.get(1)).isNewAddress);
	}
}
