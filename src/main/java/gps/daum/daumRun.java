package gps.daum;

/**
 * Receives the result of a lookup, or null when it found nothing.
 */
public interface daumRun {
	public void run(daumGeoResult result);
}
