package com.dravera.ssp.xmlmodel.dsv.config.drttable;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB fills drt without going through getDRT; the list may still be
 * null after unmarshalling when no DRT element was present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "drt"
})
@XmlRootElement(name = "DSV_Table_DRT")
public class DSVTableDRT {

    @XmlElement(name = "DRT")
    protected List<SSPIDTypeDC> drt;

    /**
     * Gets the value of the drt property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the drt property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDRT().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SSPIDTypeDC }
     * 
     * 
     */
    public List<SSPIDTypeDC> getDRT() {
        // Lazy creation means a table with no DRT entries and a freshly built one both yield an
        // empty list here, never null.
        if (drt == null) {
            drt = new ArrayList<SSPIDTypeDC>();
        }
        // Callers add and remove entries through this live list, which is why the class has no
        // setter.
        return this.drt;
    }

}
