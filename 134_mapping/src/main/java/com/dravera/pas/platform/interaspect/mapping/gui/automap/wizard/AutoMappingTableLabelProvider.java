/*
 * Gives the text of each cell of an auto-mapping table: column 1 shows the source's name, column 2
 * the target, and column 0, other columns and non-AutoMapping elements get null.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * Table label provider for auto mappings: the check box column, the source variable and the
 * target name
 * 
 */
public class AutoMappingTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// No column shows an image.
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Stays null for elements that are not AutoMapping and for column indexes other than 1 and
		// 2.
		String columnText = null;
		if (element instanceof AutoMapping) {
			AutoMapping autoMapping = (AutoMapping) element;
			switch (columnIndex) {
			// Column 0 holds only the check box.
			case 0:
				break;
			case 1:
				columnText = autoMapping.getSource().getName();
				break;
			case 2:
				columnText = autoMapping.getTarget();
				break;
			}
		}
		return columnText;
	}

}
