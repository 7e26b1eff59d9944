package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Lets the user toggle column visibility; a hidden column is one with width 0 and resizing off.
 */
public class DiagnosticListColumnsConfigDialog extends TitleAreaDialog {

	private Tree _tree;
	// Checkbox indices of the columns which are visible by default
	private static final int DEFAULT_COL_TIME_STAMP_COL_INDEX = 0;
	private static final int DEFAULT_COL_PRIORITY_COL_INDEX = 1;
	private static final int DEFAULT_COL_TEXT_COL_INDEX = 2;
	private static final int DEFAULT_COL_DIAG_ID_COL_INDEX = 3;
	private static final int DEFAULT_COL_SCOPE_COL_INDEX = 4;
	// Checkbox indices selected when the defaults are restored
	private Set<Integer> _defaultSelectedCols = new HashSet<Integer>(Arrays.asList(DEFAULT_COL_TIME_STAMP_COL_INDEX, DEFAULT_COL_TEXT_COL_INDEX, DEFAULT_COL_DIAG_ID_COL_INDEX, DEFAULT_COL_PRIORITY_COL_INDEX, DEFAULT_COL_SCOPE_COL_INDEX));
	private List<Button> _checkBoxButtons;

	public DiagnosticListColumnsConfigDialog(Shell parent, Tree tree) {
		super(parent);
		this._tree = tree;
		_checkBoxButtons = new ArrayList<Button>();
	}

	@Override
	protected Control createDialogArea(Composite container) {
		Control control = super.createDialogArea(container);

		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		TreeColumn currCol = null;
		// This dialog will show the user a list of checkboxes representing the
		// visiblity of the current tree columns. The checkboxes will be
		// populated from the actual tree headerr text and will be initially
		// selected if that column is visible. It is assumed that only visible
		// columns will have text on the header of the tree.
		// There is no control defined directly for this dialog here.
		for (int i = 0; i < _tree.getColumns().length; i++) {
			// Columns with empty header text, such as the icon column, get no checkbox, so
			// checkbox indices can differ from tree column indices.
			currCol = _tree.getColumn(i);
			// Create checkboxes only for headers with text. Assume new columns
			// will be added with no text because we don't want to show dummy
			// columns or columns which are not user friendly to a user.
			if (currCol.getText().length() > 0) {
				Button b = new Button(container, SWT.CHECK);
				b.setLayoutData(gd);
				b.setText(currCol.getText());
				// Store the column object as data to each button to have easy
				// access to this object, hide / show and of course set the text
				// for it later upon OK press
				b.setData(currCol);
				// Preselect current visibility status of the col
				b.setSelection(currCol.getWidth() > 0);
				// List order follows column order, which resetDefaultColumnSelection relies on to
				// map indices 0 to 4 onto the checkboxes.
				_checkBoxButtons.add(b);
			}
		}
		return control;
	}

	/**
	 * Works by checkbox position, not by column; reordering or adding titled columns before the
	 * default ones changes which columns get selected.
	 */
	private void resetDefaultColumnSelection() {
		for (int i = 0; i < _checkBoxButtons.size(); i++) {
			// preselect time stamp, priority, text, diagnostic ID and scope,
			// deselect all other columns
			if (_defaultSelectedCols.contains(i)) {
				_checkBoxButtons.get(i).setSelection(true);
			} else {
				_checkBoxButtons.get(i).setSelection(false);
			}
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Customise button bar to also hold the reset defaults button.
		GridData gdata = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// The button bar fills the width so the spacer below can push the default buttons to the
		// right.
		parent.setLayoutData(gdata);

		// button id 3 (IDialogConstants.NO_ID) is used for the reset defaults button
		Button resetDefaultsBtn = createButton(parent, 3, Messages.getString("diagListColumnDialog_DefaultSettingsBtnLabel"), true);
		resetDefaultsBtn.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event e) {
				resetDefaultColumnSelection();
			}
		});
		Label spacer = new Label(parent, SWT.NONE);
		// The spacer takes up the free space between the reset defaults
		// button and the default buttons
		spacer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		GridLayout layout = (GridLayout) parent.getLayout();
		// One extra grid column for the spacer label; createButton already adds a column for each
		// button it creates.
		layout.numColumns++;
		layout.makeColumnsEqualWidth = false;

		// Called last so OK and Cancel come after the reset button and the spacer.
		super.createButtonsForButtonBar(parent);
	}

	@Override
	protected void okPressed() {
		// Set before close(), because close() disposes the checkboxes and the dialog must still
		// report OK.
		setReturnCode(Window.OK);
		// Calling close will cause these parents and children to be disposed,
		// so store whatever you need there
		Control[] controls = getDialogArea().getParent().getChildren();
		for (int i = 0; i < controls.length; i++) {
			// don't do this for the composite where buttons are since OK button
			// is also a button but we are retriving only those Buttons which
			// will have the actual TreeColumn object stored there.
			if (controls[i].getClass() == Button.class) {
				Button b = (Button) controls[i];
				TreeColumn associatedCol = (TreeColumn) b.getData();
				// If checkbox is selected, add col else remove col
				if (b.getSelection()) {
					// if col was not visible earlier, show it
					if (associatedCol.getWidth() == 0) {
						associatedCol.setResizable(true);
						associatedCol.pack();
					}
				} else {
					// Hiding is skipped when the column is already at width 0.
					if (associatedCol.getWidth() > 0) {
						// hide col
						associatedCol.setWidth(0);
						associatedCol.setResizable(false);
					}
				}
			}
		}
		close();
	}

}
