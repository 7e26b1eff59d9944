/*
 * Binds the transmit table of PDO numbers: a count plus rows pairing a u16PdoNumber with a u32Pid,
 * which JAXB marshals from the fields in propOrder order. The row type is its own nested class, so
 * rows from the receive table cannot be put in this list, and u32Count is not tied to the list
 * size.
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
 * Which PID each transmitted PDO is sent with.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_SSP_NM_TXPDOIDMAPPING", propOrder = {
	"u32Count", "sspnmtxpdoidmappingrow"
})
public class TSSPNMTXPDOIDMAPPING {

	@XmlElement(name = "u32Count")
	@XmlSchemaType(name = "unsignedInt")
	protected long u32Count;
	@XmlElement(name = "SSP_NM_TXPDOIDMAPPINGROW")
	protected List<TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW> sspnmtxpdoidmappingrow;

	public long getU32Count() {
		return u32Count;
	}

	public void setU32Count(long value) {
		this.u32Count = value;
	}

	public List<TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW> getSSPNMTXPDOIDMAPPINGROW() {
		// Returns the same live list on every call, so additions and removals made through it
		// change what is marshalled.
		if (sspnmtxpdoidmappingrow == null) {
			sspnmtxpdoidmappingrow = new ArrayList<TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW>();
		}
		return this.sspnmtxpdoidmappingrow;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"u16PdoNumber", "u32Pid"
	})
	public static class SSPNMTXPDOIDMAPPINGROW {

		@XmlElement(name = "u16PdoNumber")
		@XmlSchemaType(name = "unsignedShort")
		protected int u16PdoNumber;
		// Kept as long to hold the full unsignedInt range 0..4294967295, which int cannot.
		@XmlElement(name = "u32Pid")
		@XmlSchemaType(name = "unsignedInt")
		protected long u32Pid;

		public int getU16PdoNumber() {
			return u16PdoNumber;
		}

		public void setU16PdoNumber(int value) {
			this.u16PdoNumber = value;
		}

		public long getU32Pid() {
			return u32Pid;
		}

		public void setU32Pid(long value) {
			this.u32Pid = value;
		}

	}

}
