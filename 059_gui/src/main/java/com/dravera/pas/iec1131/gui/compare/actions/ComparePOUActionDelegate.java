/*
 * Checks whether two POUs may be compared, then opens a compare editor for them or reuses one that
 * is already open. In headless mode, run skips every check and dialog and returns a CompareInput
 * straight away. In the workbench, run goes through a fixed chain: read permission, kind,
 * language, SFC, closing single-POU editors, then closing conflicting editors. Any failing step
 * shows its own dialog and stops the chain. The last step, checkOpenedCompareEditors, scans open
 * compare editors to reuse or close them, and its result decides whether openTextMergeViewer
 * creates a new one. run sets _targetPart, and checkOpenedCompareEditors reads it later to pick
 * its page and dialog shell.
 */
package com.dravera.pas.iec1131.gui.compare.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.compare.CompareEditorUtils;
import com.dravera.pas.iec1131.gui.compare.CompareInput;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.actions.ICompareAction;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

/**
 * Compare action for POUs. Checks that the two POUs may be compared (read
 * protection, kind, language, no SFC), closes their open editors and opens or
 * reuses a compare editor for them.
 */
public class ComparePOUActionDelegate implements ICompareAction {

	/**
	 * Navigator view found on the active page in run, or null if that view is not open there; when
	 * null, the active workbench window is used instead.
	 */
	private IWorkbenchPart _targetPart;

	private static Logger logger = null;

	/**
	 * Creates the logger on the first call and returns the cached instance on every later call.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ComparePOUActionDelegate.class);
		}
		return logger;
	}

	/**
	 * Checks the selected objects for comparability
	 * 
	 * @param left
	 *            object from left editor pane
	 * 
	 * @param right
	 *            object from right editor pane
	 * 
	 * @return true if they are comparable, false otherwise
	 */
	public boolean isEnabled(Object left, Object right) {
		// Two nulls give false, as does any non-POU, non-null object on either side. For example,
		// a POU on the left and a String on the right is not comparable.
		if ((left instanceof POU && (right instanceof POU || right == null))
				|| (right instanceof POU && left == null)) {
			return true; // both are POUs, or one is a POU and the other side is empty
		}
		return false;
	}

	@Override
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {
		// The headless path runs no checks and the caller receives the input, so each side must be
		// a POU or null for the casts to succeed.
		if (CompareActionRegistry.isHeadless(config)) {
			return new CompareInput((POU) left, (POU) right, config);
		} else {
			_targetPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.findView("com.dravera.pas.platform.cnf.view");

			POU pou1 = (POU) left;
			POU pou2 = (POU) right;

			// Each check below has already shown its error dialog when it fails, so run only has
			// to return null.
			if (!ensureNotProtected(pou1, pou2)) {
				return null;
			}
			if (!isTypeOrGlobalCompatible(pou1, pou2)) {
				return null;
			}
			if (!isLanguageCompatible(pou1, pou2)) {
				return null;
			}
			// Only pou1 is tested here. isLanguageCompatible has already required both languages
			// to match, unless both are global variable lists, for which isSFCPou returns false
			// anyway.
			if (isSFCPou(pou1)) {
				return null;
			}
			try {
				// closeOpenPOUEditors returns false when an editor stays open, for example when
				// the user cancels the save prompt. In that case comparing stops.
				if (!closeOpenPOUEditors(pou1, pou2)) {
					return null;
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				// run declares no checked exceptions, so the logged CoreException is rethrown
				// unchecked.
				throw new RuntimeException(e);
			}
			if (!CompareEditorUtils.closeConflictEditors(pou1, pou2)) {
				return null;
			}
			// A result of true means no matching compare editor was reused and none was left in
			// conflict, so a new editor is needed. Every workbench path returns null, because the
			// editor is opened through CompareUI.
			if (checkOpenedCompareEditors(config, pou1, pou2)) {
				// only open a new compare editor if no existing one was reused
				openTextMergeViewer(config, pou1, pou2);
			}
		}
		return null;
	}

	/**
	 * Both POUs need the COMPARE feature permission. The placeholder in the error text becomes the
	 * data type wording if either side is a TypeDefinitionsImpl, and the POU title otherwise.
	 */
	private boolean ensureNotProtected(POU pou1, POU pou2) {

		String content = ResourceMessages.Property_POU_TITLE;
		boolean canDo1 = PermissionsUtils.canDo(pou1, FeatureEnumeration.COMPARE);
		if (pou1 instanceof TypeDefinitionsImpl || pou2 instanceof TypeDefinitionsImpl) {
			content = ResourceMessages.DDT_PlaceHolder;
		}
		boolean canDo2 = PermissionsUtils.canDo(pou2, FeatureEnumeration.COMPARE);

		if (canDo1 && canDo2) {
			return true;
		}

		final String message = NLS.bind(ResourceMessages.MSG_Compare_Read_Protection_Error, content);

		final String[] buttons = new String[] { IDialogConstants.OK_LABEL };

		MessageDialog errorDialog = new MessageDialog(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), "PAS4000", null, message,
				MessageDialog.ERROR, buttons, 0);

		errorDialog.open();
		return false;
	}

	/**
	 * Sorts each side into one of three kinds: type definitions, global variables, or any other
	 * POU. Only pairs of the same kind pass. For example, pou1 as GlobalVariables and pou2 as a
	 * Program sets placeholder1 to the GV title and placeholder2 to the POU title, and then shows
	 * the conflict dialog. Null sides fail every instanceof test, so they count as ordinary POUs.
	 */
	private boolean isTypeOrGlobalCompatible(POU pou1, POU pou2) {

		boolean notAllowed = false;
		String placeHolder1 = null;
		String placeHolder2 = null;

		if (pou1 instanceof TypeDefinitions || pou2 instanceof TypeDefinitions) {
			placeHolder1 = ResourceMessages.DDT_PlaceHolder;
			if (pou1 instanceof GlobalVariables || pou2 instanceof GlobalVariables) {
				placeHolder2 = ResourceMessages.Property_GV_Prop_TITLE;
				notAllowed = true;
			} else if (!((pou1 instanceof TypeDefinitions) || (pou1 instanceof GlobalVariables))
					|| !((pou2 instanceof TypeDefinitions) || (pou2 instanceof GlobalVariables))) {
				notAllowed = true;
				placeHolder2 = ResourceMessages.Property_POU_TITLE;
			}
		} else if (pou1 instanceof GlobalVariables || pou2 instanceof GlobalVariables) {
			placeHolder1 = ResourceMessages.Property_GV_Prop_TITLE;
			if (pou1 instanceof TypeDefinitions || pou2 instanceof TypeDefinitions) {
				notAllowed = true;
				placeHolder2 = ResourceMessages.DDT_PlaceHolder;
			} else if (!((pou1 instanceof TypeDefinitions) || (pou1 instanceof GlobalVariables))
					|| !((pou2 instanceof TypeDefinitions) || (pou2 instanceof GlobalVariables))) {
				notAllowed = true;
				placeHolder2 = ResourceMessages.Property_POU_TITLE;
			}
		}

		if (notAllowed) {
			final String message = NLS.bind(
					ResourceMessages.MSG_Compare_POU_TYPE_Conflict,
					placeHolder1,
					placeHolder2);

			final String[] buttons = new String[] { IDialogConstants.OK_LABEL };

			MessageDialog errorDialog = new MessageDialog(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell(), "PAS4000", null, message,
					MessageDialog.ERROR, buttons, 0);

			errorDialog.open();
			return false;
		}
		return true;
	}

	/**
	 * Two global variable lists pass without any language check. Every other pair is read as
	 * ProgramImpl, and the language literals are compared without regard to case.
	 */
	private boolean isLanguageCompatible(POU pou1, POU pou2) {

		if (pou1 instanceof GlobalVariables && pou2 instanceof GlobalVariables) {
			return true;
		}

		String pou1LanguageValue = ((ProgramImpl) pou1).getLanguage().getLiteral();
		String pou2LanguageValue = ((ProgramImpl) pou2).getLanguage().getLiteral();

		if (!pou1LanguageValue.equalsIgnoreCase(pou2LanguageValue)) {

			final String message = NLS.bind(
					ResourceMessages.MSG_Compare_POUType_Conflict,
					pou1LanguageValue,
					pou2LanguageValue);

			final String[] buttons = new String[] { IDialogConstants.OK_LABEL };

			MessageDialog errorDialog = new MessageDialog(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell(), "PAS4000", null, message,
					MessageDialog.ERROR, buttons, 0);

			errorDialog.open();
			return false;
		} else {
			// Once the languages match, two Programs must also have type names that match,
			// ignoring case, or the same conflict message as the kind check is shown.
			if (pou1 instanceof Program && pou2 instanceof Program) {
				String pouType1 = ((Program) pou1).getType().getName();
				String pouType2 = ((Program) pou2).getType().getName();
				if (!pouType1.equalsIgnoreCase(pouType2)) {

					final String message = NLS.bind(
							ResourceMessages.MSG_Compare_POU_TYPE_Conflict,
							pouType1,
							pouType2);

					final String[] buttons = new String[] { IDialogConstants.OK_LABEL };

					MessageDialog errorDialog = new MessageDialog(PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getShell(),
							"PAS4000", null, message, MessageDialog.ERROR, buttons, 0);

					errorDialog.open();
					return false;
				}
			}

		}
		return true;
	}

	/**
	 * Returns true after showing the SFC error dialog, so a true result means the compare must
	 * stop.
	 */
	private boolean isSFCPou(POU pou1) {
		if (pou1 instanceof GlobalVariables) {
			return false;
		}
		String pou1LanguageValue = ((ProgramImpl) pou1).getLanguage().getLiteral();
		if (POULanguage.SFC.getLiteral().equalsIgnoreCase(pou1LanguageValue)) {

			final String[] buttons = new String[] { IDialogConstants.OK_LABEL };

			MessageDialog errorDialog = new MessageDialog(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell(), "PAS4000", null,
					ResourceMessages.MSG_Compare_POU_TYPE_SFC, MessageDialog.ERROR,
					buttons, 0);

			errorDialog.open();
			return true;

		}
		return false;
	}

	/**
	 * Each POU with an open editor reference has that editor closed, with a save prompt, and the
	 * reference is then looked up again. The result is false if either editor is still found
	 * afterwards.
	 */
	private boolean closeOpenPOUEditors(POU pou1, POU pou2) throws CoreException {
		IEditorReference reference = EditorController.getCurrentEditorRef(pou1);
		boolean editorsClosed = true;
		if (reference != null) {
			IEditorPart editorPart = reference.getEditor(false);
			reference.getPage().closeEditor(editorPart, true);
			editorsClosed &= EditorController.getCurrentEditorRef(pou1) == null;
		}
		reference = EditorController.getCurrentEditorRef(pou2);
		if (reference != null) {
			IEditorPart editorPart = reference.getEditor(false);
			reference.getPage().closeEditor(editorPart, true);
			editorsClosed &= EditorController.getCurrentEditorRef(pou2) == null;
		}
		return editorsClosed;
	}

	private void openTextMergeViewer(CompareConfiguration compareConfig, POU pou1, POU pou2) {
		CompareEditorInput compareInput = createCompareInput(compareConfig, pou1, pou2);
		CompareUI.openCompareEditor(compareInput);
	}

	/**
	 * Writes its flags into the configuration it is given. Ladder mode depends only on pou2.
	 * LADDER_COMPARE_MODE is set to false explicitly, so a configuration used before for a ladder
	 * POU does not keep the true value.
	 */
	private CompareEditorInput createCompareInput(CompareConfiguration compareConfig, POU pou1, POU pou2) {
		compareConfig.setProperty("IGNORE_WHITESPACE", new Boolean(true)); //$NON-NLS-1$
		if (isLadder(pou2)) {
			compareConfig.setProperty("LADDER_COMPARE_MODE", new Boolean(true)); //$NON-NLS-1$
		} else {
			compareConfig.setProperty("LADDER_COMPARE_MODE", new Boolean(false)); //$NON-NLS-1$
		}
		CompareEditorInput compareInput = new CompareInput(pou1, pou2, compareConfig);
		return compareInput;
	}

	/**
	 * Returns true when the caller should open a new compare editor. Editors that are not
	 * reusable, or whose input is not a CompareInput, are skipped. An exception from one editor is
	 * logged, and the scan moves on to the next one.
	 */
	private boolean checkOpenedCompareEditors(CompareConfiguration compareConfig, POU pou1, POU pou2) {
		IEditorReference[] editorReferences = _targetPart != null ? _targetPart.getSite()
				.getPage()
				.getEditorReferences()
				: PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.getEditorReferences();

		boolean returnValue = true;
		for (IEditorReference editorRef : editorReferences) {
			try {
				if (!(editorRef.getEditor(false) instanceof IReusableEditor)
						|| !(editorRef.getEditor(false).getEditorInput() instanceof CompareInput)) {
					continue;
				}
				IReusableEditor myEditor = (IReusableEditor) editorRef.getEditor(false);
				CompareInput editorInput = (CompareInput) editorRef.getEditorInput();

				String leftPOUId = editorInput.getLeftPOU().getId();
				String rightPOUId = editorInput.getRightPOU().getId();
				String pou1Id = pou1.getId();
				String pou2Id = pou2.getId();

				// A match requires the same left and right IDs, in that order and ignoring case.
				// The editor is then reused instead of opening a new one, and the loop keeps
				// scanning the remaining editors.
				if (pou1Id.equalsIgnoreCase(leftPOUId) && pou2Id.equalsIgnoreCase(rightPOUId)) {
					returnValue = false;
					if (myEditor.isDirty()) {
						int code = GUIUtilities.showMessageDialog(
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
								ResourceMessages.MSG_Compare_CompareSaveDialog,
								2, new String[] {
										ResourceMessages.COMMON_MESSAGE_BUTTON_YES,
										ResourceMessages.COMMON_MESSAGE_BUTTON_NO,
										ResourceMessages.COMMON_MESSAGE_BUTTON_CANCEL });
						// Yes saves the editor and reopens its current input. No reloads both POUs
						// and resets the input. Cancel leaves returnValue false, so no new editor
						// opens either.
						switch (code) {
						// Yes
						case (0): {
							saveEditor(editorInput, myEditor);
							// reopen the compare editor
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
									.openEditor(editorInput, ((EditorPart) myEditor).getPartName());

							returnValue = false;
							break;
						}
						// No
						case (1): {
							// re-load the original source data
							putBackSources(pou1);
							putBackSources(pou2);
							CompareEditorInput compareInput = createCompareInput(compareConfig, pou1, pou2);
							CompareUI.reuseCompareEditor(compareInput, myEditor);
							myEditor.getSite().getPage().activate(myEditor);
							// The freshly loaded input is saved as well, so the reloaded sources
							// are what the editor and the input hold afterwards.
							saveEditor((CompareInput) compareInput, myEditor);
							returnValue = false;
							break;
						}
						// Cancel
						case (2): {
							// do nothing
							break;
						}
						}

					} else {
						CompareEditorInput compareInput = createCompareInput(compareConfig, pou1, pou2);
						CompareUI.reuseCompareEditor(compareInput, myEditor);
						myEditor.getSite().getPage().activate(myEditor);
						returnValue = false;
					}

				} else if (pou1Id.equalsIgnoreCase(leftPOUId)
						|| pou2Id.equalsIgnoreCase(rightPOUId)
						|| pou1Id.equalsIgnoreCase(rightPOUId)
						|| pou2Id.equalsIgnoreCase(leftPOUId)) {

					// A POU that appears in another pairing, including the same pair swapped, is a
					// conflict. For example, if an open editor compares A with B and the request
					// is B with C, pou1 B matches the right ID, and the message names B. If pou2's
					// ID occurs anywhere in that editor, pou2 is named instead.
					POU pou = pou1;
					if (pou2Id.equalsIgnoreCase(leftPOUId) || pou2Id.equalsIgnoreCase(rightPOUId)) {
						pou = pou2;
					}
					String placeHolder = ResourceMessages.Property_POU_TITLE;
					if (pou instanceof TypeDefinitionsImpl) {
						placeHolder = ResourceMessages.DDT_PlaceHolder;
					}

					final String message = NLS.bind(ResourceMessages.MSG_Compare_PouBeingCompared, placeHolder, pou.getName());

					ArrayList<IEditorReference> conflictingCompareEditors = new ArrayList<>();
					conflictingCompareEditors.add(editorRef);
					EditorViewActivityMessageBox messageBox = new EditorViewActivityMessageBox(
							_targetPart != null ? _targetPart.getSite().getShell()
									: PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
							message,
							PASMessages.EditorViewActivityMessageBox_Save_Close);
					messageBox.open();
					// Save and close returns true at once, so the new editor opens. Any other
					// choice returns false and stops the compare.
					if (messageBox.getReturnCode() == 0 && !conflictingCompareEditors.isEmpty()) {
						messageBox.saveAndcloseEditors(conflictingCompareEditors);
						return true;
					} else {
						return false;
					}

				}

			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}

		}
		return returnValue;
	}

	/**
	 * Reads the variable and code sections through SourceFileUtils and hands both strings to
	 * SyncManager. This rebuilds the POU's model from those sections and drops its in-memory
	 * edits.
	 */
	private void putBackSources(POU pou) {
		// replace POU source with original data.
		String variable = SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION);
		String code = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);
		SyncManager.getInstance().updateWithASTWithStrings(pou, variable, code);
	}

	/**
	 * Saves the editor first and then the compare input, with no progress monitor. A CoreException
	 * is only logged, so the caller goes on as if the save had worked.
	 */
	private void saveEditor(CompareInput editorInput, IEditorPart myEditor) {
		try {
			myEditor.doSave(null);
			editorInput.saveChanges(null);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Only ProgramImpl instances have a language here, so every other POU counts as non-ladder.
	 * The literal is compared case-sensitively, unlike the language checks above.
	 */
	private boolean isLadder(POU pou2) {
		String pou2Lang;
		if ((pou2 instanceof ProgramImpl)) {
			pou2Lang = ((ProgramImpl) pou2).getLanguage().getLiteral();
			return POULanguage.LD.getLiteral().equals(pou2Lang);
		}
		return false;
	}

	/**
	 * The answer is false for every pair.
	 */
	@Override
	public boolean canCompareWhenNoDifferences(Object left, Object right) {
		return false;
	}
}
