/*
 * Holds a dragged tree item's data and its parent, both fixed at construction; the drop adapter
 * rejects drops whose data is neither a variable nor a connection node wrapper.
 */
package com.dravera.pas.platform.interaspect.mapping.tree.dnd;

public class TreeObject {
	
	Object parent;
	Object data;
	
	public TreeObject(Object pparent, Object pdata) {
		
		parent = pparent;
		data = pdata;
	}

	public Object getParent() {
		
		return parent;
	}
	
	public Object getData() {
		
		return data;
	}
}
