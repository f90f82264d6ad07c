/*
 * Collects the inline "item" entries under "items", with size and indexed access that tolerate a
 * list that was never set.
 */
package gps.naver;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class nvGeoItemList {

	@ElementList(required=false, inline=true, entry="item")
	public List<nvGeoItem> mItems;
	
	public int size(){
		
		return (mItems != null)?mItems.size() : 0;
		
	}
	
	public nvGeoItem get(int index){
		// An index at or past the end yields null rather than throwing.
		return (mItems != null && mItems.size() > index)?mItems.get(index) : null;
	}
	
}
