package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;

import org.eclipse.gef.EditPart;

/**
 * Utility methods for connection handling.
 * 
 */
public class ConnectionUtils {
	
	/** 
	 * Finds and returns the rung edit part which is 
	 * the parent edit part of the given edit part.
	 * @param childEditPart the edit part with a parent relationship,
	 * which might be a rung edit part.
	 * @return the rung edit part if found - <br><b>null</b> otherwise
	 */
	public static RungEditPart findRungEditPart(EditPart childEditPart) {
		
		EditPart rungEditPart = childEditPart;
		
		// Walks up the parents until it reaches a rung part; a null start or no rung above gives
		// null.
		while (rungEditPart != null && !(rungEditPart instanceof RungEditPart)) {
			rungEditPart = rungEditPart.getParent();
		}
		
		return rungEditPart instanceof RungEditPart ? (RungEditPart) rungEditPart : null;
	}
	
	/**
	 * Finds and returns the MainEditPart.
	 * @param childEditPart the edit part whose ancestors (directly/some levels up) are searched.
	 * @return the found MainEditPart edit part, or <b>null</b> if not found.
	 */
	public static MainEditPart findMainEditPart(EditPart childEditPart) {
		EditPart mainEditPart = childEditPart;

		// Same upward walk as findRungEditPart, ending at the first MainEditPart.
		while (mainEditPart != null && !(mainEditPart instanceof MainEditPart)) {
			mainEditPart = mainEditPart.getParent();
		}
		
		return (mainEditPart instanceof MainEditPart) 
				? (MainEditPart)mainEditPart : null;
	}
	
	/**
	 * Debug method to generate a name of the given node
	 * part for developer text output.
	 * @param node the node
	 * @return the node as string
	 */
	public static String getNodeAsString(INode node) {
		StringBuilder sb = new StringBuilder();
		// The checks run in order, so a node that has both a var name and two vars shows the var
		// name; any other node gives an empty string.
		if (node instanceof IWithVarName) {
			sb.append(((IWithVarName) node).getVarName().getName());
		}
		else if (node instanceof IWithTwoVars) {
			sb.append(((IWithTwoVars) node).getFirstVar().getName());
		}
		else if (node instanceof GroundRail) {
			sb.append("GR");
		}
		else if (node instanceof PowerRail) {
			sb.append("PR");
		}
		
		return sb.toString();
	}
	/**
	 * Returns if the given object is the power rail
	 * or ground rail object.
	 * @param o the object
	 * @return true/false
	 */
	public static boolean isPowerRailOrGroundRail(Object o) {
		// Null is neither rail, so it gives false.
		if (!(o instanceof PowerRail) && !(o instanceof GroundRail)) {
			return false;
		}
		return true;
	}

}
