/*
 * Narrows connection nodes for the ETHIP mapping types by the domain of the link at the node's far
 * end; the inherited select finds that link and passes it to isSupported.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

public class EthipMappingCommonViewerFilter extends MappingCommonViewerFilter {

	public EthipMappingCommonViewerFilter(MappingType mappingType) {
		super(mappingType);
	}

	@Override
	protected boolean isSupported(Link link) {
		Domain domain = link.getSemanticDomain();

		// VAR_ETHIP keeps IEC1131 or MULTI far ends, IO_ETHIP keeps only HW_CONFIG, and every
		// other type keeps all, so an ETHIP-domain far end is hidden under both named types.
		switch (getMappingType()) {

		case VAR_ETHIP:
			if ((domain == Domain.IEC1131) || (domain == Domain.MULTI))
				return true;
			else
				return false;

		case IO_ETHIP:
			if (domain == Domain.HW_CONFIG)
				return true;
			else
				return false;

		default:
			return true;
		}

	}

}
