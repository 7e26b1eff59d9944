/*
 * Registers with JAXB the classes needed to read and write PouInstanceNameTable data: the table
 * and its row type from this package, plus the shared document classes imported from
 * core.basicdoctypes. Each create method calls a no-argument constructor and returns a new empty
 * object. createDocument wraps an SSPDocumentType as a global Document element. The factory keeps
 * no mutable state beyond one static name, so its methods may be called in any order on any
 * instance.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pouinstancenames;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentInfoDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPInfoTypeDH;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    /**
     * Name given to every wrapped Document value: empty namespace URI and local part Document. It
     * is built once and shared, and must match the namespace and name in the XmlElementDecl
     * annotation on createDocument.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    public ObjectFactory() {
    }

    public PouInstanceNameTable createPouInstanceNameTable() {
        return new PouInstanceNameTable();
    }

    public PouInstanceNameType createPouInstanceNameType() {
        return new PouInstanceNameType();
    }

    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * Declares Document as a global element of type SSPDocumentType, so JAXB can map a root
     * Document tag to that class. The null scope passed below is what makes the declaration global
     * rather than local to an enclosing class.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
