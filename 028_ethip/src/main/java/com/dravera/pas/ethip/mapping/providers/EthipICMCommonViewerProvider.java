/*
 * Supplies the EtherNet/IP viewer filters to the complete mapping editor's common viewers.
 * provides accepts any AbstractMappingCommonViewerOperation. getFilters then picks filters by
 * mapping type and side and returns them in a new list on each call. Most types get only
 * RemoveEthipViewerFilter, while VAR_ETHIP, IO_ETHIP and AGREE give certain sides the EtherNet/IP
 * mapping filters. Mapping types without a case get an empty list.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.mapping.filters.EthipMappingViewerFilter;
import com.dravera.pas.ethip.mapping.filters.EthipTopAgreeViewerFilter;
import com.dravera.pas.ethip.mapping.filters.RemoveEthipViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractMappingCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Represents EthipImpl ICM Common viewer for Complete Mapping.
 * 
 */
public class EthipICMCommonViewerProvider extends AbstractProvider
implements MappingCommonViewerProvider 
{
    public boolean provides(IOperation operation) 
    {
    	// Accepts every common viewer operation whatever its mapping type, so getFilters is asked
    	// for filters in all of them.
    	if(operation instanceof AbstractMappingCommonViewerOperation)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }

    public List<AbstractMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType, MappingSide side)
    {
    	// A new list is made on each call, so a caller that changes the returned list does not
    	// affect later calls.
    	List<AbstractMappingCommonViewerFilter> filters = new ArrayList<AbstractMappingCommonViewerFilter>();
    	
    	// mappingType must not be null, because a switch on a null enum throws
    	// NullPointerException.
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
			// side gets the mapping filter.
			if(side == MappingSide.LEFT)
			{
				filters.add(new RemoveEthipViewerFilter());
			}
			else
			{
				// For example, IO_ETHIP with side STANDARD reaches this branch, because only LEFT
				// is singled out.
				filters.add(new EthipMappingViewerFilter());
			}
			
			break;
			
		case AGREE:

			// Only the standard (top) side of an agreement gets both EtherNet/IP filters, added in
			// this order. Every other side hides EtherNet/IP elements.
			if(side == MappingSide.STANDARD)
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
		case VAR_PROFINET:
		case IO_PROFINET:
			filters.add(new RemoveEthipViewerFilter());
			break;
			
		// Mapping types with no case come here and return an empty list, so nothing is filtered
		// for them.
		default:
			break;
		}

		return filters;
    }
    
   
}
