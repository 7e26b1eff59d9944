/*
 * Binds the DSV_ScopeList root element to a list of Scope elements, each with an id attribute, a
 * TextRef child that holds an idref, and an unsigned numeric Code. The scope list is created
 * lazily and returned live. TextRef holds only an attribute, which is why its propOrder is empty.
 */
package com.dravera.ssp.xmlmodel.dsv.scope.list;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The scopes of the diagnostic messages, each with its code and a reference to its text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "scope"
})
@XmlRootElement(name = "DSV_ScopeList")
public class DSVScopeList {

    @XmlElement(name = "Scope", required = true)
    protected List<DSVScopeList.Scope> scope;

    public List<DSVScopeList.Scope> getScope() {
        if (scope == null) {
            scope = new ArrayList<DSVScopeList.Scope>();
        }
        return this.scope;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "textRef", "code"
    })
    public static class Scope {

        @XmlElement(name = "TextRef", required = true)
        protected DSVScopeList.Scope.TextRef textRef;
        // unsignedInt ranges up to 4294967295, beyond int's 2147483647, so a long is needed; a
        // Code such as 3000000000 would overflow an int. As a primitive, a missing Code reads as
        // 0.
        @XmlElement(name = "Code")
        @XmlSchemaType(name = "unsignedInt")
        protected long code;
        // The id is an attribute, so it is left out of propOrder, which orders only TextRef and
        // then Code.
        @XmlAttribute(name = "id", required = true)
        protected String id;

        public DSVScopeList.Scope.TextRef getTextRef() {
            return textRef;
        }

        public void setTextRef(DSVScopeList.Scope.TextRef value) {
            this.textRef = value;
        }

        public long getCode() {
            return code;
        }

        public void setCode(long value) {
            this.code = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        /**
         * Reference to the id of a text of the text document.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
        })
        public static class TextRef {

            // idref is kept as a plain string; nothing here checks that it matches any existing
            // text id.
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
