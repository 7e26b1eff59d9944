/*
 * Turns the calendar day of a DATE widget into the date's runtime value as decimal text. It
 * overrides getEnteredValue so the base listener validates, stores and saves that text like a
 * typed value.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.math.BigInteger;
import java.time.DateTimeException;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;

/**
 * The widget selection listener for a variable of type DATE: the value is the chosen day of the
 * calendar (runtime value of the date).
 */
public class DateWidgetSelectionListener extends AWidgetActionSelectionListener {

	private final DateTime _calendar;

	public DateWidgetSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer, DateTime calendar,
			Control focusIfErrorSink) {
		super(variable, shell, viewer, null, focusIfErrorSink);
		_calendar = calendar;
	}

	@Override
	protected String getEnteredValue() {
		BigInteger value = null;
		try {
			// SWT months are 0-based, DateValue months 1-based
			value = new DateValue(_calendar.getDay(), _calendar.getMonth() + 1, _calendar.getYear()).getRuntimeValue();
		} catch (DateTimeException e) {
			value = null;
		}
		if (value == null || value.signum() < 0) {
			// The title used here is the time out-of-range title, paired with the date message.
			displayErrorMessage(ResourceMessages.MSGBOX_TITLE_TimeOutOfRange, ResourceMessages.MSG_DateOutOfRange, _focusIfErrorSink);
			// The exception leaves getEnteredValue before setValue closes the shell, so the user
			// can pick another day.
			throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.INVALID_VALUE_FORMAT);
		}
		return value.toString();
	}
}
