/*
 * Orders rows of the shared I/O mapping table by the text that the hwconfig label provider shows
 * in the chosen column, compared without regard to case. In the slot column, texts are compared as
 * integers when both parse. setColumn picks the column, which starts at 0.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.icm.table;

import com.dravera.pas.hwconfig.mapping.ui.internal.provider.HwconfigIOMappingLabelProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.Viewer;

/**
 * Gmf IO Mapping Seam Sorter implementation
 * 
 * 
 */
public class HwconfigICMSharedTableSorter extends ICMSharedTableViewerSorter {
	/** <code>EMPTY</code> uses for empty string */
	private static final String EMPTY = ""; //$NON-NLS-1$

	/**
	 * Column index that compare reads; index 1 is handled as the slot column.
	 */
	private int propertyIndex;

	public HwconfigICMSharedTableSorter(IPasProject pasProject) {
		super(pasProject);
	}
	
	public void setColumn(int column) {
		propertyIndex = column;
	}

	/**
	 * @see ViewerSorter#compare(Viewer,Object,Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (e1 == null) {
			throw new IllegalArgumentException("Argument should not be null, e1"); //$NON-NLS-1$
		}

		if (e2 == null) {
			throw new IllegalArgumentException("Argument should not be null, e2"); //$NON-NLS-1$
		}

		int diff = 0;
		// A new label provider is made for each comparison, so rows are ordered by the same text
		// the table shows.
		HwconfigIOMappingLabelProvider editorsMappingLabelProvider = new HwconfigIOMappingLabelProvider();
		
		String name1 = editorsMappingLabelProvider.getColumnText(e1, propertyIndex);
		String name2 = editorsMappingLabelProvider.getColumnText(e2, propertyIndex);

		// Null texts become empty so compareToIgnoreCase cannot fail; an empty text sorts before
		// any other text.
		name1 = name1 == null ? EMPTY : name1;
		name2 = name2 == null ? EMPTY : name2;

		// Use the case insensitive comparison
		diff = name1.compareToIgnoreCase(name2);

		// Special logic for Slot
		if(propertyIndex == 1) {
			
			// Text order would put "10" before "9"; the numeric difference 9 - 10 = -1 puts slot 9
			// first. If either text does not parse, as with "?", the case-insensitive result
			// stays.
			try {
				Integer slot1 = Integer.valueOf(name1);
				Integer slot2 = Integer.valueOf(name2);
				diff = slot1 - slot2;
			} catch(NumberFormatException e) {
				ExceptionLogger.handledException("number format exception during sorter... no issue", e);
			}
			
		}
		return diff;
	}
}
