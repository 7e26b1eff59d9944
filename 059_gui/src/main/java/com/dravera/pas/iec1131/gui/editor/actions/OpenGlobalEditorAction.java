/*
 * Restricts the generic open-editor delegate to GlobalVariablesImpl objects and opens their editor
 * through EditorHelper.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;

public class OpenGlobalEditorAction extends OpenEditorAction {

	/**
	 * <p>
	 * Creates a new instance of the {@link OpenGlobalEditorAction}.
	 * </p>
	 * 
	 */
	public OpenGlobalEditorAction() {
		super();
	}
	
	@Override
	public boolean open(Object classObject) {
		if (classObject instanceof GlobalVariablesImpl) {
			return super.open(classObject);
		} else {
			return false;
		}
	}

	@Override
	protected void run(POU pou) {
		// Logged on every call before the type check, so POUs of other kinds are recorded as well
		// even though nothing opens.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening resource global editor");
		if (pou != null && pou instanceof GlobalVariablesImpl) {
			EditorHelper.openEditor((POU) pou);
		}
	}
}
