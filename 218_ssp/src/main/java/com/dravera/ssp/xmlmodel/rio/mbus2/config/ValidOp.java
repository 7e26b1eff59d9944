package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ValidOp complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ValidOp">
 *   &lt;complexContent>
 *     &lt;extension base="{}CommonOpBase">
 *       &lt;sequence>
 *         &lt;element ref="{}isFs"/>
 *         &lt;element ref="{}out" minOccurs="0"/>
 *         &lt;element ref="{}rdy" minOccurs="0"/>
 *         &lt;element ref="{}in" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}data" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}providerid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidOp", propOrder = {
    "isFs",
    "out",
    "rdy",
    "in",
    "data",
    "providerid"
})
public class ValidOp
    extends CommonOpBase
{

    // The only required element here. The rest may be null or empty, and are then left out of the
    // output.
    @XmlElement(required = true)
    protected TBOOLDC isFs;
    // out and rdy are optional single Offsets. Null means the element is absent.
    protected Offset out;
    protected Offset rdy;
    // in and data are optional and unbounded, created lazily by their getters.
    protected List<Offset> in;
    protected List<Offset> data;
    // Optional here, whereas it is required in ReintOp and SlotState.
    protected INT32UDC providerid;

    /**
     * Gets the value of the isFs property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getIsFs() {
        return isFs;
    }

    /**
     * Sets the value of the isFs property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setIsFs(TBOOLDC value) {
        this.isFs = value;
    }

    /**
     * Gets the value of the out property.
     * 
     * @return
     *     possible object is
     *     {@link Offset }
     *     
     */
    public Offset getOut() {
        return out;
    }

    /**
     * Sets the value of the out property.
     * 
     * @param value
     *     allowed object is
     *     {@link Offset }
     *     
     */
    public void setOut(Offset value) {
        this.out = value;
    }

    /**
     * Gets the value of the rdy property.
     * 
     * @return
     *     possible object is
     *     {@link Offset }
     *     
     */
    public Offset getRdy() {
        return rdy;
    }

    /**
     * Sets the value of the rdy property.
     * 
     * @param value
     *     allowed object is
     *     {@link Offset }
     *     
     */
    public void setRdy(Offset value) {
        this.rdy = value;
    }

    /**
     * Gets the value of the in property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the in property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Offset }
     * 
     * 
     */
    public List<Offset> getIn() {
        // Lazy creation means the getter never returns null. Reading it makes the field non-null,
        // but an empty list still marshals to nothing.
        if (in == null) {
            in = new ArrayList<Offset>();
        }
        return this.in;
    }

    /**
     * Gets the value of the data property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the data property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Offset }
     * 
     * 
     */
    public List<Offset> getData() {
        // Same lazy pattern as in. Entries keep their insertion order on output.
        if (data == null) {
            data = new ArrayList<Offset>();
        }
        return this.data;
    }

    /**
     * Gets the value of the providerid property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getProviderid() {
        return providerid;
    }

    /**
     * Sets the value of the providerid property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setProviderid(INT32UDC value) {
        this.providerid = value;
    }

}
