package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Basic type for describing the declaration of a type
 * 
 * <p>Java class for Declaration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Declaration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variable" type="InstanceObject" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="initializer" type="InitializerObject" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Declaration", propOrder = {
    "variable",
    "initializer"
})
@XmlSeeAlso({
    // Lets the JAXB context know the subclass, so the subclass fields are bound when this type is
    // used.
    InstanceTemplate.class
})
public class Declaration {

    // Stays null until first read or until unmarshalling fills it, so an absent element and an
    // empty list look the same to callers.
    protected List<InstanceObject> variable;
    // Element order in the XML follows propOrder, so variable entries are written before
    // initializer entries.
    protected List<InitializerObject> initializer;

    /**
     * Gets the value of the variable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the variable property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVariable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InstanceObject }
     * 
     * 
     */
    public List<InstanceObject> getVariable() {
        // Lazy creation means a getter call on an object that was never filled returns an empty
        // live list instead of null.
        if (variable == null) {
            variable = new ArrayList<InstanceObject>();
        }
        // Callers change the contents through this reference, because the class has no setter for
        // this list.
        return this.variable;
    }

    /**
     * Gets the value of the initializer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the initializer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInitializer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InitializerObject }
     * 
     * 
     */
    public List<InitializerObject> getInitializer() {
        // Same lazy creation as the variable list; a list that stays empty writes no initializer
        // elements.
        if (initializer == null) {
            initializer = new ArrayList<InitializerObject>();
        }
        return this.initializer;
    }

}
