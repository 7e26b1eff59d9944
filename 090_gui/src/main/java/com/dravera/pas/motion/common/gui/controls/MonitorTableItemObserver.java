/*
 * Keeps one SWT table row in step with one drive parameter of the device held by the tab
 * controller. When notified or called directly, updateFromModel reads the value on the calling
 * thread, converting PRD to mechanical degrees unless the unit cell already shows the increments
 * unit. It then posts a display-thread task that writes the value cell, with optional hex
 * rendering and a highlight fade, and it refreshes the unit cell. Nothing happens until
 * setMotionEditorTabController supplies a controller. Hex display depends on a Boolean under
 * HEX_SELECTION_KEY and a Button under HEXBUTTON_KEY that other code places on the row.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.controls.ADriveObserverControl.UnitLabelType;
import com.dravera.pas.motion.common.gui.controls.fader.TableItemBackgroundColorFader;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.IncrementsToMechanicalDegreesCalculator;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.observe.IMotionObserverTableItem;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * This class observes a parameter of the drive, requests its value and sets its value in the table item.
 *
 */
public class MonitorTableItemObserver implements IMotionObserverTableItem {

    /**
     * Preference key read from the workbench preference store to decide whether a changed value
     * flashes.
     */
    public static final String HIGHLIGHT_MONITOR = "HIGHLIGHT_MONITOR";
	/**
	 * Same column as DRIVE_PARAM_VAL_COLUMN_INDEX; both are 2.
	 */
	private static final int INDEX_OF_VALUE_COLUMN = 2;
	/**
	 * Set in the constructor to VUNIT for V and VCMD; otherwise it stays NONE, and the fixed _unit
	 * string is shown as the unit label.
	 */
	protected UnitLabelType _unitLabelType = UnitLabelType.NONE;
	protected MotionEditorTabController _motionEditorTabController;
	// the name of the drive parameter and the current value
	protected String _driveParameterName = "";
	/**
	 * The async display task reads this field when it runs, so it shows the latest fetched value,
	 * which may come from a later call than the one that posted the task.
	 */
	protected String _driveParameterValue = "";
	protected String _unit = "";

	/** Columns of the table */
	public static final int DESC_COLUMN_INDEX = 0;
	public static final int DRIVE_PARAM_NAME_COLUMN_INDEX = 1;
	public static final int DRIVE_PARAM_VAL_COLUMN_INDEX = 2;
	public static final int DRIVE_PARAM_UNIT_COLUMN_INDEX = 3;
	public static final String HEX_SELECTION_KEY = "hexSelection";
	public static final String HEXBUTTON_KEY = "hexButton";

	// The table item to observe
	private TableItem _tableItem;

	
	/**
	 * The new row is added to the parent table and stores this observer as its default data;
	 * updates stay no-ops until a controller is set.
	 */
	public MonitorTableItemObserver(Table parent, int style, String dpName, String unit) {
		_tableItem = new TableItem (parent, style);
		_tableItem.setData(this);
		_driveParameterName = dpName;
		_unit = unit;
		setUnitLabelType();
	}

	private void setUnitLabelType() {
		// Only these two exact, case-sensitive names get the velocity unit label.
		if ("V".equals(_driveParameterName) || "VCMD".equals(_driveParameterName)) {
			_unitLabelType = UnitLabelType.VUNIT;
		}
	}

	public void setDriveParameter(String dpName) {
		_driveParameterName = dpName;
	}
	
	@Override
	public void update(Observable observable, Object arg) {
		updateFromModel();
	}

	/**
	 * The value fetch runs on the calling thread and may block in syncExec, while the cell write
	 * is queued with asyncExec.
	 */
	public void updateFromModel() {
		if (_motionEditorTabController != null) {
			_driveParameterValue = getDriveParameterValue();
			GUIUtils.getDisplay().asyncExec(new Runnable() {

				@Override
				public void run() {
					String valueToDisplay = _driveParameterValue;
					if (!_tableItem.isDisposed()) {
						// An unchecked row has its value cell cleared, so the check box switches
						// monitoring per row.
						if (! _tableItem.getChecked()) {
							_tableItem.setText(INDEX_OF_VALUE_COLUMN, "");
						} else {
							
							// if a hex selection is defined, show the value as hex when requested
							if (_tableItem.getData(HEX_SELECTION_KEY) != null) {
								valueToDisplay = updateValueIfHexDefined(valueToDisplay);
							}
							// skip empty values and keep values marked as erroneous
							if (!valueToDisplay.isEmpty() && !_tableItem.getText(INDEX_OF_VALUE_COLUMN).contains("ERR")) {
								// Called before setText so the fade compares the new value against
								// the text still shown.
								highlightTableItem(valueToDisplay);
								_tableItem.setText(INDEX_OF_VALUE_COLUMN, valueToDisplay);
								_tableItem.setData(MonitorTableItemObserver.this);
							}
						}
					}
				}});
			updateUnitWidget();
		}		
	}




	/**
	 * only do highlight if 
	 * 1. the hightlight monitoring is set and
	 * 2. the communication mode is CONNECTED but not ROUTED
	 */
    private void highlightTableItem(String newValue) {
      IPreferenceStore preferences = PlatformUI.getPreferenceStore();
      boolean hightlight =  preferences.getBoolean(HIGHLIGHT_MONITOR);
      CommMode commMode = _motionEditorTabController.getDevice().getCommunicationMode();
      // Only CONNECTED qualifies, so rows of a ROUTED device, or of a device in any other mode,
      // never flash.
      if (hightlight && commMode == CommMode.CONNECTED) {
        String currentValue = _tableItem.getText(INDEX_OF_VALUE_COLUMN);
        // A fader is built on every qualifying call but started only if the text differs ignoring
        // case, so "0x1a" against "0x1A" does not flash.
        TableItemBackgroundColorFader fader = new TableItemBackgroundColorFader(_tableItem, GUIUtils.PILZ_YELLOW.getRGB());
            if (!currentValue.equalsIgnoreCase(newValue)) {
                fader.startFading();
            }
        }
    }

	/**
	 * The check uses the raw value, not valueToDisplay. With selection true, "26" becomes "0x1A"
	 * and the button is shown; "1.5" hides the button and is displayed unchanged.
	 */
	private String updateValueIfHexDefined(String valueToDisplay) {
		Button hexButton = getButtonForHex(_tableItem);
		if (hexButton != null) {
			if (isInteger(_driveParameterValue)) {
				hexButton.setVisible(true);
				boolean isUserHexDefined = (Boolean) _tableItem.getData(HEX_SELECTION_KEY);
				if (isUserHexDefined) {
					String hexValue = getIntegerHexValue(_driveParameterValue);
					valueToDisplay = hexValue;
				}
			} else {
				hexButton.setVisible(false);
			}
		}
		return valueToDisplay;
	}

	private Button getButtonForHex(TableItem tableItem) {
		Button hexButton = null;
			hexButton = (Button) tableItem.getData(HEXBUTTON_KEY);
		return hexButton;
	}

	/**
	 * The parameter shadows the field. Negative values come out in two's complement, so "-1"
	 * becomes "0xFFFFFFFF". Null is returned unchanged, and text that does not parse becomes "".
	 */
	protected String getIntegerHexValue(String _driveParameterValue) {
		String hexValue = _driveParameterValue;
		if (_driveParameterValue != null) {
			try {
				int value = Integer.parseInt(_driveParameterValue);
				hexValue = Integer.toHexString(value);
				hexValue = hexValue.toUpperCase();
				hexValue = "0x".concat(hexValue);
			} catch (NumberFormatException e) {
				hexValue = "";
			} 
		}
		return hexValue;
	}

	/**
	 * Null and values outside int range, such as "3000000000", make parseInt throw and so return
	 * false; a leading "+" is accepted.
	 */
	public boolean isInteger(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	/**
	 * A missing value becomes "???". PRD is converted to mechanical degrees unless the unit column
	 * shows the increments unit. The unit column is read on the display thread.
	 */
	private String getDriveParameterValue() {

		String dpValue = "";
		if (_motionEditorTabController != null) {
			MotionDeviceWrapper dev = new MotionDeviceWrapper(_motionEditorTabController.getDevice());
			dpValue = dev.getParamaterValue(_driveParameterName);
			if (dpValue == null) {
				dpValue = "???";
			}
			// The one-element array lets the display-thread task hand back the unit cell text. It
			// stays null if the row is disposed, and then no PRD conversion happens.
			final String[] unitHolder = new String[1];
			GUIUtils.getDisplay().syncExec(new Runnable() {

				@Override
				public void run() {
					if (_tableItem != null && !_tableItem.isDisposed()) {
						unitHolder[0] = _tableItem.getText(DRIVE_PARAM_UNIT_COLUMN_INDEX);
					}
				}
			});
			if (unitHolder[0] != null) {
				String unit = unitHolder[0];
				
				// The unit cell holds the label that updateUnitWidget wrote earlier, so the unit
				// shown decides whether PRD stays in increments.
				if (_driveParameterName.equals("PRD") && ! Messages.INCR_UNIT.equals(unit)) {
					dpValue = convertPRDFromIncrementsToMechDeg(dpValue);
				}
			}
		}
		return dpValue;
	}

	/**
	 * convert the PRD from increments into mech. degree
	 * 
	 * @param dpValue PRD in increments
	 * @return the recalculated PRD in mech. degrees
	 */
	private String convertPRDFromIncrementsToMechDeg(final String dpValue) {
		// This initial value is always replaced by the formatted calculator result.
		String PRDInMechDegs = "??";

			final IncrementsToMechanicalDegreesCalculator cal = new IncrementsToMechanicalDegreesCalculator();
			GUIUtils.getDisplay().syncExec(new Runnable() {
				
				@Override
				public void run() {
					// If the row is disposed, convert is skipped and the result is read from a
					// calculator that was never given a value.
					if (_tableItem != null && !_tableItem.isDisposed()) {
						String PRDInIncrements = dpValue;
						cal.convert(PRDInIncrements);
					}					
				}
			});
			String valueUnformatted = cal.getValueInMechDegs();
			PRDInMechDegs = formatPRDValue(valueUnformatted);
		return PRDInMechDegs;
	}

	/**
	 * formats the value of PRD from x.xxxxxxx to x.xxx
	 * 
	 * @param PRDUnformatted
	 * @return the PRD as string rounded three digit after decimal point
	 */
	private String formatPRDValue(String PRDUnformatted) {
		String newValue;
		// "12.3456789" becomes "12.346" (DecimalFormat's default half-even rounding), and "90.0"
		// becomes "90" because the pattern drops trailing zeros. Non-numeric text makes
		// parseDouble throw; null or "" is passed through.
		if (PRDUnformatted != null && !PRDUnformatted.equals("")) {
			double valueUnmodified = Double.parseDouble(PRDUnformatted);
			DecimalFormat decimalFormat = new DecimalFormat("#.###");
			newValue = decimalFormat.format(valueUnmodified);
		} else {
			newValue = PRDUnformatted;
		}
		return newValue;
	}

	/**
	 * Needs a controller; the device is the only model object observed.
	 */
	public List<EObject> getModelObjectsToObserve() {
		List<EObject> objs = new ArrayList<EObject>();
		MotionDevice dev = _motionEditorTabController.getDevice();
		objs.add(dev);
		return objs;
	}

	public MotionEditorTabController getMotionEditorTabController() {
		return _motionEditorTabController;
	}

	public void setMotionEditorTabController(MotionEditorTabController controller) {
		_motionEditorTabController = controller;
	}

	public TableItem getTableItem() {
		return _tableItem;
	}

	/**
	 * @return an appropriate unit label provider according to the value for _unitLabelType
	 */
	protected NonControlUnitLabelProvider getUnitLabelProvider() {
		// A new provider and capability helper are built on every call.
		MotionDevice dev = getMotionEditorTabController().getDevice();
		DriveMotionCapabilityHelper dmch = new DriveMotionCapabilityHelper(dev);
		NonControlUnitLabelProvider p = new NonControlUnitLabelProvider(_unitLabelType, dmch, _motionEditorTabController.getMotionDeviceWrapper());
		return p;
	}

	public void updateUnitWidget() {
		if (_motionEditorTabController != null) {
			// The label is computed on the calling thread; only the cell write is queued to the
			// display.
			final String label = getUnitLabel();
            GUIUtils.getDisplay().asyncExec(new Runnable() {
                @Override
                public void run() {
                    if (!_tableItem.isDisposed()) {
                        _tableItem.setText(DRIVE_PARAM_UNIT_COLUMN_INDEX, label);
                    }
                }
            });
		}
	}

	private String getUnitLabel() {
		String unitType = "";
		// With NONE the constructor's unit string is shown verbatim; otherwise the provider
		// derives the label from the device.
		if (UnitLabelType.NONE.equals(_unitLabelType)) {
			unitType = _unit;
		} else {
			unitType = getUnitLabelProvider().getLabel();
		}
		return unitType;
	}
}
