/*
 * Narrows the generic open-editor delegate to type definitions. The menu path through run and the
 * double-click path through open both ignore any other object. For a type definition, the user
 * action is logged and its editor is opened.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;

public class OpenDDTEditorAction extends OpenEditorAction {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(OpenDDTEditorAction.class);
		}

		return logger;
	}

	@Override
	protected void run(POU pou) {

		if (pou != null && pou instanceof TypeDefinitions) {
			PlatformCorePlugin.getUserActionsLogger().log(UserActions.USER_ACTION, "Opening DDT " + pou.getName());
			EditorHelper.openEditor((POU) pou);
		}
	}
	
	@Override
	public boolean open(Object classObject) {
		// Anything that is not a type definition returns false without being opened, including
		// instance-tree nodes the base class would accept.
		if (classObject != null && classObject instanceof TypeDefinitions) {
			return super.open(classObject);
		} else {
			return false;
		}
	}
}
