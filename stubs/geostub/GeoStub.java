/*
 * Stand-in for the three web services the library calls: Naver's geocoder (/api/geocode), Google's
 * (/maps/api/geocode/xml) and the address search (/cfg/jfind2/, /cfg/jfind3/, /cfg/search). A small
 * HTTP server on the JDK's com.sun.net.httpserver, for the tests and the example; it answers from the
 * table in stubs/addresses.txt. The library's URLs stay as they are: start() points the JVM's http
 * proxy at this server.
 */
package geostub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class GeoStub {

	static class Row {
		String sido, gugun, dong, bunji, building, doro, dorono, store;
		double lon, lat;
		long seq;

		String jibun() { return sido + " " + gugun + " " + dong + " " + bunji; }
		String road() { return sido + " " + gugun + " " + doro + " " + dorono; }
		/** A row matches a query when it holds every word of it. */
		boolean holds(String query) {
			String words = query.trim();
			if (words.isEmpty()) return false;
			for (String w : words.split("\\s+"))
				if (!(jibun() + " " + building + " " + road()).contains(w)) return false;
			return true;
		}
	}

	private final List<Row> rows = new ArrayList<>();

	GeoStub(String table) throws IOException {
		for (String line : Files.readAllLines(Paths.get(table), StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#")) continue;
			String[] f = line.split("\t", -1);
			Row r = new Row();
			r.sido = f[0]; r.gugun = f[1]; r.dong = f[2]; r.bunji = f[3]; r.building = f[4];
			r.doro = f[5]; r.dorono = f[6]; r.lon = Double.parseDouble(f[7]); r.lat = Double.parseDouble(f[8]);
			r.store = f[9]; r.seq = Long.parseLong(f[10]);
			rows.add(r);
		}
	}

	/**
	 * Starts the stand-in on a free port of this machine and points http.proxyHost and
	 * http.proxyPort at it.
	 */
	public static HttpServer start() throws IOException {
		GeoStub stub = new GeoStub("stubs/addresses.txt");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serve(server, "/api/geocode", stub::naver);
		serve(server, "/maps/api/geocode/xml", stub::google);
		serve(server, "/cfg/jfind2/", stub::search);
		serve(server, "/cfg/jfind3/", stub::search);
		serve(server, "/cfg/search", stub::search);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	private static void serve(HttpServer server, String path, Function<Map<String, String>, String> answer) {
		server.createContext(path, (HttpExchange ex) -> {
			Map<String, String> p = new HashMap<>();
			String q = ex.getRequestURI().getRawQuery();
			if (q != null) {
				for (String kv : q.split("&")) {
					int i = kv.indexOf('=');
					if (i > 0) p.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
				}
			}
			byte[] body = answer.apply(p).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
	}

	/** The rows that a geocoder finds: every word of the query held, a store's own rows left out. */
	private List<Row> geocode(String query) {
		List<Row> found = new ArrayList<>();
		for (Row r : rows)
			if (r.store.isEmpty() && r.holds(query)) found.add(r);
		return found;
	}

	private static String el(String name, Object value) {
		return "<" + name + ">" + value + "</" + name + ">";
	}

	private static String cdata(String name, String value) {
		return el(name, "<![CDATA[" + value + "]]>");
	}

	String naver(Map<String, String> p) {
		String query = p.getOrDefault("query", "");
		List<Row> found = geocode(query);
		StringBuilder items = new StringBuilder();
		for (Row r : found) {
			items.append("<item>").append(cdata("address", r.jibun()))
				.append(el("addrdetail", cdata("country", "") + cdata("sido", r.sido) + cdata("sigugun", r.gugun)
					+ cdata("dongmyun", r.dong) + cdata("rest", r.bunji)))
				.append(el("isRoadAddress", query.contains(r.doro)))
				.append(el("point", el("x", r.lon) + el("y", r.lat))).append("</item>");
		}
		return "<?xml version=\"1.0\" encoding=\"utf-8\" ?><geocode xmlns=\"naver:openapi\">"
			+ el("result", el("total", found.size()) + cdata("userquery", query) + el("items", items)) + "</geocode>";
	}

	String google(Map<String, String> p) {
		// Only address is read, and any key, language or region parameter is ignored, whereas
		// Google's geocoder answers REQUEST_DENIED to a request without a valid key.
		String address = p.getOrDefault("address", "");
		if (address.trim().isEmpty()) return "<GeocodeResponse>" + el("status", "INVALID_REQUEST") + "</GeocodeResponse>";
		List<Row> found = geocode(address);
		StringBuilder results = new StringBuilder();
		for (Row r : found) {
			String formatted = "대한민국 " + r.jibun() + (r.building.isEmpty() ? "" : " " + r.building);
			results.append("<result>").append(el("type", r.building.isEmpty() ? "street_address" : "premise"))
				.append(el("formatted_address", formatted));
			if (!r.building.isEmpty()) results.append(component(r.building, "premise"));
			// Every result gets location_type ROOFTOP, a viewport a fixed 0.0013 degrees each side
			// of the point, and place_id stub- plus the row index, whereas Google's geocoder
			// reports ROOFTOP only for precise results, sizes the viewport to the place and gives
			// an opaque place ID.
			results.append(component(r.bunji, "street_address")).append(component(r.dong, "sublocality_level_2"))
				.append(component(r.gugun, "sublocality_level_1")).append(component(r.sido, "administrative_area_level_1"))
				.append(el("geometry", el("location", el("lat", r.lat) + el("lng", r.lon))
					+ el("location_type", "ROOFTOP") + el("viewport",
						el("southwest", el("lat", r.lat - 0.0013) + el("lng", r.lon - 0.0013))
						+ el("northeast", el("lat", r.lat + 0.0013) + el("lng", r.lon + 0.0013)))))
				.append(el("place_id", "stub-" + rows.indexOf(r))).append("</result>");
		}
		return "<GeocodeResponse>" + el("status", found.isEmpty() ? "ZERO_RESULTS" : "OK") + results + "</GeocodeResponse>";
	}

	private static String component(String name, String type) {
		return el("address_component", el("long_name", name) + el("short_name", name) + el("type", type));
	}

	/**
	 * The address search: sido, gugun and dong match when given, ja starts the bunji, search is
	 * found in the building or the address, and a store adds its own rows.
	 */
	String search(Map<String, String> p) {
		StringBuilder items = new StringBuilder();
		int count = 0;
		String search = p.getOrDefault("search", "");
		for (Row r : rows) {
			if (!r.store.isEmpty() && !r.store.equals(p.get("store"))) continue;
			if (!given(p, "sido", r.sido) || !given(p, "gugun", r.gugun) || !given(p, "dong", r.dong)) continue;
			if (!r.bunji.startsWith(p.getOrDefault("ja", ""))) continue;
			if (!(r.building.contains(search) || r.jibun().contains(search) || r.road().contains(search))) continue;
			count++;
			items.append("<aiItem>").append(el("sido", r.sido)).append(el("gugun", r.gugun)).append(el("dong", r.dong))
				.append(el("bunji", r.bunji)).append(el("building", r.building)).append(el("jbAddr", r.jibun()))
				.append(el("newAddr", r.road())).append(el("lon", r.lon)).append(el("lat", r.lat))
				.append(el("doro", r.doro)).append(el("dorono", r.dorono)).append(el("custom", !r.store.isEmpty()))
				.append(el("seq", r.seq)).append("</aiItem>");
		}
		return "<aiResult>" + el("count", count) + el("mResult", items) + "</aiResult>";
	}

	private static boolean given(Map<String, String> p, String key, String value) {
		String v = p.get(key);
		return v == null || v.isEmpty() || v.equals(value);
	}
}
