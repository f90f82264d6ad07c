/*
 * Holds a bounds box as its southwest and northeast corner points.
 */
package gps.google;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="bounds")
public class ggBound {
	@Element(required=false)
	public ggsouthwest southwest;
	@Element(required=false)
	public ggnortheast northeast;
}
