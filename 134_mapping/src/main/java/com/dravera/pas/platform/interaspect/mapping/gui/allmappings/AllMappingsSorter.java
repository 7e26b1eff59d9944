/*
 * Orders Mapping rows by the text of whichever column the table currently marks as its sort
 * column, reading the active project from the platform plugin on each comparison. getColumnIndex
 * turns the sort column into a 1-based position, and compare maps that position to source, target
 * or type text. Any other position compares two empty strings, so those rows count as equal. Both
 * elements are cast to Mapping before anything else, and a viewer that is not a table yields 0.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings;

import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.util.MappingLogicUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class AllMappingsSorter extends ViewerSorter {
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(final Viewer viewer, final Object e1, final Object e2) {
		// Fetched anew for every comparison, so names follow whichever project is active at sort
		// time.
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		int result = 0;
		String displayText1 = "";
		String displayText2 = "";
		Mapping elem1 = (Mapping) e1;
		Mapping elem2 = (Mapping) e2;
		
		if (viewer instanceof TableViewer) {
			TableViewer tableViewer = (TableViewer) viewer;

			Table table = tableViewer.getTable();
			int columnIndex = getColumnIndex(table);
			// These positions are 1-based: 2, 3 and 4 are the same source, target and type columns
			// that the label provider numbers 1, 2 and 3.
			switch (columnIndex) {
			case 2:
				// source column
				displayText1 = MappingUtilities.getName(pasProject,
						elem1.getOne());
				displayText2 = MappingUtilities.getName(pasProject,
						elem2.getOne());
				break;
			case 3:
				// target column
				displayText1 = MappingUtilities.getName(pasProject,
						elem1.getTwo());
				displayText2 = MappingUtilities.getName(pasProject,
						elem2.getTwo());
				break;
			case 4:
				// type column
				CompleteMappingEditorConstants.MappingType type1 = MappingLogicUtils.getMappingType(elem1);
				CompleteMappingEditorConstants.MappingType type2 = MappingLogicUtils.getMappingType(elem2);
				// A missing type compares as "", which sorts before any named type in ascending
				// order.
				displayText1 = type1 == null ? "" : type1.getDisplayName();
				displayText2 = type2 == null ? "" : type2.getDisplayName();
				break;
			default:
				break;
			}

			// Compares the strings case-sensitively, and SWT.UP flips the sign; for example,
			// "Alpha" against "Beta" gives a negative value times -1, which places "Beta" first.
			result = displayText1.compareTo(displayText2)
					* (table.getSortDirection() == SWT.UP ? -1 : 1);
		}

		return result;
	}


	private int getColumnIndex(Table table) {
		// Starting at 1 makes the first column position 1; with no sort column, 1 falls to the
		// default case in compare.
		int columnIndex = 1;
		TableColumn sortColumn = table.getSortColumn();
		if (sortColumn != null) {
			// Counts the columns that come before the sort column; if it is never matched, the
			// result is the column count plus one.
			for (TableColumn column : table.getColumns()) {
				if (column == sortColumn) {
					break;
				}
				columnIndex++;
			}
		}
		return columnIndex;
	}
	
}
