/*
 * Offers a problem-view action that suppresses the warning type of the one selected problem
 * marker. selectionChanged enables it only for a single non-error marker that has an "errorType"
 * attribute. run asks WarningTypeHandler for the marker's suppression string and records that
 * suppression. It then turns on suppression in the owning PlatformProblemView and refreshes the
 * view.
 */
package com.dravera.pas.platform.gui.internal.marker.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.problems.WarningTypeHandler;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.MarkerSelectionProviderAction;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * Action class to handle suppress errorType of a marker
 */
public class SuppressErrorTypeAction extends MarkerSelectionProviderAction {

	private PlatformProblemView _part;

	private static Logger _logger = null;

	/**
	 * return Logger instance for this class.
	 * 
	 * @return Logger Instance
	 */
	public static Logger getLogger() {
		if ( _logger == null ) {
			_logger = PlatformCorePlugin.getLogger(SuppressErrorTypeAction.class);
		}
		return _logger;
	}

	/**
	 * The part must be a PlatformProblemView; it is cast here and later told to apply suppression
	 * and to refresh.
	 */
	public SuppressErrorTypeAction(IWorkbenchPart part, ISelectionProvider provider) {
		super(provider, PASMessages.ProblemsView_Suppress_Warnings_Action_Label);
		this._part = (PlatformProblemView) part;
	}


	@Override
	public void run() {
		if (getSelectedMarker() != null) {
			IMarker marker = getSelectedMarker();
			String suppressionStr = WarningTypeHandler.getSuppressionStringForMarker(marker);
			// A null string means no suppression applies, so nothing is recorded and the view is
			// left unchanged. The suppression is recorded before the refresh so that the refreshed
			// view can see it.
			if (suppressionStr != null) {
				WarningTypeHandler.suppressWarningType(suppressionStr);
				_part.setApplyWarningSuppression(true);
				_part.refreshForSuppressWarningChange();
			}
		}
	}

	/**
	 * method to get selected marker.
	 * 
	 * @return IMarker
	 */
	private IMarker getSelectedMarker() {
		if (getStructuredSelection().size() == 1 && getStructuredSelection().getFirstElement() instanceof ProblemMarker) {
			ConcreteMarker selection = (ConcreteMarker) getStructuredSelection().getFirstElement();
			return selection.getMarker();

		}
		return null;

	}

	@Override
	public void selectionChanged(final IStructuredSelection selection) {
		if ( getSelectedMarker() != null ) {
			IMarker marker = getSelectedMarker();

			try {
				Integer sev = ((Integer) marker.getAttribute(IMarker.SEVERITY));
				// The Integer is unboxed for this comparison. For example, a warning marker
				// (severity 1) with errorType set enables the action, while an error marker
				// (severity 2) falls through to disabled.
				if (sev != IMarker.SEVERITY_ERROR) {
					if(marker.getAttribute("errorType") != null){
						setEnabled(true);
						return ;
					}
					
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}

		}
		setEnabled(false);
	}
}
