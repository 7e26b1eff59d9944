package com.dravera.pas.sspbuildsystem.document.build.properties.internal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.dravera.pas.sspbuildsystem.document.build.properties.internal package. 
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
     * Namespace and local name must match the element in saved files, or unmarshalling fails to
     * find the root.
     */
    private final static QName _BuildPropertiesElement_QNAME = new QName("http://www.example.org/DocumentConverterMap", "BuildPropertiesElement");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.pas.sspbuildsystem.document.build.properties.internal
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link BuildProperties }
     * 
     */
    public BuildProperties createBuildProperties() {
        // Plain constructor; all four attributes start as null.
        return new BuildProperties();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuildProperties }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.example.org/DocumentConverterMap", name = "BuildPropertiesElement")
    public JAXBElement<BuildProperties> createBuildPropertiesElement(BuildProperties value) {
        // The null scope makes this a global element, usable as the document root.
        return new JAXBElement<BuildProperties>(_BuildPropertiesElement_QNAME, BuildProperties.class, null, value);
    }

}
