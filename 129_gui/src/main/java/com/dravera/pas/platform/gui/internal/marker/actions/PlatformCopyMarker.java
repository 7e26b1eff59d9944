/*
 * Copies the selected problems to the clipboard as tab-separated text. The caller must supply the
 * clipboard and the column fields through the setters before run does anything. selectionChanged
 * enables the action only when every selected element is a marker entry. createText builds a
 * header line and one line per marker, and run puts that text on the clipboard as plain text.
 */
package com.dravera.pas.platform.gui.internal.marker.actions;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.IField;
import org.eclipse.ui.views.markers.internal.MarkerSelectionProviderAction;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Copies the selected problems to the clipboard as text: a line with the column headers of the
 * given properties, then one line per problem with its values, separated by tabs.
 */
public class PlatformCopyMarker extends MarkerSelectionProviderAction {

	/**
	 * Every line ends with this separator, the header line included.
	 */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator"); //$NON-NLS-1$

	private final MarkerView view;

	private Clipboard clipboard;

	/**
	 * Starts empty and is never null, so createText needs no check; with no fields, each copied
	 * line is just a line separator.
	 */
	private IField[] properties = new IField[0];

	public PlatformCopyMarker(MarkerView view, ISelectionProvider provider) {
		super(provider, PASMessages.Copy_MENU);
		this.view = view;
		// Stays disabled until selectionChanged sees a selection made only of markers.
		setEnabled(false);
	}

	public void setClipboard(Clipboard clipboard) {
		this.clipboard = clipboard;
	}

	/**
	 * Sets the fields whose values are copied, in the order of the copied columns.
	 */
	public void setProperties(IField[] properties) {
		this.properties = properties == null ? new IField[0] : properties;
	}

	@Override
	public void run() {
		String text = createText(getStructuredSelection());
		// Nothing is copied when no marker was selected or no clipboard has been set yet.
		if (text == null || clipboard == null) {
			return;
		}
		try {
			clipboard.setContents(new Object[] { text }, new Transfer[] { TextTransfer.getInstance() });
		} catch (SWTError e) {
			// Only a failure to take hold of the clipboard is shown to the user; any other SWT
			// error is rethrown.
			if (e.code != DND.ERROR_CANNOT_SET_CLIPBOARD) {
				throw e;
			}
			MessageDialog.openError(view.getSite().getShell(), PASMessages.TextSearchCopyToClipboardErrorDialog_TITLE,
					PASMessages.TextSearchCopyToClipboardErrorDialog_MESSAGE_FailedAccessToClipboard);
		}
	}

	@Override
	public void selectionChanged(IStructuredSelection selection) {
		// An empty selection disables the action, and so does a single non-marker element among
		// otherwise valid ones.
		boolean enabled = !selection.isEmpty();
		for (Object element : selection.toList()) {
			if (!(element instanceof ConcreteMarker)) {
				enabled = false;
				break;
			}
		}
		setEnabled(enabled);
	}

	/**
	 * Returns the text of the selected problems, or null if none is selected.
	 */
	String createText(IStructuredSelection selection) {
		StringBuilder builder = new StringBuilder();
		// Header row: for example, fields with the headers Description and Resource give
		// "Description", a tab, "Resource", then the separator.
		for (int i = 0; i < properties.length; i++) {
			if (i > 0) {
				builder.append('\t');
			}
			builder.append(properties[i].getColumnHeaderText());
		}
		builder.append(LINE_SEPARATOR);
		boolean any = false;
		for (Object element : selection.toList()) {
			// Elements that are not markers are skipped without writing a placeholder line,
			// because createText can also be called directly.
			if (!(element instanceof ConcreteMarker)) {
				continue;
			}
			any = true;
			for (int i = 0; i < properties.length; i++) {
				if (i > 0) {
					builder.append('\t');
				}
				String value = properties[i].getValue(element);
				// A null value becomes an empty cell, so the tab-separated columns stay aligned.
				builder.append(value == null ? "" : value); //$NON-NLS-1$
			}
			builder.append(LINE_SEPARATOR);
		}
		// A header with no marker lines under it is not returned; the result is null in that case.
		return any ? builder.toString() : null;
	}
}
