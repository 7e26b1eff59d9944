package com.dravera.pas.iec1131.aparameters.common.widgets;

import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.iec1131.aparameters.common.IWidgetValueValidator;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * A time widget for showing a TimeValue and accepting input from
 * the user. Note that this range is much greater than the "TIME OF DAY" concept. 
 */
public class TimeWidget extends ValueWidget<TimeValue> {

	private final Spinner _dSpinner;
	private final Spinner _hSpinner;
	private final Spinner _mSpinner;
	private final Text _secTextField;
	private final Text _millisecTextField;
	private final Button _negativeButton;
	
	public TimeWidget(Shell parentShell, Point location, IWidgetValueValidator validator, TimeValue timeValue) {
		super(parentShell, location, validator);
		
		Composite spinnerComposite = new Composite(_shell, SWT.NONE);
		spinnerComposite.setLayout(new GridLayout(2, false));
		spinnerComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// Casting to int truncates any fractional part and would overflow for values beyond the
		// int range.
		_dSpinner = createSpinner(spinnerComposite, ResourceMessages.Common_Day_LABEL, false, (int)timeValue.getDay());
		_hSpinner = createSpinner(spinnerComposite, ResourceMessages.Common_Hour_LABEL, false, (int)timeValue.getHr());
		_mSpinner = createSpinner(spinnerComposite, ResourceMessages.Common_Minute_LABEL, false, (int)timeValue.getMin());
		
		// note that in the TimeValue section, the seconds is represented as a double.
		_secTextField = createTextField(spinnerComposite, ResourceMessages.Common_Second_LABEL, new BigDecimal(timeValue.getSec()), 20);
		// Prevents the user from entering any non-numeric characters into the text field.
		_secTextField.addVerifyListener(e -> e.doit = e.text.matches("\\d*"));
		
		// the milliseconds are built from their string form so the value
		// keeps no extra binary rounding digits.
		_millisecTextField = createTextField(spinnerComposite, ResourceMessages.Common_Millisecond_LABEL,
				new BigDecimal(String.valueOf(timeValue.getMSec())), 20);
		// Prevents the user from entering any non-numeric characters and more than one decimal
		// point into the text field.
		_millisecTextField.addVerifyListener(DebugGUIUtilities::validateNumberWithMaxSingleDecimalPoint);
		// Make sure we pack this so the controls can be positioned properly
		spinnerComposite.pack();
		// The Negative checkbox goes in the one-column shell below the spinner composite, not
		// inside it.
		_negativeButton = new Button(this._shell, SWT.CHECK);
		_negativeButton.setText(ResourceMessages.Negative_LABEL);
		_negativeButton.setSelection(timeValue.isNegative());
	}

	@Override
	public TimeValue open() {
		_shell.setLayout(new GridLayout(getTotalLayoutColumns(), false));
		_shell.setText(ResourceMessages.Common_Time_Label);
		return super.open();
	}

	@Override
	protected TimeValue createValue() {
		// The spinners are read as doubles to match the parameters of
		// getMicrosecondsFromTimeFields.
		double days = _dSpinner.getSelection();
		double hours = _hSpinner.getSelection();
		double mins = _mSpinner.getSelection();
		
		// in case any of the time fields are empty, set them to zero.
		BigDecimal seconds = _secTextField.getText().trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(_secTextField.getText());
		BigDecimal milliseconds = _millisecTextField.getText().trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(_millisecTextField.getText());
		
		// All fields and the sign are combined into one microsecond total, e.g. 1 min and 2.5 ms
		// gives 60002500.
		BigInteger accumulativeTime = DebugLogicUtilities.getMicrosecondsFromTimeFields(days, hours, mins,
				seconds, milliseconds, _negativeButton.getSelection());
		return new TimeValue(accumulativeTime);
	}

	/**
	 * Helper method to create the text field.
	 * 
	 * @param parent
	 * @param labelText
	 * @param initialValue
	 * @param numChars
	 * @return
	 */
	private final Text createTextField(Composite parent, String labelText, BigDecimal initialValue, int numChars)
	{
		Label label = new Label(parent, SWT.NONE);
		label.setText(labelText);
		GridDataFactory.fillDefaults().grab(false, false).span(1, 1).applyTo(label);
		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
		
		// The GC is used only to measure the font, and it must be disposed because it holds a
		// native resource.
		GC gc = new GC(text);
		FontMetrics fm = gc.getFontMetrics();
		// 20 characters wide at the average width of the font; the height is one text line.
		int width = numChars * fm.getAverageCharWidth();
		int height = fm.getHeight();
		text.setSize(text.computeSize(width, height));
		text.setText(initialValue.toString());
		// Make sure we pack this so the controls can be positioned properly
		text.pack();	
		// clean up the local GC object
		gc.dispose();
		
		// Fix the layout size to the computed width and height.
		text.setLayoutData(new GridData(width, height));
		return text;
	}
	
	/**
	 * The time value has added sub-controls, so it must have its layout
	 * handled in a different manner than all the other value widgets.
	 * 
	 * @return
	 */
	@Override
	protected int getTotalLayoutColumns() {
		// One column, because the spinners and text fields have their own two-column composite.
		return 1;
	}

	/**
	 * Adds the apply-to-all-in-group checkbox above the buttons when the
	 * widget is contained in a group.
	 */
	@Override
	protected void createComponentsAboveButtons() {
		if (_isContainedInGroup) {
			createApplyToAllInGroupCheckbox(_shell, getTotalLayoutColumns(), false);
		}	
	}

}
