/*
 * A checkbox dialog over the names of the open projects that are not hidden in the GUI. On
 * creation it ticks the names found, ignoring case, in the array stored under TextSearchPage's key
 * in the plug-in's dialog settings. The Select All and Deselect All buttons set or clear every
 * check. On OK it writes the ticked names back to the same key and makes them the selection
 * result, so the next opening starts from the last choice.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * Lets the user tick the open projects to search in. The result is the names of the ticked
 * projects; they are also kept in the dialog settings of the search page, so that the same
 * projects are ticked and offered as scope the next time.
 */
public class ProjectSelectionDialog extends SelectionDialog {

	private CheckboxTableViewer viewer;

	public ProjectSelectionDialog(Shell parentShell) {
		super(parentShell);
		setMessage(PASMessages.ProjectSelectionDialog_LABEL_SelectProjects);
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		// Shows the message set in the constructor above the list.
		createMessageArea(composite);

		viewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The size follows the dialog font: room for about 50 characters across and 12 rows.
		data.widthHint = convertWidthInCharsToPixels(50);
		data.heightHint = convertHeightInCharsToPixels(12);
		viewer.getTable().setLayoutData(data);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider());
		// The elements are plain strings, so LabelProvider shows them as they are and setChecked
		// finds them by string equality.
		viewer.setInput(getOpenProjectNames());

		String[] stored = PlatformUIPlugin.getDefault().getDialogSettings()
				.getArray(TextSearchPage.STORE_SELECTED_PROJECTNAMES);
		// The array is null when no selection has been saved yet; then nothing is ticked.
		if (stored != null) {
			List<String> storedNames = Arrays.asList(stored);
			for (String name : getOpenProjectNames()) {
				// For example, a stored "Motor" ticks an open project named "motor". Stored names
				// of projects that are no longer open are ignored.
				if (containsIgnoreCase(storedNames, name)) {
					viewer.setChecked(name, true);
				}
			}
		}

		Composite buttons = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout(2, true);
		layout.marginWidth = 0;
		buttons.setLayout(layout);
		buttons.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
		Button selectAll = createButton(buttons, IDialogConstants.SELECT_ALL_ID,
				PASMessages.ProjectSelectionDialog_BUTTON_SelectAll, false);
		selectAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The listener added here does the checking; it ticks every row, whatever the
				// current state.
				viewer.setAllChecked(true);
			}
		});
		Button deselectAll = createButton(buttons, IDialogConstants.DESELECT_ALL_ID,
				PASMessages.ProjectSelectionDialog_BUTTON_DeselectAll, false);
		deselectAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				viewer.setAllChecked(false);
			}
		});
		return composite;
	}

	@Override
	protected void okPressed() {
		// The checked elements are the name strings the viewer was given, so the cast always
		// holds.
		Object[] checked = viewer.getCheckedElements();
		String[] names = new String[checked.length];
		for (int i = 0; i < checked.length; i++) {
			names[i] = (String) checked[i];
		}
		IDialogSettings settings = PlatformUIPlugin.getDefault().getDialogSettings();
		// The names are saved before the dialog closes. When nothing is ticked, an empty array is
		// stored.
		settings.put(TextSearchPage.STORE_SELECTED_PROJECTNAMES, names);
		setSelectionResult(names);
		super.okPressed();
	}

	private static List<String> getOpenProjectNames() {
		List<String> names = new ArrayList<String>();
		for (IPasProject project : PlatformUIPlugin.getProjectManager().getOpenProjectsOnly()) {
			// Projects hidden in the GUI are never offered.
			if (!project.isHiddenInGui()) {
				names.add(project.getName());
			}
		}
		return names;
	}

	private static boolean containsIgnoreCase(List<String> names, String name) {
		for (String candidate : names) {
			if (candidate.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}
}
