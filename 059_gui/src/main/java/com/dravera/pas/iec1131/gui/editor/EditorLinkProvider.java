/*
 * Closes and inspects workbench editors for POUs that are removed from or looked up in the project
 * tree. closeEditor, for a POU outside the library, walks every editor reference of the active
 * page and closes those whose compare, conflict, single or split input refers to that POU, then
 * removes problem markers when it is a Program. isOpenInEditorModified tells whether a dirty split
 * editor shows a given Program, and linkToTree maps an editor input back to its POU while that
 * POU's project is active.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.compare.CompareInput;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.apache.log4j.Logger;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class EditorLinkProvider implements IEditorLinkProvider {

	/**
	 * Stays null until the first getLogger call creates it; the instance is shared by all
	 * providers.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {

		if (logger == null) {

			// the core plug in system is used for the logger
			logger = PlatformCorePlugin.getLogger(EditorLinkProvider.class);

		}

		return logger;
	}

	/**
	 * Non-POU objects and POUs inside a library are ignored; matching editors are closed without
	 * saving.
	 */
	public void closeEditor(PBaseObject baseObject) {

		if (baseObject instanceof POU) {
			
			// only if the deleted item is not in the library
			if (((POU) baseObject).isInLibrary() == false) {
			
				// get the right editor to close
				getRightEditorAndClose(baseObject);
				
				// removing the problem markers
				removeProblemMarkers(baseObject);			
			}
		}

	}

	/**
	 * Only the active window's active page is searched, so editors in other windows or pages stay
	 * open. Compare inputs are matched by the name of either side, conflict inputs by their name,
	 * and POU inputs by id.
	 */
	private void getRightEditorAndClose(PBaseObject baseObject) {

		IWorkbenchWindow win = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();

		if (win != null) {
			IWorkbenchPage benchPage = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage();

			try {
				if (benchPage != null) {

					// load all visible editors
					// Need to do this to get the correct deleted editor
					IEditorReference[] editorRefs = benchPage
							.getEditorReferences();

					for (int i = 0; i < editorRefs.length; ++i) {
						IEditorReference reference = editorRefs[i];

						String pouName = ((POU) baseObject).getName();

						// getPart(true) restores an editor that is not yet created, so
						// checkEditorInput can reach its site and shell.
						IEditorPart edPart = (IEditorPart) reference.getPart(true);

						// This call can throw PartInitException; the catch below then ends the
						// whole loop, leaving the remaining editors unexamined.
						IEditorInput editorInput = reference.getEditorInput();

						// The compare branches are tested first, so a reusable editor showing a
						// CompareInput is matched by name rather than by POU id.
						if ((reference.getEditor(false) instanceof IReusableEditor)
								&& (reference.getEditor(false).getEditorInput() instanceof CompareInput)) {

							CompareInput compareInput = (CompareInput) editorInput;

							String leftPOU = compareInput.getLeftPOU().getName();

							String rightPOU = compareInput.getRightPOU().getName();

							// Names compare without case: a deleted POU "Main" closes a compare of
							// "MAIN" against another POU.
							if ((pouName.compareToIgnoreCase(leftPOU) == 0)
									|| (pouName.compareToIgnoreCase(rightPOU) == 0)) {

								IEditorPart editorPart = reference.getEditor(false);

								// The false flag closes the editor without saving, discarding
								// unsaved changes.
								reference.getPage().closeEditor(editorPart,
										false);
							}
						} else if ((reference.getEditor(false) instanceof IReusableEditor)
								&& (reference.getEditor(false).getEditorInput() instanceof CompareEditorInput)) {

							CompareEditorInput compareInput = (CompareEditorInput) editorInput;

							String conflictPOU = compareInput.getName();

							if (pouName.equalsIgnoreCase(conflictPOU)) {

								IEditorPart editorPart = reference.getEditor(false);

								reference.getPage().closeEditor(editorPart,
										false);
							}
						} else if (editorInput instanceof POUEditorInput) {

							POUEditorInput pouEditorInput = (POUEditorInput) editorInput;

							checkEditorInput(pouEditorInput, baseObject, edPart, reference);

						}
						
						else if (editorInput instanceof SplitEditorInput) {
														
							SplitEditorInput splitInput = (SplitEditorInput) editorInput;
							
							IEditorInput[] currentInputs = splitInput.getEditorInputs();
							
							// Only the second of the split inputs is compared with the deleted
							// object.
							final POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];							
						
							checkEditorInput(thisBottomEditorInput, baseObject, edPart, reference);
						}
					}					
				}

			} catch (PartInitException e) {

				// The failure is logged three ways, to ExceptionLogger, the class logger and
				// standard error.
				ExceptionLogger.logException(e);
				getLogger().error(e, e.fillInStackTrace());
				e.printStackTrace();

			}

		}

	}

	/**
	 * Matching here is by id, not name. The close runs through Display.syncExec on the UI thread,
	 * and the caller waits until it has finished.
	 */
	private void checkEditorInput(final POUEditorInput editorInput,
			PBaseObject baseObject, final IEditorPart edPart,
			final IEditorReference reference) {
		if (editorInput.getPOU().getId().equals(
				baseObject.getId())) {
			Display display = edPart.getSite().getShell()
			.getDisplay();

			display.syncExec(new Runnable() {
				public void run() {
					reference.getPage().closeEditor(edPart,
							false);
				}

			});

		}
	}

	/**
	 * Only Programs lose their problem markers here; other POU kinds keep theirs.
	 */
	private void removeProblemMarkers(PBaseObject objectDeleted) {
		if (objectDeleted instanceof Program) {

			ProblemMarkerUtils utils = new ProblemMarkerUtils();
			utils.removeProblemMarkers((POU) objectDeleted);
		}
	}

	/**
	 * Only ProgramImpl objects are checked, and only dirty split editors, whose first input is
	 * compared by id; a dirty single POU editor gives false.
	 */
	public boolean isOpenInEditorModified(PBaseObject pouBeingDeleted) {

		if (pouBeingDeleted instanceof ProgramImpl) {
		
			String pouId = ((ProgramImpl) pouBeingDeleted).getId();

			// find the dirty editors
			IEditorPart[] dirtyEditors = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage()
					.getDirtyEditors();

			// check the open editors
			for (IEditorPart dirtyEditor : dirtyEditors) {

				IEditorInput input = dirtyEditor.getEditorInput();

				if (input instanceof SplitEditorInput) {

					SplitEditorInput dirtySplitEditor = (SplitEditorInput) input;
					IEditorInput[] inputs = dirtySplitEditor.getEditorInputs();

					String dirtyPouId = ((POUEditorInput) inputs[0]).getPOU()
							.getId();

					if (pouId.equals(dirtyPouId)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Split inputs resolve to their first input's POU; any other input type gives null.
	 */
	public PBaseObject linkToTree(IEditorInput editorInput) {

		POU p = null;
		if (editorInput instanceof POUEditorInput) {
			p = ((POUEditorInput) editorInput).getPOU();
		} else if (editorInput instanceof SplitEditorInput) {
			SplitEditorInput splitEditorInput = (SplitEditorInput) editorInput;
			IEditorInput[] inputs = splitEditorInput.getEditorInputs();
			p = ((POUEditorInput) inputs[0]).getPOU();
		}

		if (p != null) {

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(p);

			// A POU from an inactive project is not linked, so the caller gets null.
			if (pasProject.isActive()) {
				return p;
			}

		}

		return null;
	}
}
