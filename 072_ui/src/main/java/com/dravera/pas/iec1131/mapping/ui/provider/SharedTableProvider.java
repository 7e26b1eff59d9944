/*
 * Defines the four-column variable table of the shared mapping view. It claims only shared table
 * operations whose mapping side is VAR, and for them supplies the column titles, widths and
 * sortability, plus a label provider and a sorter built for the given project. The three column
 * lists are index-aligned with the column switch in SharedMappingLabelProvider, so adding or
 * moving a column means changing all of them together.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.mapping.ui.resources.PluginTexts;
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

public class SharedTableProvider extends AbstractProvider implements ICMSharedTableProvider{
 
	@Override
	public boolean provides(IOperation operation) {
		// Any other operation class, or a side other than VAR, is refused.
		if(operation instanceof AbstractICMSharedTableOperation) {
			final AbstractICMSharedTableOperation tableoperation = (AbstractICMSharedTableOperation) operation;
			if(tableoperation.getType() == MappingSideType.VAR) {
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	@Override
	public IBaseLabelProvider getLabelProvider(IPasProject pasProject, MappingSideType type) {
		// The type argument is ignored, and each call builds a new label provider.
		return new SharedMappingLabelProvider(pasProject);
	}

	@Override
	public List<String> getColNames(MappingSideType type) {
		// Order must match column indices 0 to 3 as read by SharedMappingLabelProvider.
		final List<String> columnNames = new ArrayList<String>();
		
		columnNames.add(PluginTexts.ConnectionSection_VAR_COLUMN_Container);
		columnNames.add(PluginTexts.ConnectionSection_VAR_COLUMN_DataType);
		columnNames.add(PluginTexts.ConnectionSection_VAR_COLUMN_Direction);
		columnNames.add(PluginTexts.ConnectionSection_VAR_COLUMN_Variable);

		return columnNames;
	}

	@Override
	public List<Integer> getColSizes(MappingSideType type) {
		final List<Integer> colSizes = new ArrayList<Integer>();
		// Widths follow the same column order as getColNames.
		colSizes.add(100); // Container
		colSizes.add(130); // Data Type
		colSizes.add(70); // Direction
		colSizes.add(100); // Variable
		
		return colSizes;
	}

	@Override
	public ICMSharedTableViewerSorter getViewerSorter(IPasProject pasProject, MappingSideType type) {
		// Each call builds a new sorter for the given project.
		return new SharedICMSharedTableViewerSorter(pasProject);
	}

	@Override
	public List<Boolean> getColSortablity(MappingSideType type) {
		final List<Boolean> sortablity = new ArrayList<Boolean>();
		
		// All four columns are sortable.
		sortablity.add(true);
		sortablity.add(true);
		sortablity.add(true);
		sortablity.add(true);
		
		return sortablity;
	}
}
