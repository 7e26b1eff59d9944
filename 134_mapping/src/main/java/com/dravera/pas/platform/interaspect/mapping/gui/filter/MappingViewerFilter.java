/*
 * Keeps a Mapping element only when the semantic domains of its two ends fit the mapping type
 * given at construction, and hides every other element and every type without a case. VAR_ cases
 * accept a variable-side end (IEC1131, MULTI or PASCONNECT) paired with the named bus or HW_CONFIG
 * end in either order, while IO_ cases accept any pair drawn from one three-domain set.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class MappingViewerFilter extends ViewerFilter {

	private final MappingType mappingType;

	public MappingViewerFilter(MappingType mappingType) {
		this.mappingType = mappingType;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		if (element instanceof Mapping) {
			Mapping m = (Mapping) element;
			// Both ends' domains are read before the switch, so each case only compares enum
			// constants by identity.
			Link.Domain d1 = m.getOne().getSemanticDomain();
			Link.Domain d2 = m.getTwo().getSemanticDomain();

			switch (mappingType) {
			// IO_IO needs both ends in HW_CONFIG or PASCONNECT; for example HW_CONFIG to
			// PASCONNECT passes, IEC1131 to HW_CONFIG does not.
			case IO_IO:
				if (((d1 == Link.Domain.HW_CONFIG) || (d1 == Link.Domain.PASCONNECT))
						&& ((d2 == Link.Domain.HW_CONFIG) || (d2 == Link.Domain.PASCONNECT)))
					return true;
				else
					return false;
			case VAR_IO:
				// Either order is accepted: d1=HW_CONFIG, d2=MULTI passes through the second half;
				// PASCONNECT on both ends fails here because neither side is HW_CONFIG, though it
				// passes VAR_VAR.
				if ((((d1 == Link.Domain.IEC1131) || (d1 == Link.Domain.MULTI) || (d1 == Link.Domain.PASCONNECT))
						&& d2 == Link.Domain.HW_CONFIG)
						|| ((d1 == Link.Domain.HW_CONFIG)
								&& ((d2 == Link.Domain.IEC1131) || (d2 == Link.Domain.MULTI)|| (d2 == Link.Domain.PASCONNECT))))
					return true;
				else
					return false;
			// Both ends must be variable-side, so PASCONNECT to IEC1131 passes and any pair with
			// HW_CONFIG fails.
			case VAR_VAR:
				if (((d1 == Link.Domain.IEC1131) || (d1 == Link.Domain.MULTI)|| (d1 == Link.Domain.PASCONNECT))
						&& ((d2 == Link.Domain.IEC1131) || (d2 == Link.Domain.MULTI)|| (d2 == Link.Domain.PASCONNECT)))
					return true;
				else
					return false;
			case VAR_MODBUS:
				if ((((d1 == Link.Domain.IEC1131) || (d1 == Link.Domain.MULTI)|| (d1 == Link.Domain.PASCONNECT)) && d2 == Link.Domain.MODBUS)
						|| ((d1 == Link.Domain.MODBUS)
								&& ((d2 == Link.Domain.IEC1131) || (d2 == Link.Domain.MULTI)|| (d2 == Link.Domain.PASCONNECT))))
					return true;
				else
					return false;
			// The same three-domain set applies to both ends, so HW_CONFIG to HW_CONFIG or
			// PASCONNECT to PASCONNECT passes here as well as under IO_IO.
			case IO_MODBUS:
				if (((d1 == Link.Domain.HW_CONFIG) || (d1 == Link.Domain.MODBUS)|| (d1 == Link.Domain.PASCONNECT))
						&& ((d2 == Link.Domain.MODBUS) || (d2 == Link.Domain.HW_CONFIG)|| (d2 == Link.Domain.PASCONNECT)))
					return true;
				else
					return false;
			// VAR_PROFIBUS, VAR_ETHIP and VAR_PROFINET repeat the VAR_MODBUS pattern with their
			// own bus domain in place of MODBUS.
			case VAR_PROFIBUS:
				if ((((d1 == Link.Domain.IEC1131) || (d1 == Link.Domain.MULTI)|| (d1 == Link.Domain.PASCONNECT))
						&& d2 == Link.Domain.PROFIBUS)
						|| ((d1 == Link.Domain.PROFIBUS)
								&& ((d2 == Link.Domain.IEC1131) || (d2 == Link.Domain.MULTI)|| (d2 == Link.Domain.PASCONNECT))))
					return true;
				else
					return false;
			// IO_PROFIBUS, IO_ETHIP and IO_PROFINET follow IO_MODBUS with their own bus domain, so
			// a MODBUS end never passes them.
			case IO_PROFIBUS:
				if (((d1 == Link.Domain.HW_CONFIG) || (d1 == Link.Domain.PROFIBUS)|| (d1 == Link.Domain.PASCONNECT))
						&& ((d2 == Link.Domain.PROFIBUS) || (d2 == Link.Domain.HW_CONFIG)|| (d2 == Link.Domain.PASCONNECT)))
					return true;
				else
					return false;

			case VAR_ETHIP:
				if ((((d1 == Link.Domain.IEC1131) || (d1 == Link.Domain.MULTI)|| (d1 == Link.Domain.PASCONNECT))
						&& d2 == Link.Domain.ETHIP)
						|| ((d1 == Link.Domain.ETHIP)
								&& ((d2 == Link.Domain.IEC1131) || (d2 == Link.Domain.MULTI)|| (d2 == Link.Domain.PASCONNECT))))
					return true;
				else
					return false;

			case IO_ETHIP:
				if (((d1 == Link.Domain.HW_CONFIG) || (d1 == Link.Domain.ETHIP)|| (d1 == Link.Domain.PASCONNECT))
						&& ((d2 == Link.Domain.HW_CONFIG) || (d2 == Link.Domain.ETHIP)|| (d2 == Link.Domain.PASCONNECT)))
					return true;
				else
					return false;

			case VAR_PROFINET:
				if ((((d1 == Link.Domain.IEC1131) || (d1 == Link.Domain.MULTI)|| (d1 == Link.Domain.PASCONNECT))
						&& d2 == Link.Domain.PROFINET)
						|| ((d1 == Link.Domain.PROFINET)
								&& ((d2 == Link.Domain.IEC1131) || (d2 == Link.Domain.MULTI)|| (d2 == Link.Domain.PASCONNECT))))
					return true;
				else
					return false;

			case IO_PROFINET:
				if (((d1 == Link.Domain.HW_CONFIG) || (d1 == Link.Domain.PROFINET)|| (d1 == Link.Domain.PASCONNECT))
						&& ((d2 == Link.Domain.PROFINET) || (d2 == Link.Domain.HW_CONFIG)|| (d2 == Link.Domain.PASCONNECT)))
					return true;
				else
					return false;

			// Types without a case hide every Mapping.
			default:
				return false;
			}
		}

		// Elements that are not Mapping instances, including null, are always hidden.
		return false;
	}

}
