/*
 * Supplies the column layout, label provider and sorter for the Modbus side of the shared mapping
 * table. provides() accepts only shared-table operations whose type is MappingSideType.MODBUS. The
 * three column getters then return parallel five-entry lists in one order: device, connection,
 * register, type, data type. Index i in the names, sizes and sortability lists describes the same
 * column, so a new column must be added at the same position in all three.
 */
package com.dravera.pas.modbus.mapping.providers;

import com.dravera.pas.modbus.mapping.internal.resources.Messages;
import com.dravera.pas.modbus.mapping.sorters.ModbusICMSharedTableSorter;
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

public class ModbusICMSharedTableProvider extends AbstractProvider implements ICMSharedTableProvider {


	@Override
	public boolean provides(IOperation operation) {
		if (operation instanceof AbstractICMSharedTableOperation) {
			AbstractICMSharedTableOperation tableoperation = (AbstractICMSharedTableOperation) operation;
			// Other mapping side types are left to other providers.
			if (tableoperation.getType() == MappingSideType.MODBUS) { return true; }
			return false;
		}
		return false;
	}

	@Override
	public List<String> getColNames(MappingSideType type) {
		// The type argument is not consulted; each call builds a new list of the same five names.
		final List<String> columnNames = new ArrayList<String>();
		columnNames.add(Messages.CONNECTION_VIEW_DEVICE_COLUMN_NAME);
		columnNames.add(Messages.CONNECTION_VIEW_CONNECTION_COLUMN_NAME);
		columnNames.add(Messages.CONNECTION_VIEW_REGISTER_COLUMN_NAME);
		columnNames.add(Messages.CONNECTION_VIEW_TYPE_COLUMN_NAME);
		columnNames.add(Messages.CONNECTION_VIEW_DATA_TYPE_COLUMN_NAME);
		return columnNames;
	}

	@Override
	public List<Integer> getColSizes(MappingSideType type) {
		final List<Integer> colSizes = new ArrayList<Integer>();
		// Widths follow the order of getColNames; for example, index 1 is the connection column at
		// 170.
		colSizes.add(ModbusICMConstants.MODBUS_ICM_DEVICE_COLUMN_WIDTH);
		colSizes.add(ModbusICMConstants.MODBUS_ICM_CONNECTION_COLUMN_WIDTH);
		colSizes.add(ModbusICMConstants.MODBUS_ICM_REGISTER_COLUMN_WIDTH);
		colSizes.add(ModbusICMConstants.MODBUS_ICM_TYPE_COLUMN_WIDTH);
		colSizes.add(ModbusICMConstants.MODBUS_ICM_DATA_TYPE_COLUMN_WIDTH);
		return colSizes;
	}

	@Override
	public List<Boolean> getColSortablity(MappingSideType type) {
		final List<Boolean> sortabilty = new ArrayList<Boolean>();
		// All five columns are sortable, and the entry count must equal the number of column
		// names.
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		return sortabilty;
	}

	@Override
	public IBaseLabelProvider getLabelProvider(IPasProject pasProject, MappingSideType type) {
		// A new label provider is created on every call, and the arguments are not used.
		return new ModbusMappingLabelProvider();
	}

	@Override
	public ICMSharedTableViewerSorter getViewerSorter(IPasProject pasProject, MappingSideType type) {
		// The sorter is built from the project, while the type argument is ignored.
		return new ModbusICMSharedTableSorter(pasProject);
	}
}
