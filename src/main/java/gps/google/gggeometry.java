/*
 * Holds a result's geometry: the location point, its location type, a viewport box and an optional
 * bounds box.
 */
package gps.google;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class gggeometry {
	@Element(required=false)
	public gglocation location;
	@Element(required=false)
	public String location_type;
	@Element(required=false)
	public ggviewport viewport;
	@Element(required=false)
	public ggBound bounds;
}
