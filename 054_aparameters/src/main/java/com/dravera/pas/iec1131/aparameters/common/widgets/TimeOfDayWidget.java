package com.dravera.pas.iec1131.aparameters.common.widgets;

import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.iec1131.aparameters.common.IWidgetValueValidator;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * A time of day widget for showing a TimeOfDayValue and accepting input from
 * the user. A time of day has no date associated with it, just the time.
 */
public class TimeOfDayWidget extends ValueWidget<TimeOfDayValue> {

	private final Spinner _hSpinner;
	private final Spinner _mSpinner;
	private final Spinner _sSpinner;
	
	public TimeOfDayWidget(Shell parentShell, Point location, IWidgetValueValidator validator, TimeOfDayValue timeOfDayValue) {
		super(parentShell, location, validator);
		
		_hSpinner = createSpinner(_shell, ResourceMessages.Common_Hour_LABEL, false, timeOfDayValue.getHr());
		_mSpinner = createSpinner(_shell, ResourceMessages.Common_Minute_LABEL, false, timeOfDayValue.getMin());

		// note that in the TimeOfDayValue section, the seconds is represented as a double.
		_sSpinner = createSpinner(_shell, ResourceMessages.Common_Second_LABEL, 6, false, timeOfDayValue.getSec());
	}

	@Override
	public TimeOfDayValue open() {
		_shell.setLayout(new GridLayout(getTotalLayoutColumns(), true));
		_shell.setText(ResourceMessages.TimeOfDayWidget_TITLE);
		return super.open();
	}

	@Override
	protected void createButtons(Composite parent) {
		// Three buttons across, in one row, to suit the two-column layout of the labelled
		// spinners.
		createButtons(parent, 3, 1);
	}

	@Override
	protected TimeOfDayValue createValue() {
		return new TimeOfDayValue(
				_hSpinner.getSelection(),
				_mSpinner.getSelection(),
				// note that within the TimeOfDayValue section, it shows seconds as a double
				_sSpinner.getSelection() / 1E06);
	}

	@Override
	protected int getTotalLayoutColumns() {
		return 2;
	}

	@Override
	protected void createComponentsAboveButtons() {
		if (_isContainedInGroup) {
			// Unlike TextWidget, the group checkbox here is placed above the buttons.
			createApplyToAllInGroupCheckbox(_shell, getTotalLayoutColumns(), true);
		}
	}

}
