/*
 * Provides the shared skeleton for small modal value-entry dialogs. open builds the content
 * through the subclass hooks and the OK and Cancel buttons, then blocks in its own event loop
 * until the shell is disposed and returns the accepted value. Pressing OK asks the subclass for a
 * value with createValue and checks it with the validator; only on success is it stored and the
 * shell closed, while Cancel or closing the window leaves the result null. The spinner, text and
 * checkbox helpers attach GridData, so they expect a grid layout on their parent, and the checkbox
 * state is read through isApplyToAllInGroup after open returns.
 */
package com.dravera.pas.iec1131.aparameters.common.widgets;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.common.IWidgetValueValidator;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Base class for small modal dialogs that let the user enter a value.
 *
 * @param <T>
 *            The resulting value
 */
public abstract class ValueWidget<T extends AValue> {

    protected final Shell _shell;
    private final IWidgetValueValidator _validator;
    /**
     * Stays null until an OK press passes validation, so open returns null after Cancel or a
     * closed window.
     */
    private T _result;
    /**
     * Set if this value has children - otherwise applyToAllInGroup has no
     * effect
     */
    boolean _isContainedInGroup;
    private boolean _applyToAllInGroup;

    protected ValueWidget(Shell parentShell, Point location,
	    IWidgetValueValidator validator) {
	_shell = new Shell(parentShell, //
		SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);

	// Measured before any children exist; pack in open later resizes the shell to its content but
	// keeps the location set here.
	final Point size = _shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
	_shell.setBounds(location.x, location.y, size.x + 100, size.y);
	_validator = validator;

	_applyToAllInGroup = false;
    }

    /**
     * Hook content, then buttons, then the remaining content are added in this order, which fixes
     * their order in the grid; the call returns only once the shell is disposed.
     */
    public T open() {
	createComponentsAboveButtons();
	createButtons();
	createComponentsBelowButtons();

	_shell.pack();
	_shell.open();
	runEventLoop();

	return _result;
    }

    public void setIsContainedInGroup(boolean isContainedInGroup) {
	_isContainedInGroup = isContainedInGroup;
    }

    // ///////////////////////////////////////////////////////////////////
    // ////////////////// implement these ! ////////////////////////////
    // ///////////////////////////////////////////////////////////////////

    /**
     * Create layout components above the buttons.
     */
    protected void createComponentsAboveButtons() {
    }

    /**
     * Create layout components below the buttons.
     */
    protected void createComponentsBelowButtons() {
    }

    /**
     * Called on every OK press to build the candidate value from the current widget contents,
     * before it is validated.
     */
    protected abstract T createValue();

    // ///////////////////////////////////////////////////////////////////
    // ////////////////// helpers ////////////////////////////////////
    // ///////////////////////////////////////////////////////////////////

    protected abstract int getTotalLayoutColumns();

    protected void createButtons() {
	createButtons(_shell);
    }

    /**
     * Each button gets a 1 by 1 cell, with OK created before Cancel, so they fill two consecutive
     * grid cells.
     */
    protected void createButtons(final Composite parent) {
	createButtons(parent, 1, 1);
    }

    protected final void createButtons(final Composite parent, //
	    int horizontalSpan, //
	    int verticalSpan) {
	createOkButton(parent, horizontalSpan, verticalSpan);
	createCancelButton(parent, horizontalSpan, verticalSpan);
    }

    protected final void createOkButton(final Composite parent, //
	    int horizontalSpan, //
	    int verticalSpan) {
	final Button okButton = new Button(parent, SWT.PUSH);
	okButton.setText(IDialogConstants.OK_LABEL);
	okButton.setLayoutData(
		new GridData(SWT.FILL, SWT.CENTER, false, false, horizontalSpan, verticalSpan));
	okButton.addSelectionListener(new SelectionAdapter() {

	    @Override
	    public void widgetSelected(SelectionEvent e) {
		final T value = createValue();
		// A null message means the value is valid; any other string is shown to the user and the
		// dialog stays open for correction.
		final String errorMessage = _validator.validateValue(value);
		if (errorMessage == null) {
		    _result = value;
		    _shell.close();
		} else {
		    GUIUtilities.showErrorBox(errorMessage);
		    _shell.setFocus();
		}
	    }
	});
	// Makes Enter in the dialog run this OK handler.
	_shell.setDefaultButton(okButton);
    }

    protected final void createCancelButton(final Composite parent, //
	    int horizontalSpan, //
	    int verticalSpan) {
	final Button cancelButton = new Button(parent, SWT.PUSH);
	cancelButton.setText(IDialogConstants.CANCEL_LABEL);
	cancelButton.setLayoutData(
		new GridData(SWT.FILL, SWT.CENTER, false, false, horizontalSpan, verticalSpan));
	cancelButton.addSelectionListener(new SelectionAdapter() {

	    @Override
	    public void widgetSelected(SelectionEvent e) {
		_shell.close();
	    }
	});

	cancelButton.pack();
    }

    protected final Spinner createSpinner(final Composite parent, //
	    final String text, //
	    boolean negativeAllowed, //
	    int value) {
	return createSpinner(parent, text, 0, negativeAllowed, value);
    }

    /**
     * Scales value by ten to the power of digits and truncates to int, so 1.257 with digits 2
     * gives selection 125, shown as 1.25.
     */
    protected final Spinner createSpinner(final Composite parent, //
	    final String text, //
	    int digits, //
	    boolean negativeAllowed, //
	    BigDecimal value) {

	// this will break for large fractional digits
	int selection = value.multiply(new BigDecimal(Math.pow(10, digits))).intValue();

	return createSpinner(parent, text, digits, negativeAllowed, selection);
    }

    /**
     * Same scaling for a double: 2.5 with digits 1 gives 25.0, truncated to selection 25 and
     * displayed as 2.5.
     */
    protected final Spinner createSpinner(final Composite parent, //
	    final String text, //
	    int digits, //
	    boolean negativeAllowed, //
	    double value) {

	// this will break for large fractional digits
	int selection = Double.valueOf(value * Math.pow(10, digits)).intValue();

	return createSpinner(parent, text, digits, negativeAllowed, selection);
    }

    /**
     * Sizes a bordered single-line text on the shell to numChars average-width characters of its
     * own font, e.g. 10 characters at 7 pixels give a 70 pixel hint.
     */
    protected final Text createText(int numChars) {
	Text text = new Text(_shell, SWT.BORDER | SWT.SINGLE);

	// this is getting a little crazy! need to get the fontmetrics of the
	// widget itself!
	final GC gc = new GC(text);
	final FontMetrics fm = gc.getFontMetrics();
	final int width = numChars * fm.getAverageCharWidth();
	final int height = fm.getHeight();
	text.setSize(text.computeSize(width, height));
	text.pack();
	gc.dispose();

	// The measured width and height become the GridData hints, so the grid keeps the text at that
	// size.
	GridData gridData = new GridData(width, height);
	text.setLayoutData(gridData);

	return text;
    }

    /**
     * Adds an optional separator and a wrapping check box, each spanning horizontalSpan columns;
     * the 235 pixel hint fixes the width at which the label wraps.
     */
    protected void createApplyToAllInGroupCheckbox(Composite parent, int horizontalSpan,
	    boolean includeSeparator) {
	if (includeSeparator) {
	    Label separator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
	    GridDataFactory.fillDefaults().grab(false, false).span(horizontalSpan, 1)
		    .applyTo(separator);
	}

	Button applyToAllInGroupCheckbox = new Button(parent, SWT.CHECK | SWT.WRAP);
	applyToAllInGroupCheckbox.setText(Messages.ApplicationParameters_SetValueToAllInGroup);
	GridDataFactory.fillDefaults().grab(true, false).hint(235, -1).align(SWT.BEGINNING, SWT.BEGINNING)
		.span(horizontalSpan, 1).applyTo(applyToAllInGroupCheckbox);
	applyToAllInGroupCheckbox.addSelectionListener(new SelectionAdapter() {

	    @Override
	    public void widgetSelected(SelectionEvent event) {
		Object sourceWidget = event.getSource();
		if (sourceWidget instanceof Button) {
		    _applyToAllInGroup = ((Button) sourceWidget).getSelection();
		}
	    }
	});
    }

    // ///////////////////////////////////////////////////////////////////
    // ////////////////// private helpers //////////////////////////////
    // ///////////////////////////////////////////////////////////////////
    private Spinner createSpinner(final Composite parent, //
	    final String text, //
	    int digits, //
	    boolean negativeAllowed, //
	    int selection) {
	// A label and a spinner take one column each, so a caller's grid needs two columns per spinner
	// row.
	Label label1 = new Label(parent, SWT.NONE);
	label1.setText(text);
	GridDataFactory.fillDefaults().grab(false, false).span(1, 1).applyTo(label1);

	Spinner spinner = new Spinner(parent, SWT.NONE);
	spinner.setToolTipText(text);
	spinner.setDigits(digits);
	// The range is the whole int range, or 0 upward without negatives; SWT adjusts an out-of-range
	// selection into it, so -5 with negativeAllowed false shows 0.
	spinner.setMinimum(negativeAllowed ? Integer.MIN_VALUE : 0);
	spinner.setMaximum(Integer.MAX_VALUE);
	spinner.setIncrement(1);
	spinner.setSelection(selection);
	GridDataFactory.fillDefaults().grab(false, false).span(1, 1).applyTo(spinner);

	return spinner;
    }

    /**
     * Reports the last checkbox state, which is kept even when the dialog was cancelled.
     */
    public boolean isApplyToAllInGroup() {
	return _applyToAllInGroup;
    }

    /**
     * Nested event loop for the modal shell: dispatches queued events and sleeps while none are
     * pending.
     */
    private void runEventLoop() {
	Display dsp = _shell.getDisplay();
	while (_shell != null && !_shell.isDisposed()) {
	    try {
		if (!dsp.readAndDispatch()) {
		    dsp.sleep();
		}
	    } catch (Throwable e) {
		ExceptionLogger.logException(e);
	    }
	}

	// Flushes outstanding paint requests once the dialog is gone, unless the display was disposed
	// meanwhile.
	if (!dsp.isDisposed()) {
	    dsp.update();
	}
    }
}
