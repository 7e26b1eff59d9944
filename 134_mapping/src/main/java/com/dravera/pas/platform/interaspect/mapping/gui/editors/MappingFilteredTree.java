package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.FilteredTree;

/**
 * A filtered tree for the mapping editor.
 * 
 *
 */
public class MappingFilteredTree extends FilteredTree {

	/**
	 * Initializes the FilteredTree with the mapping pattern filter.
	 * 
	 * @param parent
	 *            The org.eclipse.swt.widgets.Composite that the control is added to as a child.
	 */
	public MappingFilteredTree(Composite parent) {
		// The final true selects the FilteredTree constructor that uses the newer look for the
		// filter field.
		super(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI, new MappingPatternFilter(), true);
	}
	
	@Override
	public void setFilterText(String filterText) {
		super.setFilterText(filterText);
		
	}
	

}
