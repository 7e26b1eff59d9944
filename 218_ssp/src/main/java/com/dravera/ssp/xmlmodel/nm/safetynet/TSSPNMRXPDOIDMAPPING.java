/*
 * Binds a counted table that pairs each received PDO number with a u32Pid, which JAXB reads and
 * writes through the fields in propOrder sequence. The rows live in a list created on demand and
 * reached only through its getter; u32Count is a separate value that nothing here keeps equal to
 * the number of rows.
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
 * Which PID each received PDO is received with.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_SSP_NM_RXPDOIDMAPPING", propOrder = {
	"u32Count", "sspnmrxpdoidmappingrow"
})
public class TSSPNMRXPDOIDMAPPING {

	@XmlElement(name = "u32Count")
	@XmlSchemaType(name = "unsignedInt")
	protected long u32Count;
	@XmlElement(name = "SSP_NM_RXPDOIDMAPPINGROW")
	protected List<TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW> sspnmrxpdoidmappingrow;

	public long getU32Count() {
		return u32Count;
	}

	public void setU32Count(long value) {
		this.u32Count = value;
	}

	public List<TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW> getSSPNMRXPDOIDMAPPINGROW() {
		// Because the list is created on demand, both new objects and unmarshalled documents
		// without rows return an empty, modifiable list.
		if (sspnmrxpdoidmappingrow == null) {
			sspnmrxpdoidmappingrow = new ArrayList<TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW>();
		}
		return this.sspnmrxpdoidmappingrow;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"u16PdoNumber", "u32Pid"
	})
	public static class SSPNMRXPDOIDMAPPINGROW {

		// unsignedShort fits in an int because its maximum, 65535, is below 2147483647; the setter
		// accepts values outside 0..65535 without complaint.
		@XmlElement(name = "u16PdoNumber")
		@XmlSchemaType(name = "unsignedShort")
		protected int u16PdoNumber;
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
