/*
 * Accepts every AbstractMappingCommonViewerOperation and builds the viewer filters for one side of
 * a mapping type. getFilters picks at most one filter per call from the mapping type and side, so
 * the list it returns holds zero or one entries.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.cnf;

import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractMappingCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AgreeMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.EthipMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.IOMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ModbusMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ProfibusMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ProfinetMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.VarMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * This class is the MappingCommonViewerProvider for that
 * MappingCommonViewer, which is displayed in the Connection Navigator Tree.
 * 
 */
public class ConnectionNodeMappingCommonViewerProvider extends AbstractProvider implements MappingCommonViewerProvider {

	/**
	 * Any operation of the abstract mapping viewer type is accepted, and no further check on its
	 * contents is made.
	 */
	@Override
	public boolean provides(IOperation operation) {
		return (operation instanceof AbstractMappingCommonViewerOperation);
	}

	@Override
	public List<AbstractMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType,
			MappingSide side) {
		// A fresh list is built on each call, and mapping types without a case leave it empty.
		List<AbstractMappingCommonViewerFilter> filters = new ArrayList<AbstractMappingCommonViewerFilter>();
		
		// Types that pair one kind with itself ignore the side, and AGREE also ignores it and
		// builds its filter without the mapping type.
		switch (mappingType) {
		case VAR_VAR:
			filters.add(new VarMappingCommonViewerFilter(mappingType));
			break;
		case IO_IO:
			filters.add(new IOMappingCommonViewerFilter(mappingType));
			break;
		// For mixed types the LEFT side gets the filter of the first-named kind (variable or IO).
		// Every other side value, null included, gets the filter of the second kind.
		case VAR_IO:
			if (side == MappingSide.LEFT)
				filters.add(new VarMappingCommonViewerFilter(mappingType));
			else
				filters.add(new IOMappingCommonViewerFilter(mappingType));
			break;
		// Example: VAR_MODBUS with side LEFT yields a VarMappingCommonViewerFilter, and with any
		// other side a ModbusMappingCommonViewerFilter; either filter keeps the mapping type it
		// was built for.
		case VAR_MODBUS:
			if (side == MappingSide.LEFT)
				filters.add(new VarMappingCommonViewerFilter(mappingType));
			else
				filters.add(new ModbusMappingCommonViewerFilter(mappingType));
			break;
		case IO_MODBUS:
			if (side == MappingSide.LEFT)
				filters.add(new IOMappingCommonViewerFilter(mappingType));
			else
				filters.add(new ModbusMappingCommonViewerFilter(mappingType));
			break;
		case VAR_PROFIBUS:
			if (side == MappingSide.LEFT)
				filters.add(new VarMappingCommonViewerFilter(mappingType));
			else
				filters.add(new ProfibusMappingCommonViewerFilter(mappingType));
			break;
		case IO_PROFIBUS:
			if (side == MappingSide.LEFT)
				filters.add(new IOMappingCommonViewerFilter(mappingType));
			else
				filters.add(new ProfibusMappingCommonViewerFilter(mappingType));
			break;
		case VAR_ETHIP:
			if (side == MappingSide.LEFT)
				filters.add(new VarMappingCommonViewerFilter(mappingType));
			else
				filters.add(new EthipMappingCommonViewerFilter(mappingType));
			break;
		case IO_ETHIP:
			if (side == MappingSide.LEFT)
				filters.add(new IOMappingCommonViewerFilter(mappingType));
			else
				filters.add(new EthipMappingCommonViewerFilter(mappingType));
			break;
		case VAR_PROFINET:
			if (side == MappingSide.LEFT)
				filters.add(new VarMappingCommonViewerFilter(mappingType));
			else
				filters.add(new ProfinetMappingCommonViewerFilter(mappingType));
			break;
		case IO_PROFINET:
			if (side == MappingSide.LEFT)
				filters.add(new IOMappingCommonViewerFilter(mappingType));
			else
				filters.add(new ProfinetMappingCommonViewerFilter(mappingType));
			break;
		case AGREE:
			filters.add(new AgreeMappingCommonViewerFilter());
			break;
		// Any mapping type not listed falls here and returns the empty list, so the viewer gets no
		// filter for it.
		default:
			break;
		}
		return filters;
	}

}
