/*
 * Builds the value of a TIME_OF_DAY variable from hour, minute and second spinners, as the runtime
 * value in decimal text. The base listener then validates, stores and saves that text.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * The widget selection listener for a variable of type TIME_OF_DAY: hours, minutes and seconds
 * (with their fraction digits) of the spinners.
 */
public class TimeOfDayWidgetSelectionListener extends AWidgetActionSelectionListener {

	private final Spinner _hourSpinner;
	private final Spinner _minuteSpinner;
	private final Spinner _secondSpinner;

	public TimeOfDayWidgetSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer, Spinner hourSpinner,
			Spinner minuteSpinner, Spinner secondSpinner) {
		// The hour spinner gets the focus when the value is refused.
		super(variable, shell, viewer, null, hourSpinner);
		_hourSpinner = hourSpinner;
		_minuteSpinner = minuteSpinner;
		_secondSpinner = secondSpinner;
	}

	@Override
	protected String getEnteredValue() {
		// Example: a second spinner at 3050 with 2 digits gives 30.5 seconds.
		double seconds = _secondSpinner.getSelection() / Math.pow(10, _secondSpinner.getDigits());
		// Nothing is caught here. The returned text is checked only by the type validation in
		// setValue.
		return new TimeOfDayValue(_hourSpinner.getSelection(), _minuteSpinner.getSelection(), seconds)
				.getRuntimeValue().toString();
	}
}
