/*
 * Provides the shared mapping table on the IO side as a GMF provider. It claims only table
 * operations whose type is IO. It returns seven column headings, widths and sort flags in one
 * shared order, together with the hwconfig label provider and sorter, which read the same column
 * indexes. The side type passed to the column methods is not read.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.provider;

import com.dravera.pas.hwconfig.mapping.ui.PluginTexts;
import com.dravera.pas.hwconfig.mapping.ui.internal.icm.table.HwconfigICMSharedTableSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMSharedTableOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IBaseLabelProvider;

public class HwconfigICMSharedTableProvider extends AbstractProvider implements ICMSharedTableProvider {
	
	/**
	 * Any other operation, and a table operation for any other side type, is left to other
	 * providers.
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof AbstractICMSharedTableOperation) {
			AbstractICMSharedTableOperation tableoperation = (AbstractICMSharedTableOperation)operation;
			if (tableoperation.getType() == MappingSideType.IO) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This order fixes the column indexes: 0 device, 1 slot, 2 module, 3 clamp, 4 datatype, 5
	 * name, 6 direction. The sorter treats index 1 as the slot column, so reordering also changes
	 * how columns sort.
	 */
	public List<String> getColNames(MappingSideType type) {
		List<String> columnNames = new ArrayList<String>();
		columnNames.add(PluginTexts.Connection_Section_Device);
		columnNames.add(PluginTexts.Connection_Section_Slot);
		columnNames.add(PluginTexts.Connection_Section_Module);
		columnNames.add(PluginTexts.Connection_Section_Clamp);
		columnNames.add(PluginTexts.Connection_Section_DataType);
		columnNames.add(PluginTexts.Connection_Section_Name);
		columnNames.add(PluginTexts.Connection_Section_Direction);
		return columnNames;
	}
	

	/**
	 * One width in pixels per heading, in the same order as getColNames.
	 */
	public List<Integer> getColSizes(MappingSideType type) {
		List<Integer> colSizes = new ArrayList<Integer>();
		colSizes.add(100);	// Device
		colSizes.add(45);  	// Slot
		colSizes.add(100); 	// Module
		colSizes.add(45);	// Clamp
		colSizes.add(130); 	// Datatyp
		colSizes.add(140); 	// Name
		colSizes.add(70); 	// Direction
		return colSizes;
	}

	/**
	 * One flag per heading; all seven columns can be sorted.
	 */
	public List<Boolean> getColSortablity(MappingSideType type) {
		List<Boolean> sortabilty = new ArrayList<Boolean>();
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		
		return sortabilty;
	}

	/**
	 * Returns a new label provider on each call; the project and type are not read.
	 */
	public IBaseLabelProvider getLabelProvider(IPasProject project, MappingSideType type) {
		return new HwconfigIOMappingLabelProvider();
	}
	
	public ICMSharedTableViewerSorter getViewerSorter(IPasProject pasProject, MappingSideType type) {

		// The project is passed on to the base sorter.
		return new HwconfigICMSharedTableSorter(pasProject);
	}

	
}
