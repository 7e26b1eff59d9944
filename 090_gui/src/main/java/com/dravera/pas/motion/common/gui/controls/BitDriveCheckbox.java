/*
 * Shows one bit of a drive parameter value as an SWT check box. updateValueWidget reads the bit
 * from the current integer value, and translateToValue writes the box state back into it. A
 * selection change calls refreshAndSend, so each click rewrites the stored value and passes it on.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.controls.fader.ControlForegroundColorFader;
import com.dravera.pas.motion.common.gui.controls.fader.IFader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class BitDriveCheckbox extends ABitWiseDriveObserverControl {

	private Button _value;

	public BitDriveCheckbox(Composite parent, int style, String labelText,
			String dpName) {
		super(parent, style);

		setLayoutWithLeftMargin();

		_value = _toolkit.createButton(this, labelText, SWT.CHECK);
		_driveParameterName = dpName;

		_value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_value.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				refreshAndSend();
			}

		});

		addListeners();
	}

	private void addListeners() {

		_value.addListener(SWT.MouseEnter, new Listener() {

			public void handleEvent(Event event) {
				getTooltip(_value);
			}

		});

		_value.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				showASCIIHelp();
			}
		});
	}

	@Override
	protected void updateValueWidget() {
		int value = getValueAsInteger();

		value = value & _bitValue;
		// Checked only when every bit of the mask is set: value 5 with mask 4 gives 5 & 4 = 4, so
		// the box is checked.
		if (value == _bitValue) {
			_value.setSelection(true);
		} else {
			_value.setSelection(false);
		}
	}

	@Override
	protected void updateUnitWidget() {
		// not used.
	}

	@Override
	protected boolean translateToValue() {
		int value = getValueAsInteger();

		// Sets or clears only the masked bits and keeps the rest: unchecking with value 5 and mask
		// 4 gives 5 & ~4 = 1.
		if (_value.getSelection()) {
			value |= _bitValue;
		} else {
			// unset the selected bit
			int bit = ~_bitValue;
			value &= bit;
		}

		Integer v = new Integer(value);
		_driveParameterValue = v.toString();

		return true;
	}

	@Override
	public void doUpdateControlState(boolean enabled) {
		_value.setEnabled(enabled);
	}

	public Button getValue() {
		return _value;
	}

	public boolean getSelection() {
		boolean isSelected = false;

		// Reports unchecked instead of reading a missing or disposed widget.
		if (_value != null && !_value.isDisposed())
			isSelected = _value.getSelection();

		return isSelected;
	}

	@Override
	public Control getParamValueControl() {
		return getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IFader getErrorSignalFader() {
		// Created on the first call for the check box and reused on every later call.
		if (_errorSignalFader == null)
			_errorSignalFader = new ControlForegroundColorFader(
					getParamValueControl(), FADER_RGB);
		return _errorSignalFader;
	}
	
	@Override
	protected void initDriveParameterMouseHoverListener(){
		// Adds nothing while _value is still null.
		if (_value != null) { 
			_value.addMouseTrackListener(new DriveParameterHoverListener(getDriveParameterName()));
		}
		
	}

	/**
	 * Sets the background color of this composite and of the check box.
	 */
	public void setOverallBackgroundColor(Color backgroundColor){
		setBackground(backgroundColor);
		_value.setBackground(backgroundColor);
	}

}
