/*
 * Checks that a JAXB round trip of the version 1 AnyContent element keeps every wildcard child. A
 * context for the nested AnyContent class unmarshals an element that has two children. The content
 * is then marshalled back inside a JAXBElement named AnyContent, and both children must appear in
 * the output.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * Reads a version 1 AnyContent element through JAXB and writes it back.
 */
public class SSPDocRefContentDCTest {

    /** The schema allows any number of wildcard children; each of them is kept. */
    @Test
    public void anyContentKeepsEveryWildcardChild() throws Exception {
        // The context is built for the nested AnyContent class alone.
        JAXBContext context = JAXBContext.newInstance(SSPDocRefContentDC.SSPCHID.AnyContent.class);
        // Unmarshalling with the declared type returns a JAXBElement, and getValue gives the
        // content. The fsst attribute and both children First and Second are in the input.
        SSPDocRefContentDC.SSPCHID.AnyContent content = context.createUnmarshaller().unmarshal(new StreamSource(
                new StringReader("<AnyContent fsst=\"DC\"><First/><Second/></AnyContent>")),
                SSPDocRefContentDC.SSPCHID.AnyContent.class).getValue();
        StringWriter out = new StringWriter();
        Marshaller marshaller = context.createMarshaller();
        // The content is wrapped in a JAXBElement named AnyContent so the marshaller has an
        // element name to write.
        marshaller.marshal(new JAXBElement<>(new QName("AnyContent"), SSPDocRefContentDC.SSPCHID.AnyContent.class, content), out);
        // The whole output serves as the failure message. Both children have to be present, not
        // only the first.
        assertTrue(out.toString(), out.toString().contains("<First/>") && out.toString().contains("<Second/>"));
    }
}
