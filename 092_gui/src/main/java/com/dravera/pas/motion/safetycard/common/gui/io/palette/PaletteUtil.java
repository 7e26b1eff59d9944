/*
 * Activates the selection, marquee or connection tool of a GEF palette viewer by finding its entry
 * in the palette root's tool group. getToolsGroup picks the last PaletteGroup among the root's
 * children, and each getter returns the last entry of the wanted class in that group, or null when
 * there is no group or no match. activateToolInPalette changes the active tool only when the entry
 * found differs from the current one.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.palette;

import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.ui.palette.PaletteViewer;

/**
 * This class is to abstract from GEF/EGL methods. 
 * 
 */
public class PaletteUtil {
	
	public static enum Tooltype {
		CONNECTION, SELECTION, MARQUEE };
		
		public static void activateToolInPalette(PaletteViewer viewer,  Tooltype type){
			ToolEntry toolEntryCurrent = viewer.getActiveTool();
			ToolEntry toolToActivate = null;

			switch(type){
			case CONNECTION:
				toolToActivate = getConnectionTool(viewer);
				break;
			case SELECTION:
				toolToActivate = getSelectionTool(viewer);
				break;
			case MARQUEE:
				toolToActivate = getMarqueeTool(viewer);
				break;
			}
			
			// Comparison is by reference; if the wanted entry is already active, nothing is set,
			// and a null lookup result is passed on as null whenever a tool is active.
			if( toolEntryCurrent != toolToActivate) {
			viewer.setActiveTool(toolToActivate);
			}
		}
		
		private static  ToolEntry getConnectionTool(PaletteViewer viewer){
			ConnectionCreationToolEntry connectionToolEntry=null;
			// The entry starts as null and stays null if the group has no connection entry.
			ToolEntry entry = connectionToolEntry;
			PaletteGroup group =getToolsGroup(viewer);
			if(group !=null){
				List children= group.getChildren();
				// The loop never breaks, so if the group holds several connection entries the last
				// one is returned; the marquee and selection getters behave the same way.
				for(Object object: children){
					if(object instanceof ConnectionCreationToolEntry){
						connectionToolEntry =(ConnectionCreationToolEntry) object;
						entry=connectionToolEntry;
					}					
				}
			}
			return entry;
		}
		
		private static  ToolEntry getMarqueeTool(PaletteViewer viewer){
			MarqueeToolEntry marqueeToolEntry=null;
			ToolEntry entry = marqueeToolEntry;
			PaletteGroup group =getToolsGroup(viewer);
			if(group !=null){
				List children= group.getChildren();
				for(Object object: children){
					if(object instanceof MarqueeToolEntry){
						marqueeToolEntry =(MarqueeToolEntry) object;
						entry=marqueeToolEntry;
					}					
				}
			}
			return entry;
		}
		
		private static  ToolEntry getSelectionTool(PaletteViewer viewer){
			SelectionToolEntry selectionToolEntry=null;
			ToolEntry entry = selectionToolEntry;
			PaletteGroup group =getToolsGroup(viewer);
			if(group !=null){
				List children= group.getChildren();
				for(Object object: children){
					if(object instanceof SelectionToolEntry){
						selectionToolEntry =(SelectionToolEntry) object;
						entry=selectionToolEntry;
					}					
				}
			}
			return entry;
		}
		
		
		/**
		 * Return the group containing all connection-, selection- and marquee-tool icons.
		 * 
		 * This is the last palette group among the children of the palette root.
		 */
		private static PaletteGroup getToolsGroup(PaletteViewer viewer){
			// PaletteFactory puts its selection, marquee and connection entries in a PaletteGroup
			// and its category and IO entries in PaletteDrawers, which are not PaletteGroups, so
			// this scan finds that tool group; the last group wins if there are several.
			PaletteGroup group =null;
			PaletteRoot part = viewer.getPaletteRoot();
			List<Object> objects =part.getChildren();
			Iterator<Object> it =  objects.iterator();
			while (it.hasNext()){
				Object object =  it.next();
				if( object instanceof PaletteGroup){
					group= (PaletteGroup) object;
				}
			}
			
			return group;
		}
		
}
