/*
 * Binds the network manager configuration XML document to Java objects through JAXB. Unmarshalling
 * fills the root object's four fields, each a nested class holding further fields and lists of
 * repeated elements, and marshalling writes them back in the order each propOrder gives. Every
 * class uses field access, so JAXB reads and writes the fields directly, and the getters and
 * setters serve only the program's own code. The common settings and the standard configuration
 * are declared required, while the two fail-safe sections are optional and may be null after
 * reading. Each repeated element sits in a lazily created list beside a separate count field, and
 * nothing here keeps the two in step.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the network manager configuration document: the common settings, the standard
 * configuration tables and the fail-safe configurations of both channels.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"sspnmcommon", "snetstconfiguration", "xsnetfsconfiguration", "asnetfsconfigruation"
})
@XmlRootElement(name = "SSP_NM_CONFIGURATION")
public class SSPNMCONFIGURATION {

	// Declared required, so a schema generated from these classes demands this element, but no
	// code here checks for null; a document lacking it still unmarshals and leaves this field
	// null.
	@XmlElement(name = "SSP_NM_COMMON", required = true)
	protected SSPNMCONFIGURATION.SSPNMCOMMON sspnmcommon;
	@XmlElement(name = "SNET_ST_CONFIGURATION", required = true)
	protected SSPNMCONFIGURATION.SNETSTCONFIGURATION snetstconfiguration;
	// Optional, unlike the first two, so this stays null when the input has no such element, and
	// callers must check it before reading the XSNET tables.
	@XmlElement(name = "XSNET_FS_CONFIGURATION")
	protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION xsnetfsconfiguration;
	// The element name is matched exactly, spelling and case included. Renaming the field or its
	// accessors is harmless, but changing this string stops existing documents from filling the
	// field.
	@XmlElement(name = "ASNET_FS_CONFIGRUATION")
	protected SSPNMCONFIGURATION.ASNETFSCONFIGRUATION asnetfsconfigruation;

	// Returns the stored reference itself, so edits made through it appear in the next marshal of
	// this object.
	public SSPNMCONFIGURATION.SSPNMCOMMON getSSPNMCOMMON() {
		return sspnmcommon;
	}

	// Accepts null without a check; nothing in this class enforces the required flag.
	public void setSSPNMCOMMON(SSPNMCONFIGURATION.SSPNMCOMMON value) {
		this.sspnmcommon = value;
	}

	public SSPNMCONFIGURATION.SNETSTCONFIGURATION getSNETSTCONFIGURATION() {
		return snetstconfiguration;
	}

	public void setSNETSTCONFIGURATION(SSPNMCONFIGURATION.SNETSTCONFIGURATION value) {
		this.snetstconfiguration = value;
	}

	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION getXSNETFSCONFIGURATION() {
		return xsnetfsconfiguration;
	}

	public void setXSNETFSCONFIGURATION(SSPNMCONFIGURATION.XSNETFSCONFIGURATION value) {
		this.xsnetfsconfiguration = value;
	}

	public SSPNMCONFIGURATION.ASNETFSCONFIGRUATION getASNETFSCONFIGRUATION() {
		return asnetfsconfigruation;
	}

	public void setASNETFSCONFIGRUATION(SSPNMCONFIGURATION.ASNETFSCONFIGRUATION value) {
		this.asnetfsconfigruation = value;
	}

	// Settings shared by the whole configuration. The empty type name makes the type anonymous,
	// and without an XmlRootElement it binds only as the SSP_NM_COMMON child, never as a document
	// root of its own.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"u32BaseCycleTime", "tMemConfig"
	})
	public static class SSPNMCOMMON {

		// unsignedInt is held in a long because values above 2,147,483,647 don't fit a Java int;
		// 4,294,967,295, the largest unsignedInt, fits here. As a primitive it reads 0 when the
		// element is absent, which looks the same as an explicit 0.
		@XmlElement(name = "u32BaseCycleTime")
		@XmlSchemaType(name = "unsignedInt")
		protected long u32BaseCycleTime;
		@XmlElement(name = "tMemConfig", required = true)
		protected TSSPNMMEMCONFIG tMemConfig;

		public long getU32BaseCycleTime() {
			return u32BaseCycleTime;
		}

		// No range check: a negative value, or one above 4,294,967,295, is stored and written out
		// unchanged, giving text outside the unsignedInt range.
		public void setU32BaseCycleTime(long value) {
			this.u32BaseCycleTime = value;
		}

		public TSSPNMMEMCONFIG getTMemConfig() {
			return tMemConfig;
		}

		public void setTMemConfig(TSSPNMMEMCONFIG value) {
			this.tMemConfig = value;
		}

	}

	// Holds the five standard tables, each of a type defined elsewhere in this package and each
	// required. The propOrder fixes their order on output whatever order the setters ran in.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"tAppObjList", "tDcf", "tEventRouteList", "tRxPdoIdMapping", "tTxPdoIdMapping"
	})
	public static class SNETSTCONFIGURATION {

		@XmlElement(name = "tAppObjList", required = true)
		protected TSSPNMAPPOBJLIST tAppObjList;
		@XmlElement(name = "tDcf", required = true)
		protected TSSPNMDCF tDcf;
		@XmlElement(name = "tEventRouteList", required = true)
		protected TSSPNMEVENTROUTELIST tEventRouteList;
		// Receive and transmit id mappings have separate types here, while the XSNET section below
		// uses one type for both directions.
		@XmlElement(name = "tRxPdoIdMapping", required = true)
		protected TSSPNMRXPDOIDMAPPING tRxPdoIdMapping;
		@XmlElement(name = "tTxPdoIdMapping", required = true)
		protected TSSPNMTXPDOIDMAPPING tTxPdoIdMapping;

		public TSSPNMAPPOBJLIST getTAppObjList() {
			return tAppObjList;
		}

		public void setTAppObjList(TSSPNMAPPOBJLIST value) {
			this.tAppObjList = value;
		}

		public TSSPNMDCF getTDcf() {
			return tDcf;
		}

		public void setTDcf(TSSPNMDCF value) {
			this.tDcf = value;
		}

		public TSSPNMEVENTROUTELIST getTEventRouteList() {
			return tEventRouteList;
		}

		public void setTEventRouteList(TSSPNMEVENTROUTELIST value) {
			this.tEventRouteList = value;
		}

		public TSSPNMRXPDOIDMAPPING getTRxPdoIdMapping() {
			return tRxPdoIdMapping;
		}

		public void setTRxPdoIdMapping(TSSPNMRXPDOIDMAPPING value) {
			this.tRxPdoIdMapping = value;
		}

		public TSSPNMTXPDOIDMAPPING getTTxPdoIdMapping() {
			return tTxPdoIdMapping;
		}

		public void setTTxPdoIdMapping(TSSPNMTXPDOIDMAPPING value) {
			this.tTxPdoIdMapping = value;
		}

	}

	// The fail-safe configuration of the XSNET channel: general settings followed by seven lists,
	// written in exactly the propOrder sequence. All eight children are required inside this
	// section, though the section itself is optional.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"xsnetgeneralconfig", "xsnetrxpdomappingconfiglist", "xsnettxpdomappingconfiglist",
		"xsnetrxspdocommunicationconfiglist", "xsnettxspdoworktableentrylist",
		"xsnetheartbeatconsumerconfiglist", "xsnetshbsendresponseconfiglist",
		"xsnetshbexpectedresponseconfiglist"
	})
	public static class XSNETFSCONFIGURATION {

		@XmlElement(name = "XSNET_GENERAL_CONFIG", required = true)
		protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG xsnetgeneralconfig;
		// The RX and TX PDO mapping lists share XSNETPDOMAPPINGCONFIGlistType, so a change to that
		// type alters both elements.
		@XmlElement(name = "XSNET_RX_PDO_MAPPING_CONFIG_list", required = true)
		protected XSNETPDOMAPPINGCONFIGlistType xsnetrxpdomappingconfiglist;
		@XmlElement(name = "XSNET_TX_PDO_MAPPING_CONFIG_list", required = true)
		protected XSNETPDOMAPPINGCONFIGlistType xsnettxpdomappingconfiglist;
		@XmlElement(name = "XSNET_RX_SPDO_COMMUNICATION_CONFIG_list", required = true)
		protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist xsnetrxspdocommunicationconfiglist;
		@XmlElement(name = "XSNET_TX_SPDO_WORKTABLE_ENTRY_list", required = true)
		protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist xsnettxspdoworktableentrylist;
		@XmlElement(name = "XSNET_HEARTBEAT_CONSUMER_CONFIG_list", required = true)
		protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist xsnetheartbeatconsumerconfiglist;
		@XmlElement(name = "XSNET_SHB_SEND_RESPONSE_CONFIG_list", required = true)
		protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist xsnetshbsendresponseconfiglist;
		@XmlElement(name = "XSNET_SHB_EXPECTED_RESPONSE_CONFIG_list", required = true)
		protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist xsnetshbexpectedresponseconfiglist;

		public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG getXSNETGENERALCONFIG() {
			return xsnetgeneralconfig;
		}

		public void setXSNETGENERALCONFIG(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG value) {
			this.xsnetgeneralconfig = value;
		}

		public XSNETPDOMAPPINGCONFIGlistType getXSNETRXPDOMAPPINGCONFIGlist() {
			return xsnetrxpdomappingconfiglist;
		}

		public void setXSNETRXPDOMAPPINGCONFIGlist(XSNETPDOMAPPINGCONFIGlistType value) {
			this.xsnetrxpdomappingconfiglist = value;
		}

		public XSNETPDOMAPPINGCONFIGlistType getXSNETTXPDOMAPPINGCONFIGlist() {
			return xsnettxpdomappingconfiglist;
		}

		public void setXSNETTXPDOMAPPINGCONFIGlist(XSNETPDOMAPPINGCONFIGlistType value) {
			this.xsnettxpdomappingconfiglist = value;
		}

		public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist getXSNETRXSPDOCOMMUNICATIONCONFIGlist() {
			return xsnetrxspdocommunicationconfiglist;
		}

		public void setXSNETRXSPDOCOMMUNICATIONCONFIGlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist value) {
			this.xsnetrxspdocommunicationconfiglist = value;
		}

		public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist getXSNETTXSPDOWORKTABLEENTRYlist() {
			return xsnettxspdoworktableentrylist;
		}

		public void setXSNETTXSPDOWORKTABLEENTRYlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist value) {
			this.xsnettxspdoworktableentrylist = value;
		}

		public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist getXSNETHEARTBEATCONSUMERCONFIGlist() {
			return xsnetheartbeatconsumerconfiglist;
		}

		public void setXSNETHEARTBEATCONSUMERCONFIGlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist value) {
			this.xsnetheartbeatconsumerconfiglist = value;
		}

		public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist getXSNETSHBSENDRESPONSECONFIGlist() {
			return xsnetshbsendresponseconfiglist;
		}

		public void setXSNETSHBSENDRESPONSECONFIGlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist value) {
			this.xsnetshbsendresponseconfiglist = value;
		}

		public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist getXSNETSHBEXPECTEDRESPONSECONFIGlist() {
			return xsnetshbexpectedresponseconfiglist;
		}

		public void setXSNETSHBEXPECTEDRESPONSECONFIGlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist value) {
			this.xsnetshbexpectedresponseconfiglist = value;
		}

		// Channel-wide values for XSNET, an anonymous type bound only as the XSNET_GENERAL_CONFIG
		// child.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"u16Sid", "u32CycleTime"
		})
		public static class XSNETGENERALCONFIG {

			// unsignedShort goes into an int because a Java short stops at 32,767; a value such as
			// 65,535 needs the wider type.
			@XmlElement(name = "u16Sid")
			@XmlSchemaType(name = "unsignedShort")
			protected int u16Sid;
			@XmlElement(name = "u32CycleTime")
			@XmlSchemaType(name = "unsignedInt")
			protected long u32CycleTime;

			public int getU16Sid() {
				return u16Sid;
			}

			// No range check; values outside 0 to 65,535 are stored and marshalled as given.
			public void setU16Sid(int value) {
				this.u16Sid = value;
			}

			public long getU32CycleTime() {
				return u32CycleTime;
			}

			public void setU32CycleTime(long value) {
				this.u32CycleTime = value;
			}

		}

		// A count followed by repeated entries. The same shape recurs in the four list classes
		// below.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"u32Count", "xSNETRXSPDOCOMMUNICATIONCONFIG"
		})
		public static class XSNETRXSPDOCOMMUNICATIONCONFIGlist {

			// Written before the entries. Unmarshalling copies the document's own number rather
			// than counting entries, so a document with a count of 3 and two entries leaves 3 here
			// and two items in the list.
			@XmlElement(name = "u32Count")
			@XmlSchemaType(name = "unsignedInt")
			protected long u32Count;
			@XmlElement(name = "XSNETRXSPDOCOMMUNICATIONCONFIG")
			protected List<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType> xSNETRXSPDOCOMMUNICATIONCONFIG;

			public long getU32Count() {
				return u32Count;
			}

			public void setU32Count(long value) {
				// Changing the count never adds or removes entries, and adding entries never
				// changes it; code that builds a configuration must set both.
				this.u32Count = value;
			}

			// Creates an empty ArrayList on the first call and returns that same live list
			// afterwards, so the result is never null. With no setter, entries are added through
			// the returned list; unmarshalling fills the field directly through field access.
			public List<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType> getXSNETRXSPDOCOMMUNICATIONCONFIG() {
				if (xSNETRXSPDOCOMMUNICATIONCONFIG == null) {
					xSNETRXSPDOCOMMUNICATIONCONFIG = new ArrayList<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType>();
				}
				return this.xSNETRXSPDOCOMMUNICATIONCONFIG;
			}

		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"u32Count", "xSNETTXSPDOWORKTABLEENTRY"
		})
		public static class XSNETTXSPDOWORKTABLEENTRYlist {

			// Independent of the entry list, as in the RX list above.
			@XmlElement(name = "u32Count")
			@XmlSchemaType(name = "unsignedInt")
			protected long u32Count;
			@XmlElement(name = "XSNETTXSPDOWORKTABLEENTRY")
			protected List<XSNETTXSPDOWORKTABLEENTRYComplexType> xSNETTXSPDOWORKTABLEENTRY;

			public long getU32Count() {
				return u32Count;
			}

			public void setU32Count(long value) {
				this.u32Count = value;
			}

			// Lazily created live list; additions through it are what marshalling writes.
			public List<XSNETTXSPDOWORKTABLEENTRYComplexType> getXSNETTXSPDOWORKTABLEENTRY() {
				if (xSNETTXSPDOWORKTABLEENTRY == null) {
					xSNETTXSPDOWORKTABLEENTRY = new ArrayList<XSNETTXSPDOWORKTABLEENTRYComplexType>();
				}
				return this.xSNETTXSPDOWORKTABLEENTRY;
			}

		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"u32Count", "xSNETHEARTBEATCONSUMERCONFIG"
		})
		public static class XSNETHEARTBEATCONSUMERCONFIGlist {

			@XmlElement(name = "u32Count")
			@XmlSchemaType(name = "unsignedInt")
			protected long u32Count;
			// Entries use XSNETRXPACKETCOMMUNICATIONCONFIGComplexType, so any change to that type
			// also changes this list's XML.
			@XmlElement(name = "XSNETHEARTBEATCONSUMERCONFIG")
			protected List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> xSNETHEARTBEATCONSUMERCONFIG;

			public long getU32Count() {
				return u32Count;
			}

			public void setU32Count(long value) {
				this.u32Count = value;
			}

			// Never returns null; the first call replaces a null field with an empty list.
			public List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> getXSNETHEARTBEATCONSUMERCONFIG() {
				if (xSNETHEARTBEATCONSUMERCONFIG == null) {
					xSNETHEARTBEATCONSUMERCONFIG = new ArrayList<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType>();
				}
				return this.xSNETHEARTBEATCONSUMERCONFIG;
			}

		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"u32Count", "xSNETSHBSENDRESPONSECONFIG"
		})
		public static class XSNETSHBSENDRESPONSECONFIGlist {

			@XmlElement(name = "u32Count")
			@XmlSchemaType(name = "unsignedInt")
			protected long u32Count;
			// Entries share XSNETTXSPDOWORKTABLEENTRYComplexType with the TX SPDO work table list,
			// so both lists marshal the same child structure under different element names.
			@XmlElement(name = "XSNETSHBSENDRESPONSECONFIG")
			protected List<XSNETTXSPDOWORKTABLEENTRYComplexType> xSNETSHBSENDRESPONSECONFIG;

			public long getU32Count() {
				return u32Count;
			}

			public void setU32Count(long value) {
				this.u32Count = value;
			}

			// Same lazy pattern: callers add entries to the returned list and set the count
			// themselves.
			public List<XSNETTXSPDOWORKTABLEENTRYComplexType> getXSNETSHBSENDRESPONSECONFIG() {
				if (xSNETSHBSENDRESPONSECONFIG == null) {
					xSNETSHBSENDRESPONSECONFIG = new ArrayList<XSNETTXSPDOWORKTABLEENTRYComplexType>();
				}
				return this.xSNETSHBSENDRESPONSECONFIG;
			}

		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"u32Count", "xSNETSHBEXPECTEDRESPONSECONFIG"
		})
		public static class XSNETSHBEXPECTEDRESPONSECONFIGlist {

			@XmlElement(name = "u32Count")
			@XmlSchemaType(name = "unsignedInt")
			protected long u32Count;
			// Repeated elements of this name; an input with none leaves the field null until the
			// getter creates an empty list.
			@XmlElement(name = "XSNETSHBEXPECTEDRESPONSECONFIG")
			protected List<XSNETSHBEXPECTEDRESPONSECONFIGComplexType> xSNETSHBEXPECTEDRESPONSECONFIG;

			public long getU32Count() {
				return u32Count;
			}

			public void setU32Count(long value) {
				this.u32Count = value;
			}

			// Returns the live list, so clearing it also empties the marshalled output, while the
			// count keeps its old value.
			public List<XSNETSHBEXPECTEDRESPONSECONFIGComplexType> getXSNETSHBEXPECTEDRESPONSECONFIG() {
				if (xSNETSHBEXPECTEDRESPONSECONFIG == null) {
					xSNETSHBEXPECTEDRESPONSECONFIG = new ArrayList<XSNETSHBEXPECTEDRESPONSECONFIGComplexType>();
				}
				return this.xSNETSHBEXPECTEDRESPONSECONFIG;
			}

		}

	}

	// Fail-safe configuration of the ASNET channel, holding one TX and one RX packet list. Both
	// are required inside the section, though the section itself is optional at the root.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"asnettxpacketclconfiglist", "asnetrxpacketclconfiglist"
	})
	public static class ASNETFSCONFIGRUATION {

		// The two element names differ in case at the end, and XML names are case sensitive, so
		// each must match the documents exactly as written here.
		@XmlElement(name = "ASNETTXPACKETCLCONFIGlist", required = true)
		protected ASNETTXPACKETCLCONFIGlistComplexType asnettxpacketclconfiglist;
		@XmlElement(name = "ASNETRXPACKETCLCONFIGLIST", required = true)
		protected ASNETRXPACKETCLCONFIGLISTComplexType asnetrxpacketclconfiglist;

		public ASNETTXPACKETCLCONFIGlistComplexType getASNETTXPACKETCLCONFIGlist() {
			return asnettxpacketclconfiglist;
		}

		public void setASNETTXPACKETCLCONFIGlist(ASNETTXPACKETCLCONFIGlistComplexType value) {
			this.asnettxpacketclconfiglist = value;
		}

		// Returns the stored reference, null when the section was built in code without setting
		// it.
		public ASNETRXPACKETCLCONFIGLISTComplexType getASNETRXPACKETCLCONFIGLIST() {
			return asnetrxpacketclconfiglist;
		}

		public void setASNETRXPACKETCLCONFIGLIST(ASNETRXPACKETCLCONFIGLISTComplexType value) {
			this.asnetrxpacketclconfiglist = value;
		}

	}

}
