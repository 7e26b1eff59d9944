/*
 * Serves as the JAXB registry for this package, so a context built from it learns every type it
 * can create, including the shared document header, info and content types from the basic document
 * package. Each create method just returns a new empty instance. createDocument wraps an
 * SSPDocumentType as the root element named Document in no namespace.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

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
     * The empty namespace URI means the root element is written unqualified as Document.
     */
    private final static QName _Document_QNAME = new QName("", "Document");
    
    public ObjectFactory() {
    }

    public InstanceTemplate createInstanceTemplate() {
        return new InstanceTemplate();
    }
    public TaskConfigurationTable createTaskConfigurationTable() {
        return new TaskConfigurationTable();
    }

    public TaskConfiguration createTaskConfiguration() {
        return new TaskConfiguration();
    }
    /**
     * Factory methods for types from other packages let this package's context reach them without
     * listing them separately.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }
    public InitializerObject createInitializerObject() {
        return new InitializerObject();
    }
    public Templates createTemplates() {
        return new Templates();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public InstanceObject createInstanceObject() {
        return new InstanceObject();
    }

    public InterruptRecord createInterruptRecord() {
        return new InterruptRecord();
    }

    public Declaration createDeclaration() {
        return new Declaration();
    }
    
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public Dimension createDimension() {
        return new Dimension();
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

    public InstanceTemplate.Headerfile createInstanceTemplateHeaderfile() {
        return new InstanceTemplate.Headerfile();
    }

    /**
     * Marshal the returned element rather than the bare SSPDocumentType to get a Document root;
     * the null scope makes the declaration global. Unmarshalling a Document root yields a
     * JAXBElement whose getValue gives the document.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }
}
