/*
 * Builds the value of a DATE_AND_TIME variable from a calendar day and three time spinners. The
 * result is the runtime value as decimal text, which the base listener then validates, stores and
 * saves.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.math.BigInteger;
import java.time.DateTimeException;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * The widget selection listener for a variable of type DATE_AND_TIME: the day of the calendar with
 * hours, minutes and seconds of the spinners.
 */
public class DateAndTimeWidgetSelectionListener extends AWidgetActionSelectionListener {

	private final DateTime _calendar;
	private final Spinner _hourSpinner;
	private final Spinner _minuteSpinner;
	private final Spinner _secondSpinner;

	public DateAndTimeWidgetSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer, DateTime calendar,
			Spinner hourSpinner, Spinner minuteSpinner, Spinner secondSpinner, Control focusIfErrorSink) {
		super(variable, shell, viewer, null, focusIfErrorSink);
		_calendar = calendar;
		_hourSpinner = hourSpinner;
		_minuteSpinner = minuteSpinner;
		_secondSpinner = secondSpinner;
	}

	@Override
	protected String getEnteredValue() {
		// The spinner keeps seconds as an integer with getDigits() fraction digits: a selection of
		// 12345 with 3 digits gives 12.345 seconds.
		double seconds = _secondSpinner.getSelection() / Math.pow(10, _secondSpinner.getDigits());
		BigInteger value = null;
		try {
			// SWT months count from 0, so March (getMonth() 2) is passed as 3.
			value = new DateTimeValue(_calendar.getDay(), _calendar.getMonth() + 1, _calendar.getYear(),
					_hourSpinner.getSelection(), _minuteSpinner.getSelection(), seconds).getRuntimeValue();
		} catch (DateTimeException e) {
			value = null;
		}
		// A missing or negative runtime value is refused with the date-and-time range message, and
		// the focus moves to the error control.
		if (value == null || value.signum() < 0) {
			displayErrorMessage(ResourceMessages.MSGBOX_TITLE_DateTimeOutOfRange, ResourceMessages.MSG_DateTimeOutOfRange,
					_focusIfErrorSink);
			// Thrown from getEnteredValue, before the type check in setValue, so the shell stays
			// open.
			throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.INVALID_VALUE_FORMAT);
		}
		return value.toString();
	}
}
