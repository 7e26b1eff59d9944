/*
 * Binds the DSV_ParameterMapping XML element to Java objects through JAXB field access. The root
 * holds a list of ParameterMapping entries, and each entry carries a required id plus one required
 * ReplacementText child that has an idref attribute.
 */
package com.dravera.ssp.xmlmodel.dsv.parameter.mapping;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parameterMapping"
})
@XmlRootElement(name = "DSV_ParameterMapping")
public class DSVParameterMapping {

    // Each repeated ParameterMapping child becomes one list entry, in document order. The field
    // stays null until the getter or JAXB fills it.
    @XmlElement(name = "ParameterMapping")
    protected List<DSVParameterMapping.ParameterMapping> parameterMapping;

    // There is no setter, so callers add or remove mappings on the live list returned here. The
    // first call replaces null with an empty list, so this never returns null.
    public List<DSVParameterMapping.ParameterMapping> getParameterMapping() {
        if (parameterMapping == null) {
            parameterMapping = new ArrayList();
        }
        return this.parameterMapping;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class ParameterMapping {

        @XmlElement(name = "ReplacementText", required = true)
        protected DSVParameterMapping.ParameterMapping.ReplacementText replacementText;
        // The adapter collapses runs of whitespace and trims the value before it is stored. XmlID
        // registers it as an XML ID, so each id must be unique within the document.
        @XmlAttribute(name = "id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;

        public DSVParameterMapping.ParameterMapping.ReplacementText getReplacementText() {
            return replacementText;
        }

        public void setReplacementText(DSVParameterMapping.ParameterMapping.ReplacementText value) {
            this.replacementText = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ReplacementText {

            /**
             * This is kept as plain text. Without XmlIDREF, JAXB does not resolve it to the
             * ParameterMapping whose id matches, so any lookup is left to callers.
             */
            @XmlAttribute(name = "idref", required = true)
            protected String idref;

            public String getIdref() {
                return idref;
            }

            public void setIdref(String value) {
                this.idref = value;
            }

        }

    }

}
