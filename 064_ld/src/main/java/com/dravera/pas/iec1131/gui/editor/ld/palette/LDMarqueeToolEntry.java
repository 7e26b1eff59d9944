/*
 * Palette marquee entry that remembers the last tool it created; getCurrentTool returns null
 * before the first createTool call.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.MarqueeToolEntry;

public class LDMarqueeToolEntry extends MarqueeToolEntry {

	/** The most recently created tool */
	private Tool tool;
	
	@Override
	public Tool createTool() {	
		tool = super.createTool();
		return tool;
	}
	
	public Tool getCurrentTool() {
		return tool;
	}

}
