/*
 * Decides, per link, whether a Profinet mapping view shows it, by matching the link's semantic
 * domain against the mapping type given to the base filter.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class ProfinetMappingCommonViewerFilter extends MappingCommonViewerFilter
{
	/**
	 * Creates a new ProfinetMappingCommonViewerFilter.
	 * 
	 * @param mappingType the {@link MappingType} associated with this filter.
	 */
	public ProfinetMappingCommonViewerFilter(MappingType mappingType)
	{
		super(mappingType);
	}

	@Override
	protected boolean isSupported(Link link)
	{
		Link.Domain domain = link.getSemanticDomain();
		
		switch (getMappingType())
		{
		case VAR_PROFINET:
			// Example: with VAR_PROFINET a HW_CONFIG link is rejected, while an IEC1131 or MULTI
			// link passes; under IO_PROFINET only HW_CONFIG passes.
			return  domain == Link.Domain.IEC1131 
			|| domain == Link.Domain.MULTI ;
		case IO_PROFINET:
			return domain == Link.Domain.HW_CONFIG;
		default:
			return true;
		}
	}

}
