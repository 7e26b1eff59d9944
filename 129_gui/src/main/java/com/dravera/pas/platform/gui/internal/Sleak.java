/*
 * Lists the graphics resources the display has allocated and not yet disposed, and shows the stack
 * trace recorded at each allocation. open builds the window and takes a first snap. The Snap
 * button fills both the baseline and the list from the display's device data. Diff lists only the
 * resources that are absent from that baseline. Both fill the parallel arrays objects and errors:
 * fillList builds the rows from them, and showAllocation reads the trace of the selected row by
 * its index.
 */
package com.dravera.pas.platform.gui.internal;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.DeviceData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A window that lists the graphics resources (colours, fonts, images, cursors, GCs, regions)
 * that the display has allocated and not yet disposed, to find resource leaks. "Snap" takes the
 * current list, "Diff" shows only what was allocated since the last snap, and selecting an entry
 * shows where it was allocated. The display must track its resources, which it does when the
 * workbench's graphics debug option is switched on before the display is created.
 */
public class Sleak {

	private Display display;
	private Shell shell;
	private List list;
	private Text allocation;
	private Label summary;

	/**
	 * Baseline of the last snap. Diff compares against it and never replaces it, so repeated diffs
	 * all measure from the same snap.
	 */
	private Object[] oldObjects = new Object[0];
	private Error[] oldErrors = new Error[0];
	/**
	 * Resources shown in the list, index for index with errors: errors[i] holds the trace recorded
	 * when objects[i] was allocated, or null if there is none.
	 */
	private Object[] objects = new Object[0];
	private Error[] errors = new Error[0];

	/**
	 * Opens the window on the display of the calling thread.
	 */
	public void open() {
		display = Display.getCurrent();
		shell = new Shell(display);
		shell.setText("Sleak"); //$NON-NLS-1$
		// Two columns put the list and the trace side by side, while the button row and the
		// summary span both columns.
		shell.setLayout(new GridLayout(2, false));

		list = new List(shell, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		list.addListener(SWT.Selection, event -> showAllocation());

		allocation = new Text(shell, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		allocation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Composite buttons = new Composite(shell, SWT.NONE);
		buttons.setLayout(new GridLayout(2, true));
		buttons.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		Button snap = new Button(buttons, SWT.PUSH);
		snap.setText("Snap"); //$NON-NLS-1$
		snap.addListener(SWT.Selection, event -> refreshAll());
		Button diff = new Button(buttons, SWT.PUSH);
		diff.setText("Diff"); //$NON-NLS-1$
		diff.addListener(SWT.Selection, event -> refreshDifference());

		summary = new Label(shell, SWT.NONE);
		summary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		shell.setSize(600, 400);
		shell.open();
		// Fills the list at once, so the window opens with a first snap as the baseline.
		refreshAll();
	}

	/**
	 * Shows all resources allocated now and remembers them for the next diff.
	 */
	private void refreshAll() {
		DeviceData info = display.getDeviceData();
		if (!info.tracking) {
			summary.setText("The display does not track its resources."); //$NON-NLS-1$
			return;
		}
		// Missing arrays become empty ones, so the loops and the count in the summary never meet
		// null.
		oldObjects = info.objects == null ? new Object[0] : info.objects;
		oldErrors = info.errors == null ? new Error[0] : info.errors;
		objects = oldObjects;
		errors = oldErrors;
		fillList();
	}

	/**
	 * Shows only the resources allocated since the last snap.
	 */
	private void refreshDifference() {
		DeviceData info = display.getDeviceData();
		if (!info.tracking) {
			summary.setText("The display does not track its resources."); //$NON-NLS-1$
			return;
		}
		Object[] newObjects = info.objects == null ? new Object[0] : info.objects;
		Error[] newErrors = info.errors == null ? new Error[0] : info.errors;
		java.util.List<Object> diffObjects = new java.util.ArrayList<Object>();
		java.util.List<Error> diffErrors = new java.util.ArrayList<Error>();
		for (int i = 0; i < newObjects.length; i++) {
			boolean known = false;
			// Resources are matched by identity. With a snap of A and B and a display now holding
			// A, B and C, only C is listed.
			for (Object old : oldObjects) {
				if (old == newObjects[i]) {
					known = true;
					break;
				}
			}
			if (!known) {
				diffObjects.add(newObjects[i]);
				// The trace is taken at the same index as the new object. A missing trace becomes
				// null, and showAllocation shows nothing for it.
				diffErrors.add(i < newErrors.length ? newErrors[i] : null);
			}
		}
		objects = diffObjects.toArray();
		errors = diffErrors.toArray(new Error[diffErrors.size()]);
		fillList();
	}

	private void fillList() {
		list.removeAll();
		for (Object object : objects) {
			list.add(object.toString());
		}
		// Cleared because the trace of the old selection no longer belongs to any row.
		allocation.setText(""); //$NON-NLS-1$
		summary.setText(objects.length + " resources"); //$NON-NLS-1$
	}

	private void showAllocation() {
		int index = list.getSelectionIndex();
		// No selection gives -1, and a row without a trace leaves the text empty.
		if (index < 0 || index >= errors.length || errors[index] == null) {
			allocation.setText(""); //$NON-NLS-1$
			return;
		}
		StringWriter trace = new StringWriter();
		errors[index].printStackTrace(new PrintWriter(trace));
		allocation.setText(trace.toString());
	}
}
