package com.dravera.ssp.xmlmodel.rpl.transform.pou.code;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CodeBlock complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CodeBlock">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Code"/>
 *         &lt;element ref="{}ResolveBlock" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="target" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CodeBlock", propOrder = { "code", "resolveBlock" })
public class CodeBlock {

    // The schema refers to the complex Code element, but here it is bound as a plain string, so
    // only text content is kept.
    @XmlElement(name = "Code", required = true)
    protected String code;
    // This list may stay empty, because the schema allows zero ResolveBlock rows.
    @XmlElement(name = "ResolveBlock")
    protected List<ResolveRow> resolveBlock;
    // target is optional and has no default, so it is null when the attribute is absent.
    @XmlAttribute(name = "target")
    protected String           target;

    /**
     * Gets the value of the code property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the resolveBlock property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a {@code set} method for the resolveBlock property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getResolveBlock().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ResolveRow }
     * 
     * 
     */
    public List<ResolveRow> getResolveBlock() {
        // The list is created on first access, so callers never get null, and edits change this
        // block's content.
        if (resolveBlock == null) {
            resolveBlock = new ArrayList<>();
        }
        return this.resolveBlock;
    }

    /**
     * Gets the value of the target property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTarget(String value) {
        this.target = value;
    }

}
