/*
 * Handles Problems view actions for application-parameter markers. Opening a marker shows its
 * object in the application parameters editor on the part's page, and resolving hands the
 * selection to the platform's default resolve action.
 */
package com.dravera.pas.iec1131.aparameters.problemsview;

import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.AProblemViewActionProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class ApplicationParametersProblemViewActionProvider extends AProblemViewActionProvider
{
	@Override
	public boolean isMarkerOurType(IMarker marker)
	{
		return APMarkerUtil.isAPMarker(marker);
	}

	@Override
	public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider)
	{
		// Project and object are both read from the selected marker, while the page comes from the
		// part that issued the action.
		IMarker marker = getSelectedMarker(selectionProvider);
		IWorkbenchPage page = part.getSite().getPage();
		IPasProject pasProject = APMarkerUtil.getPasProject(marker);
		APObject selectedObject = APMarkerUtil.getAPObject(marker);
		
		// When the marker yields no object, opening does nothing.
		if (selectedObject != null)
			ApplicationParameterUtils.openApplicationParametersEditor(pasProject, page, selectedObject);
	}
	
	@Override
	public void runResolveMarkerAction(MarkerView part, ISelectionProvider selectionProvider)
	{
		DefaultResolveMarkerAction resolveMarkerAction = new DefaultResolveMarkerAction(part, selectionProvider);
		resolveMarkerAction.run();
	}
	
}
