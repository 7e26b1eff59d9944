/*
 * Replaces the problem view's remove-marker action with a dispatcher on the selected marker. It
 * calls runDefaultProblemViewMethod with code 4. A true result runs the inherited removal. A false
 * result sends the marker, the workbench part, the selection provider and the marker name to the
 * contributed action for the same code.
 */
package com.dravera.pas.platform.gui.internal.marker.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.util.ProblemViewActionUtil;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ActionRemoveMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * The class RemoveMarkerAction is removing the marker
 */
public class RemoveMarkerAction extends ActionRemoveMarker {
	private IWorkbenchPart part;
	private ISelectionProvider provider;
	/**
	 * Passed on to the contributed action as its name argument; it is the same value given to the
	 * superclass constructor.
	 */
	private String markerName;
	/**
	 * Global logger Used to log error on console
	 */
	private static Logger logger = null;

	/**
	 * Returns logger instance associate to current compilation unit.
	 * 
	 * @return Logger instance associate with calling class
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(RemoveMarkerAction.class);
		}
		return logger;
	}

	public RemoveMarkerAction(IWorkbenchPart part,
			ISelectionProvider provider, String markerName) {
		super(part, provider, markerName);
		this.part = part;
		this.provider = provider;
		this.markerName = markerName;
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
						.runDefaultProblemViewMethod(marker, 4);
				if (isDefaultProblemViewMethodInvoked) {
					super.run();
				} else {
					ProblemViewActionUtil.runProblemViewContributedAction(
							marker, part, this.getSelectionProvider(), markerName,
							null, 4);
				}
			} catch (Exception e) {
				// Exceptions from either path are logged twice, once through ExceptionLogger and
				// once through this class's logger, and are not rethrown.
				ExceptionLogger.logException(e);
				getLogger().error("cannot remove marker", e);

			}
		}
	}

	/**
	 * method to get selected marker.
	 * 
	 * @return IMarker
	 */
	private IMarker getSelectedMarker() {
		// Looks only at the first selected element. It returns null for an empty selection or a
		// non-ProblemMarker element, and a null result makes run a no-op.
		if ((getStructuredSelection().getFirstElement() instanceof ProblemMarker)) {
			ConcreteMarker selection = (ConcreteMarker) getStructuredSelection()
					.getFirstElement();
			return selection.getMarker();

		}
		return null;

	}

}
