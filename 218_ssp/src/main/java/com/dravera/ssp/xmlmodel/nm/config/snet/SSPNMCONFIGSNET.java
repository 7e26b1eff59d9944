/*
 * Binds the whole network-manager configuration document under the SSP_NM_CONFIG_SNET root element
 * as one nested tree of static classes, one class for each XML element level. An unmarshaller
 * builds the tree top-down from the root. Code then reads it by chaining getters, for example
 * getSSPNMSTCONFIGURATION().getSSPNMPDOCONFIGURATION().getSTRXPDOList().getRXPDO(), and a
 * marshaller writes it back in the propOrder sequence of each level. There is no logic beyond
 * field access and lazy list creation. Every level carries its own fsst attribute, and each
 * repeated section pairs a stored count with a list of entries, which nothing here keeps in step.
 */
package com.dravera.ssp.xmlmodel.nm.config.snet;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the network manager configuration document of the safety network: the common
 * settings, the standard (ST) communication with its PDOs and event routing, and for devices that
 * communicate fail-safe the fail-safe (FS) communication with its SPDOs and safe heartbeats.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sspnmcommonconfiguration", "sspnmstconfiguration", "sspnmfsconfiguration"
})
@XmlRootElement(name = "SSP_NM_CONFIG_SNET")
public class SSPNMCONFIGSNET {

    // The common and ST sections are marked required, but no code here checks that. Without schema
    // validation on the unmarshaller, an input that lacks one of them leaves its getter returning
    // null.
    @XmlElement(name = "SSP_NM_COMMON_CONFIGURATION", required = true)
    protected SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION sspnmcommonconfiguration;
    @XmlElement(name = "SSP_NM_ST_CONFIGURATION", required = true)
    protected SSPNMCONFIGSNET.SSPNMSTCONFIGURATION sspnmstconfiguration;
    // Optional: null when the input has no SSP_NM_FS_CONFIGURATION element, and left out of the
    // output while null. Code that reads the FS settings therefore tests getSSPNMFSCONFIGURATION()
    // for null before going deeper.
    @XmlElement(name = "SSP_NM_FS_CONFIGURATION")
    protected SSPNMCONFIGSNET.SSPNMFSCONFIGURATION sspnmfsconfiguration;
    // The root-level fsst is independent of the fsst on every nested section; setting one never
    // changes another.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION getSSPNMCOMMONCONFIGURATION() {
        return sspnmcommonconfiguration;
    }

    // The setters on this class and on all nested classes store the given reference without
    // copying it, so later changes to the passed object show through this tree.
    public void setSSPNMCOMMONCONFIGURATION(SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION value) {
        this.sspnmcommonconfiguration = value;
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION getSSPNMSTCONFIGURATION() {
        return sspnmstconfiguration;
    }

    public void setSSPNMSTCONFIGURATION(SSPNMCONFIGSNET.SSPNMSTCONFIGURATION value) {
        this.sspnmstconfiguration = value;
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION getSSPNMFSCONFIGURATION() {
        return sspnmfsconfiguration;
    }

    public void setSSPNMFSCONFIGURATION(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION value) {
        this.sspnmfsconfiguration = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    // An anonymous type (empty XmlType name) that holds the single common setting
    // u32BaseCycleTime. Every nested class in this file is anonymous in the same way, so its
    // schema type is local to the element that contains it.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u32BaseCycleTime"
    })
    public static class SSPNMCOMMONCONFIGURATION {

        // Stored as INT32UDC, which is a different wrapper type from the INT32UST and INT32UFS
        // values used in the ST and FS branches.
        @XmlElement(name = "u32BaseCycleTime", required = true)
        protected INT32UDC u32BaseCycleTime;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public INT32UDC getU32BaseCycleTime() {
            return u32BaseCycleTime;
        }

        public void setU32BaseCycleTime(INT32UDC value) {
            this.u32BaseCycleTime = value;
        }

        public String getFsst() {
            return fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

    }

    // Groups the three ST sections, all required and written in the order shown. propOrder lists
    // Java field names, not XML element names, so renaming a field without updating propOrder
    // makes creating the JAXB context fail.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sspnmcomframeworkinterface", "sspnmpdoconfiguration", "sspnmeventroutinginformation"
    })
    public static class SSPNMSTCONFIGURATION {

        // The interface block is written first, before the PDO configuration and the event routing
        // information, because of propOrder.
        @XmlElement(name = "SSP_NM_COM_FRAMEWORK_INTERFACE", required = true)
        protected SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE sspnmcomframeworkinterface;
        @XmlElement(name = "SSP_NM_PDO_CONFIGURATION", required = true)
        protected SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION sspnmpdoconfiguration;
        @XmlElement(name = "SSP_NM_EVENT_ROUTING_INFORMATION", required = true)
        protected SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION sspnmeventroutinginformation;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE getSSPNMCOMFRAMEWORKINTERFACE() {
            return sspnmcomframeworkinterface;
        }

        public void setSSPNMCOMFRAMEWORKINTERFACE(SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE value) {
            this.sspnmcomframeworkinterface = value;
        }

        public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION getSSPNMPDOCONFIGURATION() {
            return sspnmpdoconfiguration;
        }

        public void setSSPNMPDOCONFIGURATION(SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION value) {
            this.sspnmpdoconfiguration = value;
        }

        public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION getSSPNMEVENTROUTINGINFORMATION() {
            return sspnmeventroutinginformation;
        }

        public void setSSPNMEVENTROUTINGINFORMATION(SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION value) {
            this.sspnmeventroutinginformation = value;
        }

        public String getFsst() {
            return fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

        // Holds two required elements: a timeout tolerance typed INT32UST and an
        // SSPDataflowBlockDC block. The FS counterpart SSPNMFSCOMFRAMEWORKINTERFACE inserts
        // u32NumberOfResends between them and uses INT32UFS, so the two classes are not
        // interchangeable.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u32TimeOutTolerance", "dataflowblock"
        })
        public static class SSPNMCOMFRAMEWORKINTERFACE {

            // Has the same XML name, u32TimeOutTolerance, as the FS interface field, but a
            // different Java type: INT32UST here and INT32UFS there.
            @XmlElement(name = "u32TimeOutTolerance", required = true)
            protected INT32UST u32TimeOutTolerance;
            // Only this annotation maps the Java name dataflowblock to the upper-case XML name
            // DATAFLOWBLOCK. The getter and setter keep the upper-case spelling.
            @XmlElement(name = "DATAFLOWBLOCK", required = true)
            protected SSPDataflowBlockDC dataflowblock;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            public INT32UST getU32TimeOutTolerance() {
                return u32TimeOutTolerance;
            }

            public void setU32TimeOutTolerance(INT32UST value) {
                this.u32TimeOutTolerance = value;
            }

            public SSPDataflowBlockDC getDATAFLOWBLOCK() {
                return dataflowblock;
            }

            public void setDATAFLOWBLOCK(SSPDataflowBlockDC value) {
                this.dataflowblock = value;
            }

            public String getFsst() {
                return fsst;
            }

            public void setFsst(String value) {
                this.fsst = value;
            }

        }

        // Holds the receive and transmit lists as two separate required wrappers. The receive list
        // is written first.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "strxpdoList", "sttxpdoList"
        })
        public static class SSPNMPDOCONFIGURATION {

            // The XML name ST_RX_PDO_List maps to the field strxpdoList, and propOrder above uses
            // the field spelling.
            @XmlElement(name = "ST_RX_PDO_List", required = true)
            protected SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList strxpdoList;
            @XmlElement(name = "ST_TX_PDO_List", required = true)
            protected SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList sttxpdoList;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList getSTRXPDOList() {
                return strxpdoList;
            }

            public void setSTRXPDOList(SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList value) {
                this.strxpdoList = value;
            }

            public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList getSTTXPDOList() {
                return sttxpdoList;
            }

            public void setSTTXPDOList(SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList value) {
                this.sttxpdoList = value;
            }

            public String getFsst() {
                return fsst;
            }

            public void setFsst(String value) {
                this.fsst = value;
            }

            // Pairs a stored count, u16NumberRXPDOs, with the repeated RX_PDO entries.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "u16NumberRXPDOs", "rxpdo"
            })
            public static class STRXPDOList {

                // The count is a separate INT16UST value and is not derived from the list. Adding
                // three RXPDO objects through getRXPDO() leaves this field as it was, so code that
                // edits the list also sets the count wherever the two must agree.
                @XmlElement(name = "u16NumberRXPDOs", required = true)
                protected INT16UST u16NumberRXPDOs;
                // Optional and repeatable. When the input has no RX_PDO elements, the field stays
                // null until getRXPDO() creates an empty list.
                @XmlElement(name = "RX_PDO")
                protected List<SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO> rxpdo;
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                public INT16UST getU16NumberRXPDOs() {
                    return u16NumberRXPDOs;
                }

                public void setU16NumberRXPDOs(INT16UST value) {
                    this.u16NumberRXPDOs = value;
                }

                // Creates the list on first call so callers can add to it directly, as in
                // getRXPDO().add(entry). The returned object is the live field, and there is no
                // setter, so replacing the contents means clearing the list and refilling it.
                public List<SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO> getRXPDO() {
                    if (rxpdo == null) {
                        rxpdo = new ArrayList<SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO>();
                    }
                    return this.rxpdo;
                }

                public String getFsst() {
                    return fsst;
                }

                public void setFsst(String value) {
                    this.fsst = value;
                }

                // One receive entry. With every field set, it is written as u16PDONumber, u32PID,
                // u16PDOTimeout, tIPv4Address, tSenderConsumption, tProduction_ID. When
                // tSenderConsumption is null, it drops out of that sequence.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "u16PDONumber", "u32PID", "u16PDOTimeout", "tiPv4Address",
                    "tSenderConsumption", "tProductionID"
                })
                public static class RXPDO {

                    // Required, but not checked here. Without schema validation, a parsed entry
                    // that lacks u16PDONumber or u32PID has null in that field.
                    @XmlElement(name = "u16PDONumber", required = true)
                    protected INT16UST u16PDONumber;
                    @XmlElement(name = "u32PID", required = true)
                    protected INT32UST u32PID;
                    // The receive timeout is kept per entry as INT16UST, while transmit entries
                    // carry no timeout.
                    @XmlElement(name = "u16PDOTimeout", required = true)
                    protected INT16UST u16PDOTimeout;
                    // The XML name tIPv4Address differs in case from the field tiPv4Address.
                    // propOrder and the accessors use the Java spelling, and the document uses the
                    // XML one.
                    @XmlElement(name = "tIPv4Address", required = true)
                    protected StringDC tiPv4Address;
                    // The only optional element in this entry. It is null when absent and is then
                    // left out of the output. In the FS entry RXSPDO, the same element is
                    // required.
                    @XmlElement(name = "tSenderConsumption")
                    protected SSPConsumptionDC tSenderConsumption;
                    // The XML name tProduction_ID has an underscore that the field name drops.
                    @XmlElement(name = "tProduction_ID", required = true)
                    protected SSPIDTypeDC tProductionID;
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    public INT16UST getU16PDONumber() {
                        return u16PDONumber;
                    }

                    public void setU16PDONumber(INT16UST value) {
                        this.u16PDONumber = value;
                    }

                    public INT32UST getU32PID() {
                        return u32PID;
                    }

                    public void setU32PID(INT32UST value) {
                        this.u32PID = value;
                    }

                    public INT16UST getU16PDOTimeout() {
                        return u16PDOTimeout;
                    }

                    public void setU16PDOTimeout(INT16UST value) {
                        this.u16PDOTimeout = value;
                    }

                    public StringDC getTIPv4Address() {
                        return tiPv4Address;
                    }

                    public void setTIPv4Address(StringDC value) {
                        this.tiPv4Address = value;
                    }

                    public SSPConsumptionDC getTSenderConsumption() {
                        return tSenderConsumption;
                    }

                    public void setTSenderConsumption(SSPConsumptionDC value) {
                        this.tSenderConsumption = value;
                    }

                    public SSPIDTypeDC getTProductionID() {
                        return tProductionID;
                    }

                    public void setTProductionID(SSPIDTypeDC value) {
                        this.tProductionID = value;
                    }

                    public String getFsst() {
                        return fsst;
                    }

                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }

            // The transmit counterpart of STRXPDOList, with the same count-plus-list shape. Here
            // too, nothing links u16NumberTXPDOs to the size of the list.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "u16NumberTXPDOs", "txpdo"
            })
            public static class STTXPDOList {

                @XmlElement(name = "u16NumberTXPDOs", required = true)
                protected INT16UST u16NumberTXPDOs;
                // Optional, repeatable TX_PDO elements. The field stays null until getTXPDO() is
                // called or the unmarshaller adds entries.
                @XmlElement(name = "TX_PDO")
                protected List<SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO> txpdo;
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                public INT16UST getU16NumberTXPDOs() {
                    return u16NumberTXPDOs;
                }

                public void setU16NumberTXPDOs(INT16UST value) {
                    this.u16NumberTXPDOs = value;
                }

                // A lazily created live list, as with getRXPDO(). An empty list writes no TX_PDO
                // elements, just as null does.
                public List<SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO> getTXPDO() {
                    if (txpdo == null) {
                        txpdo = new ArrayList<SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO>();
                    }
                    return this.txpdo;
                }

                public String getFsst() {
                    return fsst;
                }

                public void setFsst(String value) {
                    this.fsst = value;
                }

                // A transmit entry has no timeout, address or consumption. Instead it carries
                // u16CycleMultiplier and the tConsumption_ID identifier.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "u16PDONumber", "u32PID", "u16CycleMultiplier", "tConsumptionID"
                })
                public static class TXPDO {

                    @XmlElement(name = "u16PDONumber", required = true)
                    protected INT16UST u16PDONumber;
                    @XmlElement(name = "u32PID", required = true)
                    protected INT32UST u32PID;
                    // u16CycleMultiplier sits third in propOrder, the place that u16PDOTimeout
                    // takes in RXPDO.
                    @XmlElement(name = "u16CycleMultiplier", required = true)
                    protected INT16UST u16CycleMultiplier;
                    // The XML name tConsumption_ID keeps an underscore that the field name drops.
                    @XmlElement(name = "tConsumption_ID", required = true)
                    protected SSPIDTypeDC tConsumptionID;
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    public INT16UST getU16PDONumber() {
                        return u16PDONumber;
                    }

                    public void setU16PDONumber(INT16UST value) {
                        this.u16PDONumber = value;
                    }

                    public INT32UST getU32PID() {
                        return u32PID;
                    }

                    public void setU32PID(INT32UST value) {
                        this.u32PID = value;
                    }

                    public INT16UST getU16CycleMultiplier() {
                        return u16CycleMultiplier;
                    }

                    public void setU16CycleMultiplier(INT16UST value) {
                        this.u16CycleMultiplier = value;
                    }

                    public SSPIDTypeDC getTConsumptionID() {
                        return tConsumptionID;
                    }

                    public void setTConsumptionID(SSPIDTypeDC value) {
                        this.tConsumptionID = value;
                    }

                    public String getFsst() {
                        return fsst;
                    }

                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }

        }

        // The count-plus-list section for event routes. Here the count is an INT32UST, whereas the
        // PDO counts are INT16UST.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u32NumberOfEventRoutes", "tEventRoutingInfo"
        })
        public static class SSPNMEVENTROUTINGINFORMATION {

            // Kept apart from the tEventRoutingInfo list and not updated when entries are added or
            // removed.
            @XmlElement(name = "u32NumberOfEventRoutes", required = true)
            protected INT32UST u32NumberOfEventRoutes;
            // Optional and repeatable, so a document may list zero routes whatever value
            // u32NumberOfEventRoutes holds.
            @XmlElement(name = "tEventRoutingInfo")
            protected List<SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo> tEventRoutingInfo;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            public INT32UST getU32NumberOfEventRoutes() {
                return u32NumberOfEventRoutes;
            }

            public void setU32NumberOfEventRoutes(INT32UST value) {
                this.u32NumberOfEventRoutes = value;
            }

            // Never returns null. After the first call, every call returns the same list object,
            // so entries added by one caller are seen by all.
            public List<SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo> getTEventRoutingInfo() {
                if (tEventRoutingInfo == null) {
                    tEventRoutingInfo = new ArrayList<SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo>();
                }
                return this.tEventRoutingInfo;
            }

            public String getFsst() {
                return fsst;
            }

            public void setFsst(String value) {
                this.fsst = value;
            }

            // One route: an address held as StringDC and the tEventBroker identifier, both
            // required.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "tipAddress", "tEventBroker"
            })
            public static class TEventRoutingInfo {

                // The field tipAddress maps to the XML name tIPAddress, which differs from the
                // tIPv4Address used by the PDO entries.
                @XmlElement(name = "tIPAddress", required = true)
                protected StringDC tipAddress;
                @XmlElement(name = "tEventBroker", required = true)
                protected SSPIDTypeDC tEventBroker;
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                public StringDC getTIPAddress() {
                    return tipAddress;
                }

                public void setTIPAddress(StringDC value) {
                    this.tipAddress = value;
                }

                public SSPIDTypeDC getTEventBroker() {
                    return tEventBroker;
                }

                public void setTEventBroker(SSPIDTypeDC value) {
                    this.tEventBroker = value;
                }

                public String getFsst() {
                    return fsst;
                }

                public void setFsst(String value) {
                    this.fsst = value;
                }

            }

        }

    }

    // Five required parts, in this order: communication interface, SPDO lists, heartbeat settings,
    // then the two top-level values SSP_NM_FS_u16SafeID and SSP_NM_FS_tProjectID. The whole
    // section is optional at the root, but once it is present, all its parts are marked required.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sspnmfscomframeworkinterface", "sspnmfsspdoconfiguration",
        "sspnmfssheartbeatconfiguration", "sspnmfsu16SafeID", "sspnmfstProjectID"
    })
    public static class SSPNMFSCONFIGURATION {

        // The FS interface block, written first within the FS section.
        @XmlElement(name = "SSP_NM_FS_COM_FRAMEWORK_INTERFACE", required = true)
        protected SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE sspnmfscomframeworkinterface;
        @XmlElement(name = "SSP_NM_FS_SPDO_CONFIGURATION", required = true)
        protected SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION sspnmfsspdoconfiguration;
        @XmlElement(name = "SSP_NM_FS_SHEARTBEAT_CONFIGURATION", required = true)
        protected SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION sspnmfssheartbeatconfiguration;
        // The XML names of these two values keep the SSP_NM_FS_ prefix, and their getters are
        // getSSPNMFSU16SafeID and getSSPNMFSTProjectID.
        @XmlElement(name = "SSP_NM_FS_u16SafeID", required = true)
        protected INT16UFS sspnmfsu16SafeID;
        // An SSPIDTypeDC, the same type as the production and consumption IDs in the entry
        // classes, whereas the value beside it is an INT16UFS.
        @XmlElement(name = "SSP_NM_FS_tProjectID", required = true)
        protected SSPIDTypeDC sspnmfstProjectID;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE getSSPNMFSCOMFRAMEWORKINTERFACE() {
            return sspnmfscomframeworkinterface;
        }

        public void setSSPNMFSCOMFRAMEWORKINTERFACE(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE value) {
            this.sspnmfscomframeworkinterface = value;
        }

        public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION getSSPNMFSSPDOCONFIGURATION() {
            return sspnmfsspdoconfiguration;
        }

        public void setSSPNMFSSPDOCONFIGURATION(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION value) {
            this.sspnmfsspdoconfiguration = value;
        }

        public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION getSSPNMFSSHEARTBEATCONFIGURATION() {
            return sspnmfssheartbeatconfiguration;
        }

        public void setSSPNMFSSHEARTBEATCONFIGURATION(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION value) {
            this.sspnmfssheartbeatconfiguration = value;
        }

        public INT16UFS getSSPNMFSU16SafeID() {
            return sspnmfsu16SafeID;
        }

        public void setSSPNMFSU16SafeID(INT16UFS value) {
            this.sspnmfsu16SafeID = value;
        }

        public SSPIDTypeDC getSSPNMFSTProjectID() {
            return sspnmfstProjectID;
        }

        public void setSSPNMFSTProjectID(SSPIDTypeDC value) {
            this.sspnmfstProjectID = value;
        }

        public String getFsst() {
            return fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "u32TimeOutTolerance", "u32NumberOfResends", "dataflowblock"
        })
        public static class SSPNMFSCOMFRAMEWORKINTERFACE {

            // Same XML name as the ST tolerance, but typed INT32UFS.
            @XmlElement(name = "u32TimeOutTolerance", required = true)
            protected INT32UFS u32TimeOutTolerance;
            // Present only in the FS interface; the ST interface has no resend count. Its position
            // between the tolerance and DATAFLOWBLOCK is fixed by propOrder.
            @XmlElement(name = "u32NumberOfResends", required = true)
            protected INT32UFS u32NumberOfResends;
            // Same SSPDataflowBlockDC type and XML name as in the ST interface, written last here,
            // after the resend count.
            @XmlElement(name = "DATAFLOWBLOCK", required = true)
            protected SSPDataflowBlockDC dataflowblock;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            public INT32UFS getU32TimeOutTolerance() {
                return u32TimeOutTolerance;
            }

            public void setU32TimeOutTolerance(INT32UFS value) {
                this.u32TimeOutTolerance = value;
            }

            public INT32UFS getU32NumberOfResends() {
                return u32NumberOfResends;
            }

            public void setU32NumberOfResends(INT32UFS value) {
                this.u32NumberOfResends = value;
            }

            public SSPDataflowBlockDC getDATAFLOWBLOCK() {
                return dataflowblock;
            }

            public void setDATAFLOWBLOCK(SSPDataflowBlockDC value) {
                this.dataflowblock = value;
            }

            public String getFsst() {
                return fsst;
            }

            public void setFsst(String value) {
                this.fsst = value;
            }

        }

        // Mirrors SSPNMPDOCONFIGURATION for the FS branch. Its lists are named FS_RX_SPDO_list and
        // FS_TX_SPDO_list, with a lower-case list, unlike ST_RX_PDO_List, so the two branches
        // never share element names.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "fsrxspdoList", "fstxspdoList"
        })
        public static class SSPNMFSSPDOCONFIGURATION {

            // The field fsrxspdoList maps to FS_RX_SPDO_list, and the getter keeps the lower-case
            // spelling as getFSRXSPDOlist.
            @XmlElement(name = "FS_RX_SPDO_list", required = true)
            protected SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist fsrxspdoList;
            @XmlElement(name = "FS_TX_SPDO_list", required = true)
            protected SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist fstxspdoList;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist getFSRXSPDOlist() {
                return fsrxspdoList;
            }

            public void setFSRXSPDOlist(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist value) {
                this.fsrxspdoList = value;
            }

            public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist getFSTXSPDOlist() {
                return fstxspdoList;
            }

            public void setFSTXSPDOlist(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist value) {
                this.fstxspdoList = value;
            }

            public String getFsst() {
                return fsst;
            }

            public void setFsst(String value) {
                this.fsst = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "u16NumberRXSPDOs", "rxspdo"
            })
            public static class FSRXSPDOlist {

                // The count of RX_SPDO entries, kept apart from the rxspdo list in the same way as
                // the ST counts.
                @XmlElement(name = "u16NumberRXSPDOs", required = true)
                protected INT16UFS u16NumberRXSPDOs;
                // Optional, repeatable RX_SPDO elements. The field is null until it is filled by
                // the unmarshaller or by getRXSPDO().
                @XmlElement(name = "RX_SPDO")
                protected List<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO> rxspdo;
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                public INT16UFS getU16NumberRXSPDOs() {
                    return u16NumberRXSPDOs;
                }

                public void setU16NumberRXSPDOs(INT16UFS value) {
                    this.u16NumberRXSPDOs = value;
                }

                // A lazily created live list. Callers add RXSPDO objects directly to the result,
                // and there is no setter.
                public List<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO> getRXSPDO() {
                    if (rxspdo == null) {
                        rxspdo = new ArrayList<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO>();
                    }
                    return this.rxspdo;
                }

                public String getFsst() {
                    return fsst;
                }

                public void setFsst(String value) {
                    this.fsst = value;
                }

                // Differs from the ST RXPDO in three ways: the timeout element is u16Timeout
                // rather than u16PDOTimeout, u16ProducerSid comes after the address, and
                // tSenderConsumption is required.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "u16SPDONumber", "u32PID", "u16Timeout", "tiPv4Address", "u16ProducerSid",
                    "tSenderConsumption", "tProductionID"
                })
                public static class RXSPDO {

                    // All seven elements of this entry are marked required, but none is checked
                    // here. u16SPDONumber takes the place of the ST u16PDONumber.
                    @XmlElement(name = "u16SPDONumber", required = true)
                    protected INT16UFS u16SPDONumber;
                    @XmlElement(name = "u32PID", required = true)
                    protected INT32UFS u32PID;
                    @XmlElement(name = "u16Timeout", required = true)
                    protected INT16UFS u16Timeout;
                    @XmlElement(name = "tIPv4Address", required = true)
                    protected StringDC tiPv4Address;
                    // propOrder places this between tIPv4Address and tSenderConsumption, and
                    // moving it changes the element sequence of written documents.
                    @XmlElement(name = "u16ProducerSid", required = true)
                    protected INT16UFS u16ProducerSid;
                    // Required here, though optional in the ST RXPDO. A null value is still just
                    // left out of the output rather than rejected.
                    @XmlElement(name = "tSenderConsumption", required = true)
                    protected SSPConsumptionDC tSenderConsumption;
                    @XmlElement(name = "tProduction_ID", required = true)
                    protected SSPIDTypeDC tProductionID;
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    public INT16UFS getU16SPDONumber() {
                        return u16SPDONumber;
                    }

                    public void setU16SPDONumber(INT16UFS value) {
                        this.u16SPDONumber = value;
                    }

                    public INT32UFS getU32PID() {
                        return u32PID;
                    }

                    public void setU32PID(INT32UFS value) {
                        this.u32PID = value;
                    }

                    public INT16UFS getU16Timeout() {
                        return u16Timeout;
                    }

                    public void setU16Timeout(INT16UFS value) {
                        this.u16Timeout = value;
                    }

                    public StringDC getTIPv4Address() {
                        return tiPv4Address;
                    }

                    public void setTIPv4Address(StringDC value) {
                        this.tiPv4Address = value;
                    }

                    public INT16UFS getU16ProducerSid() {
                        return u16ProducerSid;
                    }

                    public void setU16ProducerSid(INT16UFS value) {
                        this.u16ProducerSid = value;
                    }

                    public SSPConsumptionDC getTSenderConsumption() {
                        return tSenderConsumption;
                    }

                    public void setTSenderConsumption(SSPConsumptionDC value) {
                        this.tSenderConsumption = value;
                    }

                    public SSPIDTypeDC getTProductionID() {
                        return tProductionID;
                    }

                    public void setTProductionID(SSPIDTypeDC value) {
                        this.tProductionID = value;
                    }

                    public String getFsst() {
                        return fsst;
                    }

                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }

            // The transmit SPDO list, shaped like FSRXSPDOlist: an INT16UFS count plus TX_SPDO
            // entries, with no link between the two.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "u16NumberTXSPDOs", "txspdo"
            })
            public static class FSTXSPDOlist {

                @XmlElement(name = "u16NumberTXSPDOs", required = true)
                protected INT16UFS u16NumberTXSPDOs;
                // Optional, repeatable TX_SPDO elements, reached only through the lazily created
                // getTXSPDO() list.
                @XmlElement(name = "TX_SPDO")
                protected List<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO> txspdo;
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                public INT16UFS getU16NumberTXSPDOs() {
                    return u16NumberTXSPDOs;
                }

                public void setU16NumberTXSPDOs(INT16UFS value) {
                    this.u16NumberTXSPDOs = value;
                }

                public List<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO> getTXSPDO() {
                    if (txspdo == null) {
                        txspdo = new ArrayList<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO>();
                    }
                    return this.txspdo;
                }

                public String getFsst() {
                    return fsst;
                }

                public void setFsst(String value) {
                    this.fsst = value;
                }

                // Holds the same four elements as the ST TXPDO, but renamed to u16SPDONumber and
                // typed with the FS wrappers.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "u16SPDONumber", "u32PID", "u16CycleMultiplier", "tConsumptionID"
                })
                public static class TXSPDO {

                    @XmlElement(name = "u16SPDONumber", required = true)
                    protected INT16UFS u16SPDONumber;
                    @XmlElement(name = "u32PID", required = true)
                    protected INT32UFS u32PID;
                    @XmlElement(name = "u16CycleMultiplier", required = true)
                    protected INT16UFS u16CycleMultiplier;
                    // The XML name tConsumption_ID keeps the underscore, as in the ST entry.
                    @XmlElement(name = "tConsumption_ID", required = true)
                    protected SSPIDTypeDC tConsumptionID;
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    public INT16UFS getU16SPDONumber() {
                        return u16SPDONumber;
                    }

                    public void setU16SPDONumber(INT16UFS value) {
                        this.u16SPDONumber = value;
                    }

                    public INT32UFS getU32PID() {
                        return u32PID;
                    }

                    public void setU32PID(INT32UFS value) {
                        this.u32PID = value;
                    }

                    public INT16UFS getU16CycleMultiplier() {
                        return u16CycleMultiplier;
                    }

                    public void setU16CycleMultiplier(INT16UFS value) {
                        this.u16CycleMultiplier = value;
                    }

                    public SSPIDTypeDC getTConsumptionID() {
                        return tConsumptionID;
                    }

                    public void setTConsumptionID(SSPIDTypeDC value) {
                        this.tConsumptionID = value;
                    }

                    public String getFsst() {
                        return fsst;
                    }

                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }

        }

        // Three required heartbeat parts, written in this order: the consumer list, the
        // expected-response list and the single producer configuration.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "fsshbConsumerList", "fsshbExpectedResponseList", "fsshbProducerConfiguration"
        })
        public static class SSPNMFSSHEARTBEATCONFIGURATION {

            // The first two parts are count-plus-list wrappers, while the producer part holds
            // single values only.
            @XmlElement(name = "FS_SHB_ConsumerList", required = true)
            protected SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList fsshbConsumerList;
            @XmlElement(name = "FS_SHB_ExpectedResponseList", required = true)
            protected SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList fsshbExpectedResponseList;
            @XmlElement(name = "FS_SHB_ProducerConfiguration", required = true)
            protected SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration fsshbProducerConfiguration;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList getFSSHBConsumerList() {
                return fsshbConsumerList;
            }

            public void setFSSHBConsumerList(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList value) {
                this.fsshbConsumerList = value;
            }

            public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList getFSSHBExpectedResponseList() {
                return fsshbExpectedResponseList;
            }

            public void setFSSHBExpectedResponseList(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList value) {
                this.fsshbExpectedResponseList = value;
            }

            public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration getFSSHBProducerConfiguration() {
                return fsshbProducerConfiguration;
            }

            public void setFSSHBProducerConfiguration(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration value) {
                this.fsshbProducerConfiguration = value;
            }

            public String getFsst() {
                return fsst;
            }

            public void setFsst(String value) {
                this.fsst = value;
            }

            // Again a count-plus-list shape, but the count is u32NumberOfElements, an INT32UFS.
            // The expected-response list uses the same element name for its own count.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "u32NumberOfElements", "fsshbConsumer"
            })
            public static class FSSHBConsumerList {

                // Not updated when FS_SHB_Consumer entries change. After adding two consumers, for
                // example, a caller sets this to 2 itself wherever the count and list must agree.
                @XmlElement(name = "u32NumberOfElements", required = true)
                protected INT32UFS u32NumberOfElements;
                @XmlElement(name = "FS_SHB_Consumer")
                protected List<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer> fsshbConsumer;
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                public INT32UFS getU32NumberOfElements() {
                    return u32NumberOfElements;
                }

                public void setU32NumberOfElements(INT32UFS value) {
                    this.u32NumberOfElements = value;
                }

                // A lazily created live list of FS_SHB_Consumer entries. An empty list and a null
                // field both write no entries.
                public List<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer> getFSSHBConsumer() {
                    if (fsshbConsumer == null) {
                        fsshbConsumer = new ArrayList<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer>();
                    }
                    return this.fsshbConsumer;
                }

                public String getFsst() {
                    return fsst;
                }

                public void setFsst(String value) {
                    this.fsst = value;
                }

                // One consumed heartbeat, written as the address first, then producer Sid, packet
                // number, timeout and two PIDs, all required. Here the address leads, unlike in
                // the receive entries, where it follows the timeout.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "tiPv4Address", "u16ProducerSid", "u16SHBPacketNumber", "u16Timeout",
                    "u32ResponsePid", "u32SHBPid"
                })
                public static class FSSHBConsumer {

                    @XmlElement(name = "tIPv4Address", required = true)
                    protected StringDC tiPv4Address;
                    // Same element name and INT16UFS type as u16ProducerSid in RXSPDO.
                    @XmlElement(name = "u16ProducerSid", required = true)
                    protected INT16UFS u16ProducerSid;
                    @XmlElement(name = "u16SHBPacketNumber", required = true)
                    protected INT16UFS u16SHBPacketNumber;
                    @XmlElement(name = "u16Timeout", required = true)
                    protected INT16UFS u16Timeout;
                    // Each consumer keeps two separate PIDs, u32ResponsePid and then u32SHBPid, in
                    // the order fixed by propOrder.
                    @XmlElement(name = "u32ResponsePid", required = true)
                    protected INT32UFS u32ResponsePid;
                    @XmlElement(name = "u32SHBPid", required = true)
                    protected INT32UFS u32SHBPid;
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    public StringDC getTIPv4Address() {
                        return tiPv4Address;
                    }

                    public void setTIPv4Address(StringDC value) {
                        this.tiPv4Address = value;
                    }

                    public INT16UFS getU16ProducerSid() {
                        return u16ProducerSid;
                    }

                    public void setU16ProducerSid(INT16UFS value) {
                        this.u16ProducerSid = value;
                    }

                    public INT16UFS getU16SHBPacketNumber() {
                        return u16SHBPacketNumber;
                    }

                    public void setU16SHBPacketNumber(INT16UFS value) {
                        this.u16SHBPacketNumber = value;
                    }

                    public INT16UFS getU16Timeout() {
                        return u16Timeout;
                    }

                    public void setU16Timeout(INT16UFS value) {
                        this.u16Timeout = value;
                    }

                    public INT32UFS getU32ResponsePid() {
                        return u32ResponsePid;
                    }

                    public void setU32ResponsePid(INT32UFS value) {
                        this.u32ResponsePid = value;
                    }

                    public INT32UFS getU32SHBPid() {
                        return u32SHBPid;
                    }

                    public void setU32SHBPid(INT32UFS value) {
                        this.u32SHBPid = value;
                    }

                    public String getFsst() {
                        return fsst;
                    }

                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }

            // Shaped like FSSHBConsumerList, with its own u32NumberOfElements field, which is
            // independent both of its own list and of the consumer list's count.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "u32NumberOfElements", "fsshbExpectedResponse"
            })
            public static class FSSHBExpectedResponseList {

                @XmlElement(name = "u32NumberOfElements", required = true)
                protected INT32UFS u32NumberOfElements;
                // Optional, repeatable FS_SHB_ExpectedResponse elements; the field is null until
                // filled.
                @XmlElement(name = "FS_SHB_ExpectedResponse")
                protected List<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse> fsshbExpectedResponse;
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                public INT32UFS getU32NumberOfElements() {
                    return u32NumberOfElements;
                }

                public void setU32NumberOfElements(INT32UFS value) {
                    this.u32NumberOfElements = value;
                }

                // A lazily created live list. Callers add entries through the returned object, and
                // there is no setter.
                public List<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse> getFSSHBExpectedResponse() {
                    if (fsshbExpectedResponse == null) {
                        fsshbExpectedResponse = new ArrayList<SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse>();
                    }
                    return this.fsshbExpectedResponse;
                }

                public String getFsst() {
                    return fsst;
                }

                public void setFsst(String value) {
                    this.fsst = value;
                }

                // One expected response, written as sender address, response PID, maximum delay,
                // packet number and response sender Sid.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "u32SenderIPAddress", "u32ResponsePID", "u32MaximumDelay",
                    "u16SHBPacketNumber", "u16ResponseSenderSid"
                })
                public static class FSSHBExpectedResponse {

                    // Typed StringDC, like the other address fields, even though its name starts
                    // with u32. The getter and setter keep that name.
                    @XmlElement(name = "u32SenderIPAddress", required = true)
                    protected StringDC u32SenderIPAddress;
                    // Spelled u32ResponsePID here but u32ResponsePid in FSSHBConsumer. The XML
                    // names differ in case too, so they must not be swapped when editing propOrder
                    // or annotations.
                    @XmlElement(name = "u32ResponsePID", required = true)
                    protected INT32UFS u32ResponsePID;
                    // The only delay value in the heartbeat section; consumer entries carry
                    // u16Timeout instead.
                    @XmlElement(name = "u32MaximumDelay", required = true)
                    protected INT32UFS u32MaximumDelay;
                    @XmlElement(name = "u16SHBPacketNumber", required = true)
                    protected INT16UFS u16SHBPacketNumber;
                    @XmlElement(name = "u16ResponseSenderSid", required = true)
                    protected INT16UFS u16ResponseSenderSid;
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    public StringDC getU32SenderIPAddress() {
                        return u32SenderIPAddress;
                    }

                    public void setU32SenderIPAddress(StringDC value) {
                        this.u32SenderIPAddress = value;
                    }

                    public INT32UFS getU32ResponsePID() {
                        return u32ResponsePID;
                    }

                    public void setU32ResponsePID(INT32UFS value) {
                        this.u32ResponsePID = value;
                    }

                    public INT32UFS getU32MaximumDelay() {
                        return u32MaximumDelay;
                    }

                    public void setU32MaximumDelay(INT32UFS value) {
                        this.u32MaximumDelay = value;
                    }

                    public INT16UFS getU16SHBPacketNumber() {
                        return u16SHBPacketNumber;
                    }

                    public void setU16SHBPacketNumber(INT16UFS value) {
                        this.u16SHBPacketNumber = value;
                    }

                    public INT16UFS getU16ResponseSenderSid() {
                        return u16ResponseSenderSid;
                    }

                    public void setU16ResponseSenderSid(INT16UFS value) {
                        this.u16ResponseSenderSid = value;
                    }

                    public String getFsst() {
                        return fsst;
                    }

                    public void setFsst(String value) {
                        this.fsst = value;
                    }

                }

            }

            // A single producer setting rather than a list: one cycle multiplier and one PID, both
            // required.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "u16CycleMultiplier", "u32Pid"
            })
            public static class FSSHBProducerConfiguration {

                // Same name and INT16UFS type as u16CycleMultiplier in the TXSPDO entries.
                @XmlElement(name = "u16CycleMultiplier", required = true)
                protected INT16UFS u16CycleMultiplier;
                // The XML name is u32Pid, with a lower-case id, unlike the u32PID in the entry
                // classes.
                @XmlElement(name = "u32Pid", required = true)
                protected INT32UFS u32Pid;
                // This fsst belongs to the producer configuration and is separate from those of
                // its parent and its sibling lists.
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                public INT16UFS getU16CycleMultiplier() {
                    return u16CycleMultiplier;
                }

                public void setU16CycleMultiplier(INT16UFS value) {
                    this.u16CycleMultiplier = value;
                }

                public INT32UFS getU32Pid() {
                    return u32Pid;
                }

                public void setU32Pid(INT32UFS value) {
                    this.u32Pid = value;
                }

                public String getFsst() {
                    return fsst;
                }

                public void setFsst(String value) {
                    this.fsst = value;
                }

            }

        }

    }

}
