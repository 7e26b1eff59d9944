/*
 * Gives the text of a table cell by looking up the column's name in the TableColumnController and
 * scanning the row group's elements for the first one with that name. An unknown column index, a
 * group without elements, no matching element or a null value all give an empty string, so a cell
 * never shows null.
 */
package com.dravera.pas.platform.uai.gui.util;

import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A cell of a UAI table: the value of the row group's element named as the cell's column; empty
 * when the group has no such element.
 */
public class GenericTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final TableColumnController _columnController;

	public GenericTableLabelProvider(TableColumnController columnController) {
		_columnController = columnController;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String columnName = _columnController.getColumnNameFromIndex(Integer.valueOf(columnIndex));
		// Rows must be groups; any other row object makes this cast throw.
		Group row = (Group) element;
		if (columnName != null && row.getElements() != null) {
			for (int i = 0; i < row.getElements().size(); i++) {
				Element cell = (Element) row.getElements().get(i);
				if (columnName.equals(cell.getName())) {
					return cell.getValue() == null ? "" : cell.getValue(); //$NON-NLS-1$
				}
			}
		}
		return ""; //$NON-NLS-1$
	}
}
