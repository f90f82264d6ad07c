/*
 * Binds a northeast element to the lat and lng inherited from gglocation.
 */
package gps.google;

import org.simpleframework.xml.Root;

@Root(name="northeast")
public class ggnortheast extends gglocation {
}
