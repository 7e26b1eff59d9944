/*
 * Narrows connection nodes by the domain of the link at the node's far end, with one accepted
 * domain per mapping type; the inherited select picks the far end and calls isSupported.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

public class IOMappingCommonViewerFilter extends MappingCommonViewerFilter {

	public IOMappingCommonViewerFilter(MappingType mappingType) {
		super(mappingType);
	}

	@Override
	protected boolean isSupported(Link link) {
		Domain domain = link.getSemanticDomain();

		switch (getMappingType()) {

		case VAR_IO:
			if ((domain == Domain.IEC1131) || (domain == Domain.MULTI))
				return true;
			else
				return false;

		case IO_MODBUS:
			if (domain == Domain.MODBUS)
				return true;
			else
				return false;
		case IO_PROFIBUS:
			if (domain == Domain.PROFIBUS)
				return true;
			else
				return false;
		// Here IO_ETHIP requires the ETHIP domain itself, whereas the ETHIP-specific filter
		// requires HW_CONFIG for the same type.
		case IO_ETHIP:
			if (domain == Domain.ETHIP)
				return true;
			else
				return false;
		case IO_PROFINET:
			if (domain == Domain.PROFINET)
				return true;
			else
				return false;

		// Types without a case, such as IO_IO, keep every node.
		default:
			return true;
		}

	}

}
