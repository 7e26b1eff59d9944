/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

/**
 * Edits the limit of the markers a marker view shows: whether there is a limit and how many
 * markers it allows. Both are kept in the preferences of the IDE plug-in under the given names.
 */
public class MarkerViewPreferenceDialog extends Dialog {

	private final String enablementKey;

	private final String limitKey;

	private final String title;

	private Button enablementButton;

	private Text limitText;

	public MarkerViewPreferenceDialog(Shell parentShell, String enablementKey, String limitKey, String title) {
		super(parentShell);
		this.enablementKey = enablementKey;
		this.limitKey = limitKey;
		this.title = title;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite area = new Composite(composite, SWT.NONE);
		area.setLayout(new GridLayout(2, false));
		area.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		IPreferenceStore store = getStore();
		enablementButton = new Button(area, SWT.CHECK);
		enablementButton.setText(MarkerMessages.MarkerPreferences_MarkerLimits);
		enablementButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		enablementButton.setSelection(store.getBoolean(enablementKey));

		Label label = new Label(area, SWT.NONE);
		label.setText(MarkerMessages.MarkerPreferences_VisibleItems);
		limitText = new Text(area, SWT.BORDER);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.widthHint = convertWidthInCharsToPixels(10);
		limitText.setLayoutData(data);
		limitText.setText(Integer.toString(store.getInt(limitKey)));
		limitText.setEnabled(enablementButton.getSelection());

		enablementButton.addListener(SWT.Selection, event -> {
			limitText.setEnabled(enablementButton.getSelection());
			validate();
		});
		limitText.addListener(SWT.Modify, event -> validate());
		return composite;
	}

	private void validate() {
		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok != null) {
			ok.setEnabled(!enablementButton.getSelection() || parseLimit() > 0);
		}
	}

	private int parseLimit() {
		try {
			return Integer.parseInt(limitText.getText().trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	@Override
	protected void okPressed() {
		IPreferenceStore store = getStore();
		store.setValue(enablementKey, enablementButton.getSelection());
		int limit = parseLimit();
		if (limit > 0) {
			store.setValue(limitKey, limit);
		}
		super.okPressed();
	}

	private static IPreferenceStore getStore() {
		return IDEWorkbenchPlugin.getDefault().getPreferenceStore();
	}
}
