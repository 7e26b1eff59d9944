/*
 * Drives the rename refactoring dialog and tidies the workbench once the rename has run. The same
 * RenameInfo goes to the single input page and is read again after Finish for the logic type, the
 * old name and the new name. Finish is enabled as soon as that page is complete. After a
 * successful refactoring in a running workbench, renamed POUs, POU descriptors and functions get
 * their open editor's title set to the new name and the properties view refreshed.
 */
package com.dravera.pas.iec1131.gui.refactoring.wizards;

import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.saveas.ISaveableEditor;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * The wizard for renaming, used to specify a new name.
 */
public class RenameWizard extends RefactoringWizard {

	/** The info. */
	private final RenameInfo info;

	/** The rename info. */
	private RenameInputPage renameInfo;

	/** The logger. */
	private static Logger logger = null;

	/**
	 * Gets the logger.
	 *
	 * @return the logger
	 */
	public static Logger getLogger() {
		// Created on the first call and cached in the static field, so later calls return the same
		// logger.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RenameWizard.class);
		}
		return logger;
	}

	/**
	 * Instantiates a new rename wizard.
	 *
	 * @param refactoring
	 *            the refactoring
	 * @param info
	 *            the info
	 */
	public RenameWizard(final Refactoring refactoring, final RenameInfo info) {
		super(refactoring, 4);
		this.info = info;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.ltk.ui.refactoring.RefactoringWizard#addUserInputPages()
	 */
	@Override
	protected void addUserInputPages() {
		// Pages that set no title of their own show the refactoring's name.
		setDefaultPageTitle(getRefactoring().getName());
		// Kept in a field because canFinish reads it, so canFinish relies on the pages having been
		// added first.
		renameInfo = new RenameInputPage(info);
		addPage(renameInfo);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	@Override
	public boolean canFinish() {
		// Finish is allowed as soon as the input page is complete, even when the base wizard would
		// not allow it yet.
		if (renameInfo.isPageComplete()) {
			return true;
		}
		return super.canFinish();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.ltk.ui.refactoring.RefactoringWizard#performFinish()
	 */
	@SuppressWarnings("restriction")
	@Override
	public boolean performFinish() {
		// Logged before the refactoring runs, so the press is recorded even if the refactoring
		// fails.
		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"), "Ok is pressed on rename wizard");
		// The base class runs the refactoring; the editor and properties updates below happen only
		// when it returned true and a workbench is running.
		final boolean ret = super.performFinish();

		if (ret && PlatformUI.isWorkbenchRunning()) {
			final LogicTypes logicType = info.getType();
			// Only these three logic types get the editor title and properties view update.
			if (logicType.equals(LogicTypes.L1131_POU)
					|| logicType.equals(LogicTypes.L1131_POUDESCRIPTOR)
					|| logicType.equals(LogicTypes.L1131_FUNCTION)) {
				IEditorReference ref = null;
				// if a pou or function was renamed, retrieve the the new opened
				// editor
				// based on the new name of the pou or function.
				Program program = ProjectNavigation.getPOUOrTypeFromName(info
						.getPou().getProject(), info.getNewName());
				// A null result leaves ref null, which sends the lookup on to the old name below.
				if (program != null) {
					ref = EditorController.getCurrentEditorRef(program);
				}
				// now if new editor is not found based on the new name, try
				// with the old name again.
				if (ref == null) {
					// Fallback: the program is looked up again under the old name when no editor
					// was found under the new one.
					program = ProjectNavigation.getPOUOrTypeFromName(info
							.getPou().getProject(), info.getOldName());
					if (program != null) {
						ref = EditorController.getCurrentEditorRef(program);
					}
				}
				// getEditor(true) may restore an editor that is not yet created, so a reference
				// alone does not mean there is a part.
				if ((ref != null) && (ref.getEditor(true) != null)) {
					final IEditorPart part = ref.getEditor(true);
					if (part instanceof ISaveableEditor) {
						// getEditor(false) returns the part already restored by the call above.
						final ISaveableEditor editPart = (ISaveableEditor) ref
								.getEditor(false);
						editPart.updateTitle(info.getNewName());
					}
				}

				// Now refresh the properties view if the renamed program is
				// shown in the view.
				PropertySheetRefresh.refreshPropsView(program, false);
			}
		}
		// The base result is returned unchanged, whatever the updates did.
		return ret;
	}

}
