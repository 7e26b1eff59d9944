package com.dravera.ssp.xmlmodel.rpl.transform.vc;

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
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.dravera.ssp.xmlmodel.rpl.transform.vc package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI means the Document root element is unqualified; a marshalled or
     * unmarshalled root must carry no namespace prefix or declaration to match this name.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.ssp.xmlmodel.rpl.transform.vc
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link InstanceConfigurationList }
     * 
     */
    public InstanceConfigurationList createInstanceConfigurationList() {
        // Each factory method returns a fresh, unpopulated instance; no field is set, so callers
        // must fill required schema content before marshalling.
        return new InstanceConfigurationList();
    }

    /**
     * Create an instance of {@link InstanceTemplate }
     * 
     */
    public InstanceTemplate createInstanceTemplate() {
        return new InstanceTemplate();
    }

    /**
     * Create an instance of {@link InstanceConfigurationList.VarInitializerList }
     * 
     */
    public InstanceConfigurationList.VarInitializerList createInstanceConfigurationListVarInitializerList() {
        // Nested list types are created through the outer class, and the method name joins the
        // outer and inner names so it stays unique within the factory.
        return new InstanceConfigurationList.VarInitializerList();
    }

    /**
     * Create an instance of {@link InstanceConfigurationList.ExternalRefList }
     * 
     */
    public InstanceConfigurationList.ExternalRefList createInstanceConfigurationListExternalRefList() {
        return new InstanceConfigurationList.ExternalRefList();
    }

    /**
     * Create an instance of {@link InstanceConfigurationList.FunctionRefList }
     * 
     */
    public InstanceConfigurationList.FunctionRefList createInstanceConfigurationListFunctionRefList() {
        return new InstanceConfigurationList.FunctionRefList();
    }

    /**
     * Create an instance of {@link SSPDocumentType }
     * 
     */
    public SSPDocumentType createSSPDocumentType() {
        // SSPDocumentType and the other basic document types are built here even though they live
        // in a shared package, so a JAXBContext created from this package alone can still bind the
        // document envelope.
        return new SSPDocumentType();
    }

    /**
     * Create an instance of {@link InitializerObject }
     * 
     */
    public InitializerObject createInitializerObject() {
        return new InitializerObject();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDH }
     * 
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Create an instance of {@link InstanceObject }
     * 
     */
    public InstanceObject createInstanceObject() {
        return new InstanceObject();
    }

    /**
     * Create an instance of {@link InstanceConfigurationValue }
     * 
     */
    public InstanceConfigurationValue createInstanceConfigurationValue() {
        return new InstanceConfigurationValue();
    }

    /**
     * Create an instance of {@link Declaration }
     * 
     */
    public Declaration createDeclaration() {
        return new Declaration();
    }

    /**
     * Create an instance of {@link SSPDocumentHeaderType }
     * 
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * Create an instance of {@link BlockInfoTypeDH }
     * 
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * Create an instance of {@link Dimension }
     * 
     */
    public Dimension createDimension() {
        return new Dimension();
    }

    /**
     * Create an instance of {@link SSPDocumentContentAnyType }
     * 
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Create an instance of {@link SSPDocumentInfoDH }
     * 
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * Create an instance of {@link SSPInfoTypeDH }
     * 
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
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
     * Create an instance of {@link InstanceTemplate.Headerfile }
     * 
     */
    public InstanceTemplate.Headerfile createInstanceTemplateHeaderfile() {
        return new InstanceTemplate.Headerfile();
    }

    /**
     * Create an instance of {@link InstanceConfigurationList.VarInitializerList.Initializer }
     * 
     */
    public InstanceConfigurationList.VarInitializerList.Initializer createInstanceConfigurationListVarInitializerListInitializer() {
        return new InstanceConfigurationList.VarInitializerList.Initializer();
    }

    /**
     * Create an instance of {@link InstanceConfigurationList.ExternalRefList.ExternalRef }
     * 
     */
    public InstanceConfigurationList.ExternalRefList.ExternalRef createInstanceConfigurationListExternalRefListExternalRef() {
        return new InstanceConfigurationList.ExternalRefList.ExternalRef();
    }

    /**
     * Create an instance of {@link InstanceConfigurationList.FunctionRefList.ReferencedInstance }
     * 
     */
    public InstanceConfigurationList.FunctionRefList.ReferencedInstance createInstanceConfigurationListFunctionRefListReferencedInstance() {
        return new InstanceConfigurationList.FunctionRefList.ReferencedInstance();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}
     * 
     * @param value for the Document XML element 
     * @return the new instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The scope argument is null, so this declaration applies to a global Document element,
        // not one nested inside another type. Passing null as value yields a JAXBElement with no
        // content, which marshals as an empty or nil element depending on the runtime.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
