/*
 * Supplies the shared mapping table's layout for the Profibus side. It claims only shared-table
 * operations whose side type is PROFIBUS, then answers column names, widths, sortability, labels
 * and sorting. The three column lists are read in parallel by index, so each has five entries in
 * the same order: device, container ID, module, name and data type. None of the methods reads the
 * type argument.
 */
package com.dravera.pas.profibus.mapping.providers;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMSharedTableOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.mapping.resources.PluginTexts;
import com.dravera.pas.profibus.mapping.sorters.ProfibusICMSharedTableSorter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IBaseLabelProvider;

public class ProfibusICMSharedTableProvider extends AbstractProvider implements ICMSharedTableProvider { 

	@Override
	public boolean provides(IOperation operation) {
		if(operation instanceof AbstractICMSharedTableOperation){
			AbstractICMSharedTableOperation tableoperation = (AbstractICMSharedTableOperation) operation;
			if(tableoperation.getType() == MappingSideType.PROFIBUS){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	@Override
	public List<String> getColNames(MappingSideType type) {
		List<String> columnNames = new ArrayList<String>();
		
		columnNames.add(PluginTexts.Device);
		columnNames.add(PluginTexts.ContainerId);
		columnNames.add(PluginTexts.Module);
		columnNames.add(PluginTexts.Name);
		columnNames.add(PluginTexts.DataType);

		return columnNames;
	}

	/**
	 * Widths line up with getColNames by index: the first four columns get 100 each and the data
	 * type column 130, so adding a column means adding an entry here and in getColSortablity as
	 * well.
	 */
	@Override
	public List<Integer> getColSizes(MappingSideType type) {
		List<Integer> colSizes = new ArrayList<Integer>();
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(130);
		return colSizes;
	}

	@Override
	public List<Boolean> getColSortablity(MappingSideType type) {
		List<Boolean> sortabilty = new ArrayList<Boolean>();
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		return sortabilty;
	}

	/**
	 * A new label provider, and below a new sorter bound to the given project, is created on every
	 * call rather than shared between tables.
	 */
	@Override
	public IBaseLabelProvider getLabelProvider(IPasProject pasProject, MappingSideType type) {
		return new ProfibusMappingLabelProvider();	
	}

	@Override
	public ICMSharedTableViewerSorter getViewerSorter(IPasProject pasProject,
			MappingSideType type) {
		return new ProfibusICMSharedTableSorter(pasProject);
	}


}
