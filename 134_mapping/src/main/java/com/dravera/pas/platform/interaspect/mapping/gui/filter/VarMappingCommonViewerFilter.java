package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Filters the Mapping editor for variable mappings. 
 * Variable mapping is matched if the semantic {@link Link.Domain} of the link is the one associated
 * with the type of variable mapping.
 */
public class VarMappingCommonViewerFilter extends MappingCommonViewerFilter
{
	/**
	 * Creates a new VarMappingCommonViewerFilter.
	 * 
	 * @param mappingType the {@link MappingType} associated with this filter.
	 */
	public VarMappingCommonViewerFilter(MappingType mappingType)
	{
		super(mappingType);
	}
	
	@Override
	protected boolean isSupported(Link link)
	{
		Link.Domain domain = link.getSemanticDomain();
		
		// Each variable mapping type matches exactly one domain, except VAR_VAR, which accepts
		// three. Unlisted types accept every link.
		switch (getMappingType())
		{
		case VAR_IO:
			return domain == Link.Domain.HW_CONFIG;
		case VAR_VAR:
			return domain == Link.Domain.IEC1131 
					|| domain == Link.Domain.MULTI 
					|| domain == Link.Domain.PASCONNECT;
		case VAR_MODBUS:
			return domain == Link.Domain.MODBUS;
		case VAR_PROFIBUS:
			return domain == Link.Domain.PROFIBUS;
		case VAR_ETHIP:
			return domain == Link.Domain.ETHIP;
		// Also included Profinet mapping 
		case VAR_PROFINET:
			return domain == Link.Domain.PROFINET;
		default:
			return true;
		}
	}
}
