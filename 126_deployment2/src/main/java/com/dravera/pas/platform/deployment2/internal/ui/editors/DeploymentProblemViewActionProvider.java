/*
 * Connects the problem view to the deployment editor. Markers that MarkerHandler recognises as
 * deployment markers are claimed by this provider. Opening one resolves the marker's project, asks
 * that project's marker handler for the model object behind the marker, and highlights it in the
 * deployment editor.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editors;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.ui.DeploymentUIPlugin;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.AProblemViewActionProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;

/**
 * <p>
 * Handles deployment markers in the problem view and highlights the
 * marked item in the deployment editor when a marker is opened.
 * </p>
 */
public class DeploymentProblemViewActionProvider extends AProblemViewActionProvider
{
	/*
	 * @override
	 */
	public boolean isMarkerOurType(IMarker marker)
	{
		return MarkerHandler.isDeploymentMarker(marker);
	}

	/*
	 * @override
	 */
	public void runOpenMarkerAction(IWorkbenchPart activePart, ISelectionProvider selectionProvider)
	{
		IMarker marker = getSelectedMarker(selectionProvider);
		IPasProject pasProject = MarkerHandler.getProject(marker);
		// The controller is looked up per project, so each marker resolves against its own
		// project's model.
		IDeploymentEditorSelection executionObjectWrapper = DeploymentController.getInstance(pasProject).
				getMarkerHandler().findMarkerObject(marker);
		DeploymentUIPlugin.highlightItemInDeploymentEditor(pasProject, executionObjectWrapper);
	}
}
