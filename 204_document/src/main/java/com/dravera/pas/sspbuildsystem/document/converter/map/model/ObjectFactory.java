package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.dravera.pas.sspbuildsystem.document.converter.map.model package. 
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
     * Root element name for a whole list of maps; it is shared with the build properties
     * namespace.
     */
    private final static QName _DocumentConverterMapList_QNAME = new QName("http://www.example.org/DocumentConverterMap", "DocumentConverterMapList");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.pas.sspbuildsystem.document.converter.map.model
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DocumentConverterMaps }
     * 
     */
    public DocumentConverterMaps createDocumentConverterMaps() {
        // Starts with no list; the first getDocumentConverterMap call creates one.
        return new DocumentConverterMaps();
    }

    /**
     * Create an instance of {@link DocumentConverterMap }
     * 
     */
    public DocumentConverterMap createDocumentConverterMap() {
        // Name and converter list both start unset.
        return new DocumentConverterMap();
    }

    /**
     * Create an instance of {@link Converter }
     * 
     */
    public Converter createConverter() {
        // chid starts at 0 and the strings at null until they are set.
        return new Converter();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentConverterMaps }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.example.org/DocumentConverterMap", name = "DocumentConverterMapList")
    public JAXBElement<DocumentConverterMaps> createDocumentConverterMapList(DocumentConverterMaps value) {
        // Wrapping is needed because DocumentConverterMaps has no @XmlRootElement.
        return new JAXBElement<DocumentConverterMaps>(_DocumentConverterMapList_QNAME, DocumentConverterMaps.class, null, value);
    }

}
