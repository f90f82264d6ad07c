/*
 * Drives each lookup of the library from call to callback against the local HTTP server that
 * GeoStub starts once for the class and reaches through the JVM's http proxy. Every asynchronous
 * lookup here gets called() as its callback, which records its thread and queues its argument.
 * next() takes those arguments back in arrival order, waiting up to ten seconds for each. Because
 * a LinkedBlockingQueue rejects null, a null result travels as the NOTHING marker and next() turns
 * it back into null. The last test points the proxy at a socket that never replies, then restores
 * both the proxy port and the Naver wait.
 */
package gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gps.com.geoService;
import gps.daum.daumGeoItem;
import gps.daum.daumGeoResult;
import gps.google.GeocodeResponse;
import gps.google.GeocodeResult;
import gps.google.googleService;
import gps.htong.aiResult;
import gps.htong.aiService;
import gps.naver.nvService;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The online lookups, each from the caller's call to its callback, against the stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

	/**
	 * Queued in place of null, since a BlockingQueue throws NullPointerException on a null
	 * element.
	 */
	private static final Object NOTHING = new Object();
	private final BlockingQueue<Object> calls = new LinkedBlockingQueue<>();
	/**
	 * Written on the callback's thread and read on the test thread, hence volatile.
	 */
	private volatile Thread callingThread;

	@BeforeClass
	public static void startStandIn() throws Exception {
		geostub.GeoStub.start();
	}

	private void called(Object result) {
		callingThread = Thread.currentThread();
		calls.add(result == null ? NOTHING : result);
	}

	/** The next callback's argument; callbacks arrive on the lookup's thread. */
	private Object next() throws InterruptedException {
		Object r = calls.poll(10, TimeUnit.SECONDS);
		// poll gives null only on timeout, and a callback with null arrives as NOTHING, so this
		// fails only when no callback came at all.
		assertNotNull("no callback", r);
		return r == NOTHING ? null : r;
	}

	@Test
	public void google() throws Exception {
		googleService g = new googleService();
		g.getAddrLonLat("강남구 역삼동", this::called);
		GeocodeResponse r = (GeocodeResponse) next();
		assertEquals(2, r.results.size());
		GeocodeResult second = r.results.get(1);
		assertEquals(37.495502, second.geometry.location.lat, 1e-9);
		second.parse();
		assertEquals("823", second.mBunji);
		assertEquals("101", second.mDong);
		assertEquals("역삼래미안", second.mBuilding);

		g.getAddrLonLat("부산 해운대구", this::called);
		// An address with no match reaches the callback as null, not as an empty response.
		assertNull(next());
	}

	@Test
	public void addressSearch() throws Exception {
		aiService ai = new aiService();
		ai.jfind("서울특별시", "강남구", "역삼동", "8", this::called);
		aiResult r = (aiResult) next();
		assertEquals(1, r.mCount);
		assertEquals("서울특별시 강남구 역삼동 823 101 역삼래미안", r.mResult.get(0).toString());
		assertFalse(r.mResult.get(0).mCustom);

		// Passing store S001 also returns that store's own rows, flagged mCustom, while the jfind
		// call above got only rows with no store.
		ai.jfind2("서울특별시", "강남구", "역삼동", "8", "S001", this::called);
		r = (aiResult) next();
		assertEquals(3, r.mCount);
		assertEquals("서울특별시 강남구 역삼동 831 행복약국", r.mResult.get(1).toString());
		assertTrue(r.mResult.get(1).mCustom);
		assertEquals(1, r.mResult.get(1).mSeq);

		// The empty dong puts no limit on the dong, and 약국 is matched against the building and the
		// address.
		ai.searchWithStore("서울특별시", "강남구", "", "약국", "S001", this::called);
		r = (aiResult) next();
		assertEquals(1, r.mCount);
		assertEquals("테헤란로", r.mResult.get(0).mDoro);
		assertTrue(r.mResult.get(0).mCustom);
	}

	@Test
	public void naverThroughGeoService() throws Exception {
		geoService s = new nvService();
		s.getAddrGCord("역삼동", this::called);
		daumGeoResult r = (daumGeoResult) next();
		assertEquals(2, r.item.size());
		assertEquals("서울특별시 강남구 역삼동 737", r.item.get(0).getAddr());
		assertEquals(127.038929, r.item.get(1).lng, 1e-9);
		assertEquals(37.495502, r.item.get(1).lat, 1e-9);
	}

	@Test
	public void naverLonLatCallsOnce() throws Exception {
		nvService nv = new nvService();
		nv.getAddrLonLat("역삼동", this::called);
		assertEquals(2, ((daumGeoResult) next()).item.size());
		// Half a second with nothing more queued shows the callback ran only once.
		assertNull("a second call", calls.poll(500, TimeUnit.MILLISECONDS));

		nv.getAddrLonLat("부산 해운대구", this::called);
		assertNull(next());
		// callingThread was set inside called(), so this checks the callback ran off the test
		// thread.
		assertNotSame(Thread.currentThread(), callingThread);
		assertNull("a second call", calls.poll(500, TimeUnit.MILLISECONDS));
	}

	@Test
	public void naverSynchronous() {
		nvService nv = new nvService();
		daumGeoItem[] items = nv.getAddrLonLatx("역삼동");
		assertEquals(2, items.length);
		assertEquals("서울특별시 강남구 역삼동 823", items[1].getAddr());
		geoLonLat p = nv.getAddrGCordx("역삼동");
		assertEquals(127.036402, p.lon, 1e-9);
		assertEquals(37.500096, p.lat, 1e-9);

		assertNull(nv.getAddrLonLatx("부산 해운대구"));
		assertNull(nv.getAddrGCordx("부산 해운대구"));
	}

	@Test
	public void naverWaitsHttpWaitForAReply() throws Exception {
		String port = System.getProperty("http.proxyPort");
		// Backlog 1 and no accept(): the connection opens but is never answered, so only the read
		// timeout ends the request.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
			nvService.setHttpWait(1);
			long start = System.nanoTime();
			assertNull(new nvService().getAddrLonLatx("역삼동"));
			long waited = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
			// At least 900 ms shows the one-second wait was used, and under 5000 shows it was not
			// the default of Geo.MAX_GEO_TIMEOUT seconds.
			assertTrue("waited " + waited + " ms", waited >= 900 && waited < 5000);
		} finally {
			nvService.setHttpWait(Geo.MAX_GEO_TIMEOUT);
			// port is not null here because startStandIn set it, and setProperty throws on a null
			// value.
			System.setProperty("http.proxyPort", port);
		}
	}
}
