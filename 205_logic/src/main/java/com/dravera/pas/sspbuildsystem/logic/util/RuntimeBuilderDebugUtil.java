/*
 * Debug helpers that validate SSP documents and dump them as XML using XMLBinConverter, with
 * binaries and output files kept under one fixed folder. Errors are logged and never rethrown, so
 * a debug call cannot stop the caller.
 */
package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverter;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

import org.apache.log4j.Logger;

public class RuntimeBuilderDebugUtil {
	private RuntimeBuilderDebugUtil() {
    }
    private static final String PARENT_FOLDER = "C:\\tmp\\";
    /**
     * The file name is "<preString>__<version>.xml" in the parent folder; for example, preString
     * "dm" and version "1.1" give "dm__1.1.xml".
     */
    private static final String FILE_PATH_BLUEPRINT = PARENT_FOLDER + "%s__%s.xml";
    private static final String OFI_JAR_CONTENTS_LOCATION = PARENT_FOLDER + "xsd2java";
    
    public static void validateXmlContents(SSPDocumentType documentType, String version) {
        try {
            XMLBinConverter converter = new XMLBinConverter();
            converter.setBinaryFilesLocation(new File(PARENT_FOLDER));
            // The version is appended directly to the folder path with no separator, so version
            // "1.1" selects the "xsd2java1.1" folder.
            converter.validateDocument(documentType, OFI_JAR_CONTENTS_LOCATION + version);
        } catch (PASException e) {
            // ignore
            ExceptionLogger.handledException("ignore debug exception!", e);
        }
    }
    
    public static void printOutXmlContents(SSPDocumentType documentType, String preString, String version) {
        try {
            XMLBinConverter converter = new XMLBinConverter();
            // The XML is generated twice, once for the trace log and once for the file.
            getLogger().trace(converter.toXMLStr(documentType, version));
            //...and now print this to a nice file
            try {
                String filePath = String.format(FILE_PATH_BLUEPRINT, preString, version);
                FileOutputStream fop;
                // An existing file with the same name is overwritten.
                fop = new FileOutputStream(filePath);
                PrintStream ps = new PrintStream(fop);
                ps.println(converter.toXMLStr(documentType, version));
                // Closing the PrintStream also closes the underlying FileOutputStream.
                ps.close();
            } catch (FileNotFoundException fnfEx) {
                ExceptionLogger.logException(fnfEx);
            }
        } catch (PASException e) {
            ExceptionLogger.logException(e);
        }
    }
    
    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(RuntimeBuilderDebugUtil.class);
    }
}
