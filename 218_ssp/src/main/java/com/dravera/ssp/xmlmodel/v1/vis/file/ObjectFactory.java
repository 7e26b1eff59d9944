/*
 * Lets a JAXBContext for this package create VisFile and StringDC objects, and declares the same
 * unqualified global Document element for SSPDocumentType.
 */
package com.dravera.ssp.xmlmodel.v1.vis.file;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry for the visualisation file document.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Document_QNAME = new QName("", "Document");

    public ObjectFactory() {
    }

    public VisFile createVisFile() {
        return new VisFile();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    /**
     * Returns a new JAXBElement named Document in no namespace, with global scope, wrapping the
     * given value so it can be marshalled as a root element.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
