package com.dravera.ssp.xmlmodel.rpl.transform.pou.code;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BCode complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BCode">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}PreCompiledBlock" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BCode", propOrder = { "preCompiledBlock" })
public class BCode {

    // required = true makes the schema demand at least one PreCompiledBlock, but nothing in this
    // class enforces it; an empty list marshals as no elements at all.
    @XmlElement(name = "PreCompiledBlock", required = true)
    protected List<CodeBlock> preCompiledBlock;

    /**
     * Gets the value of the preCompiledBlock property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a {@code set} method for the preCompiledBlock property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPreCompiledBlock().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CodeBlock }
     * 
     * 
     */
    public List<CodeBlock> getPreCompiledBlock() {
        // The list is created lazily, so after unmarshalling it stays null until the first get;
        // callers always receive a list, never null, and changes to it alter this object directly.
        if (preCompiledBlock == null) {
            preCompiledBlock = new ArrayList<>();
        }
        return this.preCompiledBlock;
    }

}
