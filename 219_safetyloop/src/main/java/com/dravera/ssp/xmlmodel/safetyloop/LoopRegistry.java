package com.dravera.ssp.xmlmodel.safetyloop;

import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.BlockComparator;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * This class contains the loaded Loops for the Safetyloop and cares also for
 * instanciating and finding the correct Loop
 *
 */

public class LoopRegistry {
    /**
     * A TreeMap keyed by LoopDescriptor. Two descriptors with the same doc type and versions
     * overwrite each other, so the class registered last for such a key wins.
     */
    private static Map loops = null; // all loaded loops from configuration file
    // in safetyloop.properties
    private static LoopRegistry instance = null; // avoid loading the loops every
    // time
    private static Logger logger = Logger.getLogger(LoggerConfig.class);

    /**
     * Names listed in Cp are resolved inside this package, so "X" loads <package of ALoopBase>.X.
     */
    private final String packageName = ALoopBase.class.getPackage().getName();

    /**
     * Collects all metadata of the relevant loops and register them to the
     * safetyloop, so the safetyloop can find every time the correct loop
     *
     * @param classNames names of the loop classes, relative to the loop package
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws URISyntaxException
     * @throws IOException
     */
    private LoopRegistry(List classNames) throws URISyntaxException,
            ClassNotFoundException, InstantiationException,
            IllegalAccessException, SafetyloopException, IOException {
        super();
        // A second instance would replace the shared static map; getInstance creates only one.
        loops = new TreeMap();

        if (classNames != null) {
            this.registerClasses(classNames);
        }
        else {
            // An empty list is not null, so it gives a registry with no loops; createLoop then
            // reports no loop found.
            throw new SafetyloopException(
                    "Empty List of classes to load found!");
        }
    }

    /**
     * Registers all relevant classes (which are part of the available xml loops
     *
     * @param classNames names of the loop classes, relative to the loop package
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    private void registerClasses(List classNames)
            throws ClassNotFoundException, InstantiationException,
            IllegalAccessException, SafetyloopException {
        ClassLoader clLoader = ALoopBase.class.getClassLoader();
        for (Iterator iter = classNames.iterator(); iter.hasNext(); ) {
            String className = (String) iter.next();
            String fullClassName = this.packageName + "."
                    + className.trim();
            logger.trace("Try loading: " + fullClassName);
            // Loading and initialising each class happens at registration, and the first failure
            // aborts the whole registry.
            this.registerClass(Class.forName(fullClassName, true, clLoader));
        }
    }

    /**
     * Register a Class to the Safetyloop and analyse the class of corresponding
     * annotation for the relevant properties of the Class Makes a map contains
     * the relevant loops with their corresponding information
     *
     * @param clazz
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    private void registerClass(Class clazz) throws InstantiationException,
            IllegalAccessException, SafetyloopException {
        // Each class needs a public no-argument constructor. This instance is used only for the
        // type check; createLoop makes a fresh one on every call.
        Object obj = clazz.newInstance();
        if (obj instanceof LoopBase) {
            LoopBase loop = (LoopBase) obj;

            if (!loop.getClass().isAnnotationPresent(ConfigMetadata.class))
                throw new SafetyloopException("no "
                        + ConfigMetadata.class.getName() + " annotation found at class: "
                        + obj.getClass().getName());
            ConfigMetadata configMetadata = loop.getClass().getAnnotation(
                    ConfigMetadata.class);
            loops.put(new LoopDescriptor(this, configMetadata), clazz);
        }
        else {
            if (obj instanceof BlockComparator) {
                BlockComparator loop = (BlockComparator) obj;
                if (!loop.getClass().isAnnotationPresent(ConfigMetadata.class))
                    throw new SafetyloopException("no "
                            + ConfigMetadata.class.getName() + " annotation found at class: "
                            + obj.getClass().getName());
                ConfigMetadata configMetadata = loop.getClass().getAnnotation(
                        ConfigMetadata.class);
                loops.put(new LoopDescriptor(this, configMetadata), clazz);
            }
            else {
                throw new SafetyloopException("Class: " + clazz.getName()
                        + " is no instance of " + LoopBase.class.getName() + " or " + BlockComparator.class.getName());
            }
        }
    }

    /**
     * Creates the Loop for xml-file validation
     *
     * @param doc           parsed xml document
     * @param binFileHeader header of the bin file, or null for dataflow loops
     * @return Loop for xml-file validation and Port-2-Xml or Xml-2-Port converting
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws SafetyloopException
     */
    public synchronized Object createLoop(XmlDocument doc, IHeaderInfo binFileHeader) throws InstantiationException,
            IllegalAccessException, SafetyloopException {

        // get meta information of the xml file
        LoopHeader loopHead = null;
        if (binFileHeader == null) { // no bin file: doc type from the xml, bin version 0.0
            String docType = doc.getDocHeadDocTypeIDName();
            String str = doc.getDocHeadDocVersion();
            // The version must have at least two dot-separated parts, for example "2.1" gives 2
            // and 1; "2" throws ArrayIndexOutOfBoundsException and non-numeric parts throw
            // NumberFormatException inside LoopHeader.
            String xmlMajor = str.split("\\.")[0];
            String xmlMinor = str.split("\\.")[1];
            String binMajor = "0";
            String binMinor = "0";
            loopHead = new LoopHeader(this, docType, xmlMajor, xmlMinor, binMajor, binMinor);
        } else {
            String docType = binFileHeader.getDocType();
            String str = doc.getDocHeadDocVersion();
            String xmlMajor = str.split("\\.")[0];
            String xmlMinor = str.split("\\.")[1];
            String binMajor = binFileHeader.getBinVersion().trim().split("\\.")[0];
            String binMinor = binFileHeader.getBinVersion().trim().split("\\.")[1];
            loopHead = new LoopHeader(this, docType, xmlMajor, xmlMinor, binMajor, binMinor);
        }

        // iterate over the loops to find the matching one
        if (loops != null) {
            // The first descriptor in key order that matches wins, so overlapping version ranges
            // resolve by the doc type, then the version numbers.
            for (Iterator iter = loops.keySet().iterator(); iter.hasNext(); ) {
                LoopDescriptor loop = (LoopDescriptor) iter.next();

                if (loop.matches(loopHead) == 0) {
                    Class clazz = (Class) loops.get(loop);
                    return clazz.newInstance();
                }
            }

            // if no loop has been found an exception will be thrown
            throw new SafetyloopException("No loop found for convertertype: "
                    + loopHead.docType + " in xml versions: " + loopHead.xmlMajor
                    + "." + loopHead.xmlMinor);
        }
        else {
            throw new SafetyloopException("Loop list is empty!");
        }
    }

    /**
     * Get an instance of LoopRegistry
     *
     * @param classesToLoop names of the loop classes to register on first call
     * @return the shared LoopRegistry
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws URISyntaxException
     * @throws IOException
     */
    public synchronized static LoopRegistry getInstance(List classesToLoop)
            throws URISyntaxException, ClassNotFoundException,
            InstantiationException, IllegalAccessException, SafetyloopException,
            IOException {
        // classesToLoop is used only on the first call; later arguments are ignored.
        if (instance == null) {
            instance = new LoopRegistry(classesToLoop);
        }
        return instance;
    }

}
