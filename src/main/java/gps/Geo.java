package gps;

public class Geo {
	/**
	 * Read timeout of a geocode request, in seconds.
	 */
	public static final int MAX_GEO_TIMEOUT = 10;
}
