/*
 * Binds a counted list of application-object rows to and from XML through JAXB field access, with
 * a nested row type that pairs a u16AppObjNumber with a u32Pid. The count and the list are
 * separate fields, and nothing here keeps u32Count equal to the list size, so callers who add rows
 * must also set the count.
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
 * The application objects the network manager serves.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_SSP_NM_APPOBJLIST", propOrder = {
	"u32Count", "sspnmappobj"
})
public class TSSPNMAPPOBJLIST {

	@XmlElement(name = "u32Count")
	@XmlSchemaType(name = "unsignedInt")
	protected long u32Count;
	@XmlElement(name = "SSP_NM_APPOBJ")
	protected List<TSSPNMAPPOBJLIST.SSPNMAPPOBJ> sspnmappobj;

	public long getU32Count() {
		return u32Count;
	}

	public void setU32Count(long value) {
		this.u32Count = value;
	}

	public List<TSSPNMAPPOBJLIST.SSPNMAPPOBJ> getSSPNMAPPOBJ() {
		// Creates the list on first access and returns the live list, so rows are added through
		// it; a document without rows gives an empty list, never null.
		if (sspnmappobj == null) {
			sspnmappobj = new ArrayList<TSSPNMAPPOBJLIST.SSPNMAPPOBJ>();
		}
		return this.sspnmappobj;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"u16AppObjNumber", "u32Pid"
	})
	public static class SSPNMAPPOBJ {

		@XmlElement(name = "u16AppObjNumber")
		@XmlSchemaType(name = "unsignedShort")
		protected int u16AppObjNumber;
		@XmlElement(name = "u32Pid")
		@XmlSchemaType(name = "unsignedInt")
		protected long u32Pid;

		public int getU16AppObjNumber() {
			return u16AppObjNumber;
		}

		public void setU16AppObjNumber(int value) {
			this.u16AppObjNumber = value;
		}

		public long getU32Pid() {
			return u32Pid;
		}

		public void setU32Pid(long value) {
			this.u32Pid = value;
		}

	}

}
