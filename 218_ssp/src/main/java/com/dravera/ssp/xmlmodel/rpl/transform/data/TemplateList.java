package com.dravera.ssp.xmlmodel.rpl.transform.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Container of {@link InstanceTemplate Templates} bundled inside a {@link Data}.
 * 
 * @see InstanceObject
 * @see Dimension
 * @see InstanceTemplate
 * @see Declaration
 * @see Data
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 *
 * <p>Javaklasse für TemplateList complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="TemplateList">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="templates" type="{}InstanceTemplate" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TemplateList", propOrder = {
    "templates"
})
@XmlSeeAlso({
    // Registers the subclass so a Data root element binds to Data, not to a plain TemplateList.
    Data.class
})
public class TemplateList {

    // Stays null until first access; a list without templates elements reads back as an empty
    // list.
    protected List<InstanceTemplate> templates;

    /**
     * Gets the value of the templates property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the templates property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTemplates().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InstanceTemplate }
     * 
     * 
     */
    public List<InstanceTemplate> getTemplates() {
        // Lazy creation means the getter never returns null; items added to the returned list are
        // marshalled directly.
        if (templates == null) {
            templates = new ArrayList<InstanceTemplate>();
        }
        return this.templates;
    }

}
