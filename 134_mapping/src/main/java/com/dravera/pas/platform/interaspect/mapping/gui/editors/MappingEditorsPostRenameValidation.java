/*
 * After a project rename, walks the editors open in the active workbench page and has each mapping
 * multi-page editor reset its viewable content. Renames of single objects trigger nothing here.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.gui.validation.IPostRenameValidation;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class MappingEditorsPostRenameValidation implements IPostRenameValidation {

	@Override
	public void validatePostProjectRename(IPasProject pasProject, String oldName) {
		IEditorReference[] editorRefs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getEditorReferences();
		for (IEditorReference editorRef : editorRefs) {
			// Passing false does not restore editors that are not yet instantiated; those return
			// null and fail the instanceof check.
			IEditorPart editorPart = editorRef.getEditor(false);
			if (editorPart instanceof MappingMultiPageEditor) {
				MappingMultiPageEditor mappingMultiPageEditor = (MappingMultiPageEditor) editorPart;
				mappingMultiPageEditor.resetViewableStuff();
			}
		}

	}

	@Override
	public void validatePostRename(PBaseObject objectRenamed) {
	}

}
