/*
 * Hooks the user management editor into the platform's pre-save checks. getEditorsWithErrors
 * reports a UserManagementEditor as failing when its internal form header holds a non-empty
 * message. When a save is not ready, or the user continues without saving, each affected
 * UserManagementEditor is reloaded through reloadFromFileAndSave. The other hooks do nothing,
 * report no dependent editors and always allow the save to continue.
 */
package com.dravera.pas.platform.usermanagement.gui.utils;

import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.ui.IEditorPart;

public class PreValidationSave implements IPreSaveValidation {

	@Override
	public void validateSave(List<IEditorPart> input) {
	}

	@Override
	public Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> input) {
		return Collections.emptyMap();
	}

	@Override
	public void noftifyOfSave(boolean readyToSave, List<IEditorPart> userManagementEditors) {
		// Editors are reloaded only when the save was not ready; a ready save leaves them
		// untouched, and parts of other types are skipped.
		if (!readyToSave) {
			for (IEditorPart iEditorPart : userManagementEditors) {
				if (iEditorPart instanceof UserManagementEditor) {
					UserManagementEditor editor = (UserManagementEditor)iEditorPart;
					editor.reloadFromFileAndSave();
				}
			}
		}
	}

	@Override
	public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts) {
		List<IEditorPart> errorEditors = new ArrayList<IEditorPart>();
		for (IEditorPart iEditorPart : editorParts) {
			if (iEditorPart instanceof UserManagementEditor) {
				UserManagementEditor editor = (UserManagementEditor)iEditorPart;
				String errormessage = editor.getInternalEditor().getManagedForm().getForm().getMessage();
				// Both null and an empty string count as no error, because the validation helpers
				// clear form messages with an empty string.
				if (errormessage != null && !errormessage.isEmpty()) {
					errorEditors.add(editor);
				}
			}
		}
		return errorEditors;
		
	}

	@Override
	public void continueWithoutSave(List<IEditorPart> dirtyUserManagementeditors) {
		for (IEditorPart iEditorPart : dirtyUserManagementeditors) {
			if (iEditorPart instanceof UserManagementEditor) {
				UserManagementEditor editor = (UserManagementEditor)iEditorPart;
				editor.reloadFromFileAndSave();
				// refresh follows the reload so the editor displays the state it has just read.
				editor.refresh(editor);
			}	
		}
		
	}

	@Override
	public void notifyOfCancel(List<IEditorPart> userManagementeditors) {
	}

	@Override
	public boolean okToContinueSave(List<IEditorPart> editorParts) {
		// Always true, so this validator never stops a save through this hook.
		return true;
	}
	
	

}
