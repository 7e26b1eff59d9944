/*
 * Decides, per link, whether a Profibus mapping view shows it, based on the mapping type passed to
 * the base filter and the link's semantic domain.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class ProfibusMappingCommonViewerFilter extends MappingCommonViewerFilter
{
	/**
	 * Creates a new ProfibusMappingCommonViewerFilter.
	 * 
	 * @param mappingType the {@link MappingType} associated with this filter.
	 */
	public ProfibusMappingCommonViewerFilter(MappingType mappingType)
	{
		super(mappingType);
	}

	@Override
	protected boolean isSupported(Link link)
	{
		Link.Domain domain = link.getSemanticDomain();
		
		// Any mapping type other than the two Profibus ones falls through to true, so the filter
		// then hides nothing.
		switch (getMappingType())
		{
		case VAR_PROFIBUS:
			return  domain == Link.Domain.IEC1131 
			|| domain == Link.Domain.MULTI ;
		case IO_PROFIBUS:
			return domain == Link.Domain.HW_CONFIG;
		default:
			return true;
		}
	}
}
