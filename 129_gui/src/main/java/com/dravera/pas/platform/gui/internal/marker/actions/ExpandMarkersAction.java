/*
 * Provides a problem-view action that hands the single selected problem marker to a contributed
 * handler and then removes that marker. selectionChanged enables the action only when the marker
 * has an "Expandable" attribute, and uses that attribute's Boolean value. run delegates through
 * ProblemViewActionUtil with code 5, then clears the flag and deletes the marker, so a marker can
 * be expanded at most once.
 */
package com.dravera.pas.platform.gui.internal.marker.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.marker.util.ProblemViewActionUtil;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.MarkerSelectionProviderAction;
import org.eclipse.ui.views.markers.internal.MarkerView;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

public class ExpandMarkersAction extends MarkerSelectionProviderAction {
	
	private PlatformProblemView _part;
	private MarkerView view;
	
	/**
	 * Created on the first call to getLogger and reused after that.
	 */
	private static Logger _logger = null;

	/**
	 * return Logger instance for this class.
	 * 
	 * @return Logger Instance
	 */
	public static Logger getLogger() {
		if ( _logger == null ) {
			_logger = PlatformCorePlugin.getLogger(ExpandMarkersAction.class);
		}
		return _logger;
	}

	/**
	 * The part must be a PlatformProblemView, because both fields are cast from it; any other part
	 * throws ClassCastException here. Afterwards both fields refer to the same view object.
	 */
	public ExpandMarkersAction(IWorkbenchPart part, ISelectionProvider provider) {
		super(provider, PASMessages.ProblemsView_Expand_Marker_Action_Label);
		this._part = (PlatformProblemView) part;
		this.view = (PlatformProblemView) part;
		
	}


	@Override
	public void run() {
		if (getSelectedMarker() != null) {
			IMarker marker = getSelectedMarker();
			try {
				ProblemViewActionUtil.runProblemViewContributedAction(
						marker, null, this.getSelectionProvider(), null,
						view, 5);
				// Runs only if the delegate returns without throwing; an exception skips both the
				// flag reset and the deletion, so the marker stays and the error is logged.
				marker.setAttribute("Expandable", false);
				marker.delete();
			} catch (Exception e) {
				getLogger().error("Issue in ruuning ExpandMarkersAction "+e);
			}
		}
	}

	

	/**
	 * method to get selected marker.
	 * 
	 * @return IMarker
	 */
	private IMarker getSelectedMarker() {
		// Requires exactly one selected element; an empty selection, a multi-element selection or
		// a non-ProblemMarker element yields null.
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
				if( marker.getAttribute("Expandable") != null){
					setEnabled((Boolean) marker.getAttribute("Expandable"));
					return ;
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}

		}
		setEnabled(false);
	}
}
