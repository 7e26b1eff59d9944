/*
 * Fills tree cells for the problems view. Marker rows show a severity icon and the message in
 * column 0 and the location in the other column. Integer rows, which are the severity group keys,
 * show an icon and a localized heading in column 0 only.
 */
package com.dravera.pas.motion.common.gui.problemview;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for problems view
 */
public class ProblemsViewLabelProvider extends ColumnLabelProvider {

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void update(ViewerCell cell) {
		Object obj = cell.getElement();
		if (obj instanceof IMarker) {
			final IMarker element = (IMarker)obj; 
            if (cell.getColumnIndex() == 0) {
                // Markers without a severity read as -1, which falls to the default cases and gets
                // no icon.
                final int severity = element.getAttribute(IMarker.SEVERITY, -1);
                cell.setImage(getImage(severity));
                cell.setText(element.getAttribute(IMarker.MESSAGE, ""));
            } else {
                cell.setText(element.getAttribute(IMarker.LOCATION, ""));
            }
            // Colour and font come from the ColumnLabelProvider per-element hooks; they are set
            // only on marker rows.
            cell.setBackground(getBackground(element));
            cell.setForeground(getForeground(element));
            cell.setFont(getFont(element));
		}
		else if (obj instanceof Integer) {
			// Group rows leave the location column empty.
			if (cell.getColumnIndex() == 0) {
				int severity = (Integer) obj;
				cell.setImage(getImage(severity));
				cell.setText(getText(severity));
			}
		}
	}

	/**
	 * Looks up images in the plugin's image registry by path key; any other severity returns null,
	 * so the cell has no icon.
	 */
	private static Image getImage(final int severity) {
		switch (severity) {
		case IMarker.SEVERITY_INFO:
			return Activator.getDefault().getImageRegistry().get("/images/icons/status/message_info.gif"); //$NON-NLS-1$

		case IMarker.SEVERITY_WARNING:
			return Activator.getDefault().getImageRegistry().get("/images/icons/status/message_warning.gif"); //$NON-NLS-1$

		case IMarker.SEVERITY_ERROR:
			return Activator.getDefault().getImageRegistry().get("/images/icons/status/message_error.gif"); //$NON-NLS-1$

		default:
			return null;
		}
	}

	/**
	 * Return text for a type of markers
	 * @param severity
	 * @return the label text for the severity
	 */
	private static String getText(int severity) {
		// An unknown severity yields an empty heading; for example, the group keyed -1 for markers
		// lacking a severity shows only a blank row label.
		switch (severity) {
		case IMarker.SEVERITY_INFO:
			return Messages.ProblemsView_Informations;

		case IMarker.SEVERITY_WARNING:
			return Messages.ProblemsView_Warnings;

		case IMarker.SEVERITY_ERROR:
			return Messages.ProblemsView_Errors;

		default:
			return ""; //$NON-NLS-1$
		}
	}
}
