/*
 * Maps the entity-name strings used in XML to enum constants for JAXB, and keeps each constant's
 * string in value so lookups work both ways.
 */
package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EntityNameType {

	NWM_SNET("NWM_SNET"),
	NWM_ICC("NWM_ICC"),
	PROJECT_SERVER("PROJECT_SERVER"),
	RUNTIME("RUNTIME"),
	GATEWAY("GATEWAY"),
	DIAGNOSTICRT("DIAGNOSTICRT"),
	DIAGNOSTICSRV("DIAGNOSTICSRV"),
	@XmlEnumValue("ssp.platform.entity::rio:mbus")
	SSP_PLATFORM_ENTITY_RIO_MBUS("ssp.platform.entity::rio:mbus"),
	MBTCP("MBTCP"),
	PBUS("PBUS"),
	OPCSERVER("OPCSERVER"),
	@XmlEnumValue("ssp.platform.entity::rio:simu:st")
	SSP_PLATFORM_ENTITY_RIO_SIMU_ST("ssp.platform.entity::rio:simu:st"),
	@XmlEnumValue("ssp.platform.entity::rio:simu:fs")
	SSP_PLATFORM_ENTITY_RIO_SIMU_FS("ssp.platform.entity::rio:simu:fs"),
	@XmlEnumValue("ssp.platform.entity::vis")
	VISU("ssp.platform.entity::vis");
	private final String value;

	EntityNameType(java.lang.String v) {
		value = v;
	}

	public java.lang.String value() {
		return value;
	}

	/**
	 * Searches for an exact, case-sensitive match: fromValue("MBTCP") returns MBTCP, while an
	 * unknown string or null falls through and throws IllegalArgumentException.
	 */
	public static EntityNameType fromValue(java.lang.String v) {
		for (EntityNameType c : EntityNameType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
