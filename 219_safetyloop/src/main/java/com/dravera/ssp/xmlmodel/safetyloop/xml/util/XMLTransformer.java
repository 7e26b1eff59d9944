/*
 * Applies XSLT stylesheets through the JAXP transformer API. One method works from file paths and
 * writes an output file; the other takes a ready source and transformer and returns a string. Both
 * methods are static synchronized, so they share the class lock and only one transformation
 * through this class runs at a time.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util;

import com.dravera.ssp.xmlmodel.safetyloop.common.ListOutPutter;

import java.io.File;
import java.io.PrintStream;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XMLTransformer {

    public static synchronized void processXSL(String path2xml, String path2Xsl, String targetFilename) throws TransformerFactoryConfigurationError, Exception {
        StringWriter strw = new StringWriter();
        StreamResult sr = new StreamResult(strw);
        StreamSource srcxml = new StreamSource(path2xml);
        StreamSource srcxsl = new StreamSource(path2Xsl);
        // A new factory and transformer are built from the stylesheet on every call, so nothing is
        // reused between calls.
        Transformer trans = TransformerFactory.newInstance().newTransformer(srcxsl);
        trans.transform(srcxml, sr);
        // The whole result is buffered in memory first, then wrapped by ListOutPutter. Its
        // toString text goes to standard output and to the target file, which PrintStream creates
        // or truncates and encodes as ASCII.
        ListOutPutter lop = new ListOutPutter(strw.toString());
        System.out.println(lop.toString());
        PrintStream fileout = new PrintStream(new File(targetFilename), "ASCII");
        fileout.println(lop.toString());
        System.out.println("ready");
        strw.flush();
        strw.close();
        fileout.flush();
        fileout.close();
    }

    /**
     * The caller supplies the transformer and source, and the result is only returned as a string,
     * not written anywhere.
     */
    public static synchronized String processXSL(StreamSource srcxml, Transformer trans) throws TransformerException {
        StringWriter strw = new StringWriter();
        StreamResult sr = new StreamResult(strw);
        trans.transform(srcxml, sr);
        return strw.toString();
    }
}
