/*
 * Replaces the problem view's marker-properties action with one that first asks
 * ProblemViewActionUtil whether the default behaviour applies to the selected marker. If
 * runDefaultProblemViewMethod returns true for code 2, the inherited properties action runs.
 * Otherwise the contributed action for the same code runs, given this part and the selection
 * provider.
 */
package com.dravera.pas.platform.gui.internal.marker.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.util.ProblemViewActionUtil;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ActionProblemProperties;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * The class OpenProblemPropertiesAction is opening the marker's properties
 */
public class OpenProblemPropertiesAction extends ActionProblemProperties {
	private IWorkbenchPart part;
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
					.getLogger(OpenProblemPropertiesAction.class);
		}
		return logger;
	}

	public OpenProblemPropertiesAction(IWorkbenchPart part,
			ISelectionProvider provider) {
		super(part, provider);
		// Kept so that the contributed-action path can be passed the workbench part.
		this.part = part;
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
						.runDefaultProblemViewMethod(marker, 2);
				if (isDefaultProblemViewMethodInvoked) {
					super.run();
				} else {
					ProblemViewActionUtil.runProblemViewContributedAction(
							marker, part, this.getSelectionProvider(), null,
							null, 2);
				}
			} catch (Exception e) {
				// Any failure, whether in the check or in either branch, is logged both through
				// ExceptionLogger and through this class's logger, and is not rethrown.
				ExceptionLogger.logException(e);
				getLogger().error(
						"cannot open marker's properties", e);

			}
		}
	}

	/**
	 * method to get selected marker.
	 * 
	 * @return IMarker
	 */
	private IMarker getSelectedMarker() {
		// Only the first element is inspected, so in a multi-selection the action targets the
		// first marker. An empty selection has no first element and gives null, so run does
		// nothing.
		if ((getStructuredSelection().getFirstElement() instanceof ProblemMarker)) {
			ConcreteMarker selection = (ConcreteMarker) getStructuredSelection()
					.getFirstElement();
			return selection.getMarker();

		}
		return null;

	}

}
