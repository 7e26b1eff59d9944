package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.combo.DriveComboBoxItem;
import com.dravera.pas.motion.common.logic.combo.xml.DriveComboBoxXMLItemProvider;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;

import java.util.List;

import org.eclipse.swt.widgets.Label;

/**
 * A unit label provider provides appropriate labels for units of the controls
 * that implement ADriveObserverControl.
 * 
 */
public class UnitLabelProvider
{
	private ADriveObserverControl _control;
	private DriveMotionCapabilityHelper _dmch;
	private static final String OPEN_BRACKETE = "["; //$NON-NLS-1$
	private static final String CLOSE_BRACKETE = "]"; //$NON-NLS-1$

	/**
	 * @param control
	 * @param dmch
	 */
	public UnitLabelProvider(ADriveObserverControl control, DriveMotionCapabilityHelper dmch)
	{
		_control = control;
		_dmch = dmch;
	}

	/**
	 * Builds the Unit Label including the friendly names of PUNIT in square
	 * brackets
	 * 
	 * @return The Label to set as Unit Label
	 */
	public String getLabel()
	{
		StringBuilder label = new StringBuilder(25);
		ADriveObserverControl.UnitLabelType type = _control.getUnitLabelType();

		label.append(_control.getUnitLabelPrefix());

		// The switch handles every UnitLabelType the shown code uses. Any other value falls to the
		// default and shows the unit error text.
		switch (type)
		{
		case NONE:
			label.append(getLabelFromControl());
			break;
		case PUNIT:
			label.append(getPUnit(_control.getMotionEditorTabController().getMotionDeviceWrapper()));
			break;
		case VUNIT:
			label.append(getVUnit(_control.getMotionEditorTabController().getMotionDeviceWrapper()));
			break;
		case ACCUNIT:
			label.append(getAccUnit(_control.getMotionEditorTabController().getMotionDeviceWrapper()));
			break;
		default:
			label.append(Messages.UnitLabelProvider_UnitError);
			break;
		}

		label.append(_control.getUnitLabelSuffix());

		// The label is bracketed only when it is non-empty and does not already start with "[".
		// For example, "mm" becomes "[mm]" and "[mm]" stays as it is. An empty label stays empty.
		if (label.length() > 0 && label.indexOf(OPEN_BRACKETE) != 0)
		{
			label.insert(0, OPEN_BRACKETE);
			label.append(CLOSE_BRACKETE);
		}

		return label.toString();
	}

	/**
	 * Tries to extract the Label from the control. Test for DriveInputField,
	 * DriveComboBox, Int32DataPartDriveInputField
	 * 
	 * @return The label Text as String
	 **/
	private String getLabelFromControl()
	{
		String label = ""; //$NON-NLS-1$
		Label lblControl = null;
		// The checks are separate ifs, not else-ifs. If a control matches more than one type, the
		// last matching check wins.
		if (_control instanceof DriveInputField)
		{
			lblControl = ((DriveInputField) _control).getUnitLabel();
		}
		if (_control instanceof DriveComboBox)
		{
			lblControl = ((DriveComboBox) _control).getUnitLabel();
		}
		if (_control instanceof Int32DataPartDriveInputField)
		{
			lblControl = ((Int32DataPartDriveInputField) _control).getUnitLabel();
		}

		if (lblControl != null)
		{
			label = lblControl.getText();
		}

		return label;
	}

	/**
	 * Returns the friendly name of the PUNIT
	 * 
	 * @param device
	 * @return String of PUnit
	 */
	public String getPUnit(MotionDeviceWrapper device)
	{
		return getTextForUnitValueByType(device, "PUNIT"); //$NON-NLS-1$
	}

	/**
	 * Returns the friendly name of the VUNIT, with the placeholder PUNIT
	 * replaced by the friendly name of the PUNIT
	 * 
	 * @param device
	 * @return String of VUnit
	 */
	public String getVUnit(MotionDeviceWrapper device)
	{
		String label = getTextForUnitValueByType(device, "VUNIT"); //$NON-NLS-1$
		String punit = getPUnit(device);
		// Every "PUNIT" inside the VUNIT text is replaced by the PUNIT name. For example,
		// "PUNIT/s" with PUNIT "mm" becomes "mm/s".
		label = label.replace("PUNIT", punit); //$NON-NLS-1$
		return label;
	}

	/**
	 * Returns the friendly name of the ACCUNIT, with the placeholder PUNIT
	 * replaced by the friendly name of the PUNIT
	 * 
	 * @param device
	 * @return String of ACCUNIT
	 */
	public String getAccUnit(MotionDeviceWrapper device)
	{
		String label = getTextForUnitValueByType(device, "ACCUNIT"); //$NON-NLS-1$
		String punit = getPUnit(device);
		// The PUNIT placeholder is replaced the same way as for VUNIT, for example "PUNIT/s²"
		// becomes "mm/s²".
		label = label.replace("PUNIT", punit); //$NON-NLS-1$
		return label;
	}

	/**
	 * Returns the short friendly name of the unit
	 * 
	 * @param device
	 *            The device of the application
	 * @param unitType
	 *            One of the unit parameters: ACCUNIT, VUNIT, PUNIT
	 * @return String with units
	 */
	private String getTextForUnitValueByType(MotionDeviceWrapper device, String unitType)
	{
		// The value is read through _dmch, but the item list comes from the device passed in. Both
		// must describe the same drive for the lookup to match.
		String value = _dmch.getDriveParameterValue(unitType);

		String text = Messages.UnitLabelProvider_UnitUnknown;

		DriveComboBoxXMLItemProvider prov = new DriveComboBoxXMLItemProvider();
		List<DriveComboBoxItem> comboItemsForUnitType = prov.getDriveComboItems(device, unitType);

		for (DriveComboBoxItem i : comboItemsForUnitType)
		{
			// The first item whose parameter equals the value wins. If nothing matches, including
			// an empty item list, the text stays the unknown-unit message.
			if (value.equals(i.getParameter()))
			{
				text = i.getText();
				break;
			}
		}

		return text;
	}
}
