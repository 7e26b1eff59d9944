/*
 * Chooses which tree filters the mapping editors apply for Modbus content, by mapping type and
 * editor side. provides() accepts every AbstractMappingCommonViewerOperation, and getFilters()
 * builds a new list on each call. Mapping types without a Modbus side get a filter that removes
 * Modbus content. For Modbus mappings, the right side, and the standard side of AGREE, get the
 * filters that shape the Modbus tree instead.
 */
package com.dravera.pas.modbus.mapping.providers;

import com.dravera.pas.modbus.mapping.filters.ModbusEmptyNodesMappingFilter;
import com.dravera.pas.modbus.mapping.filters.ModbusMappingViewerFilter;
import com.dravera.pas.modbus.mapping.filters.ModbusTopAgreeViewerFilter;
import com.dravera.pas.modbus.mapping.filters.RemoveModbusViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractMappingCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * {@link MappingCommonViewerProvider} Implementation which provides filters for the tree viewer parts of various
 * mapping editors. All filters are created in this class, returned as filters.
 */
public class ModbusMappingCommonViewerProvider extends AbstractProvider implements MappingCommonViewerProvider {

	@Override
	public boolean provides(IOperation operation) {
		return operation instanceof AbstractMappingCommonViewerOperation;
	}

	@Override
	public List<AbstractMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType,
			MappingSide side) {
		final List<AbstractMappingCommonViewerFilter> filters = new ArrayList<AbstractMappingCommonViewerFilter>();
		// Java throws NullPointerException at this switch if the mapping type is null.
		switch (mappingType) {
		case VAR_VAR:
		case IO_IO:
		case VAR_IO:
		case IO_PROFIBUS:
		case VAR_PROFIBUS:
		case IO_ETHIP:
		case VAR_ETHIP:
		case VAR_PROFINET:
		case IO_PROFINET:
			filters.add(new RemoveModbusViewerFilter());
			break;
		case IO_MODBUS:
		case VAR_MODBUS:
			// For example, VAR_MODBUS on the LEFT side yields only RemoveModbusViewerFilter, while
			// any other side value gets the empty-node filter and the Modbus mapping filter.
			if (side == MappingSide.LEFT) {
				filters.add(new RemoveModbusViewerFilter());
			} else {
				filters.add(new ModbusEmptyNodesMappingFilter());
				filters.add(new ModbusMappingViewerFilter());
			}
			break;
		case AGREE:
			// AGREE adds ModbusTopAgreeViewerFilter on top of the two filters used for the Modbus
			// side of other mappings.
			if (side == MappingSide.STANDARD) {
				filters.add(new ModbusEmptyNodesMappingFilter());
				filters.add(new ModbusMappingViewerFilter());
				filters.add(new ModbusTopAgreeViewerFilter());
			} else {
				filters.add(new RemoveModbusViewerFilter());
			}
			break;
		// Unlisted mapping types get an empty list, so no Modbus filtering is applied.
		default:
			break;
		}
		return filters;
	}

}
