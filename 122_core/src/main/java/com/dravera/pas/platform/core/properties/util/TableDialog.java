/*
 * Shows a filter field above a single-selection table of the given strings. Each change of the
 * filter text refreshes the viewer, whose filter reads that text again. Every change of filter or
 * selection sets the OK state through updateOkButton. okPressed is the only place that sets
 * _selection, storing the selected entry before the dialog closes.
 */
package com.dravera.pas.platform.core.properties.util;

import com.dravera.pas.platform.core.internal.PASMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to pick one entry from a list. A field above the list filters it: only entries that
 * contain the typed text, ignoring case, are shown. OK is enabled while an entry is selected, and
 * a double click picks it at once.
 */
public class TableDialog extends TitleAreaDialog {

	private final String _title;
	private final String[] _items;
	private final String _titleAreaMessage;
	private String _selection = null;
	private TableViewer _viewer;

	public TableDialog(Shell parentShell, String dialogTitle, String[] items, String titleAreaMessage) {
		super(parentShell);
		_title = dialogTitle;
		// A null list becomes an empty table in which OK stays disabled.
		_items = items == null ? new String[0] : items;
		_titleAreaMessage = titleAreaMessage;
		// The dialog can be resized, and the table grows with it to show more of a long list.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * The entry the user picked with OK, or null.
	 */
	public String getSelection() {
		return _selection;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (_title != null) {
			shell.setText(_title);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setMessage(_titleAreaMessage, IMessageProvider.INFORMATION);
		Composite area = (Composite) super.createDialogArea(parent);

		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		final Text filterText = new Text(composite, SWT.SINGLE | SWT.BORDER | SWT.SEARCH);
		filterText.setMessage(PASMessages.TableDialog_FilterMessage);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		_viewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The table starts about twelve text lines high.
		tableData.heightHint = convertHeightInCharsToPixels(12);
		tableData.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH);
		_viewer.getTable().setLayoutData(tableData);
		_viewer.setContentProvider(ArrayContentProvider.getInstance());
		_viewer.setLabelProvider(new LabelProvider());
		_viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				// The filter text is trimmed and lowercased, and so is each entry. Example: typing
				// "  Ab " shows "Cab" and "ABC" but not "Ba".
				String filter = filterText.getText().trim().toLowerCase();
				return filter.isEmpty() || String.valueOf(element).toLowerCase().contains(filter);
			}
		});
		_viewer.setInput(_items);

		filterText.addModifyListener(e -> {
			// Refreshing drops entries that no longer match, a selected one included, so the OK
			// state is checked again afterwards.
			_viewer.refresh();
			updateOkButton();
		});
		_viewer.addSelectionChangedListener(e -> updateOkButton());
		_viewer.addDoubleClickListener(e -> {
			// The check keeps a double click with no selected entry from closing the dialog with a
			// null result.
			if (getSelectedItem() != null) {
				okPressed();
			}
		});
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// OK exists only from here on; with nothing selected yet it starts disabled.
		updateOkButton();
	}

	private String getSelectedItem() {
		// Before the dialog area is built, or after closing has disposed the table, there is no
		// selection to read.
		if (_viewer == null || _viewer.getControl().isDisposed()) {
			return null;
		}
		// The table allows one selected row, so the first element is the whole selection.
		Object selected = ((IStructuredSelection) _viewer.getSelection()).getFirstElement();
		return selected == null ? null : selected.toString();
	}

	private void updateOkButton() {
		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok != null) {
			ok.setEnabled(getSelectedItem() != null);
		}
	}

	@Override
	protected void okPressed() {
		// Read before super.okPressed closes the dialog and disposes the table, after which
		// getSelectedItem gives null. After Cancel, _selection stays null.
		_selection = getSelectedItem();
		super.okPressed();
	}
}
