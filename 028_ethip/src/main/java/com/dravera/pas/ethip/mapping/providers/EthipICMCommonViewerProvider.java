package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.mapping.filters.EthipMappingViewerFilter;
import com.dravera.pas.ethip.mapping.filters.EthipTopAgreeViewerFilter;
import com.dravera.pas.ethip.mapping.filters.RemoveEthipViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Represents EthipImpl ICM Common viewer for Complete Mapping.
 * 
 */
public class EthipICMCommonViewerProvider extends AbstractProvider
implements ICMCommonViewerProvider 
{
    /**
     * Accepts any common viewer operation, whatever its mapping type or side; which filters apply
     * is decided in getFilters.
     */
    public boolean provides(IOperation operation) 
    {
    	if(operation instanceof AbstractICMCommonViewerOperation)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }

    /**
     * Returns a new list on each call. Mapping types not listed fall to the default case and get
     * an empty list, so no filter is applied.
     */
    public List<ICMMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType, String side)
    {
    	List<ICMMappingCommonViewerFilter> filters = new ArrayList<ICMMappingCommonViewerFilter>();
    	
    	switch (mappingType)
		{
		case IO_IO:
			filters.add(new RemoveEthipViewerFilter());
			break;
			
		case VAR_IO:
			filters.add(new RemoveEthipViewerFilter());
			break;
			
		case VAR_VAR:
			filters.add(new RemoveEthipViewerFilter());
			break;
		
		case VAR_MODBUS:
			filters.add(new RemoveEthipViewerFilter());
			break;
			
		case IO_MODBUS:
			filters.add(new RemoveEthipViewerFilter());
			break;

		case VAR_ETHIP:
		case IO_ETHIP:

			// For EtherNet/IP mappings, the left side hides EtherNet/IP elements and any other
			// side gets the mapping filter. The match ignores case, so "lhs" also counts as the
			// left side.
			if(side.equalsIgnoreCase("LHS"))
			{
				filters.add(new RemoveEthipViewerFilter());
			}
			else
			{
				filters.add(new EthipMappingViewerFilter());
			}
			
			break;
			
		case AGREE:

			// Only the top side of an agreement gets both EtherNet/IP filters, added in this
			// order. Every other side hides EtherNet/IP elements.
			if(side.equalsIgnoreCase("TOP"))
			{
				filters.add(new EthipMappingViewerFilter());
				filters.add(new EthipTopAgreeViewerFilter());
			}
			else
			{
				filters.add(new RemoveEthipViewerFilter());
			}
			
			break;
			
		case VAR_PROFIBUS:
			filters.add(new RemoveEthipViewerFilter());
			break;
			
		case IO_PROFIBUS:
			filters.add(new RemoveEthipViewerFilter());
			break;
			
		default:
			break;
		}

		return filters;
    }
    
   
}
