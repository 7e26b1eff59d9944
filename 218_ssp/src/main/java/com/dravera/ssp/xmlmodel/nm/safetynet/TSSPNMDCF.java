/*
 * Binds a counted list of data-configuration rows to XML via JAXB field access, each row giving an
 * application object number with an offset and a length. Elements are written in propOrder
 * sequence, the count first and then the rows, and u32Count is stored apart from the list rather
 * than derived from its size.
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
 * The data configuration of each application object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_SSP_NM_DCF", propOrder = {
	"u32Count", "sspnmappdcfrow"
})
public class TSSPNMDCF {

	@XmlElement(name = "u32Count")
	@XmlSchemaType(name = "unsignedInt")
	protected long u32Count;
	@XmlElement(name = "SSP_NM_APPDCFROW")
	protected List<TSSPNMDCF.SSPNMAPPDCFROW> sspnmappdcfrow;

	public long getU32Count() {
		return u32Count;
	}

	public void setU32Count(long value) {
		this.u32Count = value;
	}

	public List<TSSPNMDCF.SSPNMAPPDCFROW> getSSPNMAPPDCFROW() {
		// Creates the backing list on demand so callers never receive null; the rows added to the
		// returned list are the ones that get marshalled.
		if (sspnmappdcfrow == null) {
			sspnmappdcfrow = new ArrayList<TSSPNMDCF.SSPNMAPPDCFROW>();
		}
		return this.sspnmappdcfrow;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"u16AppObjNumber", "u32Offset", "u32Length"
	})
	public static class SSPNMAPPDCFROW {

		@XmlElement(name = "u16AppObjNumber")
		@XmlSchemaType(name = "unsignedShort")
		protected int u16AppObjNumber;
		// Held as long because unsignedInt reaches 4294967295, above the int maximum of
		// 2147483647; the setters do not check that values stay within 0..4294967295.
		@XmlElement(name = "u32Offset")
		@XmlSchemaType(name = "unsignedInt")
		protected long u32Offset;
		@XmlElement(name = "u32Length")
		@XmlSchemaType(name = "unsignedInt")
		protected long u32Length;

		public int getU16AppObjNumber() {
			return u16AppObjNumber;
		}

		public void setU16AppObjNumber(int value) {
			this.u16AppObjNumber = value;
		}

		public long getU32Offset() {
			return u32Offset;
		}

		public void setU32Offset(long value) {
			this.u32Offset = value;
		}

		public long getU32Length() {
			return u32Length;
		}

		public void setU32Length(long value) {
			this.u32Length = value;
		}

	}

}
