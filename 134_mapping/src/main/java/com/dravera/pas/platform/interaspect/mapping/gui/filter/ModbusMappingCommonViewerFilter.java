/*
 * Narrows connection nodes for the MODBUS mapping types by the domain of the far-end link that the
 * inherited select passes to isSupported.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

public class ModbusMappingCommonViewerFilter extends MappingCommonViewerFilter {

	public ModbusMappingCommonViewerFilter(MappingType mappingType) {
		super(mappingType);
	}

	@Override
	protected boolean isSupported(Link link) {
		Domain domain = link.getSemanticDomain();

		// VAR_MODBUS keeps IEC1131 or MULTI far ends, IO_MODBUS keeps only HW_CONFIG, and other
		// types keep all; a MODBUS-domain far end is therefore hidden under both named types.
		switch (getMappingType()) {

		case VAR_MODBUS:
			if ((domain == Domain.IEC1131) || (domain == Domain.MULTI))
				return true;
			else
				return false;

		case IO_MODBUS:
			if (domain == Domain.HW_CONFIG)
				return true;
			else
				return false;

		default:
			return true;
		}

	}

}
