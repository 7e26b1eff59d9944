/*
 * Reads and writes a list of consumption to production dependencies as XML through JAXB field
 * binding. The outer list holds one ConsumptionProductionDependancy per consumption. Each entry
 * pairs a single tConsumption_ID with a ListOfProductions that holds any number of tProduction_ID
 * values. Walking the tree therefore gives, for each consumption id, the production ids listed
 * with it. SSPCMDBCONFIG holds one instance as its CONSUMPTIONPRODUCTIONDEPENENCYLIST child, and
 * every level carries its own required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.com.config.db;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB reads and writes the fields directly, so the getters and setters take no
 * part in binding. Every name in propOrder must match a field exactly, or creating the JAXBContext
 * fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consumptionProductionDependancy"
})
public class CONSUMPTIONPRODUCTIONDEPENENCYLIST {

    // Stays null when the input has no such elements. There is no setter, so entries are changed
    // through the list the getter returns.
    @XmlElement(name = "ConsumptionProductionDependancy", required = true)
    protected List<CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy> consumptionProductionDependancy;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Creates the list on first call and returns the field itself, so adding to the result is how
    // entries are built before marshalling. An empty list writes no
    // ConsumptionProductionDependancy elements.
    public List<CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy> getConsumptionProductionDependancy() {
        if (consumptionProductionDependancy == null) {
            consumptionProductionDependancy = new ArrayList<CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy>();
        }
        return this.consumptionProductionDependancy;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    // One dependency entry. Its type is anonymous like its parent's, so it only ever appears as a
    // ConsumptionProductionDependancy element inside the outer list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tConsumptionID",
        "listOfProductions"
    })
    public static class ConsumptionProductionDependancy {

        // Exactly one consumption id per entry, always written before ListOfProductions because of
        // propOrder.
        @XmlElement(name = "tConsumption_ID", required = true)
        protected SSPIDTypeDC tConsumptionID;
        @XmlElement(name = "ListOfProductions", required = true)
        protected CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions listOfProductions;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public SSPIDTypeDC getTConsumptionID() {
            return tConsumptionID;
        }

        public void setTConsumptionID(SSPIDTypeDC value) {
            this.tConsumptionID = value;
        }

        public CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions getListOfProductions() {
            return listOfProductions;
        }

        public void setListOfProductions(CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions value) {
            this.listOfProductions = value;
        }

        public String getFsst() {
            return fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

        // Wrapper whose only children are repeated tProduction_ID elements. For example, adding
        // two ids to getTProductionID() writes two tProduction_ID elements inside one
        // ListOfProductions.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "tProductionID"
        })
        public static class ListOfProductions {

            @XmlElement(name = "tProduction_ID", required = true)
            protected List<SSPIDTypeDC> tProductionID;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            public List<SSPIDTypeDC> getTProductionID() {
                if (tProductionID == null) {
                    tProductionID = new ArrayList<SSPIDTypeDC>();
                }
                return this.tProductionID;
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
