/*
 * Registry class that JAXB scans to learn the types of this package. It offers a no-argument
 * creator for InstanceTable, Task and Instance, and for the document types imported from the core
 * basicdoctypes package. It also offers one element factory that wraps an SSPDocumentType as a
 * global element named Document in no namespace. Supplying this class or its package to a
 * JAXBContext lets that context bind all of these types together.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.it;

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
     * The namespace is given as the empty string, which means no namespace, and the local part is
     * Document. Both the element declaration below and createDocument share this constant, so
     * their names stay in step.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    
    public InstanceTable createInstanceTable() {
        return new InstanceTable();
    }

    
    /**
     * These creators build types defined in the core package, which lets InstanceTable documents
     * and the shared document types use the same context.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    
    public InstanceTable.Task createInstanceTableTask() {
        return new InstanceTable.Task();
    }

   
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    
    public Instance createInstance() {
        return new Instance();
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
	 * Wraps the value as a Document element so it can be marshalled as a document root. The null
	 * scope makes JAXBElement treat the declaration as global.
	 */
	@XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
