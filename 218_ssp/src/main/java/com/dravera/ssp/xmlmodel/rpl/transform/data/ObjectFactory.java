package com.dravera.ssp.xmlmodel.rpl.transform.data;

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
 * Diese Objekt-Factory enthält Factory-Methoden für jede Java-Inhaltsschnittstelle
 * und jedes Java-Element in diesem Paket.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Empty namespace URI, so the Document element is unqualified, matching the empty namespace of
     * the element declaration below.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Erzeugen Sie eine neue ObjectFactory, die dazu dienen kann,
     * Java-Repräsentationen für XML-Inhalte zu erstellen, die in
     * das Paket com.dravera.ssp.xmlmodel.rpl.transform.data eingebunden wurden.
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Erstellen Sie eine neue InstanceTemplate-Instanz.
     * 
     * @return
     *     {@link InstanceTemplate }
     */
    public InstanceTemplate createInstanceTemplate() {
        // JAXB uses these create methods to instantiate classes while unmarshalling; each returns
        // a fresh object with all fields unset.
        return new InstanceTemplate();
    }

    /**
     * Erstellen Sie eine neue Data-Instanz.
     * 
     * @return
     *     {@link Data }
     */
    public Data createData() {
        return new Data();
    }

    /**
     * Erstellen Sie eine neue TemplateList-Instanz.
     * 
     * @return
     *     {@link TemplateList }
     */
    public TemplateList createTemplateList() {
        // Lets TemplateList be built on its own as well as through its Data subclass.
        return new TemplateList();
    }

    /**
     * Erstellen Sie eine neue SSPDocumentType-Instanz.
     * 
     * @return
     *     {@link SSPDocumentType }
     */
    public SSPDocumentType createSSPDocumentType() {
        // The document types come from another package but are listed here so this context can
        // bind the root Document element.
        return new SSPDocumentType();
    }

    /**
     * Erstellen Sie eine neue InitializerObject-Instanz.
     * 
     * @return
     *     {@link InitializerObject }
     */
    public InitializerObject createInitializerObject() {
        return new InitializerObject();
    }

    /**
     * Erstellen Sie eine neue SSPIDAlgorithmTypeDH-Instanz.
     * 
     * @return
     *     {@link SSPIDAlgorithmTypeDH }
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Erstellen Sie eine neue InstanceObject-Instanz.
     * 
     * @return
     *     {@link InstanceObject }
     */
    public InstanceObject createInstanceObject() {
        return new InstanceObject();
    }

    /**
     * Erstellen Sie eine neue Declaration-Instanz.
     * 
     * @return
     *     {@link Declaration }
     */
    public Declaration createDeclaration() {
        return new Declaration();
    }

    /**
     * Erstellen Sie eine neue SSPDocumentHeaderType-Instanz.
     * 
     * @return
     *     {@link SSPDocumentHeaderType }
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * Erstellen Sie eine neue BlockInfoTypeDH-Instanz.
     * 
     * @return
     *     {@link BlockInfoTypeDH }
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * Erstellen Sie eine neue Dimension-Instanz.
     * 
     * @return
     *     {@link Dimension }
     */
    public Dimension createDimension() {
        return new Dimension();
    }

    /**
     * Erstellen Sie eine neue SSPDocumentContentAnyType-Instanz.
     * 
     * @return
     *     {@link SSPDocumentContentAnyType }
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Erstellen Sie eine neue SSPDocumentInfoDH-Instanz.
     * 
     * @return
     *     {@link SSPDocumentInfoDH }
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * Erstellen Sie eine neue SSPInfoTypeDH-Instanz.
     * 
     * @return
     *     {@link SSPInfoTypeDH }
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Erstellen Sie eine neue SSPIDTypeDH-Instanz.
     * 
     * @return
     *     {@link SSPIDTypeDH }
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * Erstellen Sie eine neue SSPDocumentContentType-Instanz.
     * 
     * @return
     *     {@link SSPDocumentContentType }
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /**
     * Erstellen Sie eine neue InstanceTemplate.Headerfile-Instanz.
     * 
     * @return
     *     {@link InstanceTemplate.Headerfile }
     */
    public InstanceTemplate.Headerfile createInstanceTemplateHeaderfile() {
        // Nested class, created through the outer class name because Headerfile is a static member
        // type.
        return new InstanceTemplate.Headerfile();
    }

    /**
     * Erzeugen Sie einen Wert der Klassenzuordnung {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}}
     * 
     * @param value
     *     Java-Instanzdarstellung dieses XML-Typs.
     * @return
     *     Java-Instanz des Wertes
     *     der JAXBElement-Klasse. {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // Document has no root class of its own, so it is wrapped in a JAXBElement with the QName
        // above; the null scope makes it a global element.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
