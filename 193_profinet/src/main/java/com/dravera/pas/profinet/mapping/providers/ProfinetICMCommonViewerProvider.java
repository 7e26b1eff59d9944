/*
 * Supplies the viewer filters for the mapping common viewers, chosen by mapping type and side.
 * provides accepts any common-viewer operation. getFilters builds a new list with new filter
 * instances on each call, so filters are never shared between viewers.
 */
package com.dravera.pas.profinet.mapping.providers;

import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractMappingCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.profinet.mapping.filters.ProfinetMappingViewerFilter;
import com.dravera.pas.profinet.mapping.filters.ProfinetTopAgreeViewerFilter;
import com.dravera.pas.profinet.mapping.filters.RemoveProfinetViewerFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Provides the Profinet filters for the mapping common viewers.
 */
public class ProfinetICMCommonViewerProvider extends AbstractProvider implements MappingCommonViewerProvider {

	@Override
	public boolean provides(final IOperation operation) {
		return operation instanceof AbstractMappingCommonViewerOperation;
	}

	@Override
	public List<AbstractMappingCommonViewerFilter> getFilters(final CompleteMappingEditorConstants.MappingType mappingType,
			final MappingSide side) {

		List<AbstractMappingCommonViewerFilter> filters = new ArrayList<AbstractMappingCommonViewerFilter>();

		// Mapping types that do not involve Profinet hide Profinet elements on every side.
		switch (mappingType) {
		case IO_IO:
		case VAR_IO:
		case VAR_VAR:
		case VAR_MODBUS:
		case IO_MODBUS:
		case VAR_PROFIBUS:
		case IO_PROFIBUS:
		case VAR_ETHIP:
		case IO_ETHIP:
			filters.add(new RemoveProfinetViewerFilter());
			break;
		case VAR_PROFINET:
		case IO_PROFINET:
			// In a Profinet mapping the LEFT side hides Profinet elements, and any other side
			// shows them without narrowing.
			if (side == MappingSide.LEFT) {
				filters.add(new RemoveProfinetViewerFilter());
			} else {
				filters.add(new ProfinetMappingViewerFilter());
			}
			break;
		case AGREE:
			// For AGREE only the STANDARD side shows Profinet, narrowed by the top-agree filter to
			// boolean input points.
			if (side == MappingSide.STANDARD) {
				filters.add(new ProfinetMappingViewerFilter());
				filters.add(new ProfinetTopAgreeViewerFilter());
			} else {
				filters.add(new RemoveProfinetViewerFilter());
			}
			break;
		// Any other mapping type gets an empty list, so no Profinet filter is added.
		default:
			break;
		}

		return filters;

	}


}
