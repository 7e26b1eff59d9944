/*
 * Dialog that lets the user choose a resolution for a marker and tick the markers it is applied
 * to. Selecting a resolution refills the checkbox table through showMarkersOfResolution. That
 * method lists the dialog's marker and, for a WorkbenchMarkerResolution, the other workspace
 * markers it finds. Every change of selection or tick runs updateOkButton. okPressed runs the
 * chosen resolution on the ticked markers, closes the dialog and refreshes the marker view.
 * Subclasses can change the table's columns through createMarkersTableLabelProvider and can read
 * the marker and the view through the protected getters.
 */
package com.dravera.pas.platform.gui.internal.marker.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolution2;
import org.eclipse.ui.views.markers.WorkbenchMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerMessages;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Offers the resolutions of a marker. The user picks a resolution; the table below lists the
 * marker and, for a resolution that can fix several markers at once, the other markers of the
 * workspace it applies to. The ticked markers are fixed on OK and the marker view is refreshed.
 * Domains show their markers differently by overriding {@link #createMarkersTableLabelProvider()}.
 */
public class DefaultMarkerResolutionDialog extends TitleAreaDialog {

	private final IMarker marker;

	private final IMarkerResolution[] resolutions;

	private final MarkerView markerView;

	private TableViewer resolutionsViewer;

	private CheckboxTableViewer markersViewer;

	public DefaultMarkerResolutionDialog(Shell shell, IMarker marker, IMarkerResolution[] resolutions,
			MarkerView markerView) {
		super(shell);
		this.marker = marker;
		// A null array is stored as an empty one, so the table stays empty and no row is
		// preselected.
		this.resolutions = resolutions == null ? new IMarkerResolution[0] : resolutions;
		this.markerView = markerView;
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(MarkerMessages.resolveMarkerAction_dialogTitle);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(PASMessages.CHOOSE_RESOLUTION);
		// The marker's message is bound into the description, with the empty string when the
		// marker has none.
		setMessage(NLS.bind(MarkerMessages.MarkerResolutionDialog_Description, marker.getAttribute(IMarker.MESSAGE, ""))); //$NON-NLS-1$

		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new org.eclipse.swt.layout.GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Label resolutionsLabel = new Label(composite, SWT.NONE);
		resolutionsLabel.setText(MarkerMessages.MarkerResolutionDialog_Resolutions_List_Title);
		resolutionsViewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The resolutions table is six lines high. The markers table below is eight lines by 80
		// characters, split 50 and 25 between its two columns.
		data.heightHint = convertHeightInCharsToPixels(6);
		resolutionsViewer.getTable().setLayoutData(data);
		resolutionsViewer.setContentProvider(ArrayContentProvider.getInstance());
		resolutionsViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IMarkerResolution) element).getLabel();
			}

			@Override
			public Image getImage(Object element) {
				return element instanceof IMarkerResolution2 ? ((IMarkerResolution2) element).getImage() : null;
			}
		});
		resolutionsViewer.setInput(resolutions);
		resolutionsViewer.addSelectionChangedListener(event -> showMarkersOfResolution());

		Label markersLabel = new Label(composite, SWT.NONE);
		markersLabel.setText(MarkerMessages.MarkerResolutionDialog_Problems_List_Title);
		markersViewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
		Table table = markersViewer.getTable();
		data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = convertHeightInCharsToPixels(8);
		data.widthHint = convertWidthInCharsToPixels(80);
		table.setLayoutData(data);
		table.setHeaderVisible(true);
		TableColumn description = new TableColumn(table, SWT.LEFT);
		description.setText(MarkerMessages.description_message);
		description.setWidth(convertWidthInCharsToPixels(50));
		TableColumn resource = new TableColumn(table, SWT.LEFT);
		resource.setText(MarkerMessages.MarkerResolutionDialog_Problems_List_Resource);
		resource.setWidth(convertWidthInCharsToPixels(25));
		markersViewer.setContentProvider(ArrayContentProvider.getInstance());
		markersViewer.setLabelProvider(createMarkersTableLabelProvider());
		markersViewer.addCheckStateListener(event -> updateOkButton());

		if (resolutions.length > 0) {
			// Selecting a row from code sends no selection event, so the marker list is filled by
			// the explicit call that follows.
			resolutionsViewer.getTable().setSelection(0);
			showMarkersOfResolution();
		}
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The button bar is created after the dialog area, so the call in showMarkersOfResolution
		// found no OK button; this call sets its first state.
		updateOkButton();
	}

	/**
	 * Returns the label provider of the markers table: the message of the marker in the first
	 * column and its resource in the second.
	 */
	protected ITableLabelProvider createMarkersTableLabelProvider() {
		return new ITableLabelProvider() {

			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			// Column 0 is the marker message and column 1 the name of its resource. Other columns
			// and non-marker elements get null.
			public String getColumnText(Object element, int columnIndex) {
				if (!(element instanceof IMarker)) {
					return null;
				}
				IMarker tableMarker = (IMarker) element;
				switch (columnIndex) {
				case 0:
					return tableMarker.getAttribute(IMarker.MESSAGE, ""); //$NON-NLS-1$
				case 1:
					return tableMarker.getResource().getName();
				default:
					return null;
				}
			}

			public void addListener(ILabelProviderListener listener) {
			}

			public void dispose() {
			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void removeListener(ILabelProviderListener listener) {
			}
		};
	}

	protected IMarker getMarker() {
		return marker;
	}

	protected MarkerView getMarkerView() {
		return markerView;
	}

	private IMarkerResolution getSelectedResolution() {
		return (IMarkerResolution) resolutionsViewer.getStructuredSelection().getFirstElement();
	}

	/**
	 * Lists the markers the selected resolution applies to; the marker of the dialog comes first
	 * and is ticked.
	 */
	private void showMarkersOfResolution() {
		IMarkerResolution resolution = getSelectedResolution();
		List<IMarker> markers = new ArrayList<IMarker>();
		markers.add(marker);
		if (resolution instanceof WorkbenchMarkerResolution) {
			try {
				// Candidates are all markers of the same type and its subtypes in the whole
				// workspace. The resolution picks from them the markers it can resolve.
				IMarker[] candidates = ResourcesPlugin.getWorkspace().getRoot().findMarkers(marker.getType(), true,
						IResource.DEPTH_INFINITE);
				for (IMarker other : ((WorkbenchMarkerResolution) resolution).findOtherMarkers(candidates)) {
					// The dialog's marker is already first in the list, so it is skipped here to
					// avoid a second row.
					if (!other.equals(marker)) {
						markers.add(other);
					}
				}
			} catch (CoreException e) {
				// The failure is only logged. The table then lists the dialog's marker alone.
				ExceptionLogger.logException(e);
			}
		}
		markersViewer.setInput(markers.toArray());
		// Only the dialog's marker is ticked; the other markers start unticked.
		markersViewer.setChecked(marker, true);
		updateOkButton();
	}

	private void updateOkButton() {
		// The OK button or the markers table may not exist yet while the dialog is being created,
		// so nothing is done then.
		if (getButton(IDialogConstants.OK_ID) != null && markersViewer != null) {
			getButton(IDialogConstants.OK_ID).setEnabled(getSelectedResolution() != null
					&& markersViewer.getCheckedElements().length > 0);
		}
	}

	@Override
	protected void okPressed() {
		IMarkerResolution resolution = getSelectedResolution();
		Object[] checked = markersViewer.getCheckedElements();
		// Returning here leaves the dialog open.
		if (resolution == null || checked.length == 0) {
			return;
		}
		IMarker[] markers = new IMarker[checked.length];
		for (int i = 0; i < checked.length; i++) {
			markers[i] = (IMarker) checked[i];
		}
		try {
			// Several markers go to the batch run of a WorkbenchMarkerResolution in one call. A
			// single marker, or a plain resolution, runs marker by marker.
			if (resolution instanceof WorkbenchMarkerResolution && markers.length > 1) {
				((WorkbenchMarkerResolution) resolution).run(markers, new NullProgressMonitor());
			} else {
				for (IMarker toFix : markers) {
					resolution.run(toFix);
				}
			}
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			// A failing resolution is logged and reported, yet the dialog still closes and the
			// view is refreshed below. On the marker-by-marker path, the markers after the failing
			// one are not run.
			MessageDialog.openError(getShell(), MarkerMessages.MarkerResolutionDialog_CannotFixTitle,
					NLS.bind(MarkerMessages.MarkerResolutionDialog_CannotFixMessage, resolution.getLabel()));
		}
		super.okPressed();
		if (markerView != null) {
			markerView.refreshViewer();
		}
	}
}
