/*
 * Chooses the Profibus viewer filters for each mapping editor type and side, and claims every
 * common-viewer operation. Mappings without a Profibus side get the remove filter. Profibus
 * mappings show Profibus content only on the non-left side, and the agree mapping splits it into a
 * standard view and a safe view.
 */
package com.dravera.pas.profibus.mapping.providers;

import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractMappingCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.profibus.mapping.filters.ProfibusBottomAgreeViewerFilter;
import com.dravera.pas.profibus.mapping.filters.ProfibusMappingViewerFilter;
import com.dravera.pas.profibus.mapping.filters.ProfibusTopAgreeViewerFilter;
import com.dravera.pas.profibus.mapping.filters.RemoveProfibusViewerFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class ProfibusMappingCommonViewerProvider extends AbstractProvider implements MappingCommonViewerProvider {

	@Override
	public boolean provides(IOperation operation) {
		return operation instanceof AbstractMappingCommonViewerOperation;
	}

	@Override
	public List<AbstractMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType, MappingSide side) {
		List<AbstractMappingCommonViewerFilter> filters = new ArrayList<AbstractMappingCommonViewerFilter>();		
		// There is no default branch, so a mapping type not listed gets an empty list and no
		// Profibus filter is applied for it.
		switch(mappingType){
		case IO_IO:
		case VAR_IO:
		case VAR_VAR: 
		case VAR_MODBUS:
		case IO_MODBUS:
		case VAR_ETHIP:
		case IO_ETHIP:
		case VAR_PROFINET:
		case IO_PROFINET:
			filters.add(new RemoveProfibusViewerFilter());
			break;
		case VAR_PROFIBUS:
		case IO_PROFIBUS:
			if(side == MappingSide.LEFT){
				filters.add(new RemoveProfibusViewerFilter());
			}else{
				filters.add(new ProfibusMappingViewerFilter());
			}
			break;
		
		case AGREE:
			// The standard side stacks two filters; if every filter must accept an element, the
			// top agree filter decides, because ProfibusMappingViewerFilter accepts everything.
			// Any side other than STANDARD or SAFE hides Profibus content.
			if(side == MappingSide.STANDARD){
				filters.add(new ProfibusMappingViewerFilter()) ;
				filters.add(new ProfibusTopAgreeViewerFilter());
			}else if(side == MappingSide.SAFE){
				filters.add(new ProfibusBottomAgreeViewerFilter());
			}else{
				filters.add(new RemoveProfibusViewerFilter());
			}
			break;
		
		}

		return filters;
	}

}
