/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.ide.IDE;

/**
 * Quick fix: offers the resolutions that the marker resolution generators give for the selected
 * marker and applies the one the user picks.
 */
public class ActionResolveMarker extends MarkerSelectionProviderAction {

	protected final MarkerView view;

	public ActionResolveMarker(MarkerView markerView, ISelectionProvider provider) {
		super(provider, MarkerMessages.resolveMarkerAction_title);
		this.view = markerView;
		setEnabled(false);
	}

	@Override
	public void run() {
		IMarker marker = getSelectedMarker();
		if (marker == null) {
			return;
		}
		IMarkerResolution[] resolutions = IDE.getMarkerHelpRegistry().getResolutions(marker);
		String message = marker.getAttribute(IMarker.MESSAGE, ""); //$NON-NLS-1$
		if (resolutions.length == 0) {
			MessageDialog.openInformation(view.getSite().getShell(), MarkerMessages.resolveMarkerAction_dialogTitle,
					NLS.bind(MarkerMessages.MarkerResolutionDialog_NoResolutionsFound, message));
			return;
		}
		// This plain list dialog applies the chosen resolution to this one marker only, while the
		// 3.x quick fix dialog also lets a WorkbenchMarkerResolution be applied to other matching
		// markers.
		ListDialog dialog = new ListDialog(view.getSite().getShell());
		dialog.setTitle(MarkerMessages.resolveMarkerAction_dialogTitle);
		dialog.setMessage(NLS.bind(MarkerMessages.MarkerResolutionDialog_Description, message));
		dialog.setContentProvider(ArrayContentProvider.getInstance());
		dialog.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IMarkerResolution) element).getLabel();
			}
		});
		dialog.setInput(resolutions);
		dialog.setInitialSelections(new Object[] { resolutions[0] });
		if (dialog.open() == Window.OK && dialog.getResult().length > 0) {
			((IMarkerResolution) dialog.getResult()[0]).run(marker);
		}
	}

	@Override
	public void selectionChanged(IStructuredSelection selection) {
		if (!Util.isSingleConcreteSelection(selection)) {
			setEnabled(false);
			return;
		}
		IMarker marker = getSelectedMarker();
		setEnabled(marker != null && IDE.getMarkerHelpRegistry().hasResolutions(marker));
	}
}
