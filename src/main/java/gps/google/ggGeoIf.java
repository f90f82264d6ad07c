package gps.google;

/**
 * Receives the response of a lookup, or null when it found nothing.
 */
public interface ggGeoIf {
	public void onFind(GeocodeResponse response);
}
