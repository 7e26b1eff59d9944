/*
 * Connects trace-rule markers to the problem view's open and resolve actions. A marker is claimed
 * when TRMarkerUtil recognises it as a trace-rule marker. Opening derives the marker's project and
 * trace rule object and opens the tracing rule editor on the part's active page. Resolving is
 * handed to the platform's default resolve action.
 */
package com.dravera.pas.tracing.gui.editor.actions;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.AProblemViewActionProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.errorhandling.TRMarkerUtil;
import com.dravera.pas.tracing.gui.ui.TracingRulesUtils;
import com.dravera.pas.tracing.model.TRObject;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class TraceRuleProblemViewActionProvider extends AProblemViewActionProvider
{

	@Override
	public boolean isMarkerOurType(IMarker marker)
	{
		return TRMarkerUtil.isTRMarker(marker);
	}

	@Override
	public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider)
	{
		// The marker is taken from the current selection, and both the project and the trace rule
		// object are derived from it.
		IMarker marker = getSelectedMarker(selectionProvider);
		
		// Get Selected marker and MarkerUtil to get for Marker Location
		IWorkbenchPage activePage = part.getSite().getPage();
		IPasProject project=null;
		project = TRMarkerUtil.getPasProject(marker);
		
		TRObject traceRuleObject = TRMarkerUtil.getTRObject(marker);
		
		// When no trace rule object can be derived from the marker, nothing is opened.
		if (traceRuleObject != null)
		{
			if (traceRuleObject instanceof TRObject)
			{
				TracingRulesUtils.openTracingRuleEditor(project, activePage, traceRuleObject);
			}
		}
	}

	@Override
	public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider selectionProvider)
	{
		// Delegate to the default resolve action
		DefaultResolveMarkerAction defaultResolveMarkerAction = new DefaultResolveMarkerAction(markerView,
				selectionProvider);
		// A new default action is built on each call from the given view and selection provider,
		// and it is run at once.
		defaultResolveMarkerAction.run();
		
	}

}
