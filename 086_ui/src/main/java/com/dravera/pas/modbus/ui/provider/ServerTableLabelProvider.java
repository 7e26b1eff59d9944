/*
 * Gives the server allocation table the text of each cell for a Modbus server range, and no
 * images.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the server allocation table: column 0 stays empty, columns 1 to 3 show the
 * range, its start register and its length.
 */
public class ServerTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public String getColumnText(Object element, int columnIndex) {
		ModbusServerRange range = (ModbusServerRange) element;
		// Indexes past 3 also fall to the default and show empty text; an element that is not a
		// ModbusServerRange fails the cast.
		switch (columnIndex) {
		case 1:
			return ModbusModelUtils.getTextForServerRange(range);
		case 2:
			return String.valueOf(range.getStartRegister());
		case 3:
			return String.valueOf(range.getLength());
		default:
			return ""; //$NON-NLS-1$
		}
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
