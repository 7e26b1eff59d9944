/*
 * Gives the column texts of the online change result table from ComfortClientOnlineChangeResult
 * rows: device name, resource name and result text in columns 0 to 2. No images are supplied.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ComfortClientOnlineChangeResult;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Rows of the online change result: device, resource and the device's result.
 */
public class OnlineChangeLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Other elements, and columns from 3 on, give null, which the column sort compares as
		// empty text.
		if (!(element instanceof ComfortClientOnlineChangeResult)) {
			return null;
		}
		ComfortClientOnlineChangeResult result = (ComfortClientOnlineChangeResult) element;
		switch (columnIndex) {
		case 0:
			return result.getDeviceName();
		case 1:
			return result.getResourceName();
		case 2:
			return result.getResult();
		default:
			return null;
		}
	}
}
