package gps;

/**
 * A point as longitude and latitude.
 */
public class geoLonLat {
	public double lon;
	public double lat;

	public geoLonLat(double lon, double lat) {
		this.lon = lon;
		this.lat = lat;
	}
}
