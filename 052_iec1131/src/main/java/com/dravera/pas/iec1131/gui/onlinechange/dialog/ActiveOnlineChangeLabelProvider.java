/*
 * Gives the text of each of the six columns of the active online changes table from a
 * PouTypeActiveOnlineChangeInfo row: device, resource, POU type, offline checksum, online checksum
 * and result message, in column order 0 to 5. No images are supplied.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.PouTypeActiveOnlineChangeInfo;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Rows of the active online changes: device, resource, POU, offline and online checksum, result.
 */
public class ActiveOnlineChangeLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Any other element, and any column beyond 5, gives null, which the column sort compares
		// as empty text.
		if (!(element instanceof PouTypeActiveOnlineChangeInfo)) {
			return null;
		}
		PouTypeActiveOnlineChangeInfo info = (PouTypeActiveOnlineChangeInfo) element;
		switch (columnIndex) {
		case 0:
			return info.getDeviceName();
		case 1:
			return info.getResourceName();
		case 2:
			return info.getPouTypeName();
		case 3:
			return info.getOfflineCheckSum();
		case 4:
			return info.getOnlineCheckSum();
		case 5:
			return info.getResultMessage();
		default:
			return null;
		}
	}
}
