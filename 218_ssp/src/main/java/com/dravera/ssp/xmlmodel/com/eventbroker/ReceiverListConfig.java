package com.dravera.ssp.xmlmodel.com.eventbroker;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReceiverListConfig complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiverListConfig", propOrder = {
    "tReceiverId"
})
public class ReceiverListConfig {

    // Required by the schema, yet the field stays null until unmarshalling fills it or
    // getTReceiverId is called; read it only through the getter.
    @XmlElement(required = true)
    protected List<SSPIDTypeDC> tReceiverId;
    // The field is not checked on set; a null value here is written out as an absent required
    // attribute.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tReceiverId property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tReceiverId property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTReceiverId().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPIDTypeDC }
     *
     *
     */
    public List<SSPIDTypeDC> getTReceiverId() {
        // Lazy creation means callers never see null, and an untouched instance costs no list.
        if (tReceiverId == null) {
            tReceiverId = new ArrayList<SSPIDTypeDC>();
        }
        return this.tReceiverId;
    }

    /**
     * Recupera il valore della proprieta fsst.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Imposta il valore della proprieta fsst.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
