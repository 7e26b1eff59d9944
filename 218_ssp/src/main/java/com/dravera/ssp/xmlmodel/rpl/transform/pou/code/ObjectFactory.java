package com.dravera.ssp.xmlmodel.rpl.transform.pou.code;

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

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the generated package. An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace matches the unqualified Document declaration below; it has to stay
     * consistent with the core types' element names.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SSPDocumentType }
     */
    public SSPDocumentType createSSPDocumentType() {
        // Core document types are registered in this package as well, so a context built on this
        // package can unmarshal a full Document.
        return new SSPDocumentType();
    }

    /**
     * Create an instance of {@link Code }
     */
    public Code createCode() {
        return new Code();
    }

    /**
     * Create an instance of {@link ICode }
     */
    public ICode createICode() {
        return new ICode();
    }

    /**
     * Create an instance of {@link ICRCode }
     */
    public ICRCode createICRCode() {
        return new ICRCode();
    }

    /**
     * Create an instance of {@link CCode }
     */
    public CCode createCCode() {
        // CCode has a factory method, but its class is not shown here; JAXB needs this method in
        // order to build Code's ccode field.
        return new CCode();
    }

    /**
     * Create an instance of {@link BCode }
     */
    public BCode createBCode() {
        return new BCode();
    }

    /**
     * Create an instance of {@link BlockInfoTypeDH }
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * Create an instance of {@link CodeBlock }
     */
    public CodeBlock createCodeBlock() {
        return new CodeBlock();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDH }
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocumentContentAnyType }
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Create an instance of {@link SSPDocumentInfoDH }
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * Create an instance of {@link ResolveRow }
     */
    public ResolveRow createResolveRow() {
        // ResolveRow fills CodeBlock's ResolveBlock list, so without this entry JAXB cannot create
        // the rows.
        return new ResolveRow();
    }

    /**
     * Create an instance of {@link SSPInfoTypeDH }
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Create an instance of {@link Parameter }
     */
    public Parameter createParameter() {
        return new Parameter();
    }

    /**
     * Create an instance of {@link SSPIDTypeDH }
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocumentContentType }
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /**
     * Create an instance of {@link SSPDocumentHeaderType }
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The wrapper is created with null scope and no copy of value; the declaring annotation is
        // what lets JAXB recognise the Document root.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
