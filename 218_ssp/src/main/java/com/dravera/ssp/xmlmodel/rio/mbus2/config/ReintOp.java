package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReintOp complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReintOp">
 *   &lt;complexContent>
 *     &lt;extension base="{}CommonOpBase">
 *       &lt;sequence>
 *         &lt;element ref="{}reint"/>
 *         &lt;element ref="{}providerid"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReintOp", propOrder = {
    "reint",
    "providerid"
})
public class ReintOp
    extends CommonOpBase
{

    // Typed as Offset even though the element is named reint, so its content has the full Offset
    // layout.
    @XmlElement(required = true)
    protected Offset reint;
    // Required. Unlike the other types in this package, ReintOp declares no fsst attribute of its
    // own.
    @XmlElement(required = true)
    protected INT32UDC providerid;

    /**
     * Gets the value of the reint property.
     * 
     * @return
     *     possible object is
     *     {@link Offset }
     *     
     */
    public Offset getReint() {
        return reint;
    }

    /**
     * Sets the value of the reint property.
     * 
     * @param value
     *     allowed object is
     *     {@link Offset }
     *     
     */
    public void setReint(Offset value) {
        this.reint = value;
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
