/*
 * Supplies the text for each column of a JFace table whose rows are MacheteData entries, showing
 * IP, subnet, default gateway, product ID, serial number and name in columns 0 to 5; no column has
 * an image.
 */
package com.dravera.pas.motion.common.logic.machete.table;

import com.dravera.pas.motion.common.logic.machete.MacheteData;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class MacheteTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		
		// Every element must be a MacheteData; any other type fails here with a
		// ClassCastException.
		MacheteData d = (MacheteData) element;
		
		switch (columnIndex) {
		case 0:
			return d.getIp();
			
		case 1:
			return d.getSubnet();
			
		case 2:
			return d.getDefaultGateway();
			
		case 3:
			return d.getProductID();
			
		case 4:
			return d.getSerialNumber();
			
		case 5:
			return d.getName();
			
		}	
		
		// Any column index outside 0 to 5 shows an empty cell.
		return "";
	}

}
