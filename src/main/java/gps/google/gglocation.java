package gps.google;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A point; both values read 0.0 if missing.
 */
@Root(name="location")
public class gglocation {
	@Element(required=false)
	public double lat;
	@Element(required=false)
	public double lng;
}
