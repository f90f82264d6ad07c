/*
 * Binds a southwest element to the lat and lng inherited from gglocation.
 */
package gps.google;

import org.simpleframework.xml.Root;

@Root(name="southwest")
public class ggsouthwest extends gglocation {
}
