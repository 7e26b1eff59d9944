package com.dravera.pas.services.core.ddfservice.logic.parser;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

/**
 * Helper class to handle DDF files, atm includes the unmarshalling.
 * Used by the DDF service for its core function.
 */
public class DDFProcessor {

    /**
     * Policy for a stored checksum that does not match the computed one. THROW rejects the file,
     * FIX rewrites the stored value in the file and continues, and IGNORE only logs a warning.
     */
    public enum WhatToDoWithBadChecksums {
        IGNORE, FIX, THROW
    }

    /*
     * private logger function, to use PlatformCorePlugin logger without
     * specifying the type of class
     */
    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(DDFProcessor.class);
    }

    private static final String XML_FILE_EXTENSION = ".ddf.xml";

    private static final String PAS_JAXB_MODEL = "com.dravera.pas.services.core.ddfservice.model.jaxb";

    private static final String SHA256StartTag = "<CheckSum>";

    private static final String SHA256EndTag = "</CheckSum>";

    /**
     * This method processes one ddf file or all *.ddf.xml files inside the
     * given directory
     *
     * @param ddfFileLocation
     *            , can be
     *            <ul>
     *            <li>the ddf file </li>
     *            <li>the directory of multiple ddf files</li>
     *            </ul>
     * @return List<DDFType>
     * @throws JAXBException
     */
    public static List<DDFType> parseFiles(File ddfFileLocation)
            throws JAXBException {

        List<File> listOfDDFFiles = new ArrayList<File>();
        List<DDFType> listOfDDFConfigurations = new ArrayList<DDFType>();
        boolean isValidDDFFile = false;

        String fileName = ddfFileLocation.getName();
        // isXmlFileSet
        if (fileName != null && !fileName.equals("")) {
            // The extension check here ignores case, but getFiles matches the extension
            // case-sensitively.
            if (fileName.toLowerCase().endsWith(XML_FILE_EXTENSION)) {
                isValidDDFFile = true;
            }
        } else {
            ExceptionLogger
                    .handledException(
                            "No DDF file name give, processing directory name",
                            new Exception(
                                    "No DDF file name give, processing directory name"));
        }

        // The list was created just above, so this condition is always true and the else branch
        // never runs.
        if (listOfDDFConfigurations.isEmpty()) {
            if (isValidDDFFile) {
                // get the one file
                listOfDDFFiles.add(ddfFileLocation);
            } else {
                // get all files inside the directory
                listOfDDFFiles = getFiles(ddfFileLocation);
            }

            // prepare JAXB
            JAXBContext jc = JAXBContext.newInstance(PAS_JAXB_MODEL);
            Unmarshaller um = jc.createUnmarshaller();

            for (File f : listOfDDFFiles) {
                // The checksum is checked before unmarshalling. The first file that fails throws,
                // and no list is returned for any of the files.
                checkSHA256(f);
                listOfDDFConfigurations.add(getConfiguration(um, f));
            }

            return listOfDDFConfigurations;
        } else
            return listOfDDFConfigurations;
    }

    /**
     * Method to unmarshal network device DDF file
     *
     * @param um
     * @param xmlFile
     * @return DDFType
     * @throws JAXBException
     */
    @SuppressWarnings("unchecked")
    public static DDFType getConfiguration(Unmarshaller um, File xmlFile)
            throws JAXBException {
        try {
            JAXBElement<DDFType> jaxBElement = (JAXBElement<DDFType>) um
                    .unmarshal(xmlFile);
            return jaxBElement.getValue();

        } catch (JAXBException jaxBException) {
            ExceptionLogger.unhandledException(new Exception(
                    "Error unmarshaling network device DDF file", jaxBException));
            // The exception is logged and then rethrown, so the caller still sees the
            // unmarshalling failure.
            throw jaxBException;
        }
    }

    /**
     * Helper function to get the all *.ddf.xml files inside a directory.
     *
     * @param location
     *            the directory to search for *.ddf.xml files
     * @return a list of the File objects from the *.ddf.xml files
     */
    public static List<File> getFiles(File location) {

        List<File> files = new ArrayList<File>();

        // only accept files with the DDF extension
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(XML_FILE_EXTENSION);
            }
        };

        // list returns null when the location is not a directory or cannot be read. In that case
        // an empty list is returned.
        String[] fileListing = location.list(filter);
        // create new file objects from file names and directory
        if (fileListing != null) {
            for (int i = 0; i < fileListing.length; i++) {
                // The paths are built from the directory and the entry name. The order follows
                // File.list, which is unspecified.
                files.add(new File(location + File.separator + fileListing[i]));

            }
            return files;
        } else {
            return files;
        }
    }

    /**
     * Helper function to check the SHA256 hash code of a ddf file
     *
     * This is done before the file is unmarshalled by JAXB.
     *
     * @param ddfFile
     * @throws PASCRCException
     */
    private static void checkSHA256(File ddfFile) throws PASCRCException {

        // get file info
        String sha256Value = "";

        StringBuilder ddfContents = getDDFFileContents(ddfFile);

        // Files without a CheckSum element are rejected before anything is unmarshalled. This
        // holds under every checksum policy.
        if (-1 == ddfContents.indexOf(SHA256StartTag)) {
            throw new PASCRCException(
                    "Hash Code Comparison failed: no hash code available");
        }

        // extract hash code value and clean ddf file for hash code
        // calculation
        int sha256StartTagIndex = ddfContents.indexOf(SHA256StartTag)
                + SHA256StartTag.length();
        int sha256EndTagIndex = ddfContents.indexOf(SHA256EndTag);

        if (-1 == sha256EndTagIndex) {
            throw new PASCRCException(
                    "Hash Code Comparison failed: no hash code available");
        }

        String ddfSHA256Value = ddfContents.substring(sha256StartTagIndex,
                sha256EndTagIndex);
        // The hash covers the file with the checksum value removed and both tags left in place.
        // For example, "<CheckSum>ab12</CheckSum>" is hashed as "<CheckSum></CheckSum>". This is
        // why the same start index can be reused later to insert the value.
        ddfContents.delete(sha256StartTagIndex, sha256EndTagIndex);

        String ddfString = ddfContents.toString();

        try {
            sha256Value = calculateSHA256(ddfString);
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            ExceptionLogger.rethrow(noSuchAlgorithmException);
        } catch (Exception unknownException) {
            ExceptionLogger.rethrow(unknownException);
        }

        if (ddfSHA256Value.isEmpty()) {
            throw new PASCRCException(
                    "Hash Code Comparison failed: no hash code available");
        }

        // compare hash code
        if (!new BigInteger(ddfSHA256Value, 16).toString(16).equals(
                sha256Value)) {
            WhatToDoWithBadChecksums whatToDoWithBadChecksums = getWhatToDo();
            // Under THROW the warnings are skipped because the exception below carries the
            // failure.
            if (WhatToDoWithBadChecksums.THROW != whatToDoWithBadChecksums) {
                // bad comparison
                getLogger().warn("Checksum wrong in : " + ddfFile);
                getLogger().warn("Checksum is \t: " + ddfSHA256Value);
                getLogger().warn("Should be \t\t: " + sha256Value);
            }

            if (WhatToDoWithBadChecksums.FIX == whatToDoWithBadChecksums) {
                // This restores the contents to their original layout with the computed value in
                // place of the old one. The file is then overwritten in the platform default
                // encoding.
                ddfContents.insert(sha256StartTagIndex, sha256Value);
                try {
                    BufferedWriter writer = new BufferedWriter(new FileWriter(
                            ddfFile));
                    try {
                        writer.append(ddfContents);
                    } finally {
                        writer.close();
                    }
                } catch (IOException ioe) {
                    ExceptionLogger.rethrow(ioe);
                }
            }
            if (WhatToDoWithBadChecksums.THROW == whatToDoWithBadChecksums) {
                throw new PASCRCException(
                        "Hash Code Comparison failed: Configuration files have been modified");
            }
        }
    }

    public static WhatToDoWithBadChecksums getWhatToDo() {
        // The policy is fixed to THROW, so a checksum mismatch always aborts parsing.
        return WhatToDoWithBadChecksums.THROW;
    }

    /**
     * Helper Function to read the content of ddf files
     *
     * @param ddfFile
     *            , <code>File</code> to read
     * @return <code>StringBuilder</code>, the content of the file
     */
    private static StringBuilder getDDFFileContents(File ddfFile) {
        StringBuilder contents = new StringBuilder();
        try {
            BufferedReader input = new BufferedReader(
                    new FileReader(ddfFile));
            try {
                // The loop reads one char at a time while ready() reports buffered input, with the
                // platform default charset. The hash is taken over these chars after they are
                // re-encoded by getBytes in the same default charset.
                while (input.ready()) {
                    contents.append((char) input.read());
                }
            } finally {
                input.close();
            }
        } catch (IOException ioException) {
            ExceptionLogger.rethrow(ioException);
        }

        return contents;
    }

    private static String calculateSHA256(String ddfContents)
            throws NoSuchAlgorithmException {
        String shaCode = "";

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.reset();

        byte[] messageDigest = md.digest(ddfContents.getBytes());

        // Signum 1 makes the digest non-negative. Leading zero bytes vanish in the hex string, so
        // the result can be shorter than 64 characters.
        BigInteger number = new BigInteger(1, messageDigest);

        shaCode = number.toString(16);
        return shaCode;
    }
}
