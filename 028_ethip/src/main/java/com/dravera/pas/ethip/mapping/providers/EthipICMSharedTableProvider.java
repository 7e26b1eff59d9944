/*
 * Supplies the EtherNet/IP layout of the shared mapping table: column titles, widths and
 * sortability, plus the sorter and the label provider. provides claims only shared-table
 * operations for the ETHIP mapping side. The three column lists run in parallel, index by index,
 * and their order matches the column indices 0 to 5 that EthipMappingLabelProvider.getColumnText
 * reads. Adding or moving a column therefore means changing all three lists and that switch
 * together.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.mapping.sorters.EthipICMSharedTableSorter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMSharedTableOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IBaseLabelProvider;

public class EthipICMSharedTableProvider extends AbstractProvider implements ICMSharedTableProvider {

	@Override
	public boolean provides(IOperation operation) {
		// Any other operation type, or a shared-table operation for another mapping side, is left
		// to other providers by returning false.
		if (operation instanceof AbstractICMSharedTableOperation) {
			AbstractICMSharedTableOperation tableoperation = (AbstractICMSharedTableOperation) operation;
			if (tableoperation.getType() == MappingSideType.ETHIP) {
				return true;
			}
		}
		return false;
	}

	@Override
	public List<String> getColNames(MappingSideType type) {
		// The type argument is not consulted here or in the other column methods, and a fresh list
		// is built on every call, so a caller may change it without affecting later calls.
		List<String> columnNames = new ArrayList<String>();
		columnNames.add(com.dravera.pas.ethip.gui.resources.Messages.EthipMappingTableColDeviceName);
		columnNames.add(com.dravera.pas.ethip.gui.resources.Messages.EthipMappingTableColAssembly);
		columnNames.add(com.dravera.pas.ethip.gui.resources.Messages.EthipMappingTableColVModuleSlot);
		columnNames.add(com.dravera.pas.ethip.gui.resources.Messages.EthipMappingTableColVModuleName);
		columnNames.add(com.dravera.pas.ethip.gui.resources.Messages.EthipMappingTableColVModuleData);
		columnNames.add(com.dravera.pas.ethip.gui.resources.Messages.EthipMappingTableColVModuleDataType);
		return columnNames;
	}

	@Override
	public List<Integer> getColSizes(MappingSideType type) {
		// Widths follow the same order as the titles, so the assembly column gets 120 and the data
		// type column 130.
		List<Integer> colSizes = new ArrayList<Integer>();
		colSizes.add(100);
		colSizes.add(120);
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(130);
		return colSizes;
	}

	@Override
	public List<Boolean> getColSortablity(MappingSideType type) {
		// All six columns are sortable; the ordering itself comes from the sorter returned below.
		List<Boolean> sortabilty = new ArrayList<Boolean>();
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		return sortabilty;
	}

	@Override
	public ICMSharedTableViewerSorter getViewerSorter(IPasProject pasProject, MappingSideType type) {
		// A new sorter bound to the given project is created on each call.
		return new EthipICMSharedTableSorter(pasProject);
	}

	@Override
	public IBaseLabelProvider getLabelProvider(IPasProject pasProject, MappingSideType type) {
		return new EthipMappingLabelProvider();
	}

}
