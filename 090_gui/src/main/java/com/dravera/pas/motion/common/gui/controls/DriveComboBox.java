/*
 * Shows a drive parameter as an editable SWT drop-down, with an optional label and unit label, as
 * an ADriveObserverControl. load() fills the combo once from the item provider, and combo indices
 * must match _itemList indices because translateToValue maps the selected index back to that
 * item's parameter. updateValueWidget works the other way: it selects the item whose parameter
 * matches the current drive value, or appends one trailing entry for an empty or unmatched value,
 * tracked by _userDefinedValue. Key and verify listeners let typing start only with digits, and
 * selection, Return and focus loss all commit through sendParamAndUpdateModel.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.combo.DriveComboBoxItem;
import com.dravera.pas.motion.common.logic.combo.IDriveComboBoxItemProvider;
import com.dravera.pas.motion.common.logic.combo.xml.DriveComboBoxXMLItemProvider;
import com.dravera.pas.motion.common.logic.formatter.ComboItemFormatter;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DriveComboBox extends ADriveObserverControl implements ILoadableComponent {
	private Label _unit;
	private Label _label;
	private Combo _value;

	/**
	 * Non-null means the combo ends with one extra entry for a value that matches no item, so that
	 * entry is always the last index; updateValueWidget removes it before deciding again, which
	 * keeps at most one such entry.
	 */
	protected String _userDefinedValue = null;

	protected IDriveComboBoxItemProvider _driveComboItemProvider = new DriveComboBoxXMLItemProvider();
	protected List<DriveComboBoxItem> _itemList = null;

	/**
	 * Read only in load(), which runs only while the combo is empty, so changing it later does not
	 * alter entries already added.
	 */
	protected boolean _indexPrefixedItems = true;

	/**
	 * This toolkit is used only by the two-argument constructor. It is disposed together with this control.
	 */
	private final FormToolkit formToolkit = new FormToolkit(Display.getCurrent());

	@Override
	protected void initDriveParameterMouseHoverListener() {
		// Skips the hover listener when the combo has not been created.
		if (_value != null) {
			_value.addMouseTrackListener(new DriveParameterHoverListener(getDriveParameterName()));
		}
	}

	/**
	 * The label spans three columns and the combo and unit one each; label and unit are created
	 * only for non-empty text, so _label or _unit can stay null.
	 */
	public DriveComboBox(Composite parent, int style, String labelText, String unitText, String dpName) {
		super(parent, style);
		initialiseCompositeAndLayout();
		GridLayout gl = (GridLayout) getLayout();
		gl.marginRight = -9;
		if (labelText != null && !labelText.isEmpty()) {
			_label = _toolkit.createLabel(this, labelText, SWT.NONE);
			GridData lblGD = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
			_label.setLayoutData(lblGD);
		}
		_value = new Combo(this, SWT.LEFT | SWT.DROP_DOWN);
		GridData valGD = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		_value.setLayoutData(valGD);
		if (unitText != null && !unitText.isEmpty()) {
			this._unit = _toolkit.createLabel(this, unitText, SWT.NONE);
			this._unit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		}
		_toolkit.adapt(this._value);
		_toolkit.paintBordersFor(this._value);

		// Must come after _value is created, because setting the name also tags the combo with it.
		setDriveParameterName(dpName);
		addListeners();
	}

	/**
	 * Fills the grid with placeholder widgets, the "New Label" texts and an empty label, and
	 * adapts them with formToolkit instead of _toolkit.
	 */
	public DriveComboBox(Composite parent, int style) {
		super(parent, style);
		initialiseCompositeAndLayout();
		_label = formToolkit.createLabel(this, "New Label", SWT.NONE);
		new Label(this, SWT.NONE);
		_value = new Combo(this, SWT.DROP_DOWN);
		_value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		formToolkit.adapt(_value);
		formToolkit.paintBordersFor(_value);
		_unit = new Label(this, SWT.NONE);
		formToolkit.adapt(_unit, true, true);
		_unit.setText("New Label");
		addListeners();
	}

	@Override
	public void setDriveParameterName(String driveParameterName) {
		super.setDriveParameterName(driveParameterName);
		setDataOnValueTextWidget();
	}

	public void setDataOnValueTextWidget() {
		// Tags the combo under the key "name", and does nothing while the combo is missing or
		// disposed or no name is set.
		if (this._value == null || _value.isDisposed() || _driveParameterName == null) {
			return;
		}
		_value.setData("name", _driveParameterName);
	}

	private void initialiseCompositeAndLayout() {
		super.setLayoutWithLeftMargin();
		// Ties formToolkit's lifetime to this composite, since both constructors share this setup.
		addListener(SWT.Dispose, new Listener() {
			@Override
			public void handleEvent(Event event) {
				formToolkit.dispose();
			}
		});
		_toolkit.adapt(this);
		_toolkit.paintBordersFor(this);
		createFocusConsumingComposite();
	}

	// Invisible zero-size composite spanning the whole row
	private Composite createFocusConsumingComposite() {
		Composite focusConsumingComposite = new Composite(this, SWT.NONE);
		focusConsumingComposite.setLayoutData(createZeroSizeGridData());
		return focusConsumingComposite;
	}

	private GridData createZeroSizeGridData() {
		GridData gd = new GridData(0, 0);
		gd.horizontalSpan = getNumberOfColumns();
		return gd;
	}

	protected void addListeners() {
		_value.addListener(SWT.MouseEnter, new Listener() {
			@Override
			public void handleEvent(Event event) {
				getTooltip(_value);
			}
		});
		_value.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendParamAndUpdateModel();
			}
		});
		// While enabled, cancels printable keys that are not digits and shows the not-allowed
		// message; keys whose character isAsciiPrintable rejects, such as Backspace, pass.
		_value.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				super.keyPressed(e);
				char character = e.character;
				if (!Character.isDigit(character) && isAsciiPrintable(character) && _value.isEnabled()) {
					e.doit = false;
					signalError(Messages.ADriveObserverControl_Char_Not_Allowed);
				}
			}
		});

		// Inserted text must start with a digit unless it holds the empty or unsupported
		// placeholder messages, so updateValueWidget's trailing entries can still be shown; empty
		// text, as on deletion, passes because the array has no first character.
		_value.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				if (_value.isEnabled() == false) {
					return;
				}
				String text = e.text;
				if (text.contains(Messages.Empty_DriveCombo_Value)
						|| text.contains(Messages.Unsupported_DriveCombo_Value)) {
					return;
				}
				char[] charArray = text.toCharArray();
				if (charArray != null && charArray.length > 0) {
					char c = charArray[0];
					if (!Character.isDigit(c)) {
						e.doit = false;
						signalError(Messages.ADriveObserverControl_Char_Not_Allowed);
					}
				}
			}
		});
		_value.addTraverseListener(new TraverseListener() {
			@Override
			public void keyTraversed(TraverseEvent e) {
				if (e.detail == SWT.TRAVERSE_RETURN) {
					sendParamAndUpdateModel();
				}
			}
		});
		// Leaving the field commits the value just as a selection or Return does.
		_value.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				sendParamAndUpdateModel();
				super.focusLost(e);
			}

			@Override
			public void focusGained(FocusEvent e) {
				showASCIIHelp();
			}
		});
		// Select the whole text of a chosen item before typing replaces it
		_value.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				Point selection = _value.getSelection();
				int index = _value.getSelectionIndex();
				if (index != -1) {
					// With an item chosen and the caret collapsed, say at position 2 of a
					// 6-character text, the selection becomes 0..6, so the typed key replaces the
					// whole entry.
					if (selection.x == selection.y) {
						selection.x = 0;
						selection.y = _value.getText().length();
						_value.setSelection(selection);
					}
				}
				super.keyPressed(e);
			}
		});
	}

	@Override
	protected void updateValueWidget() {
		// Linear, case-insensitive search in which the first matching parameter wins; its list
		// index is also its combo index because load() adds items in list order.
		int paramValueIndex = -1;
		int currentIndex = -1;
		for (DriveComboBoxItem item : _itemList) {
			currentIndex++;
			String parameter = item.getParameter();
			if (parameter.equalsIgnoreCase(_driveParameterValue)) {
				paramValueIndex = currentIndex;
				break;
			}
		}
		// Drops the previous trailing entry first, so it is never left behind or duplicated.
		if (_userDefinedValue != null) {
			_value.remove(_value.getItemCount() - 1);
		}

		String comboItem;
		if (paramValueIndex > -1) {
			_userDefinedValue = null;
		} else {
			_userDefinedValue = _driveParameterValue;
			if (_driveParameterValue.isEmpty()) {
				comboItem = Messages.Empty_DriveCombo_Value;
			} else {
				comboItem = Messages.Unsupported_DriveCombo_Value + " [" + _driveParameterValue
						+ "]";
			}
			_value.add(comboItem);
			paramValueIndex = _value.getItemCount() - 1;
		}
		_value.select(paramValueIndex);
		// Collapses the selection to its end so the chosen text is not shown highlighted.
		Point selection = _value.getSelection();
		selection.x = selection.y;
		_value.setSelection(selection);
	}

	/**
	 * Negative indices are ignored; a valid index is selected and committed at once.
	 */
	public void selectComboItem(int index) {

		if (index >= 0 && this._value != null && !this._value.isDisposed()) {
			_value.select(index);
			sendParamAndUpdateModel();
		}
	}

	@Override
	protected void updateUnitWidget() {
		String label = getUnitLabelProvider().getLabel();
		// Sets the text only when it differs and the unit label exists and is not disposed.
		if (_unit != null && !_unit.isDisposed() && !_unit.getText().equals(label)) {
			_unit.setText(label);
		}
	}

	@Override
	public void load() {
		// Runs once: a combo that already has items is left as it is, and a non-empty cached
		// _itemList is reused rather than fetched again.
		if (_value == null || _value.getItemCount() > 0) {
			return;
		}
		if (_itemList == null || _itemList.isEmpty()) {
			// Items depend on the tab controller's device and on _driveParameterName, so the name
			// must be set before load().
			_itemList = _driveComboItemProvider.getDriveComboItems(
					new MotionDeviceWrapper(_motionEditorTabController.getDevice()), _driveParameterName);
		}
		for (DriveComboBoxItem item : _itemList) {
			String text;
			if (_indexPrefixedItems) {
				text = ComboItemFormatter.getIndexedFormattedItem(item.getParameter(), item.getText());
			} else {
				text = item.getText();
			}
			_value.add(text);
		}
	}

	@Override
	protected boolean translateToValue() {
		int index = _value.getSelectionIndex();
		if (_userDefinedValue != null && index == _value.getItemCount() - 1) {
			_driveParameterValue = _userDefinedValue;
		} else if (index > -1) {
			_driveParameterValue = _itemList.get(index).getParameter();
		} else {
			_driveParameterValue = _value.getText();
			updateValueWidget();
		}
		return true;
	}

	public Combo getValue() {
		return _value;
	}

	public Label getLabel() {
		return _label;
	}

	public Label getUnitLabel() {
		return _unit;
	}

	@Override
	public void doUpdateControlState(boolean enabled) {
		this.getValue().setEnabled(enabled);
	}

	public String getToolTipText() {
		return _value.getToolTipText();
	}

	@Override
	public void setToolTipText(String toolTipText) {
		this._value.setToolTipText(toolTipText);
	}

	public void setLabelVisibility(boolean visible) {
		this._label.setVisible(visible);
	}

	public void getLabelVisibility() {
		this._label.isVisible();
	}

	public void setUnitVisibility(boolean visible) {
		this._unit.setVisible(visible);
	}

	public boolean getIndexPrefixedItems() {
		return this._indexPrefixedItems;
	}

	public void setIndexPrefixedItems(boolean _indexPrefixedItems) {
		this._indexPrefixedItems = _indexPrefixedItems;
	}

	@Override
	public Control getParamValueControl() {
		return this.getValue();
	}

	/**
	 * True exactly while the trailing empty or unsupported entry is present.
	 */
	public boolean isUserDefined() {
		if (_userDefinedValue != null) {
			return true;
		}
		return false;
	}

}
