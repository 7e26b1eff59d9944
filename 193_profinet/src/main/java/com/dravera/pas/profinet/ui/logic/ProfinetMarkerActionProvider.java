/*
 * Supplies the problem view's actions for markers whose markerInDomain attribute is
 * PROFINET_MARKER, the value written when Profinet markers are created. Each runDefault flag
 * method is paired with a run method for the same action, and only the remove flag is true.
 * Opening a marker, showing its properties and resolving it are each delegated to a freshly built
 * action that is given the workbench part or view and the selection. Expanding a marker does
 * nothing.
 */
package com.dravera.pas.profinet.ui.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;
import com.dravera.pas.profinet.ui.action.OpenProfinetMarkerAction;
import com.dravera.pas.profinet.ui.action.ProfinetResolverMarkerAction;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Provide the user actions to "Profinet" markers
 *
 */
public class ProfinetMarkerActionProvider implements IProblemViewActionProvider {

	/**
	 * Shared user-actions logger, used to record that the user triggered the open action.
	 */
	private static final Logger LOGGER = PlatformCorePlugin.getUserActionsLogger();

	/**
	 * A marker counts as Profinet only when markerInDomain equals PROFINET_MARKER. A missing
	 * attribute returns null, which the constant-first equals treats as no match. A CoreException,
	 * such as the one raised for a marker that no longer exists, also yields false.
	 */
	public boolean isMarkerOurType(IMarker m) {

		try {
			// check if the marker is of ours (Profinet's) type.
			if (!"PROFINET_MARKER".equals(m.getAttribute("markerInDomain"))) {
				return false;
			}

		} catch (CoreException e) {
			return false;
		}
		return true;
	}

	public boolean runDefaultOpenMarkerAction() {
		return false;
	}

	public void runOpenMarkerAction(IWorkbenchPart part,
			ISelectionProvider selection) {
		// The level is looked up by the name USER_ACTION. log4j's toLevel falls back to DEBUG when
		// no level of that name is known.
		LOGGER.log(Level.toLevel("USER_ACTION"), "User clicked GOTO on a Profinet Marker!!");
		new OpenProfinetMarkerAction(part, selection).run();		
	}

	public boolean runDefaultOpenProblemPropertiesAction() {
		return false;
	}

	public void runOpenProblemPropertiesAction(IWorkbenchPart part,
			ISelectionProvider selection) {
		new OpenProblemPropertiesAction(part, selection).run();
	}

	public boolean runDefaultRemoveMarkerAction() {
		// This is the only one of the runDefault flags that returns true.
		return true;
	}

	public void runRemoveMarkerAction(IWorkbenchPart part,
			ISelectionProvider selection, String markerID) {

	}

	public boolean runDefaultResolveMarkerAction() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void runResolveMarkerAction(
			MarkerView markerView, ISelectionProvider selProvider) {
		// Resolution is delegated entirely to ProfinetResolverMarkerAction, built from the marker
		// view and its selection provider.
		new ProfinetResolverMarkerAction(markerView, selProvider).run();
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void runExpandMarkerAction(IMarker marker) {
		
	}

}
