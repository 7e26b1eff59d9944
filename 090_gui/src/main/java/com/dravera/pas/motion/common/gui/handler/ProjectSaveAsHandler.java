/*
 * Runs the project save-as command for a PMC: it takes the first element of a structured selection
 * and finds the motion project that owns it. If any editor of that project has unsaved changes,
 * the user must first agree to save. Then all dirty workbench editors are saved without a further
 * prompt, and the save-as dialog opens only if that succeeds; otherwise an error box is shown. The
 * project tree is refreshed afterwards unless the user cancelled.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.project.ProjectSaveAsDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Project save as command handler.
 *
 */
public class ProjectSaveAsHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// The instanceof test also rejects a null selection.
		if (HandlerUtil.getCurrentSelection(event) instanceof StructuredSelection) {
			StructuredSelection selection = (StructuredSelection) HandlerUtil.getCurrentSelection(event);
			Object obj[] = selection.toArray();
			// An empty selection does nothing, not even the tree refresh.
			if (obj != null && obj.length > 0) {
				// Only the first selected element counts; any other selected elements are ignored.
				Object firstObjectSelected = obj[0];
				if (firstObjectSelected instanceof PMC) {
					PMC pmcSelected = (PMC) firstObjectSelected;
					MotionProject mp = ProjectInspectorUtils.getProjectOfPMC(pmcSelected);
					boolean containsDirtyEditor = GUIUtils.containsDirtyEditor(mp);
					if (containsDirtyEditor) {
						// ask the user whether all dirty editors should be saved
						MessageBox dirtyEditorsWarning = new MessageBox(GUIUtils.getActiveShell(),
								524580);
						dirtyEditorsWarning.setText(Messages.PASdrive);
						String wanring = ResourceStringFormatter.formatResource(
								Messages.ProjectSaveAs_SaveAllDirtyEditorsQuestion, mp.getName());
						dirtyEditorsWarning.setMessage(wanring);
						// Any result other than OK, including closing the box, aborts before the
						// tree refresh.
						if (dirtyEditorsWarning.open() != SWT.OK) {
							// user didn't press OK so don't perform save as
							// command
							return null;
						}
						// saveAllEditors(false) saves every dirty editor in the workbench, not
						// only this project's, and returns false if any save fails or is
						// cancelled; the flag then means that editors are still dirty.
						containsDirtyEditor = !PlatformUI.getWorkbench().saveAllEditors(false);
					}
					if (!containsDirtyEditor) {
						// no editor is dirty anymore so let's proceed and
						// perform the save as
						ProjectSaveAsDialog prjSaveAsDlg = new ProjectSaveAsDialog(GUIUtils.getActiveShell(), mp);
						prjSaveAsDlg.open();
					} else {
						// some editors couldn't have been saved. inform user
						// and
						// don't perform save as.
						MessageBox dirtyEditorSaveFailedMsgBox = new MessageBox(GUIUtils.getActiveShell(),
								SWT.ICON_ERROR);
						dirtyEditorSaveFailedMsgBox.setText(Messages.PASdrive);
						String errorMsg = ResourceStringFormatter
								.formatResource(Messages.ProjectSaveAs_FailedToSaveAllDirtyEditors, mp.getName());
						dirtyEditorSaveFailedMsgBox.setMessage(errorMsg);
						dirtyEditorSaveFailedMsgBox.open();

					}
				}
				// Runs even when the first element was not a PMC.
				GUIUtils.refreshProjectManagerTree();
			}
		}
		return null;
	}

}
