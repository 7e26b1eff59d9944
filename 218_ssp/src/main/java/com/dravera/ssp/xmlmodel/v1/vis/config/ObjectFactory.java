/*
 * Lets a JAXBContext built for this package find VisConfig and the referenced core types, and
 * declares a global Document element that carries an SSPDocumentType.
 */
package com.dravera.ssp.xmlmodel.v1.vis.config;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry for the visualisation configuration document.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * No namespace URI, so the declared element is the plain unqualified Document.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    public ObjectFactory() {
    }

    public VisConfig createVisConfig() {
        return new VisConfig();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Wraps the value so it can be marshalled as a root Document element even though
     * SSPDocumentType is given here only as a type; the null scope makes the declaration global.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
