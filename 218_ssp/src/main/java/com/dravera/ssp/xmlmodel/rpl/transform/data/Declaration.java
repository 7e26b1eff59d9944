package com.dravera.ssp.xmlmodel.rpl.transform.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Container for all {@link InstanceObject Instances} & {@link InitializerObject Initializer} of ONE pou, created from 
 * preserved structure of some delcaration part of between variable block_Begin and variable block_End.
 * since all instances of one template are based on this declaration its supertype is {@link Declaration}.
 * 
 * @see InstanceObject
 * @see Dimension
 * @see TemplateList
 * @see InstanceTemplate
 * @see Data
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 *
 * <p>Javaklasse für Declaration complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="Declaration">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="variable" type="{}InstanceObject" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="initializer" type="{}InitializerObject" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Declaration", propOrder = {
    "variable",
    "initializer"
})
@XmlSeeAlso({
    // Registers the subclass so JAXB can bind InstanceTemplate content wherever a Declaration is
    // expected.
    InstanceTemplate.class
})
public class Declaration {

    // Stays null until first read or until unmarshalling fills it, so an empty list and an absent
    // element look the same to callers.
    protected List<InstanceObject> variable;
    // Written after every variable element because propOrder puts variable first, whatever order
    // the lists were filled in.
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
        // Creates the list lazily, so this getter never returns null and callers can add to the
        // result at once.
        if (variable == null) {
            variable = new ArrayList<InstanceObject>();
        }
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
        // Same lazy creation as getVariable; the returned list is the field itself, so additions
        // go straight into the marshalled output.
        if (initializer == null) {
            initializer = new ArrayList<InitializerObject>();
        }
        return this.initializer;
    }

}
