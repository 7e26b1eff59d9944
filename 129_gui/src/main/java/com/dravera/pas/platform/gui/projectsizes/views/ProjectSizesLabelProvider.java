/*
 * Supplies the cell text for the two-column project sizes tree. A project size information element
 * shows its name in the first column. A map entry shows its key in the first column and its value
 * in the second, each through toString. No images are ever supplied.
 */
package com.dravera.pas.platform.gui.projectsizes.views;

import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;

import java.util.Map;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ProjectSizesLabelProvider extends BaseLabelProvider
		implements ITableLabelProvider {
	
	//
	//	Implementation of ITableLabelProvider interface
	//
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	@Override
	public String getColumnText(Object element, int columnIndex) {
		String columnText = null;
		if (element instanceof IProjectSizeInformation) {
			// For size information rows, every column other than 0 stays null, so the value column
			// is blank on those rows.
			if (columnIndex == 0) {
				columnText = ((IProjectSizeInformation)element)
						.getName();
			}
		} else if (element instanceof Map.Entry<?, ?>) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) element;
			switch (columnIndex) {
			case 0:
				Object key = entry.getKey();
				// A null key or value gives null text rather than the string "null".
				columnText = (key == null) ? null : key.toString();
				break;

			case 1:
				Object value = entry.getValue();
				columnText = (value == null) ? null : value.toString();
				break;

			// Indexes past column 1 return null.
			default:
				break;
			}
		}
		return columnText;
	}

}
