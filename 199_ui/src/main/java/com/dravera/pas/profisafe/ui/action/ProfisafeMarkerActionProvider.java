/*
 * Customises how the problem view handles markers whose markerInDomain attribute is PROFIBUS. Each
 * runDefault method answers whether the view's own action is to be used: it is true only for
 * removal, and false for opening, problem properties and resolving. For those three, the matching
 * run methods start the action classes themselves, with opening routed to
 * OpenProfisafeMarkerAction.
 */
package com.dravera.pas.profisafe.ui.action;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.ResolveMarkerAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class ProfisafeMarkerActionProvider implements IProblemViewActionProvider {

	@Override
	public boolean isMarkerOurType(IMarker marker) {
		try {
			// A marker that no longer exists, or whose attribute is missing or holds any other
			// value, is not treated as a Profibus marker.
			if (marker.exists()) {
				if ("PROFIBUS".equals(marker.getAttribute("markerInDomain"))) { //$NON-NLS-1$ //$NON-NLS-2$

					return true;
				} else {
					return false;
				}
			} else
				return false;
		} catch (CoreException e) {
			// A CoreException while reading the attribute is logged and the marker is treated as
			// not a Profibus marker.
			ExceptionLogger.handledException("Marker does not belong to us, ignoring marker.",
				e);
		}
		return false;
	}

	@Override
	public boolean runDefaultOpenMarkerAction() {
		return false;
	}

	@Override
	public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider provider) {
		new OpenProfisafeMarkerAction(part, provider).run();
	}

	@Override
	public boolean runDefaultOpenProblemPropertiesAction() {
		return false;
	}

	@Override
	public void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider provider) {
		new OpenProblemPropertiesAction(part, provider).run();
	}

	@Override
	public boolean runDefaultRemoveMarkerAction() {
		return true;
	}

	@Override
	public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider sip, String markerType) {
	}

	@Override
	public boolean runDefaultResolveMarkerAction() {
		return false;
	}

	@Override
	public void runResolveMarkerAction(MarkerView part, ISelectionProvider provider) {
		new ResolveMarkerAction(part, provider).run();
	}

	@Override
	public void runExpandMarkerAction(IMarker marker) {
	}

}
