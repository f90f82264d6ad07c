/*
 * Holds an item's x and y values; a missing element leaves 0.0.
 */
package gps.naver;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class nvPoint {

	@Element(required=false, name="x") 
	public double mX;

	@Element(required=false, name="y") 
	public double mY;

}
