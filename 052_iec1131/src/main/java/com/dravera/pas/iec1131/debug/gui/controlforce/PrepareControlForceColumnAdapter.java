/*
 * Opens a small modal editor over a watch-list cell when the user double-clicks the fourth column,
 * so a prepared control or force value can be entered for one watched variable. mouseDoubleClick
 * checks the hit, the selection and the sync state, then picks a display method by the variable's
 * IEC type string. Each display method builds a Shell at the cell's screen position and seeds its
 * inputs from the variable's stored prepare value. It then creates one type-specific
 * SelectionListener and attaches it to every OK, online-action, Cancel and Clear button. Each
 * button is tagged with an ActionType under the "control.force.widget.action.type" data key, which
 * is how the shared listener tells the buttons apart.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.util.TimeFormatter;
import com.dravera.pas.iec1131.debug.model.util.TimeOfDayFormatter;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Column Adapter to handle Prepare Control Force cell interaction.
 *
 */
public class PrepareControlForceColumnAdapter extends MouseAdapter {

	/** The watch list view. */
	private WatchListView _view = null;

	/** The tree. */
	private Tree _tree = null;

	/** The logger. */
	private static Logger _logger = null;

	/**
	 * Returns the logger.
	 *
	 * @return - The Logger
	 */
	public static Logger getLogger() {
		// The logger is created on the first request and the same instance is returned on every
		// later call.
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(PrepareControlForceColumnAdapter.class);
		}
		return _logger;
	}

	/**
	 * Instantiates a new prepare control force column adapter.
	 *
	 * @param view
	 *            the view
	 * @param tree
	 *            the tree
	 */
	public PrepareControlForceColumnAdapter(final WatchListView view, final Tree tree) {
		// The view supplies the viewer that the listeners refresh. The tree is used to map cell
		// bounds to screen coordinates and to read the current selection.
		_view = view;
		_tree = tree;		
	}

	/**
	 * Every guard below returns silently, so a double-click opens an editor only when all of these
	 * hold: it lands on a row holding a WatchedVariable, it falls inside column index 3, that row
	 * is the first selected element, and the variable is in sync.
	 */
	public void mouseDoubleClick(final MouseEvent e) {
		Tree t = (Tree) e.getSource();
		Point pt = new Point(e.x, e.y);
		TreeItem treeItem = t.getItem(pt);
        if (treeItem == null) {
            return;
        }
        WatchedVariable selectedVariable = null;
        Object data = treeItem.getData();
        if (!(data instanceof WatchedVariable)) {
            return;
        }
        selectedVariable = (WatchedVariable) data;
        // getBounds(3) needs at least four columns. With three or fewer columns there is no
        // prepare cell, so nothing opens.
        if (t.getColumnCount() <= 3) {
            return;
        }
        Rectangle rect = treeItem.getBounds(3);
        if (!rect.contains(pt)) {
            return;
        }
        // A throwaway TreeViewer wraps _tree only to read the selection. The identity comparison
        // below requires the clicked row's data object to be the very object selected first.
        ISelection treeSelection = new TreeViewer(_tree).getSelection();
        if (!(treeSelection instanceof TreeSelection)) {
            return;
        }
        if (((TreeSelection) treeSelection).getFirstElement() != selectedVariable) {
            return;
        }
        // Out-of-sync variables never get an editor. createOnlineActionButton repeats this check
        // for the online button.
        if (selectedVariable.isOutOfSync()) {
            return;
        }

		// Type names are matched exactly and case-sensitively, for example "BOOL R_EDGE" goes to
		// the boolean combo and "LREAL" goes to the text field. Note that displayTimeWidget and
		// displayBasicTextWidget take (display, variable, rect), while the other display methods
		// take (display, rect, variable).
		if (selectedVariable.getType().equals("DATE")) {
			displayDateWidget(treeItem.getDisplay(), rect, selectedVariable);
		} else if (selectedVariable.getType().equals("TIME_OF_DAY")) {
			displayTimeOfDayWidget(treeItem.getDisplay(), rect, selectedVariable);
		} else if (selectedVariable.getType().equals("DATE_AND_TIME")) {
			displayDateAndTimeWidget(treeItem.getDisplay(), rect, selectedVariable);
		} else if (selectedVariable.getType().equals("TIME")) {
			displayTimeWidget(treeItem.getDisplay(), selectedVariable, rect);
		} else if (selectedVariable.getType().equals("BOOL") || selectedVariable.getType().equals("SAFEBOOL")
				|| selectedVariable.getType().equals("SAFEBOOL R_EDGE") || selectedVariable.getType().equals("SAFEBOOL F_EDGE")
				|| selectedVariable.getType().equals("BOOL R_EDGE") || selectedVariable.getType().equals("BOOL F_EDGE")) {
			displayBooleanWidget(treeItem.getDisplay(), rect, selectedVariable);
		} else if (selectedVariable.getType().equals("REAL") || selectedVariable.getType().equals("LREAL")) {
			displayBasicTextWidget(treeItem.getDisplay(), selectedVariable, rect);
		} else {
			// Other types get a text field only when they are elementary data types.
			if (LogicUtils.isElementaryDataType(selectedVariable.getType())) {
				displayBasicTextWidget(treeItem.getDisplay(), selectedVariable, rect);
			}
		}
	}

	/**
	 * Adds a shared Cancel button to parent.
	 *
	 * @param parent
	 *            The Shell to which to add the button
	 * @param horizontalSpan
	 *            The desired horizontal span
	 * @param verticalSpan
	 *            The desired vertical span
	 * @param selectionListener
	 *            The selection listener to use for the button
	 */
	private void addCancelButton (final Shell parent, final int horizontalSpan, final int verticalSpan, final SelectionListener selectionListener) {

		// The CANCEL tag stored under the shared data key is what lets the one selection listener
		// recognise this button.
		Button cancel = new Button(parent, SWT.PUSH);
		cancel.setText(ActionType.CANCEL.getName());
		cancel.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, horizontalSpan, verticalSpan));
		cancel.setData("control.force.widget.action.type",  ActionType.CANCEL);
		cancel.addSelectionListener(selectionListener);
		cancel.pack();
	}

	/**
	 * Adds a shared Clear button to parent.
	 *
	 * @param parent
	 *            The Shell to which to add the button
	 * @param variable 
	 * 			  The variable to clear when clicked.
	 * @param horizontalSpan
	 *            The desired horizontal span
	 * @param verticalSpan
	 *            The desired vertical span
	 * @param selectionListener
	 *            The selection listener to use for the button
	 */
	private void addClearButton (final Shell parent, final WatchedVariable variable, final int horizontalSpan, final int verticalSpan, final SelectionListener selectionListener)  {

		Button clear = new Button(parent, SWT.PUSH);
		clear.setText(ActionType.DELETE.getName());
		clear.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, horizontalSpan, verticalSpan));
		clear.setData("control.force.widget.action.type",  ActionType.DELETE);
		// When a listener is passed, the button only carries the DELETE tag and the listener
		// decides what to do. Otherwise the built-in handler stores an empty prepare value with
		// the flag true, saves the whole watch-list root to the project, refreshes the viewer and
		// closes the shell, in that order, so the tree redraws from the saved state.
		clear.addSelectionListener(selectionListener != null ? selectionListener : new SelectionAdapter() {
			public void widgetSelected (SelectionEvent e) {
				ForceControlLogicUtilities.setPrepareValueOnWatchedVariable (variable, "", true);
				VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
				_view.getViewer().refresh();
				parent.close();
			}
		});
		clear.pack();
	}

	/**
	 * Displays the date widget
	 *
	 * @param display
	 *            - The display
	 * @param rect
	 *            - the Rectangle
	 * @param variable
	 *            - the Watched variable
	 *            
	 */
	private void displayDateWidget(final Display display, final Rectangle rect, final WatchedVariable variable) {
		// The shell is a child of the active shell and application-modal. The size computed here
		// is taken before any children exist. pack() at the end resizes the shell to fit, but
		// keeps this position at the cell's top-left corner in screen coordinates.
		final Shell dateShell = new Shell(display.getActiveShell(), SWT.TITLE |  SWT.BORDER | SWT.APPLICATION_MODAL | SWT.CLOSE);
		dateShell.setLayout(new GridLayout());
		Point size = dateShell.computeSize(-1, -1);
		Point point = _tree.toDisplay(rect.x, rect.y);
		dateShell.setBounds(point.x, point.y, size.x + 100, size.y);
		dateShell.setText(ResourceMessages.DateWidget_TITLE);

		DateTime calendar = new DateTime(dateShell, SWT.CALENDAR | SWT.BORDER);
		// The prepare value is kept as a decimal integer string. A null or empty value falls back
		// to the current time in milliseconds times 1000. A non-numeric string would make the
		// BigInteger constructor throw NumberFormatException.
		BigInteger initialValue = (variable.getControlForcePrepareVal() != null && !variable.getControlForcePrepareVal().isEmpty()) ? 
		        new BigInteger(variable.getControlForcePrepareVal()) : BigInteger
				.valueOf(System.currentTimeMillis() * 1000);
		DateValue dateValue = new DateValue(initialValue);

		calendar.setYear(dateValue.getYear());
		calendar.setDay(dateValue.getDay());
		// SWT DateTime months are zero-based while DateValue months start at 1, so March (3) is
		// set as 2.
		calendar.setMonth(dateValue.getMonth() - 1);

		// The listener reads the calendar only when a button fires, so the picked date is whatever
		// is shown at that moment.
		SelectionListener selectionListener = new DateWidgetSelectionListener(variable, dateShell, _view.getViewer(), calendar, calendar);

		Button okButton = new Button(dateShell, SWT.PUSH);
		okButton.setText(ActionType.OK.getName());
		okButton.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 2, 0));	
		okButton.setData("control.force.widget.action.type",  ActionType.OK);
		okButton.addSelectionListener(selectionListener);
		
		GridData gd = new GridData(GridData.FILL, GridData.CENTER, false, false, 2, 0);
		createOnlineActionButton(variable, dateShell, selectionListener, gd);

		addCancelButton(dateShell, 2, 0, selectionListener);
		addClearButton(dateShell, variable, 2, 0, selectionListener);
	
		// Making OK the default button lets the Enter key commit the value.
		dateShell.setDefaultButton(okButton);
		dateShell.pack();
		dateShell.open();
	}

	/**
	 * Displays the Time of Day Widget
	 * 
	 * @param display
	 *            - The display
	 * @param rect
	 *            - the Rectangle
	 * @param variable
	 *            - the Watched variable
	 */
	private void displayTimeOfDayWidget(final Display display, final Rectangle rect, final WatchedVariable variable) {

		final Shell dateShell = new Shell(display.getActiveShell(), SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.CLOSE);
        // Two equal-width columns give one label-plus-spinner row per addSpinner call.
        GridLayout gridLayout = new GridLayout(2, true);
		dateShell.setLayout(gridLayout);
		Point size = dateShell.computeSize(-1, -1);
		Point point = _tree.toDisplay(rect.x, rect.y);
		dateShell.setBounds(point.x, point.y, size.x + 100, size.y);
		dateShell.setText(ResourceMessages.TimeOfDayWidget_TITLE);

		// A null or empty prepare value starts the breakdown from zero.
		BigInteger initialValue = (variable.getControlForcePrepareVal() != null && !variable.getControlForcePrepareVal().isEmpty()) ? 
		        new BigInteger(variable.getControlForcePrepareVal()) : BigInteger.ZERO;
		
		// As used below, index 2 of the breakdown feeds the hours spinner, index 1 feeds minutes
		// and index 0 feeds seconds.
		double[] todValue = TimeOfDayFormatter.breakdown(initialValue);

		Spinner hourSpinner;
		Spinner minuteSpinner;
		Spinner secondSpinner;
		// Only null is checked here. An empty string still takes this branch, but with the zero
		// breakdown from above, so both branches show zeros in that case.
		if (variable.getControlForcePrepareVal() != null) {
			hourSpinner = addSpinner(dateShell, new Double(todValue[2]).intValue(), ResourceMessages.Common_Hour_LABEL, false);
			minuteSpinner = addSpinner(dateShell, new Double(todValue[1]).intValue(), ResourceMessages.Common_Minute_LABEL, false);
			// The seconds spinner shows 6 decimal digits, so 12.5 seconds is stored as the integer
			// 12500000 and displayed as 12.500000.
			secondSpinner = addSpinner(dateShell, todValue[0], ResourceMessages.Common_Second_LABEL, 6, false);
		} else {
			hourSpinner = addSpinner(dateShell, 0, ResourceMessages.Common_Hour_LABEL, false);
			minuteSpinner = addSpinner(dateShell, 0, ResourceMessages.Common_Minute_LABEL, false);
			secondSpinner = addSpinner(dateShell, (double) 0, ResourceMessages.Common_Second_LABEL, 6, false);
		}

		SelectionListener selectionListener = new TimeOfDayWidgetSelectionListener(variable, dateShell, _view.getViewer(), hourSpinner, minuteSpinner, secondSpinner);

		Button okButton = new Button(dateShell, SWT.PUSH);
		okButton.setText(ActionType.OK.getName());
		okButton.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 3, 1));
		okButton.setData("control.force.widget.action.type",  ActionType.OK);
		okButton.addSelectionListener(selectionListener);

		GridData gd = new GridData(GridData.FILL, GridData.CENTER, false, false, 3, 1);
		createOnlineActionButton(variable, dateShell, selectionListener, gd);

		addCancelButton(dateShell, 3, 1, selectionListener);
		addClearButton(dateShell, variable, 3, 1, selectionListener);

		dateShell.setDefaultButton(okButton);
		dateShell.pack();
		dateShell.open();
	}

	/**
	 * Utility to add a numeric spinner field to the provided Composite
	 * @param composite - the composite.
	 * @param value - the initial value.
	 * @param labelText - the label for the text.
	 * @param negativeAllowed - should negative values be allowed.
	 * @return - the Spinner
	 */
	private Spinner addSpinner(final Composite composite, final int value, final String labelText, final boolean negativeAllowed) {
		
		// Each call adds exactly two grid cells, a label and then a spinner, so in a two-column
		// layout it fills one row.
		Label hourLabel = new Label(composite, SWT.NONE);
		hourLabel.setText(labelText);
		GridDataFactory.fillDefaults().grab(false, false).span(1, 1).applyTo(hourLabel);
		
		Spinner spinner = new Spinner(composite, SWT.NONE);
		spinner.setToolTipText(labelText);
		spinner.setDigits(0);
		// Without negatives the floor is 0. The ceiling is always Integer.MAX_VALUE, so hours and
		// minutes have no natural upper bound here.
		spinner.setMinimum(negativeAllowed ? Integer.MIN_VALUE : 0);
		spinner.setMaximum(Integer.MAX_VALUE);
		spinner.setIncrement(1);
		spinner.setSelection(value);
		GridDataFactory.fillDefaults().grab(false, false).span(1, 1).applyTo(spinner);
		
		return spinner;
	}
	
	/**
	 * Utility to add a spinner field to the provided Composite
	 * @param composite - the composite.
	 * @param value - the initial value.
	 * @param labelText - the label for the text.
	 * @param precision - the precision of the spinner
	 * @param negativeAllowed - should negative values be allowed.
	 * @return - the Spinner
	 */
	private Spinner addSpinner(final Composite composite, final double value, final String labelText, final int precision, final boolean negativeAllowed) {
		
		Label hourLabel = new Label(composite, SWT.NONE);
		hourLabel.setText(labelText);
		GridDataFactory.fillDefaults().grab(false, false).span(1, 1).applyTo(hourLabel);
		
		Spinner spinner = new Spinner(composite, SWT.NONE);
		spinner.setToolTipText(labelText);
		spinner.setDigits(precision);
		spinner.setMinimum(negativeAllowed ? Integer.MIN_VALUE : 0);
		spinner.setMaximum(Integer.MAX_VALUE);
		spinner.setIncrement(1);
		// The value is scaled by 10^precision and truncated toward zero. For example, 1.2345678
		// with precision 6 becomes 1234567. A double above Integer.MAX_VALUE converts to
		// Integer.MAX_VALUE, so with precision 6 any seconds value above 2147.483647 is shown as
		// 2147.483647.
		int scaled = java.lang.Double.valueOf(value * Math.pow(10.0, precision)).intValue();
		spinner.setSelection(scaled);
		GridDataFactory.fillDefaults().grab(false, false).span(1, 1).applyTo(spinner);
		
		return spinner;
	}
	
	/**
	 * Displays the Boolean Widget
	 *
	 * @param display
	 *            - The display
	 * @param rect
	 *            - the Rectangle
	 * @param variable
	 *            - the Watched variable
	 */
	private void displayBooleanWidget(final Display display, final Rectangle rect, final WatchedVariable variable) {

		final Shell booleanShell = new Shell(display.getActiveShell(), SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.CLOSE);
		booleanShell.setLayout(new GridLayout(5, false));
		Point size = booleanShell.computeSize(-1, -1);
		Point point = _tree.toDisplay(rect.x, rect.y);
		booleanShell.setBounds(point.x, point.y, size.x + 100, size.y);
		booleanShell.setText(ResourceMessages.BooleanWidget_TITLE);

		final Combo booleanCombo = new Combo (booleanShell, SWT.READ_ONLY);
		// The combo offers the true label, the false label and an empty entry. Being read-only, it
		// only ever yields one of these three texts.
		booleanCombo.setItems(new String[] {ResourceMessages.BooleanValueTrue_LABEL, ResourceMessages.BooleanValueFalse_LABEL, ""});

		String boolValue = variable.getControlForcePrepareVal();
		if (boolValue != null && !boolValue.isEmpty()) {

			boolValue = boolValue.toUpperCase();
			if (boolValue.equals(Boolean.TRUE.toString()) || boolValue.equals(Boolean.FALSE.toString())) {
				booleanCombo.setText(boolValue);
			}	else {
				// Other text is parsed as a BOOL formattable value. If parsing yields a value, the
				// combo shows its boolean upper-cased; if it yields null, the combo is left unset.
				AFormattableValue booleanFormattableValue = ForceControlLogicUtilities.createDummyFormattableValue(FormatTypes.BOOL.getLiteral(), boolValue);			
				if (booleanFormattableValue != null) {
					// Casting through Object makes this compile whatever getValue is declared to
					// return. A runtime type other than BoolValue would throw ClassCastException.
					final BoolValue boolValueInstance = (BoolValue) (Object) booleanFormattableValue.getValue();
					booleanCombo.setText(Boolean.valueOf(boolValueInstance.getValue()).toString().toUpperCase());
				}
			}
		}		
		
		// The supplier is called when a button fires, so the listener gets the combo text at click
		// time rather than at build time.
		SelectionListener selectionListener = new DefaultWidgetSelectionListener(variable, booleanShell, _view.getViewer(), () -> booleanCombo.getText(), booleanCombo);

		Button ok = new Button(booleanShell, SWT.PUSH);
		ok.setText(ActionType.OK.getName());
		ok.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false));
		ok.setData("control.force.widget.action.type",  ActionType.OK);
		ok.addSelectionListener(selectionListener);
				
		// Passing null GridData makes addOnlineActionButton fall back to a default FILL/CENTER
		// layout, matching the OK button here.
		createOnlineActionButton(variable, booleanShell, selectionListener, null);
		
		addCancelButton(booleanShell, 1, 1, selectionListener);
		addClearButton(booleanShell, variable, 1, 1, selectionListener);

		booleanShell.setDefaultButton(ok);
		booleanShell.pack();
		booleanShell.open();
	}

	/**
	 * Returns the formatted value of the provided variable.
	 * 
	 * @param variable - the Watched Variable
	 * @param value - the value converted to string.
	 * @return - the formatted string
	 */
	private String getFormattedString(final WatchedVariable variable, final String value) {
		
		// The raw value is kept as the result, so if formatting throws InvalidFormatException the
		// unformatted string is returned.
		String stringValue = value;	
		AFormattableValue formattableValue = ForceControlLogicUtilities.createDummyFormattableValue(variable.getType(), value);
		
		try {
			
			// While the variable's display format is still INDETERMINATE, it is first updated from
			// this value, and only then is the formatted text requested in that format.
			if (variable.getDisplayedFormat().getFormat() == FormatTypes.INDETERMINATE) {
				DebugLogicUtilities.updateWatchedVariableDisplayFormat(variable, formattableValue);		
			}
			stringValue = formattableValue.getFormattedValue(variable.getDisplayedFormat().getFormat());
		} catch (InvalidFormatException e) {
			// The same failure is logged through ExceptionLogger, printed to standard error and
			// written to the class logger.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error(e, e.fillInStackTrace());
		}
		
		return stringValue;
	}
	
	/**
	 * Used to display basic text field e.g. for Integer values.
	 * 
	 * @param display
	 *            - The display
	 * @param variable
	 *            - the Watched variable
	 * @param rect
	 *            - the Rectangle
	 */
	private void displayBasicTextWidget(final Display display, final WatchedVariable variable, final Rectangle rect) {

		final Shell shell = new Shell(display.getActiveShell(), SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setLayout(new GridLayout(5,  false));
		Point size = shell.computeSize(-1, -1);
		Point point = _tree.toDisplay(rect.x, rect.y);
		shell.setBounds(point.x, point.y, size.x + 100, size.y);
		shell.setText(ResourceMessages.ControlForceValue_LABEL);

		Text textWidget = new Text(shell, SWT.SINGLE | SWT.BORDER);

		// The field is sized to 11 average character widths by one line high, measured with a GC.
		// The GC is disposed right after measuring, and the fixed GridData keeps that size when
		// the shell is packed.
		int columns = 11;
		GC gc = new GC(textWidget);
		FontMetrics fm = gc.getFontMetrics();
		int width = columns * fm.getAverageCharWidth();
		int height = fm.getHeight();
		textWidget.setSize(textWidget.computeSize(width, height));
		textWidget.pack();
		gc.dispose();
		textWidget.setLayoutData(new GridData(width, height));

		// The stored prepare value is raw. It is shown in the variable's display format, and fully
		// selected so that typing replaces it.
		String prepValue = variable.getControlForcePrepareVal();
		if (prepValue != null && !prepValue.isEmpty()) {
			prepValue = getFormattedString(variable, prepValue);
			textWidget.setText(prepValue);
			textWidget.selectAll();
		}
				
		SelectionListener selectionListener = new DefaultWidgetSelectionListener(variable, shell, _view.getViewer(), () -> textWidget.getText(), textWidget);

		Button okButton = new Button(shell, SWT.PUSH);
		okButton.setText(ActionType.OK.getName());
		okButton.setLayoutData(new GridData (GridData.FILL, GridData.CENTER, false, false));
		okButton.setData("control.force.widget.action.type",  ActionType.OK);
		okButton.addSelectionListener(selectionListener);
		
		createOnlineActionButton(variable, shell, selectionListener, null);
		addCancelButton(shell, 1, 1, selectionListener);
		addClearButton(shell, variable, 1, 1, selectionListener);

		shell.setDefaultButton(okButton);

		// This runs later, after the current event is handled and the shell has opened, so the
		// selection and focus apply to a visible field.
		textWidget.getDisplay().asyncExec(() -> {
			textWidget.selectAll();
			textWidget.setFocus();
		});

		shell.pack();
		shell.open();
	}
	
	/**
	 * Creates an online action button such as Control Now or Force Now as appropriate.
	 * 
	 * @param variable - the watched variable.
	 * @param parentComposite - the parent UI element.
	 * @param selectionListener - the selection listener.
	 * @param gd - the GridData
	 * @return - the button, or null if none was added
	 */
	private Button createOnlineActionButton(WatchedVariable variable, Composite parentComposite, final SelectionListener selectionListener, GridData gd) {
		// The result stays null when the variable is out of sync or when its service is neither
		// CONTROL nor FORCE. In that case the dialog simply has no online button.
		Button onlineActionButton = null;
		
		// Only add an Online action if the variable is not out of sync
		// and it supports the service to control or force it.
		if (!variable.isOutOfSync()) {
			ServicesSupported service = variable.getServicesSupported();
			switch(service) {
			case CONTROL:
				onlineActionButton = addOnlineActionButton(parentComposite, ResourceMessages.BUTTON_ControlNow, selectionListener, gd);
				break;
			case FORCE:
				onlineActionButton = addOnlineActionButton(parentComposite, ResourceMessages.BUTTON_ForceNow, selectionListener, gd);
				break;
			default:
				break;				
			}
		}
		return onlineActionButton;
	}
	
	/**
	 * Add the online action button.
	 * 
	 * @param parentComposite - the parent Composite
	 * @param label - the button label
	 * @param selectionListener - the selection listener
	 * @param gd  - the GridData
	 * @return - the button
	 */
	private Button addOnlineActionButton(Composite parentComposite, String label, final SelectionListener selectionListener, GridData gd) {
		Button onlineActionButton = new Button(parentComposite, SWT.PUSH);
		onlineActionButton.setText(label);
		onlineActionButton.setLayoutData(gd != null ? gd : new GridData(GridData.FILL, GridData.CENTER, false, false));	
		// The ONLINE_ACTION tag separates this button from OK, even though both use the same
		// listener.
		onlineActionButton.setData("control.force.widget.action.type",  ActionType.ONLINE_ACTION);
		onlineActionButton.addSelectionListener(selectionListener);
		return onlineActionButton;
	}

	/**
	 * Displays the Date and Time Widget
	 *
	 * @param display
	 *            - The display
	 * @param rect
	 *            - the Rectangle
	 * @param variable
	 *            - the Watched variable
	 */
	private void displayDateAndTimeWidget(final Display display, final Rectangle rect, final WatchedVariable variable) {
		// In the two-column layout the calendar spans both columns, then each spinner takes one
		// label-plus-spinner row.
		final Shell dateAndTimeShell = new Shell(display.getActiveShell(), SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.CLOSE);
		dateAndTimeShell.setLayout(new GridLayout(2,  false));
		Point size = dateAndTimeShell.computeSize(-1, -1);
		Point point = _tree.toDisplay(rect.x, rect.y);
		dateAndTimeShell.setBounds(point.x, point.y, size.x + 100, size.y);
		dateAndTimeShell.setText(ResourceMessages.DateAndTimeWidget_TITLE);

		//add calendar
		DateTime calendar = new DateTime(dateAndTimeShell, SWT.CALENDAR | SWT.BORDER);
		GridDataFactory.fillDefaults().grab(false, false).span(2, 1).applyTo(calendar);	

		// The default is the same as in the date dialog: current milliseconds times 1000 when
		// nothing has been prepared.
		BigInteger initialValue = (variable.getControlForcePrepareVal() != null && !variable.getControlForcePrepareVal().isEmpty()) ?
		        new BigInteger(variable.getControlForcePrepareVal()) : BigInteger.valueOf(System.currentTimeMillis() * 1000);

        DateTimeValue originalDateTimeValue = new DateTimeValue(initialValue);

		Spinner hourSpinner;
		Spinner minuteSpinner;
		Spinner secondSpinner;
		// When the prepare value is null, the calendar keeps its own default date and the spinners
		// start at zero. An empty string takes this branch and shows the current-time default.
		if (variable.getControlForcePrepareVal() != null) {

			calendar.setYear(originalDateTimeValue.getYear());
			calendar.setDay(originalDateTimeValue.getDay());
			calendar.setMonth(originalDateTimeValue.getMonth() - 1);

			hourSpinner = addSpinner(dateAndTimeShell, originalDateTimeValue.getHr(), ResourceMessages.Common_Hour_LABEL, false);
			minuteSpinner = addSpinner(dateAndTimeShell, originalDateTimeValue.getMin(), ResourceMessages.Common_Minute_LABEL, false);
			// The seconds value is scaled by 10^6 for display, for example 30.25 seconds is shown
			// as 30.250000.
			secondSpinner = addSpinner(dateAndTimeShell, originalDateTimeValue.getSec(), ResourceMessages.Common_Second_LABEL, 6, false);

		} else {
			hourSpinner = addSpinner(dateAndTimeShell, 0, ResourceMessages.Common_Hour_LABEL, false);
			minuteSpinner = addSpinner(dateAndTimeShell, 0, ResourceMessages.Common_Minute_LABEL, false);
			secondSpinner = addSpinner(dateAndTimeShell, (double) 0, ResourceMessages.Common_Second_LABEL, 6, false);
		}

		// These two empty labels fill one whole row, separating the spinners from the buttons.
		new Label(dateAndTimeShell, SWT.NONE);
		new Label(dateAndTimeShell, SWT.NONE);

		// The listener receives the calendar and all three spinners, and reads them when a button
		// fires.
		SelectionListener selectionListener = new DateAndTimeWidgetSelectionListener(variable, dateAndTimeShell, _view.getViewer(), calendar, hourSpinner, minuteSpinner, secondSpinner, calendar);

		Button okButton = new Button(dateAndTimeShell, SWT.PUSH);
		okButton.setText(ActionType.OK.getName());
		okButton.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 2, 0));		
		okButton.setData("control.force.widget.action.type",  ActionType.OK);
		okButton.addSelectionListener(selectionListener);
		
		GridData gd = new GridData(GridData.FILL, GridData.CENTER, false, false, 2, 0);
		createOnlineActionButton(variable, dateAndTimeShell, selectionListener, gd);

		addCancelButton(dateAndTimeShell, 2, 0, selectionListener);
		addClearButton(dateAndTimeShell, variable, 2, 0, selectionListener);
		
		dateAndTimeShell.setDefaultButton(okButton);
		dateAndTimeShell.pack();
		dateAndTimeShell.open();
	}

	/**
	 * Displays the Time Widget
	 *
	 * @param display
	 *            - The display
	 * @param selectedVariable
	 *            - the Watched variable
	 * @param rect
	 *            - the Rectangle
	 */
	private void displayTimeWidget(final Display display, final WatchedVariable selectedVariable, Rectangle rect) {

		// The breakdown is keyed "D", "H", "M", "S" and "MS". A null prepare value fills all five
		// keys with zero so the lookups below find a value.
		Map<String, BigDecimal> timeFields = new HashMap<String, BigDecimal>();
		String prepVal = selectedVariable.getControlForcePrepareVal();
		boolean negative = false;
		
		if (prepVal != null) {
			
			// A null or empty string counts as zero. A negative duration has its sign removed and
			// kept in the negative flag, so "-1500" is broken down as 1500 with the checkbox
			// ticked.
			BigInteger value = (prepVal != null && !prepVal.isEmpty()) ? new BigInteger(prepVal) : BigInteger.ZERO ;
			if (value.compareTo(BigInteger.ZERO) == -1) {
				negative = true;
				value = value.multiply(BigInteger.valueOf(-1));
			}
			
			timeFields = TimeFormatter.getTimeBreakdown(value);
		} else {
			timeFields.put("D", BigDecimal.ZERO);
			timeFields.put("H", BigDecimal.ZERO);
			timeFields.put("M", BigDecimal.ZERO);
			timeFields.put("S", BigDecimal.ZERO);
			timeFields.put("MS", BigDecimal.ZERO);
		}
		
		// A single column stacks the field composite above the button composite.
		final Shell timeShell = new Shell(display.getActiveShell(), SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.CLOSE);
		GridLayout gridLayoutMain = new GridLayout();
		gridLayoutMain.numColumns = 1;        
		timeShell.setLayout(gridLayoutMain);

		// Add a composite to handle positioning of the time controls.
		Composite controlComp = new Composite(timeShell, SWT.NONE);		
		GridLayout gridLayout = new GridLayout ();
		gridLayout.numColumns = 2;	    
		controlComp.setLayout(gridLayout);
		controlComp.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Point size = timeShell.computeSize(-1, -1);
		Point point = _tree.toDisplay(rect.x, rect.y);
		timeShell.setBounds(point.x, point.y, size.x + 100, size.y);
		timeShell.setText(ResourceMessages.Common_Time_Label);

		// intValue drops any fraction, so days, hours and minutes are shown as whole numbers.
		Spinner daySpinner = addSpinner(controlComp, timeFields.get("D").intValue(), ResourceMessages.Common_Day_LABEL, false);
		Spinner hourSpinner = addSpinner(controlComp, timeFields.get("H").intValue(), ResourceMessages.Common_Hour_LABEL, false);
		Spinner minSpinner = addSpinner(controlComp, timeFields.get("M").intValue(), ResourceMessages.Common_Minute_LABEL, false);

		// The verify listener accepts only digit text, and empty text matches too, so deletions
		// still work. For example, typing "5" is allowed, while "." or a pasted "12a" is rejected.
		// The initial text was set before this listener was attached, so it is not filtered.
		Text secTextField = createTextField(controlComp, ResourceMessages.Common_Second_LABEL, timeFields.get("S"), 20);
		secTextField.addVerifyListener(e -> {
			e.doit = e.text.matches("\\d*");
		});
				
		Text millisecTextField = createTextField(controlComp, ResourceMessages.Common_Millisecond_LABEL, timeFields.get("MS"), 20);
		// Milliseconds are checked by DebugGUIUtilities.validateNumberWithMaxSingleDecimalPoint
		// instead of the digit-only rule, so this field accepts different input than the seconds
		// field.
		millisecTextField.addVerifyListener(DebugGUIUtilities::validateNumberWithMaxSingleDecimalPoint);

		controlComp.pack();
		
		Composite buttComp = new Composite(timeShell, SWT.NONE);		
        GridLayout gridLayoutButt = new GridLayout ();
        gridLayoutButt.numColumns = 4;
        buttComp.setLayout(gridLayoutButt);

		// The checkbox spans all four columns and sits on its own row. OK, the optional online
		// button, Cancel and Clear then share the next row.
		Button negativeButton = new Button(buttComp, SWT.CHECK);
		negativeButton.setText(ResourceMessages.Negative_LABEL);
		GridDataFactory.fillDefaults().grab(false, false).span(4, 1).applyTo(negativeButton);	
		negativeButton.setSelection(negative);

		SelectionListener selectionListener = new TimeWidgetSelectionListener(selectedVariable, timeShell, _view.getViewer(), 
				daySpinner, hourSpinner, minSpinner, secTextField, millisecTextField, negativeButton);

		Button okButton = new Button(buttComp, SWT.PUSH);
		okButton.setText(ActionType.OK.getName());
		GridDataFactory.fillDefaults().grab(false, false).span(1, 1).align(SWT.END, SWT.END).applyTo(okButton);	
		okButton.setData("control.force.widget.action.type",  ActionType.OK);
		okButton.addSelectionListener(selectionListener);
		
		GridData gd = GridDataFactory.fillDefaults().grab(false, false).span(1, 1).align(SWT.END, SWT.END).create();
		createOnlineActionButton(selectedVariable, buttComp, selectionListener, gd);
		
		// Cancel and Clear are built inline here with end alignment. The Clear label comes from
		// ResourceMessages.BUTTON_Clear rather than ActionType.DELETE.getName(), but its DELETE
		// tag still lets the listener handle it like the shared Clear button.
		Button cancel = new Button(buttComp, SWT.PUSH);
		cancel.setText(ActionType.CANCEL.getName());
		cancel.setData("control.force.widget.action.type",  ActionType.CANCEL);
		GridDataFactory.fillDefaults().grab(false, false).span(1, 1).align(SWT.END, SWT.END).applyTo(cancel);	
		cancel .addSelectionListener(selectionListener);
		
		Button clear = new Button(buttComp, SWT.PUSH);
		clear.setText(ResourceMessages.BUTTON_Clear);
		clear.setData("control.force.widget.action.type",  ActionType.DELETE);
		GridDataFactory.fillDefaults().grab(false, false).span(1, 1).align(SWT.END, SWT.END).applyTo(clear);	
		clear.addSelectionListener(selectionListener);
		
		timeShell.setDefaultButton(okButton);
		timeShell.pack();
		timeShell.open();
	}

    /**
     * This method will create a grid data text field.
     * 
     * @param parent
     *            the parent composite
     * @param labelText
     *            a name for this field
     * @param initialValue
     *            initial value of field
     * @param numChars
     *            width of the field in number of characters
     * @return the text
     */
	private final Text createTextField(final Composite parent, final String labelText, final BigDecimal initialValue,
			final int numChars) {

		// Each call adds a label and a text field, which fill one row of the two-column control
		// composite.
		Label label = new Label(parent, SWT.NONE);
		label.setText(labelText);
		GridDataFactory.fillDefaults().grab(false, false).span(1, 1).applyTo(label);	

		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
		
		// The width is numChars average character widths, so 20 gives room for twenty typical
		// characters. The GC is disposed once measuring is done.
		GC gc = new GC(text);
		FontMetrics fm = gc.getFontMetrics();
		int width = numChars * fm.getAverageCharWidth();
		int height = fm.getHeight();
		text.setSize(text.computeSize(width, height));
		// BigDecimal.toString can produce a fraction or scientific notation, for example 1.5 or
		// 1E+3. Such text appears as given, because validation only applies to later edits.
		text.setText(initialValue.toString());
		text.pack();
		gc.dispose();		
		text.setLayoutData(new GridData(width, height));	
		return text;
	}
}
