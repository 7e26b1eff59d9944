/*
 * Read-only variant of the workbench marker properties dialog that adds a severity label under the
 * inherited attribute widgets. Returning false from isEditable keeps the inherited fields from
 * being edited. createAttributesArea lets the superclass build its area first, then appends the
 * one label.
 */
package com.dravera.pas.iec1131.gui.marker.dialogs;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.markers.internal.DialogMarkerProperties;

/**
 * Properties of a problem of the Problems view, read only: its severity besides its description,
 * resource and location.
 */
public class MarkerPropertiesDialog extends DialogMarkerProperties {

	public MarkerPropertiesDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected boolean isEditable() {
		return false;
	}

	@Override
	protected void createAttributesArea(Composite parent) {
		super.createAttributesArea(parent);
		IMarker marker = getMarker();
		if (marker != null) {
			// A marker without a severity attribute is shown as Info, and so is any value other
			// than error or warning.
			int severity = marker.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO);
			Label label = new Label(parent, SWT.NONE);
			label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			label.setText(severity == IMarker.SEVERITY_ERROR ? "Error" //$NON-NLS-1$
					: severity == IMarker.SEVERITY_WARNING ? "Warning" : "Info"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
