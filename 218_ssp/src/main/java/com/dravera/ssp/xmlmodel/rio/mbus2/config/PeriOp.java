package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PeriOp complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PeriOp">
 *   &lt;complexContent>
 *     &lt;extension base="{}CommonOpBase">
 *       &lt;sequence>
 *         &lt;element ref="{}offset"/>
 *         &lt;element ref="{}periIdx"/>
 *         &lt;element ref="{}idx" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PeriOp", propOrder = {
    "offset",
    "periIdx",
    "idx"
})
public class PeriOp
    extends CommonOpBase
{

    // These elements come after the CommonOpBase content in the XML, because PeriOp extends that
    // base type.
    @XmlElement(required = true)
    protected Offset offset;
    @XmlElement(required = true)
    protected INT32UDC periIdx;
    // The schema needs at least one idx element, but this list can still be empty. The lower bound
    // is checked only when a schema is used.
    @XmlElement(required = true)
    protected List<INT32UDC> idx;

    /**
     * Gets the value of the offset property.
     * 
     * @return
     *     possible object is
     *     {@link Offset }
     *     
     */
    public Offset getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link Offset }
     *     
     */
    public void setOffset(Offset value) {
        this.offset = value;
    }

    /**
     * Gets the value of the periIdx property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getPeriIdx() {
        return periIdx;
    }

    /**
     * Sets the value of the periIdx property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setPeriIdx(INT32UDC value) {
        this.periIdx = value;
    }

    /**
     * Gets the value of the idx property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the idx property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdx().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link INT32UDC }
     * 
     * 
     */
    public List<INT32UDC> getIdx() {
        // Lazy creation like the other list getters. The result is the live list, so adding to it
        // is the only way to fill idx.
        if (idx == null) {
            idx = new ArrayList<INT32UDC>();
        }
        return this.idx;
    }

}
