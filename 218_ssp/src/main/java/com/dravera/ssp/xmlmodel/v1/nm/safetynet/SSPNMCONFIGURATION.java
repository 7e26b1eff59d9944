/*
 * Binds the network-management configuration document to Java objects through JAXB. Unmarshalling
 * fills the fields of the root object and its nested static classes directly, and marshalling
 * writes them back in each propOrder sequence. Data flows top-down from the root into four
 * sections, each a plain holder. The list sections pair a stored u32Count with a lazily created
 * element list. Nothing computes or checks values, so counts and ranges reach the caller exactly
 * as read. To build a document, create each section, set it on its parent and add entries to the
 * lists returned by the list getters, which have no setters.
 */
package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The safety network configuration in the form the controller loads: the common values, the
 * standard part, and the failsafe part for the safety layer (xsnet) and the packet layer (asnet).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sspnmcommon",
    "snetstconfiguration",
    "xsnetfsconfiguration",
    "asnetfsconfigruation"
})
@XmlRootElement(name = "SSP_NM_CONFIGURATION")
public class SSPNMCONFIGURATION {

    // With FIELD access, JAXB reads and writes these four fields directly and never calls the
    // getters or setters below. The required flag shapes a generated schema, but if an element is
    // absent and no schema validation is configured, its field simply stays null after
    // unmarshalling.
    @XmlElement(name = "SSP_NM_COMMON", required = true)
    protected SSPNMCONFIGURATION.SSPNMCOMMON sspnmcommon;
    @XmlElement(name = "SNET_ST_CONFIGURATION", required = true)
    protected SSPNMCONFIGURATION.SNETSTCONFIGURATION snetstconfiguration;
    @XmlElement(name = "XSNET_FS_CONFIGURATION", required = true)
    protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION xsnetfsconfiguration;
    // The element name string must match the XML spelling letter for letter, while the propOrder
    // entry above must match the Java field name; the two are kept separately.
    @XmlElement(name = "ASNET_FS_CONFIGRUATION", required = true)
    protected SSPNMCONFIGURATION.ASNETFSCONFIGRUATION asnetfsconfigruation;

    // Returns the live section object, not a copy, so edits made through it change what is later
    // marshalled.
    public SSPNMCONFIGURATION.SSPNMCOMMON getSSPNMCOMMON() {
        return sspnmcommon;
    }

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

    // An anonymous type (empty name), so it exists only as the content of SSP_NM_COMMON. Both
    // values are primitive longs, so a missing element leaves 0 rather than null, and an absent
    // value cannot be told from an explicit zero.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u32SnetProtocolVersion",
        "u32BaseCycleTime"
    })
    public static class SSPNMCOMMON {

        // A long holds the whole unsigned 32-bit range up to 4294967295, which an int could not.
        @XmlElement(name = "u32SnetProtocolVersion", required = true)
        protected long u32SnetProtocolVersion;
        @XmlElement(name = "u32BaseCycleTime", required = true)
        protected long u32BaseCycleTime;

        public long getU32SnetProtocolVersion() {
            return u32SnetProtocolVersion;
        }

        // Stores any long unchanged, including negative values or values above 4294967295; no
        // range check happens here or on marshalling.
        public void setU32SnetProtocolVersion(long value) {
            this.u32SnetProtocolVersion = value;
        }

        public long getU32BaseCycleTime() {
            return u32BaseCycleTime;
        }

        public void setU32BaseCycleTime(long value) {
            this.u32BaseCycleTime = value;
        }

    }

    // Holds one timeout value plus six sub-structures. Their classes are top-level in this package
    // rather than nested here, TSSPNMAPPOBJLIST among them. All seven are written in the propOrder
    // sequence shown.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u32TimeOutTolerance",
        "tsspnmmemconfig",
        "tsspnmappobjlist",
        "tsspnmdcf",
        "tsspnmtxpdoidmapping",
        "tsspnmrxpdoidmapping",
        "tsspnmeventroutelist"
    })
    public static class SNETSTCONFIGURATION {

        // Has the same element name as the field in XSNETGENERALCONFIG, but the two are
        // independent values in different sections, and nothing copies one to the other.
        @XmlElement(name = "u32TimeOutTolerance", required = true)
        protected long u32TimeOutTolerance;
        @XmlElement(name = "tSSP_NM_MEM_CONFIG", required = true)
        protected TSSPNMMEMCONFIG tsspnmmemconfig;
        @XmlElement(name = "tSSP_NM_APP_OBJ_LIST", required = true)
        protected TSSPNMAPPOBJLIST tsspnmappobjlist;
        @XmlElement(name = "tSSP_NM_DCF", required = true)
        protected TSSPNMDCF tsspnmdcf;
        @XmlElement(name = "tSSP_NM_TX_PDO_ID_MAPPING", required = true)
        protected TSSPNMTXPDOIDMAPPING tsspnmtxpdoidmapping;
        @XmlElement(name = "tSSP_NM_RX_PDO_ID_MAPPING", required = true)
        protected TSSPNMRXPDOIDMAPPING tsspnmrxpdoidmapping;
        @XmlElement(name = "tSSP_NM_EVENT_ROUTE_LIST", required = true)
        protected TSSPNMEVENTROUTELIST tsspnmeventroutelist;

        public long getU32TimeOutTolerance() {
            return u32TimeOutTolerance;
        }

        public void setU32TimeOutTolerance(long value) {
            this.u32TimeOutTolerance = value;
        }

        // Returns the stored reference, so one sub-object assigned to two documents would be
        // shared, and edits through either would show in both.
        public TSSPNMMEMCONFIG getTSSPNMMEMCONFIG() {
            return tsspnmmemconfig;
        }

        public void setTSSPNMMEMCONFIG(TSSPNMMEMCONFIG value) {
            this.tsspnmmemconfig = value;
        }

        public TSSPNMAPPOBJLIST getTSSPNMAPPOBJLIST() {
            return tsspnmappobjlist;
        }

        public void setTSSPNMAPPOBJLIST(TSSPNMAPPOBJLIST value) {
            this.tsspnmappobjlist = value;
        }

        public TSSPNMDCF getTSSPNMDCF() {
            return tsspnmdcf;
        }

        public void setTSSPNMDCF(TSSPNMDCF value) {
            this.tsspnmdcf = value;
        }

        public TSSPNMTXPDOIDMAPPING getTSSPNMTXPDOIDMAPPING() {
            return tsspnmtxpdoidmapping;
        }

        public void setTSSPNMTXPDOIDMAPPING(TSSPNMTXPDOIDMAPPING value) {
            this.tsspnmtxpdoidmapping = value;
        }

        public TSSPNMRXPDOIDMAPPING getTSSPNMRXPDOIDMAPPING() {
            return tsspnmrxpdoidmapping;
        }

        public void setTSSPNMRXPDOIDMAPPING(TSSPNMRXPDOIDMAPPING value) {
            this.tsspnmrxpdoidmapping = value;
        }

        public TSSPNMEVENTROUTELIST getTSSPNMEVENTROUTELIST() {
            return tsspnmeventroutelist;
        }

        public void setTSSPNMEVENTROUTELIST(TSSPNMEVENTROUTELIST value) {
            this.tsspnmeventroutelist = value;
        }

    }

    // Its ten elements are written in propOrder sequence. Several propOrder entries use mixed-case
    // field names such as xsnettxspdoworktableentrYlist. Each entry must name an existing field
    // exactly, or JAXBContext creation fails with an illegal-annotations error.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "xsnetgeneralconfig",
        "xsnetreconnectconfig",
        "xsnettxspdoworktableentrYlist",
        "xsnettxpdomappingconfiGlist",
        "xsnetrxspdocommunicationconfiGlist",
        "xsnetrxpdomappingconfiGlist",
        "xsnetheartbeatconsumerconfiGlist",
        "xsnetheartbeatstatecheckconfiGlist",
        "xsnetshbsendresponseconfiGlist",
        "xsnetshbexpectedresponseconfiGlist"
    })
    public static class XSNETFSCONFIGURATION {

        @XmlElement(name = "XSNET_GENERAL_CONFIG", required = true)
        protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG xsnetgeneralconfig;
        @XmlElement(name = "XSNET_RECONNECT_CONFIG", required = true)
        protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRECONNECTCONFIG xsnetreconnectconfig;
        @XmlElement(name = "XSNET_TX_SPDO_WORKTABLE_ENTRYlist", required = true)
        protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist xsnettxspdoworktableentrYlist;
        // The TX and RX PDO mapping lists share XSNETPDOMAPPINGCONFIGlistType, so any change to
        // that class alters both elements at once.
        @XmlElement(name = "XSNET_TX_PDO_MAPPING_CONFIGlist", required = true)
        protected XSNETPDOMAPPINGCONFIGlistType xsnettxpdomappingconfiGlist;
        @XmlElement(name = "XSNET_RX_SPDO_COMMUNICATION_CONFIGlist", required = true)
        protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist xsnetrxspdocommunicationconfiGlist;
        @XmlElement(name = "XSNET_RX_PDO_MAPPING_CONFIGlist", required = true)
        protected XSNETPDOMAPPINGCONFIGlistType xsnetrxpdomappingconfiGlist;
        // The heartbeat consumer and heartbeat state check lists both hold
        // XSNETRXPACKETCOMMUNICATIONCONFIGComplexType entries; in the XML only their element names
        // tell them apart.
        @XmlElement(name = "XSNET_HEARTBEAT_CONSUMER_CONFIGlist", required = true)
        protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist xsnetheartbeatconsumerconfiGlist;
        @XmlElement(name = "XSNET_HEARTBEAT_STATE_CHECK_CONFIGlist", required = true)
        protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATSTATECHECKCONFIGlist xsnetheartbeatstatecheckconfiGlist;
        @XmlElement(name = "XSNET_SHB_SEND_RESPONSE_CONFIGlist", required = true)
        protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist xsnetshbsendresponseconfiGlist;
        @XmlElement(name = "XSNET_SHB_EXPECTED_RESPONSE_CONFIGlist", required = true)
        protected SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist xsnetshbexpectedresponseconfiGlist;

        public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG getXSNETGENERALCONFIG() {
            return xsnetgeneralconfig;
        }

        public void setXSNETGENERALCONFIG(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG value) {
            this.xsnetgeneralconfig = value;
        }

        public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRECONNECTCONFIG getXSNETRECONNECTCONFIG() {
            return xsnetreconnectconfig;
        }

        public void setXSNETRECONNECTCONFIG(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRECONNECTCONFIG value) {
            this.xsnetreconnectconfig = value;
        }

        public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist getXSNETTXSPDOWORKTABLEENTRYlist() {
            return xsnettxspdoworktableentrYlist;
        }

        public void setXSNETTXSPDOWORKTABLEENTRYlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist value) {
            this.xsnettxspdoworktableentrYlist = value;
        }

        // Returns the stored list object or null. Unlike the nested list wrappers, nothing here
        // creates the object on demand.
        public XSNETPDOMAPPINGCONFIGlistType getXSNETTXPDOMAPPINGCONFIGlist() {
            return xsnettxpdomappingconfiGlist;
        }

        public void setXSNETTXPDOMAPPINGCONFIGlist(XSNETPDOMAPPINGCONFIGlistType value) {
            this.xsnettxpdomappingconfiGlist = value;
        }

        public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist getXSNETRXSPDOCOMMUNICATIONCONFIGlist() {
            return xsnetrxspdocommunicationconfiGlist;
        }

        public void setXSNETRXSPDOCOMMUNICATIONCONFIGlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist value) {
            this.xsnetrxspdocommunicationconfiGlist = value;
        }

        public XSNETPDOMAPPINGCONFIGlistType getXSNETRXPDOMAPPINGCONFIGlist() {
            return xsnetrxpdomappingconfiGlist;
        }

        public void setXSNETRXPDOMAPPINGCONFIGlist(XSNETPDOMAPPINGCONFIGlistType value) {
            this.xsnetrxpdomappingconfiGlist = value;
        }

        public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist getXSNETHEARTBEATCONSUMERCONFIGlist() {
            return xsnetheartbeatconsumerconfiGlist;
        }

        public void setXSNETHEARTBEATCONSUMERCONFIGlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist value) {
            this.xsnetheartbeatconsumerconfiGlist = value;
        }

        public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATSTATECHECKCONFIGlist getXSNETHEARTBEATSTATECHECKCONFIGlist() {
            return xsnetheartbeatstatecheckconfiGlist;
        }

        public void setXSNETHEARTBEATSTATECHECKCONFIGlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATSTATECHECKCONFIGlist value) {
            this.xsnetheartbeatstatecheckconfiGlist = value;
        }

        public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist getXSNETSHBSENDRESPONSECONFIGlist() {
            return xsnetshbsendresponseconfiGlist;
        }

        public void setXSNETSHBSENDRESPONSECONFIGlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist value) {
            this.xsnetshbsendresponseconfiGlist = value;
        }

        public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist getXSNETSHBEXPECTEDRESPONSECONFIGlist() {
            return xsnetshbexpectedresponseconfiGlist;
        }

        public void setXSNETSHBEXPECTEDRESPONSECONFIGlist(SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist value) {
            this.xsnetshbexpectedresponseconfiGlist = value;
        }

        // u16SafeID is an int, wide enough for 0 to 65535, while the other two are longs. All
        // three default to 0 when their element is absent.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u16SafeID",
            "u32TimeOutTolerance",
            "u32NumberOfResends"
        })
        public static class XSNETGENERALCONFIG {

            @XmlElement(name = "u16SafeID", required = true)
            protected int u16SafeID;
            @XmlElement(name = "u32TimeOutTolerance", required = true)
            protected long u32TimeOutTolerance;
            @XmlElement(name = "u32NumberOfResends", required = true)
            protected long u32NumberOfResends;

            // Values outside 0 to 65535 pass through unchanged, since nothing masks or checks
            // them.
            public int getU16SafeID() {
                return u16SafeID;
            }

            public void setU16SafeID(int value) {
                this.u16SafeID = value;
            }

            public long getU32TimeOutTolerance() {
                return u32TimeOutTolerance;
            }

            public void setU32TimeOutTolerance(long value) {
                this.u32TimeOutTolerance = value;
            }

            public long getU32NumberOfResends() {
                return u32NumberOfResends;
            }

            public void setU32NumberOfResends(long value) {
                this.u32NumberOfResends = value;
            }

        }

        // Holds a single value, but still needs its own class because the XML nests u32Waittime
        // inside XSNET_RECONNECT_CONFIG.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u32Waittime"
        })
        public static class XSNETRECONNECTCONFIG {

            @XmlElement(name = "u32Waittime", required = true)
            protected long u32Waittime;

            public long getU32Waittime() {
                return u32Waittime;
            }

            public void setU32Waittime(long value) {
                this.u32Waittime = value;
            }

        }

        // Each list wrapper in this section pairs an explicit u32Count element with repeated entry
        // elements. The count is stored as given and is never derived from the list size. A caller
        // that adds three entries must also call setU32Count(3) for the written count to match.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u32Count",
            "xsnettxspdoworktableentry"
        })
        public static class XSNETTXSPDOWORKTABLEENTRYlist {

            @XmlElement(name = "u32Count", required = true)
            protected long u32Count;
            // Maps to repeated XSNET_TX_SPDO_WORKTABLE_ENTRY elements placed directly after
            // u32Count, with no extra wrapping element around them.
            @XmlElement(name = "XSNET_TX_SPDO_WORKTABLE_ENTRY", required = true)
            protected List<XSNETTXSPDOWORKTABLEENTRYComplexType> xsnettxspdoworktableentry;

            // Reports the stored count, not the list size. For a list holding 2 entries whose
            // count was never set, this returns 0.
            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            // Creates an empty list on the first call and returns that same live list afterwards.
            // With no setter, callers fill it by adding to the returned list. If the getter is
            // never called and nothing was unmarshalled, the field stays null and marshalling
            // writes no entries.
            public List<XSNETTXSPDOWORKTABLEENTRYComplexType> getXSNETTXSPDOWORKTABLEENTRY() {
                if (xsnettxspdoworktableentry == null) {
                    xsnettxspdoworktableentry = new ArrayList<XSNETTXSPDOWORKTABLEENTRYComplexType>();
                }
                return this.xsnettxspdoworktableentry;
            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u32Count",
            "xsnetrxspdocommunicationconfig"
        })
        public static class XSNETRXSPDOCOMMUNICATIONCONFIGlist {

            @XmlElement(name = "u32Count", required = true)
            protected long u32Count;
            @XmlElement(name = "XSNET_RX_SPDO_COMMUNICATION_CONFIG", required = true)
            protected List<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType> xsnetrxspdocommunicationconfig;

            // As in the other wrappers, this is independent of how many entries the list below
            // holds.
            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            // Same lazy pattern as getXSNETTXSPDOWORKTABLEENTRY: the first call creates an empty
            // list, and later calls return that same instance.
            public List<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType> getXSNETRXSPDOCOMMUNICATIONCONFIG() {
                if (xsnetrxspdocommunicationconfig == null) {
                    xsnetrxspdocommunicationconfig = new ArrayList<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType>();
                }
                return this.xsnetrxspdocommunicationconfig;
            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u32Count",
            "xsnetheartbeatconsumerconfig"
        })
        public static class XSNETHEARTBEATCONSUMERCONFIGlist {

            @XmlElement(name = "u32Count", required = true)
            protected long u32Count;
            // Uses the same entry type as the state check list below, so entries built for one
            // list fit the other.
            @XmlElement(name = "XSNET_HEARTBEAT_CONSUMER_CONFIG", required = true)
            protected List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> xsnetheartbeatconsumerconfig;

            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            // Never returns null. Adding to the returned list does not update u32Count.
            public List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> getXSNETHEARTBEATCONSUMERCONFIG() {
                if (xsnetheartbeatconsumerconfig == null) {
                    xsnetheartbeatconsumerconfig = new ArrayList<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType>();
                }
                return this.xsnetheartbeatconsumerconfig;
            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u32Count",
            "xsnetheartbeatstatecheckconfig"
        })
        public static class XSNETHEARTBEATSTATECHECKCONFIGlist {

            @XmlElement(name = "u32Count", required = true)
            protected long u32Count;
            @XmlElement(name = "XSNET_HEARTBEAT_STATE_CHECK_CONFIG", required = true)
            protected List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> xsnetheartbeatstatecheckconfig;

            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            // Never returns null. The returned list is the stored one, so clearing it empties the
            // marshalled output.
            public List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> getXSNETHEARTBEATSTATECHECKCONFIG() {
                if (xsnetheartbeatstatecheckconfig == null) {
                    xsnetheartbeatstatecheckconfig = new ArrayList<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType>();
                }
                return this.xsnetheartbeatstatecheckconfig;
            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u32Count",
            "xsnetshbsendresponseconfig"
        })
        public static class XSNETSHBSENDRESPONSECONFIGlist {

            @XmlElement(name = "u32Count", required = true)
            protected long u32Count;
            // Its entries use ASNETTXPACKETCLCONFIGtype, the same naming family as the ASNET
            // section, even though the list sits in the XSNET section.
            @XmlElement(name = "XSNET_SHB_SEND_RESPONSE_CONFIG", required = true)
            protected List<ASNETTXPACKETCLCONFIGtype> xsnetshbsendresponseconfig;

            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            // Lazily created like the other list getters; the element order within the list is the
            // order written to XML.
            public List<ASNETTXPACKETCLCONFIGtype> getXSNETSHBSENDRESPONSECONFIG() {
                if (xsnetshbsendresponseconfig == null) {
                    xsnetshbsendresponseconfig = new ArrayList<ASNETTXPACKETCLCONFIGtype>();
                }
                return this.xsnetshbsendresponseconfig;
            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u32Count",
            "xsnetshbexpectedresponseconfig"
        })
        public static class XSNETSHBEXPECTEDRESPONSECONFIGlist {

            @XmlElement(name = "u32Count", required = true)
            protected long u32Count;
            // The only list in this section whose entry class is named after its own element.
            @XmlElement(name = "XSNET_SHB_EXPECTED_RESPONSE_CONFIG", required = true)
            protected List<XSNETSHBEXPECTEDRESPONSECONFIGComplexType> xsnetshbexpectedresponseconfig;

            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            // Never returns null; the first call creates the list.
            public List<XSNETSHBEXPECTEDRESPONSECONFIGComplexType> getXSNETSHBEXPECTEDRESPONSECONFIG() {
                if (xsnetshbexpectedresponseconfig == null) {
                    xsnetshbexpectedresponseconfig = new ArrayList<XSNETSHBEXPECTEDRESPONSECONFIGComplexType>();
                }
                return this.xsnetshbexpectedresponseconfig;
            }

        }

    }

    // Holds only two list objects, both top-level types. The RX element name ends in upper-case
    // _CONFIG_LIST, while the TX one ends in lower-case list; each string must match the XML
    // exactly.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "asnetrxpacketclconfiglist",
        "asnettxpacketclconfiGlist"
    })
    public static class ASNETFSCONFIGRUATION {

        @XmlElement(name = "ASNET_RX_PACKET_CL_CONFIG_LIST", required = true)
        protected ASNETRXPACKETCLCONFIGLISTComplexType asnetrxpacketclconfiglist;
        @XmlElement(name = "ASNET_TX_PACKET_CL_CONFIGlist", required = true)
        protected ASNETTXPACKETCLCONFIGlistComplexType asnettxpacketclconfiGlist;

        // Returns null until it is set or unmarshalled. Nothing here creates it on demand, so
        // callers must check for null or call the setter first.
        public ASNETRXPACKETCLCONFIGLISTComplexType getASNETRXPACKETCLCONFIGLIST() {
            return asnetrxpacketclconfiglist;
        }

        public void setASNETRXPACKETCLCONFIGLIST(ASNETRXPACKETCLCONFIGLISTComplexType value) {
            this.asnetrxpacketclconfiglist = value;
        }

        public ASNETTXPACKETCLCONFIGlistComplexType getASNETTXPACKETCLCONFIGlist() {
            return asnettxpacketclconfiGlist;
        }

        public void setASNETTXPACKETCLCONFIGlist(ASNETTXPACKETCLCONFIGlistComplexType value) {
            this.asnettxpacketclconfiGlist = value;
        }

    }

}
