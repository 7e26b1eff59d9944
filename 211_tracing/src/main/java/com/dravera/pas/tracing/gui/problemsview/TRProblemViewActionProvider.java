/*
 * Lets the problems view open the tracing rule editor for a tracing marker. TRMarkerUtil decides
 * whether a marker is a tracing marker. The open action resolves the marker's project and tracing
 * object, then passes both with the active page to TracingRulesUtils.
 */
package com.dravera.pas.tracing.gui.problemsview;

import com.dravera.pas.platform.gui.internal.marker.actions.providers.AProblemViewActionProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.errorhandling.TRMarkerUtil;
import com.dravera.pas.tracing.gui.ui.TracingRulesUtils;
import com.dravera.pas.tracing.model.TRObject;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Implements the action for tracing rules in the problems view
 * 
 */
public class TRProblemViewActionProvider extends AProblemViewActionProvider {

	@Override
	public boolean isMarkerOurType(IMarker marker) {
		return TRMarkerUtil.isTRMarker(marker);
	}

	@Override
	public void runOpenMarkerAction(IWorkbenchPart part,
			ISelectionProvider provider) {
		IMarker marker = getSelectedMarker(provider);
		IWorkbenchPage page = part.getSite().getPage();
		IPasProject project = TRMarkerUtil.getPasProject(marker);
		TRObject trObject = TRMarkerUtil.getTRObject(marker);
		// If the marker's tracing object can no longer be resolved, nothing is opened and no
		// message is shown.
		if (trObject != null) {
			TracingRulesUtils.openTracingRuleEditor(project, page, trObject);
		}
	}

}
