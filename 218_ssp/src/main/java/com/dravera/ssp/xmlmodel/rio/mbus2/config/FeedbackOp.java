package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FeedbackOp complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FeedbackOp">
 *   &lt;complexContent>
 *     &lt;extension base="{}CommonOpBase">
 *       &lt;sequence>
 *         &lt;element name="token" type="{}Offset"/>
 *         &lt;element name="feedback" type="{}Offset"/>
 *         &lt;element name="idx" type="INT32UDC"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeedbackOp", propOrder = {"token", "feedback", "idx"})
public class FeedbackOp
        extends CommonOpBase {

    // token and feedback share the Offset type but are separate elements in this fixed order,
    // after the inherited description.
    @XmlElement(required = true)
    protected Offset token;
    @XmlElement(required = true)
    protected Offset feedback;
    // This idx is separate from the idx in CommonConversionBase, since the two classes do not
    // share a base.
    @XmlElement(required = true)
    protected INT32UDC idx;

    /**
     * Gets the value of the token property.
     * 
     * @return
     *     possible object is
     *     {@link Offset }
     *     
     */
    public Offset getToken() {
        return token;
    }

    /**
     * Sets the value of the token property.
     * 
     * @param value
     *     allowed object is
     *     {@link Offset }
     *     
     */
    public void setToken(Offset value) {
        this.token = value;
    }

    /**
     * Gets the value of the feedback property.
     * 
     * @return
     *     possible object is
     *     {@link Offset }
     *     
     */
    public Offset getFeedback() {
        return feedback;
    }

    /**
     * Sets the value of the feedback property.
     * 
     * @param value
     *     allowed object is
     *     {@link Offset }
     *     
     */
    public void setFeedback(Offset value) {
        this.feedback = value;
    }

    /**
     * Gets the value of the idx property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIdx() {
        return idx;
    }

    /**
     * Sets the value of the idx property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIdx(INT32UDC value) {
        this.idx = value;
    }

}
