/*
 * Opens the editor for any POU except type definitions and global variables, which the DDT and
 * global-variable delegates cover. The same exclusions are applied to the menu path (run) and the
 * double-click path (open).
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class OpenPOUEditorAction extends OpenEditorAction {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(OpenPOUEditorAction.class);
		}

		return logger;
	}

	@Override
	protected void run(POU pou) {

		if (pou != null && !(pou instanceof TypeDefinitions) && !(pou instanceof GlobalVariablesImpl)) {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening POU " + pou.getName());
			EditorHelper.openEditor((POU) pou);
		}
	}
	
	@Override
	public boolean open(Object classObject) {
		// Instance-tree nodes are neither excluded type, so they pass and the base open routes
		// them to the reference tree.
		if (classObject != null && !(classObject instanceof TypeDefinitions) && !(classObject instanceof GlobalVariablesImpl)) {
			return super.open(classObject);
		} else {
			return false;
		}
	}
	
	@Override
	public boolean isHandled(Object classObject) {
		
		// Exact class comparison, so only ProgramImpl itself is claimed, not its subclasses or
		// other POU kinds.
		if(classObject.getClass() == ProgramImpl.class)
		  return true;
		
		return false;
	}
}
