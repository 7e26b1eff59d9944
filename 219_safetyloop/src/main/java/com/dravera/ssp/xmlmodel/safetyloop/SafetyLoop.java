package com.dravera.ssp.xmlmodel.safetyloop;

import com.dravera.ssp.xmlmodel.safetyloop.bin.BinFileReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.BlockComparator;
import com.dravera.ssp.xmlmodel.safetyloop.common.ISafetyloop;
import com.dravera.ssp.xmlmodel.safetyloop.common.ISafetyloopDF;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.DocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.FsstExtractor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The Safetyloop Implemetation
 */
public class SafetyLoop implements ISafetyloop, ISafetyloopDF {

    /**
     * Copied into every loop found by findLoop or findDataflowLoop through configure();
     * SafetyloopCli passes 0 or 1 for endianness, 1, 2, 4 or 8 for alignment and 1 or 2 for
     * channel.
     */
    private int endianness;
    private int alignment;
    private int channel;
    private String fsst;

    private static final String PROPERTIES_FILE = "safetyloop.properties";
    private static final String EXECUTION_KEY = "Execution";
    private static final String CP_KEY = "Cp";
    private static final String LOGLEVEL_KEY = "Loglevel";

    /**
     * Stays null if LoopRegistry.getInstance threw during class initialisation; findLoop and
     * findDataflowLoop then fail with a SafetyloopException built from the NullPointerException
     * message.
     */
    private static LoopRegistry registry = null;
    /**
     * When false, every compare method returns true at once without reading either input.
     */
    private static boolean executionEnabled = true;

    private static Logger logger = Logger.getLogger(LoggerConfig.loggerClass());

    static {
        //read properties file (classpath first, then working directory), enable/disable Safetyloop
        Properties props = new Properties();
        // The properties are tried from the classpath next to this class first, then from the
        // working directory; if both fail, props stays empty.
        InputStream propertiesInputStream = null;
        try {
            // A missing resource gives a null stream, which makes the BufferedInputStream
            // constructor or load throw, so control falls through to the working-directory
            // attempt.
            propertiesInputStream = new BufferedInputStream(SafetyLoop.class.getResourceAsStream(PROPERTIES_FILE));
            try {
                props.load(propertiesInputStream);
            } finally {
                if (propertiesInputStream != null)
                    propertiesInputStream.close();
                propertiesInputStream = null;
            }
        } catch (Exception e) {
            try {
                propertiesInputStream = null;
                try {
                    propertiesInputStream = new BufferedInputStream(new FileInputStream(new File(
                            PROPERTIES_FILE)));
                    props.load(propertiesInputStream);
                } finally {
                    if (propertiesInputStream != null)
                        propertiesInputStream.close();
                    propertiesInputStream = null;
                }
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        // Each of these reads its key with getProperty and trims it, so a missing Execution,
        // Loglevel or Cp key throws NullPointerException inside the static initializer, and class
        // loading fails.
        configureExecution(props);
        configureLogLevel(props);

        // Only registry creation is guarded here; a failure is printed, and registry stays null.
        try {
            registry = LoopRegistry.getInstance(parseCpList(props));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fsstLowerCase is stored as given and is not lowercased here.
     */
    public SafetyLoop(int endianness, int alignment,
                      int channel, String fsstLowerCase) {
        super();

        this.endianness = endianness;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsstLowerCase;
    }

    /**
     * Compares an byte-array to an xml-file
     *
     * @param xmlFileName name of the xml file to be compared, for example PMConfigData.xml
     * @param binFile     byte array to be compared
     * @return true if files matches, or false if constraints fails
     * @throws SafetyloopException
     * @throws NullPointerException
     */
    @Override
    public synchronized boolean compareFile(String xmlFileName, byte[] binFile)
            throws SafetyloopException {

        // With execution off, a missing file or a null byte array still returns true.
        if (!executionEnabled)
            return true;

        File f = null;
        f = new File(xmlFileName);
        // The file is checked before the byte array, so a missing xml file is reported even when
        // binFile is null.
        if (!(f.isFile() && f.exists())) {
            throw new SafetyloopException("No file found xml with name: "
                    + xmlFileName);
        }

        if (binFile == null)
            throw new SafetyloopException("Nothing to compare: byte[] == null !");

        try {
            DocumentReader reader = new DocumentReader();
            XmlDocument doc = reader.readFile(new File(xmlFileName));

            BinFileReader binFileReader = new BinFileReader();
            // The registry only picks the loop class; the loop then compares the same file name
            // and bytes again.
            return this.findLoop(doc,
                    binFileReader.parseBytes(binFile)).compareFile(xmlFileName,
                    binFile);

        } catch (SafetyloopException e) {
            logger.trace("Log SafetyloopException!", e);
            throw e;
        }

    }

    /**
     * searches a the loop implementation for the given file
     * @param in XmlDocument to find Loop for
     * @param binFileInfo header information of the bin file
     * @return respective Safetyloop implementation
     * @throws SafetyloopException thrown when no loop could be found for the specific xml file
     */
    private ISafetyloop findLoop(XmlDocument in, IHeaderInfo binFileInfo) throws SafetyloopException {

        // A class that is not a LoopBase makes the cast throw ClassCastException, which is
        // rewrapped below; only that message text survives.
        LoopBase result = null;
        try {
            result = (LoopBase) this.registry.createLoop(in, binFileInfo);
            if (result == null)
                throw new SafetyloopException("loop instance is no instance of ILoopBase");

            result.configure(this.endianness, this.alignment,
                    this.channel,
                    this.fsst);
        } catch (Exception e) {
            throw new SafetyloopException(e.getMessage());
        }

        return result;
    }

    private ISafetyloopDF findDataflowLoop(XmlDocument in) throws SafetyloopException {

        BlockComparator result = null;
        try {
            // A null header makes createLoop take the doc type from the xml and use bin version
            // 0.0.
            result = (BlockComparator) this.registry.createLoop(in, null);
            if (result == null)
                throw new SafetyloopException("loop instance is no instance of ILoopBaseDF");

            result.configure(this.endianness, this.alignment,
                    this.channel,
                    this.fsst);
        } catch (Exception e) {
            throw new SafetyloopException(e.getMessage());
        }

        return result;
    }

    /**
     * Reads the ';' separated list of loop class names.
     *
     * @param props properties file parameters
     * @return the non-empty class names, or null if the list is empty
     */
    private static List parseCpList(Properties props) {
        // Empty entries are dropped, so "A;;B; " gives [A, B]. split never returns an empty array,
        // so the null branch is never reached and an empty Cp value yields an empty list.
        String cpProp = props.getProperty(CP_KEY);
        cpProp = cpProp.trim();
        String[] list = cpProp.split(";");
        if (list.length == 0) {
            return null;

        }
        else {
            List result = new ArrayList();
            for (int i = 0; i < list.length; i++) {
                String className = list[i].trim();
                if (className.compareTo("") != 0) {
                    result.add(className);
                }

            }
            return result;
        }
    }

    /**
     * configures the loglevel
     *
     * @param props properties file parameters
     */
    private static void configureLogLevel(Properties props) {
        String loglevelProp = props.getProperty(LOGLEVEL_KEY);
        // Any unknown value, including an empty one, selects DEBUG.
        loglevelProp = loglevelProp.trim().toLowerCase();

        if (loglevelProp.compareTo("all") == 0)
            LoggerConfig.setLogLevel(Level.ALL);
        else if (loglevelProp.compareTo("error") == 0)
            LoggerConfig.setLogLevel(Level.ERROR);
        else if (loglevelProp.compareTo("fatal") == 0)
            LoggerConfig.setLogLevel(Level.FATAL);
        else if (loglevelProp.compareTo("info") == 0)
            LoggerConfig.setLogLevel(Level.INFO);
        else if (loglevelProp.compareTo("off") == 0)
            LoggerConfig.setLogLevel(Level.OFF);
        else if (loglevelProp.compareTo("trace") == 0)
            LoggerConfig.setLogLevel(Level.TRACE);
        else if (loglevelProp.compareTo("warn") == 0)
            LoggerConfig.setLogLevel(Level.WARN);
        else
            LoggerConfig.setLogLevel(Level.DEBUG);
    }


    /**
     * Compares an xml string to a byte array.
     *
     * @param xml     xml contents to be compared
     * @param binFile byte array to be compared
     * @return true if contents matches, or false if constraints fails
     * @throws SafetyloopException
     * @throws NullPointerException
     */
    @Override
    public synchronized boolean compareContent(String xml, byte[] binFile) throws SafetyloopException {
        if (!executionEnabled)
            return true;

        // A null xml is reported as NullPointerException, while a null byte array is reported as
        // SafetyloopException.
        if (xml == null)
            throw new NullPointerException("String for comparision is empty");

        if (binFile == null)
            throw new SafetyloopException("Nothing to compare: byte[] == null !");

        try {
            DocumentReader reader = new DocumentReader();
            XmlDocument doc = reader.readString(xml);

            BinFileReader binFileReader = new BinFileReader();
            return this.findLoop(doc,
                    binFileReader.parseBytes(binFile)).compareContent(xml,
                    binFile);
        } catch (SafetyloopException e) {
            logger.trace("Log SafetyloopException!", e);
            throw e;
        }
    }


    /**
     * configures if the execution is turned on/off
     *
     * @param props properties file parameters
     */
    private static void configureExecution(Properties props) {
        String executionProp = props.getProperty(EXECUTION_KEY);

        // Only "off", ignoring case and surrounding spaces, disables execution; every other value
        // enables it.
        if (executionProp.toLowerCase().trim().compareTo("off") == 0) {
            logger.debug("Safetyloopexecution is " + executionProp);
            logger.debug("execute no safetyloop ");
            executionEnabled = false;
        }
        else {
            logger.trace("Safetyloopexecution is " + executionProp);
            logger.trace("execute safetyloop ");
            executionEnabled = true;
        }
    }

    /**
     * Compares dataflow string with related xml file.
     * A dataflow string of an st block is accepted without comparison.
     * @param xmlFileName    name of the xml file to be compared, for example PMConfigData.xml
     * @param dataflowString dataflow contents
     * @return true if files matches, or false if constraints fails
     * @throws SafetyloopException
     */
    @Override
    public synchronized boolean compareFile(String xmlFileName, String dataflowString) throws SafetyloopException {

        if (!executionEnabled)
            return true;

        File f = null;
        f = new File(xmlFileName);
        if (!(f.isFile() && f.exists())) {
            throw new SafetyloopException("No file found xml with name: "
                    + xmlFileName);
        }

        try {
            // An st block returns true before the xml file is parsed, so the file only has to
            // exist.
            if (isStBlock(dataflowString))
                return true;

            DocumentReader reader = new DocumentReader();
            XmlDocument doc = reader.readFile(new File(xmlFileName));

            return this.findDataflowLoop(doc).compareFile(xmlFileName,
                    dataflowString);

        } catch (SafetyloopException e) {
            logger.trace("Log SafetyloopException!", e);
            throw e;
        }
    }

    /**
     * Compares xml string with dataflow string.
     *
     * @param xmlString        String xml contents
     * @param dataflowString String dataflow contents
     */
    @Override
    public synchronized boolean compareContent(String xmlString, String dataflowString) throws SafetyloopException {

        if (!executionEnabled)
            return true;

        // Unlike compareFile, a null dataflow string is rejected here before the st check.
        if (xmlString == null)
            throw new NullPointerException("orginal String for comparision is empty");

        if (dataflowString == null)
            throw new NullPointerException("dataflow object for comparision is empty");

        try {
            if (isStBlock(dataflowString))
                return true;

            DocumentReader reader = new DocumentReader();
            XmlDocument doc = reader.readString(xmlString);

            return this.findDataflowLoop(doc).compareContent(xmlString,
                    dataflowString);
        } catch (SafetyloopException e) {
            logger.trace("Log SafetyloopException!", e);
            throw e;
        }
    }

    /**
     * True when the fsst extracted from the dataflow equals "st", ignoring case.
     */
    private boolean isStBlock(String dataflowString) throws SafetyloopException {
        FsstExtractor fsstExtractor = new FsstExtractor();
        String fsst = fsstExtractor.extractFsst(dataflowString);
        if (fsst.compareToIgnoreCase("st") == 0) {
            logger.debug("Safetyloop: Found Datablock is " + fsst + "!!!");
            return true;
        }

        return false;
    }
}
