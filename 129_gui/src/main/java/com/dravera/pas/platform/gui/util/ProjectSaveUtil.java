/*
 * Reports whether the active workbench page has any editor with unsaved changes, by counting its
 * dirty editors.
 */
package com.dravera.pas.platform.gui.util;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class ProjectSaveUtil {

	private static boolean areThereUnSavedChanges() {
		IEditorPart[] editorParts = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getDirtyEditors();

		if (editorParts.length > 0) {
			return true;
		}
		return false;
	}

}
