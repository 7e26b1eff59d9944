/*
 * Replaces the problem view's resolve action so that the selected marker is first checked with
 * runDefaultProblemViewMethod using code 3. A true result keeps the inherited resolve behaviour.
 * Otherwise the contributed action for code 3 runs; it receives the marker view, and the workbench
 * part argument is passed as null.
 */
package com.dravera.pas.platform.gui.internal.marker.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.util.ProblemViewActionUtil;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.views.markers.internal.ActionResolveMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.MarkerView;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * The class ResolveMarkerAction is resolving the marker
 */
public class ResolveMarkerAction extends ActionResolveMarker {

	/**
	 * Global logger Used to log error on console
	 */
	private static Logger logger = null;
	/**
	 * The view supplied at construction; apart from the selection provider, it is the only context
	 * the contributed-action call receives.
	 */
	private MarkerView view;
	/**
	 * Returns logger instance associate to current compilation unit.
	 * 
	 * @return Logger instance associate with calling class
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(ResolveMarkerAction.class);
		}
		return logger;
	}
	public ResolveMarkerAction(MarkerView markerView,
			ISelectionProvider provider) {
		super(markerView, provider);
		view = markerView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.actions.SelectionProviderAction#run()
	 */
	public void run() {
		if (getSelectedMarker() != null) {
			IMarker marker = getSelectedMarker();
			try {
				boolean isDefaultProblemViewMethodInvoked = ProblemViewActionUtil
						.runDefaultProblemViewMethod(marker, 3);
				if (isDefaultProblemViewMethodInvoked) {
					super.run();
				} else {
					ProblemViewActionUtil.runProblemViewContributedAction(
							marker, null, this.getSelectionProvider(), null,
							view, 3);
				}
			} catch (Exception e) {
				// Failures are logged through both ExceptionLogger and this class's logger and are
				// not rethrown.
				ExceptionLogger.logException(e);
				getLogger().error("cannot resolve marker", e);

			}
		}
	}

	/**
	 * method to get selected marker.
	 * 
	 * @return IMarker
	 */
	private IMarker getSelectedMarker() {
		// Only the first selected element counts. When it is not a ProblemMarker, which includes
		// an empty selection, null is returned and run does nothing.
		if ((getStructuredSelection().getFirstElement() instanceof ProblemMarker)) {
			ConcreteMarker selection = (ConcreteMarker) getStructuredSelection()
					.getFirstElement();
			return selection.getMarker();

		}
		return null;

	}
}
