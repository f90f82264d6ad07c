/*
 * The library's example: for an address it prints what each service answers, or that it found
 * nothing. The services are the stand-in in stubs/ (GeoStub), which answers from stubs/addresses.txt.
 * Run it with: mvn -q test -Dtest=GeoExample -Daddr="강남구 역삼동"
 */
package gps;

import gps.daum.daumGeoItem;
import gps.google.GeocodeResult;
import gps.google.googleService;
import gps.htong.aiItem;
import gps.htong.aiService;
import gps.naver.nvService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeoExample {

	@Test
	public void lookUp() throws Exception {
		String addr = System.getProperty("addr", "강남구 역삼동");
		geostub.GeoStub.start();
		System.out.println("Address: " + addr);

		CountDownLatch naver = new CountDownLatch(1);
		System.out.println("Naver (nvService.getAddrLonLat):");
		new nvService().getAddrLonLat(addr, r -> {
			if (r == null) System.out.println("  found nothing");
			else for (daumGeoItem i : r.item)
				System.out.println("  " + i.getAddr() + "  lon " + i.lng + ", lat " + i.lat);
			naver.countDown();
		});
		naver.await(15, TimeUnit.SECONDS);

		CountDownLatch google = new CountDownLatch(1);
		System.out.println("Google (googleService.getAddrLonLat):");
		new googleService().getAddrLonLat(addr, r -> {
			if (r == null) System.out.println("  found nothing");
			else for (GeocodeResult g : r.results) {
				g.parse();
				System.out.println("  " + g.formatted_address + "  lat " + g.geometry.location.lat + ", lng "
					+ g.geometry.location.lng + "  dong " + g.mDong + ", bunji " + g.mBunji + ", building " + g.mBuilding);
			}
			google.countDown();
		});
		google.await(15, TimeUnit.SECONDS);

		// S001 is the store whose own rows the table holds.
		CountDownLatch search = new CountDownLatch(1);
		System.out.println("Address search (aiService.searchWithStore, store S001):");
		new aiService().searchWithStore("", "", "", addr, "S001", r -> {
			if (r == null || r.mResult == null || r.mResult.isEmpty()) System.out.println("  found nothing");
			else for (aiItem i : r.mResult)
				System.out.println("  " + i + "  lon " + i.mLon + ", lat " + i.mLat);
			search.countDown();
		});
		search.await(15, TimeUnit.SECONDS);
	}
}
