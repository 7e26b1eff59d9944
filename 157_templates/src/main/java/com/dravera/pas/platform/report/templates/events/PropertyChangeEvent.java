/*
 * Event describing one property change on a template: its source, the block type and size type it
 * concerns, and the value before and after. The old and new values are held as plain Objects with
 * no type check, and all fields are final.
 */
package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.SizeType;

import java.util.EventObject;

public class PropertyChangeEvent extends EventObject {

	private final Object oldValue;
	private final Object newValue;
	private final BlockType blockType;
	private final SizeType sizeType;
	
	public PropertyChangeEvent(Object source, BlockType blockType,SizeType sizeType,Object oldValue,Object newValue) {
		super(source);
		this.blockType = blockType;
		this.sizeType = sizeType;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}
	
	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}
	
	public BlockType getBlockType() {
		return blockType;
	}
	
	public SizeType getSizeType() {
		return sizeType;
	}

}
