/*
 * Shows one bit of a drive parameter value as a read-only two-entry combo box, where index 0 means
 * the bit is clear and index 1 means it is set. Entry texts come from an XML item provider keyed
 * by device, parameter name and bit index, and can be formatted with each item's parameter as an
 * index. Selecting an entry calls refreshAndSend, which writes the chosen bit back through
 * translateToValue.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.logic.combo.DriveComboBoxItem;
import com.dravera.pas.motion.common.logic.combo.IDriveComboBoxItemProvider;
import com.dravera.pas.motion.common.logic.combo.xml.DriveComboBoxXMLItemProvider;
import com.dravera.pas.motion.common.logic.formatter.ComboItemFormatter;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * This is a bitwise combo box. The selected index is the state of the
 * observed bit.
 */
public class BitwiseDriveComboBox extends ABitWiseDriveObserverControl
		implements ILoadableComponent {

	private Label _label;
	protected Combo _value;
	/**
	 * When true, load shows each entry with its parameter through ComboItemFormatter instead of
	 * plain text.
	 */
	private boolean _isIndexed = false;

	public BitwiseDriveComboBox(Composite parent, int style, String name,
			String dpName, boolean isIndexed) {
		super(parent, style);

		setLayoutWithLeftMargin();

		if (name != null && !name.isEmpty()) {
			_label = _toolkit.createLabel(this, name, SWT.NONE);
			_label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		}

		_value = new Combo(this, SWT.READ_ONLY);
		_value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		_toolkit.adapt(_value);
		_toolkit.paintBordersFor(_value);

		setDriveParameterName(dpName);

		addListeners();

		_isIndexed = isIndexed;
	}

	@Override
	protected int getNumberOfColumns() {
		return 1;
	}

	protected List<DriveComboBoxItem> getComboItemListFromProvider() {
		IDriveComboBoxItemProvider provider = new DriveComboBoxXMLItemProvider();
		// Reads the device from _motionEditorTabController, so that controller must be set before
		// load runs.
		List<DriveComboBoxItem> items = provider.getDriveComboItems(
				new MotionDeviceWrapper(_motionEditorTabController.getDevice()),
				_driveParameterName, _bitIndex);

		return items;
	}

	@Override
	public void load() {
		// Loading is skipped once the combo holds exactly two entries; with any other count,
		// provider items are appended to whatever entries already exist.
		if (_value.getItemCount() != 2) {
			List<DriveComboBoxItem> items = getComboItemListFromProvider();
			String displayText = "";

			for (DriveComboBoxItem item : items) {
				if (this._isIndexed) {
					displayText = ComboItemFormatter.getIndexedFormattedItem(
							item.getParameter(), item.getText());
				} else {
					displayText = item.getText();
				}
				_value.add(displayText);
			}
		}
	}

	protected void addListeners() {
		_value.addListener(SWT.MouseEnter, new Listener() {

			public void handleEvent(Event event) {
				getTooltip(_value);
			}

		});
		_value.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				refreshAndSend();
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

		if (value < 0) {
			// Negative values are treated as 0, so the combo then shows index 0 whatever bits the
			// negative number has.
			value = 0;
		}
		value = value & _bitValue;

		// Index 1 only when all mask bits are set: value 6 with mask 2 gives 6 & 2 = 2, which
		// selects index 1.
		if (value == _bitValue) {
			_value.select(1);
		} else {
			_value.select(0);
		}
	}

	@Override
	protected void updateUnitWidget() {
		// not used.
	}

	@Override
	protected boolean translateToValue() {
		int value = getValueAsInteger();

		// check if selected bit
		if (_value.getSelectionIndex() == 1) {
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

	public Combo getValue() {
		return _value;
	}

	public Label getLabel() {
		return _label;
	}

	@Override
	public void doUpdateControlState(boolean enabled) {
		getValue().setEnabled(enabled);
	}

	/**
	 * Returns the default text tool tip of the widget contained in this
	 * composite.
	 * 
	 * @return The default tool tip text.
	 */
	public String getToolTipText() {
		return this._value.getToolTipText();
	}

	/**
	 * Sets the text tool tip of the widget contained in this composite.
	 * 
	 * @param text
	 *            The tool tip to be set.
	 */
	@Override
	public void setToolTipText(String text) {
		// Puts the tooltip on the combo rather than on the surrounding composite.
		this._value.setToolTipText(text);
	}

	@Override
	public Control getParamValueControl() {
		return getValue();
	}
	
	@Override
	protected void initDriveParameterMouseHoverListener(){
		if (_value != null){
			_value.addMouseTrackListener(new DriveParameterHoverListener(
					getDriveParameterName()));
		}
	}
}
