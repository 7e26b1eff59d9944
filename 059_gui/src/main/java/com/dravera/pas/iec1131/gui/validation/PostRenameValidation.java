/*
 * Resets the title tooltips of open IEC1131 text editors after a rename, and for renamed IEC1131
 * containers also updates the stored model and the disk. Both entry points walk the editors of the
 * active page and reset the tooltip of each editor that adapts to an A1131TextEditor. For a
 * renamed IEC1131Container, validatePostRename then stamps a modification date, tells link
 * listeners about the new name, saves the resource and renames the container's folder on disk.
 */
package com.dravera.pas.iec1131.gui.validation;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.util.IEC1131ModelResourceUtil;
import com.dravera.pas.iec1131.model.util.ModelConstants;
import com.dravera.pas.platform.gui.validation.IPostRenameValidation;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.util.FileUtils;

import java.util.Collections;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class PostRenameValidation implements IPostRenameValidation {

	public void validatePostRename(PBaseObject objectRenamed) {

		// reset the Tooltip for all editors.
		IEditorReference[] references = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();

        for (IEditorReference editorRef : references) {
            // getEditor(false) does not restore lazily opened editors and returns null for them;
            // those are skipped.
            IEditorPart part = editorRef.getEditor(false);
            // The adapter is tested rather than the part itself, so an editor wrapped in another
            // part still gets its tooltip reset if it adapts to an A1131TextEditor.
            IEditorPart adapter = part == null ? null : part.getAdapter(IEditorPart.class);
            if ((adapter instanceof A1131TextEditor)) {
                A1131TextEditor editor = (A1131TextEditor) adapter;
                if (editor != null) {
                    editor.resetTitleToolTip();
                }
            }
        }

        // Only IEC1131 containers go on to the link, save and disk steps; any other renamed object
        // gets only the tooltip refresh.
        if (objectRenamed instanceof IEC1131Container) {

            IEC1131Container container = (IEC1131Container) objectRenamed;
            //support for logical address change
            IEC1131TEDUtils.setLastModificationDate(container);
            IPasProject pProject = PlatformLogicPlugin.getProjectManager().getPasProject(container);
            // The project is resolved twice, first from the container and then from that result,
            // and only the second result is passed to the notifier.
            IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pProject);
            Link link = new Link(null, container.getName());
            PlatformLinkNotifier.getInstance().notifyObjectsChanged(project, Link.Domain.IEC1131, Collections.singletonList(link));
            // The modification date is set before this save, so this save writes the new date with
            // the renamed container.
            PlatformLogicPlugin.getProjectManager().saveResourceOf(objectRenamed);

			// The folder on disk follows the new name last, after the model has been saved; the
			// container's descendants and the code-section constant are passed along with it.
			FileUtils.renameFolderOnDisk(container, container.getName(), IEC1131ModelResourceUtil.getDescendents(container), ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
		}
	}

	/**
	 * A project rename changes no model here; this method only refreshes the open IEC1131 editors
	 * the same way validatePostRename does.
	 */
	public void validatePostProjectRename(IPasProject pasProject, String oldName) {

		// reset the Tooltip for all editors.
		IEditorReference[] references = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();

        for (IEditorReference editorRef : references) {
            IEditorPart part = editorRef.getEditor(false);
            IEditorPart adapter = part == null ? null : part.getAdapter(IEditorPart.class);
            if ((adapter instanceof A1131TextEditor)) {
                A1131TextEditor editor = (A1131TextEditor) adapter;
                if (editor != null) {
                    editor.resetTitleToolTip();
                }
            }
        }
	}

}
