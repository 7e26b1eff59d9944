package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB uses this registry to find the schema-derived classes in this package. Any new type added
 * here needs a matching create method.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.ssp.xmlmodel.v1.core.basicdoctypes
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SSPDocumentContentAnyType }
     * 
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Create an instance of {@link BlockInfoTypeDH }
     * 
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * Create an instance of {@link SSPIDTypeDH }
     * 
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocumentContentType }
     * 
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /**
     * Create an instance of {@link SSPDocumentType }
     * 
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDH }
     * 
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocumentHeaderType }
     * 
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

}
