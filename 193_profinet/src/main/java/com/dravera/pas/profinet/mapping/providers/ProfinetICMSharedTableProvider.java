/*
 * Describes the five-column Profinet table of the connection section: names, widths, sortability,
 * sorter and label provider. The three column lists must keep the same length and order. Column i
 * here is filled by ProfinetMappingLabelProvider.getColumnText with columnIndex i, in the order
 * device, index, module, name and datatype.
 */
package com.dravera.pas.profinet.mapping.providers;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMSharedTableOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.mapping.sorters.ProfinetICMSharedTableSorter;
import com.dravera.pas.profinet.ui.resources.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IBaseLabelProvider;

/**
 * Provider for the table columns and column names of the corresponding linked table
 * (to be exact, which is found under the connection section).
 */
public class ProfinetICMSharedTableProvider extends AbstractProvider implements ICMSharedTableProvider {

	@Override
	public boolean provides(final IOperation operation) {
		if (operation instanceof AbstractICMSharedTableOperation) {
			AbstractICMSharedTableOperation tableOperation = (AbstractICMSharedTableOperation) operation;
			// Only shared-table operations for the PROFINET side type are claimed.
			if (tableOperation.getType() == MappingSideType.PROFINET) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The type argument is not read, since provides only accepts the PROFINET type.
	 */
	@Override
	public List<String> getColNames(final MappingSideType type) {
		List<String> columnNames = new ArrayList<String>();
		columnNames.add(Messages.ConnectionSection_ProfinetDevice);
		columnNames.add(Messages.ConnectionSection_ProfinetContainerId);
		columnNames.add(Messages.ConnectionSection_ProfinetModule);
		columnNames.add(Messages.ConnectionSection_ProfinetName);
		columnNames.add(Messages.ConnectionSection_ProfinetDataType);
		return columnNames;
	}

	@Override
	public List<Integer> getColSizes(final MappingSideType type) {
		List<Integer> colSizes = new ArrayList<Integer>();
		// Widths follow the same order as the names; the last column, datatype, is wider at 130.
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(130);
		return colSizes;
	}

	@Override
	public List<Boolean> getColSortablity(final MappingSideType type) {
		List<Boolean> sortability = new ArrayList<Boolean>();
		// All five columns are sortable.
		sortability.add(true);
		sortability.add(true);
		sortability.add(true);
		sortability.add(true);
		sortability.add(true);
		return sortability;
	}

	@Override
	public ICMSharedTableViewerSorter getViewerSorter(final IPasProject pasProject, final MappingSideType type) {
		// The sorter is bound to the given project, while the label provider finds the project
		// from each element itself.
		return new ProfinetICMSharedTableSorter(pasProject);
	}

	@Override
	public IBaseLabelProvider getLabelProvider(final IPasProject pasProject, final MappingSideType type) {
		return new ProfinetMappingLabelProvider();
	}

}
