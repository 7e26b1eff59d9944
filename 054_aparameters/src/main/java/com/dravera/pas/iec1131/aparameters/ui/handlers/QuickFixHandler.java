/*
 * Opens the quick-fix dialog for the marker of an application parameter selected in the workbench.
 * The project is adapted from the active editor input, and the marker for the parameter is looked
 * up through APMarkerUtil. Its resolutions come from
 * ApplicationParametersMarkerResolutionGenerator. When the user confirms the dialog, the
 * selection-based expressions are re-evaluated so command enablement reflects the fixed state.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.problemsview.ApplicationParametersMarkerResolutionGenerator;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IWorkbenchSite;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.services.IEvaluationService;

/**
 * Handles "Quick Fix" command for marker provided for application parameter
 * variables
 */
public class QuickFixHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IEditorInput editorInput = HandlerUtil
				.getActiveEditorInputChecked(event);
		IPasProject pasProject = editorInput.getAdapter(IPasProject.class);
		// Without a project adaptable from the editor input the command does nothing.
		if (pasProject != null) {
			ISelection selection = HandlerUtil
					.getCurrentSelectionChecked(event);
			if (selection instanceof IStructuredSelection) {
				// Only the first selected element is used; further parameters in a multi-selection
				// are ignored.
				Object firstElement = ((IStructuredSelection) selection)
						.getFirstElement();
				if (firstElement instanceof ApplicationParameter) {
					ApplicationParameter parameter = (ApplicationParameter) firstElement;
					Shell shell = HandlerUtil.getActiveShellChecked(event);
					IMarker marker = APMarkerUtil.getMarker(pasProject,
							parameter);
					IMarkerResolution[] markerResolutions = new ApplicationParametersMarkerResolutionGenerator()
							.getResolutions(marker);
					PlatformProblemView view = PlatformProblemView
							.getReferenceToProblemsView();
					// The problems view reference is handed to the dialog together with the marker
					// and its resolutions.
					DefaultMarkerResolutionDialog dialog = new DefaultMarkerResolutionDialog(
							shell, marker, markerResolutions, view);
					if (dialog.open() == Window.OK) {
						IWorkbenchSite site = HandlerUtil
								.getActiveSiteChecked(event);
						IEvaluationService service = site
								.getService(IEvaluationService.class);
						if (service != null) {
							// Asking the evaluation service to re-evaluate the selection variable
							// refreshes expressions, such as enabledWhen, that depend on it; this
							// step is skipped when the site offers no such service.
							service.requestEvaluation("selection"); //$NON-NLS-1$
						}
					}
				}
			}
		}
		return null;
	}

}
