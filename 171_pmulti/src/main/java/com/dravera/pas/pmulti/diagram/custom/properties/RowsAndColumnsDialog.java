/*
 * Shows a modal dialog that asks for a number of rows and a number of columns, each between 0 and
 * 10 and starting at 1. open builds the shell and runs its own event loop until the shell is
 * disposed. It returns the choice as a Point, with x for rows and y for columns, or null after
 * Cancel or Escape. Selection listeners write the spinner values into the shared choice. A modify
 * listener on each spinner enables or disables OK based on the typed text.
 */
package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Shows a dialog to choose the wanted rows and columns
 *
 */
public class RowsAndColumnsDialog extends Dialog  {

	/**
	 * Kept as a field so that SpinnerChangeListener can enable and disable OK.
	 */
	Button buttonOK;
	/**
	 * Sets the spinner maximum and the range shown in the labels.
	 */
	private static final int MAX_VALUES_AT_ONCE = 10;

	/**
	 * Set by Cancel and by Escape, and read by open once its loop ends; only the constructor
	 * resets it.
	 */
	boolean canceled = false;
	
	/**
	 * Logger
	 */
	private static Logger logger = null;
	
	/**
	 * @return Logger used in this class
	 */
	public static Logger getLogger() {
		// Uses the shared user-actions logger instead of a logger for this class.
		if (logger == null) {
			logger = PlatformCorePlugin.getUserActionsLogger();
		}
		return logger;
	}
	
	/**
	 * Default constructor.
	 * @param parent SWT shell that is the parent of this dialog
	 */
	public RowsAndColumnsDialog(Shell parent) {
		super(parent);
		canceled = false;
	}

	/**
	 * Opens this dialog's window.
	 * @return Chosen number of rows (x) and columns (y) or {@code null} if a cancel occured
	 */
	public Point open() {

		//setup
		Shell parent = getParent();
		final Point choice = new Point();
		// APPLICATION_MODAL blocks input to the other windows while the dialog is open.
		final Shell shell = new Shell(parent, SWT.TITLE|SWT.BORDER|SWT.APPLICATION_MODAL);
		shell.setText(PASmultiMessages.RowsAndColumns_Title);
		// Two equal columns hold each label with its spinner, and then OK beside Cancel.
		shell.setLayout(new GridLayout(2,true));
		shell.setMinimumSize(150, 10);

		//esc button
		shell.addListener (SWT.Traverse, new Listener () {
			public void handleEvent (Event event) {
				switch (event.detail) {
				case SWT.TRAVERSE_ESCAPE:
					canceled = true;
					// Closing disposes the shell, which ends the event loop in open.
					shell.close ();
					event.detail = SWT.TRAVERSE_NONE;
					event.doit = false;
					break;
				}
			}
		});
		
		//content
		 Label labelRows = new Label(shell, SWT.NONE);
		 // With the maximum at 10, the label ends in "(0-10)".
		 labelRows.setText(PASmultiMessages.Rows_Lbl+" (0-"+MAX_VALUES_AT_ONCE+")");
		 final Spinner spinnerRows = createSpinner(shell);
		 
		 Label labelColumns = new Label(shell, SWT.NONE);
		 labelColumns.setText(PASmultiMessages.Columns_Lbl+" (0-"+MAX_VALUES_AT_ONCE+")");
		 final Spinner spinnerColumns = createSpinner(shell);
		 // Seeds the choice with the spinners' starting value, so pressing OK without any change
		 // returns (1, 1).
		 choice.x = spinnerRows.getSelection();
		 choice.y = spinnerColumns.getSelection();
		 
		 //ok button
		 buttonOK = new Button(shell, SWT.PUSH);
		 buttonOK.setText(IDialogConstants.OK_LABEL);
		 // A spinner is disabled only when its maximum is 0, so with a maximum of 10 this branch
		 // is not taken.
		 if(!spinnerRows.isEnabled() && !spinnerColumns.isEnabled())
			 buttonOK.setEnabled(false);
		 // Pressing Enter triggers OK.
		 shell.setDefaultButton(buttonOK);
		 buttonOK.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		 
		 //cancel button
		 Button buttonCancel = new Button(shell, SWT.PUSH);
		 buttonCancel.setText(IDialogConstants.CANCEL_LABEL);
		 buttonCancel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		 
		 //events
		 spinnerColumns.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				choice.y = ((Spinner)e.widget).getSelection();
			}
		 });
		 spinnerRows.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { 
				choice.x = ((Spinner)e.widget).getSelection();
			}
		 });
		 buttonOK.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {

					// Logs the spinners' text, which can differ from the values held in choice.
					getLogger().log(Level.toLevel("USER_ACTION"), 
						"Ok pressed on Rows and Column dialog, number of rows: "
						+spinnerRows.getText()+", number of coulmns: "+spinnerColumns.getText());
					
					// canceled stays false here, so open returns choice.
					shell.dispose();
				}
			});
		 buttonCancel.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					canceled = true;
					shell.dispose();
				}
			});
		 
		 shell.addListener (SWT.Traverse, new Listener () {
				public void handleEvent (Event event) {
					if (event.detail == SWT.TRAVERSE_ESCAPE)
						event.doit = false;
				}
			});
		 shell.pack();
		 shell.open();

		 //event loop
		 final Display display = parent.getDisplay();
		 // open blocks here, dispatching events, until OK, Cancel or Escape disposes the shell.
		 while (!shell.isDisposed ()) {
			 if (!display.readAndDispatch()) display.sleep();
		 }
		 
		 if(canceled) {
			 return null;
		 }

		 return choice;
	}

	/**
	 * Creates a spinner for the given parent.
	 * @param shell Parenting shell.
	 * @return Created spinner
	 */
	protected Spinner createSpinner(Composite shell) {
		Spinner spinner = new Spinner (shell, SWT.BORDER);
		spinner.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		spinner.setBackground(ColorConstants.white);
		spinner.setMinimum(0);
		int max = MAX_VALUES_AT_ONCE;
		spinner.setEnabled(max != 0);
		if(!spinner.isEnabled()) {
			spinner.setMinimum(0);
		}
		// The spinner range is 0 to 10, it starts at 1, arrows move it by 1 and page keys by 5.
		spinner.setSelection(1);
		spinner.setMaximum(max);
		spinner.setIncrement(1);
		spinner.setPageIncrement(5);

		spinner.addModifyListener(new SpinnerChangeListener());
		return spinner;
	}
	
	/**
	 * This class checks each spinner for a number out of range and disables the OK button if so.
	 *
	 */
    private class SpinnerChangeListener implements ModifyListener  {
		public void modifyText(ModifyEvent e) {
			final Spinner spinner = (Spinner)e.getSource();
			// -1 is the fallback for text that is not a number, so such text always fails the
			// range check below.
			int value = -1;

			try {
				value = Integer.parseInt(spinner.getText());
			} catch (NumberFormatException n) {
				ExceptionLogger.handledException("User entered a number outside the valid range for a int.", n);
			}
			// Examples: text "7" enables OK, while "12" (above 10) and "abc" (parsed as -1)
			// disable it.
			buttonOK.setEnabled(value >= 0 && value <= MAX_VALUES_AT_ONCE);
		}
	}
}
