/*
 * Holds two ordered lists, variables then initializers, that JAXB fills from child elements in
 * that order. InstanceTemplate extends it, and the XmlSeeAlso lets a context built for Declaration
 * also know that subclass.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Declaration", propOrder = {
    "variable",
    "initializer"
})
@XmlSeeAlso({
    InstanceTemplate.class
})
public class Declaration {

    protected List<InstanceObject> variable;
    protected List<InitializerObject> initializer;

    // Creates the list on first call and returns the live list itself, so callers add or remove
    // entries through it; there is no setter.
    public List<InstanceObject> getVariable() {
        if (variable == null) {
            variable = new ArrayList<InstanceObject>();
        }
        return this.variable;
    }

    public List<InitializerObject> getInitializer() {
        if (initializer == null) {
            initializer = new ArrayList<InitializerObject>();
        }
        return this.initializer;
    }

}
