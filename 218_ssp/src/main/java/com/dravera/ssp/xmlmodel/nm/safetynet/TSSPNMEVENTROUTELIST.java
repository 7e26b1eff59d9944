/*
 * Maps a counted list of event-route rows, each pairing a u32EventId with a u32IpAddress, between
 * Java and XML through JAXB. The list getter is the only way to fill the rows, and u32Count is set
 * separately, so the two can disagree unless the caller keeps them matched.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The address each event is routed to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_SSP_NM_EVENTROUTELIST", propOrder = {
	"u32Count", "sspnmeventrouterow"
})
public class TSSPNMEVENTROUTELIST {

	@XmlElement(name = "u32Count")
	@XmlSchemaType(name = "unsignedInt")
	protected long u32Count;
	@XmlElement(name = "SSP_NM_EVENTROUTEROW")
	protected List<TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW> sspnmeventrouterow;

	public long getU32Count() {
		return u32Count;
	}

	public void setU32Count(long value) {
		this.u32Count = value;
	}

	public List<TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW> getSSPNMEVENTROUTEROW() {
		// The field is null until this first call or until unmarshalling fills it, so it is
		// created here on demand.
		if (sspnmeventrouterow == null) {
			sspnmeventrouterow = new ArrayList<TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW>();
		}
		return this.sspnmeventrouterow;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"u32EventId", "u32IpAddress"
	})
	public static class SSPNMEVENTROUTEROW {

		@XmlElement(name = "u32EventId")
		@XmlSchemaType(name = "unsignedInt")
		protected long u32EventId;
		// Stored as an unsigned 32-bit number in a long; any value from 0 to 4294967295 fits, and
		// nothing here checks the range.
		@XmlElement(name = "u32IpAddress")
		@XmlSchemaType(name = "unsignedInt")
		protected long u32IpAddress;

		public long getU32EventId() {
			return u32EventId;
		}

		public void setU32EventId(long value) {
			this.u32EventId = value;
		}

		public long getU32IpAddress() {
			return u32IpAddress;
		}

		public void setU32IpAddress(long value) {
			this.u32IpAddress = value;
		}

	}

}
