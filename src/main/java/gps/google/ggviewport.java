/*
 * Holds a viewport box as southwest and northeast corners, shaped like ggBound.
 */
package gps.google;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class ggviewport {
	@Element(required=false)
	public ggsouthwest southwest;
	@Element(required=false)
	public ggnortheast northeast;
}
