/*
 * JAXB model of a four-level XML tree. The root list holds ConsumptionMapping entries, each naming
 * a consumption by tConsumption_ID and holding a ListOfConsumptionElements. That list holds
 * ConsumptionElement entries, each with an Index and zero or more ProductionElement entries. Each
 * ProductionElement pairs an Index with a tProduction_ID. Every level carries a required fsst
 * attribute. Because access is by field, JAXB reads and writes the fields directly. Lists have no
 * setters; callers fill them through the live lists returned by the getters.
 */
package com.dravera.ssp.xmlmodel.com.config.db;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * For each mapped consumption the production elements each of its elements is fed from.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consumptionMapping"
})
@XmlRootElement(name = "CONSUMPTIONMAPPINGLIST")
public class CONSUMPTIONMAPPINGLIST {

    // This repeated element is not required, so a root with no entries is valid. The field stays
    // null until unmarshalling finds an entry or the getter creates the list.
    @XmlElement(name = "ConsumptionMapping")
    protected List<CONSUMPTIONMAPPINGLIST.ConsumptionMapping> consumptionMapping;
    // required = true is only a declaration here, and no code in this class enforces it. An object
    // built in code keeps fsst null until setFsst is called.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // The first call creates an empty ArrayList and stores it; later calls return that same live
    // list. Additions or removals on the returned list are therefore what gets marshalled.
    public List<CONSUMPTIONMAPPINGLIST.ConsumptionMapping> getConsumptionMapping() {
        if (consumptionMapping == null) {
            consumptionMapping = new ArrayList<CONSUMPTIONMAPPINGLIST.ConsumptionMapping>();
        }
        return this.consumptionMapping;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    // Maps one consumption element by element. propOrder fixes the XML order: tConsumption_ID
    // comes before ListOfConsumptionElements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tConsumptionID", "listOfConsumptionElements"
    })
    public static class ConsumptionMapping {

        @XmlElement(name = "tConsumption_ID", required = true)
        protected SSPIDTypeDC tConsumptionID;
        // A required single wrapper that, unlike the lists, is not created on demand. Its getter
        // returns null until the wrapper is set or unmarshalled, so code walking the mapping must
        // check for null before descending.
        @XmlElement(name = "ListOfConsumptionElements", required = true)
        protected CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements listOfConsumptionElements;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public SSPIDTypeDC getTConsumptionID() {
            return tConsumptionID;
        }

        public void setTConsumptionID(SSPIDTypeDC value) {
            this.tConsumptionID = value;
        }

        public CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements getListOfConsumptionElements() {
            return listOfConsumptionElements;
        }

        public void setListOfConsumptionElements(CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements value) {
            this.listOfConsumptionElements = value;
        }

        public String getFsst() {
            return fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

        // Wrapper that gives the consumption elements their own XML element with its own fsst
        // attribute, instead of repeating ConsumptionElement directly under ConsumptionMapping.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "consumptionElement"
        })
        public static class ListOfConsumptionElements {

            @XmlElement(name = "ConsumptionElement")
            protected List<CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement> consumptionElement;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            // Same lazy creation as the root list. Two calls on an empty instance return one
            // shared list, not two separate ones.
            public List<CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement> getConsumptionElement() {
                if (consumptionElement == null) {
                    consumptionElement = new ArrayList<CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement>();
                }
                return this.consumptionElement;
            }

            public String getFsst() {
                return fsst;
            }

            public void setFsst(String value) {
                this.fsst = value;
            }

            // An empty productionElement list is allowed, because that element is not marked
            // required.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "index", "productionElement"
            })
            public static class ConsumptionElement {

                // The Index is held as the INT32UDC type, not a primitive int, so it stays null on
                // an object built in code until setIndex is called.
                @XmlElement(name = "Index", required = true)
                protected INT32UDC index;
                @XmlElement(name = "ProductionElement")
                protected List<CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement> productionElement;
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                public INT32UDC getIndex() {
                    return index;
                }

                public void setIndex(INT32UDC value) {
                    this.index = value;
                }

                // Returns the live list. JAXB unmarshals repeated elements in document order, so
                // the list order follows the XML.
                public List<CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement> getProductionElement() {
                    if (productionElement == null) {
                        productionElement = new ArrayList<CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement>();
                    }
                    return this.productionElement;
                }

                public String getFsst() {
                    return fsst;
                }

                public void setFsst(String value) {
                    this.fsst = value;
                }

                // Leaf of the mapping, with two required children. propOrder puts Index before
                // tProduction_ID in the XML.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "index", "tProductionID"
                })
                public static class ProductionElement {

                    @XmlElement(name = "Index", required = true)
                    protected INT32UDC index;
                    @XmlElement(name = "tProduction_ID", required = true)
                    protected SSPIDTypeDC tProductionID;
                    @XmlAttribute(name = "fsst", required = true)
                    protected String fsst;

                    public INT32UDC getIndex() {
                        return index;
                    }

                    public void setIndex(INT32UDC value) {
                        this.index = value;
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

        }

    }

}
