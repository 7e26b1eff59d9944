package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Configuration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Configuration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="slot" type="{}Slot" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="head" type="{}Head"/>
 *         &lt;element name="group" type="{}Group" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="pimanager" type="{}PIManager"/>
 *         &lt;element name="diag" type="{}DiagHandler"/>
 *         &lt;element name="dataflow" type="SspDataflowBlockDC"/>
 *         &lt;element name="buildoutput" type="{}BuildOutput" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Configuration", propOrder = {"slot", "head", "group", "pimanager", "diag", "dataflow", "buildoutput"})
public class Configuration {

    // Left null until first read through getSlot, so an absent list and an empty list look the
    // same to callers.
    protected List<Slot> slot;
    @XmlElement(required = true)
    protected Head head;
    // Like slot, this stays null until getGroup is called.
    protected List<Group> group;
    @XmlElement(required = true)
    protected PIManager pimanager;
    @XmlElement(required = true)
    protected DiagHandler diag;
    // The element is named dataflow but its type comes from the core basictypes package, so that
    // package must also be in the JAXB context.
    @XmlElement(required = true)
    protected SSPDataflowBlockDC dataflow;
    // The only optional single child here, so getBuildoutput may return null.
    protected BuildOutput buildoutput;
    // Required in the schema, yet not checked when the document is read.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the slot property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the slot property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSlot().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Slot }
     * 
     * 
     */
    public List<Slot> getSlot() {
        // The list is created lazily, so this getter never returns null; a fresh object with no
        // slots gives an empty list.
        if (slot == null) {
            // Callers add to the returned list directly, because there is no setter for this
            // field.
            slot = new ArrayList<Slot>();
        }
        return this.slot;
    }

    /**
     * Gets the value of the head property.
     * 
     * @return
     *     possible object is
     *     {@link Head }
     *     
     */
    public Head getHead() {
        return head;
    }

    /**
     * Sets the value of the head property.
     * 
     * @param value
     *     allowed object is
     *     {@link Head }
     *     
     */
    public void setHead(Head value) {
        this.head = value;
    }

    /**
     * Gets the value of the group property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the group property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Group }
     * 
     * 
     */
    public List<Group> getGroup() {
        // The getter never returns null; a missing group element gives an empty mutable list.
        if (group == null) {
            group = new ArrayList<Group>();
        }
        return this.group;
    }

    /**
     * Gets the value of the pimanager property.
     * 
     * @return
     *     possible object is
     *     {@link PIManager }
     *     
     */
    public PIManager getPimanager() {
        return pimanager;
    }

    /**
     * Sets the value of the pimanager property.
     * 
     * @param value
     *     allowed object is
     *     {@link PIManager }
     *     
     */
    public void setPimanager(PIManager value) {
        this.pimanager = value;
    }

    /**
     * Gets the value of the diag property.
     * 
     * @return
     *     possible object is
     *     {@link DiagHandler }
     *     
     */
    public DiagHandler getDiag() {
        return diag;
    }

    /**
     * Sets the value of the diag property.
     * 
     * @param value
     *     allowed object is
     *     {@link DiagHandler }
     *     
     */
    public void setDiag(DiagHandler value) {
        this.diag = value;
    }

    /**
     * Gets the value of the dataflow property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDataflowBlockDC }
     *     
     */
    public SSPDataflowBlockDC getDataflow() {
        return dataflow;
    }

    /**
     * Sets the value of the dataflow property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDataflowBlockDC }
     *     
     */
    public void setDataflow(SSPDataflowBlockDC value) {
        this.dataflow = value;
    }

    /**
     * Gets the value of the buildoutput property.
     * 
     * @return
     *     possible object is
     *     {@link BuildOutput }
     *     
     */
    public BuildOutput getBuildoutput() {
        return buildoutput;
    }

    /**
     * Sets the value of the buildoutput property.
     * 
     * @param value
     *     allowed object is
     *     {@link BuildOutput }
     *     
     */
    public void setBuildoutput(BuildOutput value) {
        this.buildoutput = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
