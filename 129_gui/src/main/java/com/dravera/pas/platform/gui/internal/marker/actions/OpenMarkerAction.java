package com.dravera.pas.platform.gui.internal.marker.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.util.ProblemViewActionUtil;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;

import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.MarkerNode;
import org.eclipse.ui.views.markers.internal.ProblemMarker;
import org.eclipse.ui.views.markers.internal.Util;

/**
 * The class OpenMarkerAction is opening the marker
 */
public class OpenMarkerAction extends ActionOpenMarker {

	/**
	 * Global logger Used to log error on console
	 */
	private static Logger logger = null;
	/**
	 * Static, so every instance overwrites it and the last constructed action's part is the one
	 * kept.
	 */
	public static IWorkbenchPart _part;
	/**
	 * Returns logger instance associate to current compilation unit.
	 * 
	 * @return Logger instance associate with calling class
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(OpenMarkerAction.class);
		}
		return logger;
	}

	public OpenMarkerAction(IWorkbenchPart part, ISelectionProvider provider) {
		super(part, provider);
		_part = part;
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
				// Code 1 identifies the open action; if the default handling is chosen the
				// inherited open runs, otherwise the contributed action receives the part.
				boolean isDefaultProblemViewMethodInvoked = ProblemViewActionUtil
						.runDefaultProblemViewMethod(marker, 1);
				if (isDefaultProblemViewMethodInvoked) {
					super.run();
				} else {
					ProblemViewActionUtil.runProblemViewContributedAction(
							marker, part, this.getSelectionProvider(), null, null,
							1);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				getLogger().error(
						"cannot open marker", e);

			}
		}
	}

	/**
	 * method to get selected marker.
	 * 
	 * @return IMarker
	 */
	private IMarker getSelectedMarker() {
		// Looks only at the first element, so a multiple selection opens just that first marker.
		if ((getStructuredSelection().getFirstElement() instanceof ProblemMarker)) {
			ConcreteMarker selection = (ConcreteMarker) getStructuredSelection()
					.getFirstElement();
			return selection.getMarker();

		}
		return null;

	}

	@Override
	/**
	 * override this method to enable and disable GO to feature
	 */
	public void selectionChanged(final IStructuredSelection selection) {
		setEnabled(isEnable(selection));
	}

	/**
	 * method to check if this feature enable or not
	 * 
	 * @param selection
	 * @return boolean
	 */
	public boolean isEnable(IStructuredSelection selection) {
		boolean isEnable = false;
		// Any element that is not a concrete marker disables the action for the whole selection.
		if (!Util.allConcreteSelection(selection)) {
			return isEnable;
		}
		// iterating on multiple selections and enabling as well as disabling
		// this feature
		Iterator iterator = selection.iterator();

		// Each file marker overwrites the result, so the last file marker in the selection
		// decides; markers on folders or projects are skipped and leave it unchanged.
		while (iterator.hasNext()) {
			final MarkerNode node = (MarkerNode) iterator.next();
			final ConcreteMarker marker = node.getConcreteRepresentative();

			try {
				if (marker.getResource().getType() != IResource.FILE) {
					continue;
				}
				// enabling Go To feature for marker for matching marker tags
				if (PlatformMarkerUtil.INCOMPATIBLE_SHB_TIME_MARKER_TAG
						.equals(marker.getMarker().getAttribute(
								"markerTags"))) {
					isEnable = true;
				}else if (PlatformMarkerUtil.PLATFORM_MARKER
							.equals(marker.getMarker().getAttribute(
									"markerInDomain"))) {
						isEnable = false;
						
				} else if (marker.getMarker().getAttribute("GOTO") != null
						&& !((Boolean) marker.getMarker()
								.getAttribute("GOTO"))) {
					isEnable = false;
				} else {
					isEnable = true;
				}
			} catch (CoreException e) {
				ExceptionLogger.logException((Exception) e);
				getLogger().error(
						"cannot establish is marker go to action should be enabled",
						e);

			}

		}
		return isEnable;
	}

}
