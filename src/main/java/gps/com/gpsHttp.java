package gps.com;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class gpsHttp {
	/**
	 * Returns the body with line breaks removed, since readLine drops them, or null on any
	 * failure, including a read timeout of waitSec seconds.
	 */
	public static String httpRequest(String url, int waitSec) {
		BufferedReader in = null;
		try {
			URL oUrl = new URL(url);
			URLConnection con = oUrl.openConnection();
			// setReadTimeout takes milliseconds, so waitSec is treated as seconds.
			con.setReadTimeout(waitSec * 1000);
			in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String l = "", ls = "";
			while ((l = in.readLine()) != null) {
				ls += l;
			}
			in.close();			
			return ls;
		} catch (Exception e) {
			// Closes the reader, and so the connection's stream, when reading failed part way.
			try { if (in != null) in.close(); } catch (Exception ce) {}
			return null;
		}
	}
}
