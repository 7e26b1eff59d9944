/*
 * Supplies the problem-view actions for markers whose "markerInDomain" attribute is
 * "PROFIBUS_MARKER". Each runDefault flag reports whether the default action is used. Open and
 * resolve are handled here by OpenProfibusMarkerAction and ProfibusResolverMarkerAction, while
 * problem properties use the platform's OpenProblemPropertiesAction.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class ProfibusMarkerActionProvider implements IProblemViewActionProvider {
	private static final Logger LOGGER = PlatformCorePlugin.getUserActionsLogger();

	@Override
	public boolean isMarkerOurType(IMarker marker) {
		try {
			// A missing attribute compares unequal, and a CoreException while reading it also
			// yields false, so only explicitly tagged markers are claimed.
			if (!"PROFIBUS_MARKER".equals(marker.getAttribute("markerInDomain"))) {
				return false;
			} else {
				return true;
			}
		} catch (CoreException e) {
			return false;
		}
	}

	@Override
	public boolean runDefaultOpenMarkerAction() {
		return false;
	}

	@Override
	public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider provider) {
		// Records the click on the user-actions logger before handing navigation to
		// OpenProfibusMarkerAction.
		LOGGER.log(Level.toLevel("USER_ACTION"), "User clicked GOTO on a Profibus Marker!!");
		new OpenProfibusMarkerAction(part, provider).run();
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
		// Removal is the only action flagged to use the default behaviour.
		return true;
	}

	@Override
	public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider provider, String markerName) {
	}

	@Override
	public boolean runDefaultResolveMarkerAction() {
		return false;
	}

	@Override
	public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider provider) {
		new ProfibusResolverMarkerAction(markerView, provider).run();
	}

	@Override
	public void runExpandMarkerAction(IMarker marker) {

	}
}
