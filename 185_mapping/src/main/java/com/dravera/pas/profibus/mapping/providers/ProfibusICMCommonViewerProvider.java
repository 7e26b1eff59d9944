/*
 * Supplies viewer filters for the mapping editor's common viewer, chosen by mapping type and by
 * the editor side being filtered. It accepts every AbstractICMCommonViewerOperation. For each
 * call, getFilters builds a new list that either keeps Profibus content through Profibus-specific
 * filters or hides it with RemoveProfibusViewerFilter.
 */
package com.dravera.pas.profibus.mapping.providers;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;
import com.dravera.pas.profibus.mapping.filters.ProfibusBottomAgreeViewerFilter;
import com.dravera.pas.profibus.mapping.filters.ProfibusMappingViewerFilter;
import com.dravera.pas.profibus.mapping.filters.ProfibusTopAgreeViewerFilter;
import com.dravera.pas.profibus.mapping.filters.RemoveProfibusViewerFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class ProfibusICMCommonViewerProvider extends AbstractProvider implements ICMCommonViewerProvider{

	@Override
	public boolean provides(IOperation operation) {
		// Any other operation type is declined, so this provider is not consulted for it.
		if(operation instanceof AbstractICMCommonViewerOperation)
			return true;
		else
			return false;
	}
	
	@Override
	public List<ICMMappingCommonViewerFilter> getFilters(MappingType type ,String side){
		List<ICMMappingCommonViewerFilter> filters = new ArrayList<ICMMappingCommonViewerFilter>();
		switch(type){
		case AGREE:
			// For AGREE, the "TOP" side gets two filters and "BOTTOM" gets one, both matched in
			// any case; any other side string hides Profibus content.
			if(side.equalsIgnoreCase("TOP")){
				filters.add(new ProfibusMappingViewerFilter());
				filters.add(new ProfibusTopAgreeViewerFilter());
			}	
			else if(side.equalsIgnoreCase("BOTTOM")){
				filters.add(new ProfibusBottomAgreeViewerFilter());
			}
			else{
				filters.add(new RemoveProfibusViewerFilter());
			}
			break;
		// These types have no Profibus end, so Profibus items are hidden whatever the side.
		case VAR_VAR:
		case VAR_IO:
		case IO_IO:
			filters.add(new RemoveProfibusViewerFilter());
			break;
		case VAR_PROFIBUS:
		case IO_PROFIBUS:
			// Only "LHS", in any case, hides Profibus items; any other side, such as "RHS", gets
			// the Profibus mapping filter.
			if(side.equalsIgnoreCase("LHS")){
				filters.add(new RemoveProfibusViewerFilter());
			}
			else{
				filters.add(new ProfibusMappingViewerFilter());
			}
			break;
		case VAR_MODBUS:
			filters.add(new RemoveProfibusViewerFilter());
			break;
		case IO_MODBUS:
			filters.add(new RemoveProfibusViewerFilter());
			break;
		case VAR_ETHIP:
			filters.add(new RemoveProfibusViewerFilter());
			break;
		case IO_ETHIP:
			filters.add(new RemoveProfibusViewerFilter());
			break;
		}
		// A type matched by no case returns an empty list.
		return filters;
	}
	
}
