/*
 * Keeps one holder of DocumentConverterMaps per protected network id, recording for each document
 * which converters (name, channel id, fsst name) it uses. The data is written to or read from an
 * XML file through JAXB. Callers obtain a holder with createInstance and call initialise with the
 * network id to create empty maps and fix the file name. They then add maps and marshall them, or
 * read them back from the same directory. The registry, add, marshall and read are synchronized,
 * and JAXB work is also locked on the shared cached context.
 */
package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.Converter;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMap;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMaps;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.ObjectFactory;
import com.dravera.pas.sspbuildsystem.logic.converter.JAXBContextCache;
import com.dravera.pas.sspbuildsystem.logic.converter.XmlCompareUtils;
import com.dravera.pas.sspbuildsystem.logic.util.internal.DocumentConverterMapComparator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

public class DocumentConverterMapUtil
{
    public static final String DOCUMENT_CONVERTER_MAP_FILE_NAME = "DocumentConverterMap";

    /**
     * This stays empty until initialise(String) runs. While it is empty, every built path ends in
     * the separator and names the directory itself, not a file.
     */
    private String fileName = "";

    private DocumentConverterMaps _documentConverterMaps;

    /**
     * Registry keyed by protected network id, guarded by the class lock that the three static
     * methods take.
     */
    private static final Map<String, DocumentConverterMapUtil> INSTANCES =
            new HashMap<String, DocumentConverterMapUtil>();

    private static Logger logger = null;

    private static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(DocumentConverterMapUtil.class);
        }
        return logger;
    }

    public static synchronized DocumentConverterMapUtil createInstance(String protectedNetworkId)
    {
        // A second call for the same id replaces the registered holder, and callers still holding
        // the old one keep using it unregistered.
        DocumentConverterMapUtil util = new DocumentConverterMapUtil();
        INSTANCES.put(protectedNetworkId, util);
        return util;
    }

    public static synchronized DocumentConverterMapUtil getInstance(String protectedNetworkId)
    {
        return INSTANCES.get(protectedNetworkId);
    }

    public static synchronized void clearInstances()
    {
        for (DocumentConverterMapUtil util : INSTANCES.values())
        {
            // Dropping each holder's maps makes later add, marshall or read calls on a holder kept
            // elsewhere fail with NullPointerException until initialise runs again.
            util._documentConverterMaps = null;
        }
        INSTANCES.clear();
    }

    /**
     * Creates empty DocumentConverterMaps and sets the file name for the given network.
     */
    public void initialise(String protectedNetworkId)
    {
        // For id N1 this builds "DocumentConverterMap.N1.xml". A null id yields
        // "DocumentConverterMap.null.xml", since StringBuilder appends null as text.
        initialise();
        StringBuilder sb = new StringBuilder();
        sb.append(DocumentConverterMapUtil.DOCUMENT_CONVERTER_MAP_FILE_NAME);
        sb.append(".");
        sb.append(protectedNetworkId);
        sb.append(".");
        sb.append("xml");
        this.fileName = sb.toString();
    }
    
    /**
     * Creates empty DocumentConverterMaps.
     */
    public void initialise()
    {
        // Replaces any existing maps with an empty root but leaves fileName as it was. Unlike the
        // other instance methods, it takes no lock.
        ObjectFactory factory = new ObjectFactory();
        _documentConverterMaps = factory.createDocumentConverterMaps();
    }

    /**
     * Gets the _fileName property.
     * @return Returns the _fileName property.
     */
    public synchronized String getFileName()
    {
        return fileName;
    }

    /**
     * Gets the _documentConverterMaps property.
     * @return Returns the _documentConverterMaps property.
     */
    public synchronized DocumentConverterMaps getDocumentConverterMaps()
    {
        return _documentConverterMaps;
    }

    /**
     * Add a DocumentConverterMap
     * 
     * @param documentName The DriverDesignerDocument.name for this data.
     * @param converterList The list of converterName, channelId, fsst
     * data.
     */
    @SuppressWarnings("boxing")
    public synchronized void addDcoumentConverterMap(String documentName,
            List<ConverterInformation> converterList)
    {
        // Each call appends a new map even if documentName was already added, so duplicates are
        // kept. An empty list gives a map with no converters, and any entry whose fsst is null
        // throws NullPointerException before the map is added.
        ObjectFactory factory = new ObjectFactory();
        DocumentConverterMap map = factory.createDocumentConverterMap();
        map.setDocumentName(documentName);
        for (ConverterInformation info : converterList)
        {
        	Converter con = factory.createConverter();
        	con.setConverterName(info.getConverterName());
        	con.setChid(info.getChannelId());
        	con.setFsst(info.getFsst().getName());
        	map.getConverter().add(con);
        }
        _documentConverterMaps.getDocumentConverterMap().add(map);
    }

    /**
     * Marshalls the DocumentConverterMaps.
     */
    public synchronized void marshallDocument(String location)
    {
        // Sorts the live list in place with DocumentConverterMapComparator, so the held maps stay
        // in that order after writing.
        Collections.sort(_documentConverterMaps.getDocumentConverterMap(),
                new DocumentConverterMapComparator());
        JAXBElement<DocumentConverterMaps> jaxbRoot = (new ObjectFactory()).createDocumentConverterMapList(_documentConverterMaps);

        BufferedOutputStream outStream = null;
        try
        {
            StringBuilder sb = new StringBuilder();
            sb.append(location);
            sb.append(File.separator);
            sb.append(this.fileName);
            
            String pathfileName = sb.toString();
            // mkdir creates only the last directory level. If a parent is missing, opening the
            // file fails and the error is logged below.
            File directory = new File(location);
            if (!directory.exists()) 
            { 
                directory.mkdir();
            } 
            outStream = new BufferedOutputStream(new FileOutputStream(pathfileName));
            
            // find package name and get JAXB context from cache
            String packageName = _documentConverterMaps.getClass().getPackage().getName();
            // The context is looked up by the model class's package and shared through the cache.
            // Marshaller creation and use are therefore locked on it, so callers on different
            // holders do not use it at once.
            JAXBContext jaxbContext = JAXBContextCache.getInstance().getJAXBContext(packageName);
            
            synchronized(jaxbContext)
            {
                Marshaller marshaller = jaxbContext.createMarshaller();
                marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                marshaller.marshal(jaxbRoot, outStream);
            }
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            PlatformCorePlugin.getLogger(DocumentConverterMapUtil.class).error(e.getMessage(), e);
            getLogger().error(e.getMessage(), e);
        }
        finally
        {
            try
            {
                if (outStream != null)
                {
                    outStream.flush();
                    outStream.close();
                }
            }
            catch (IOException e)
            {
                ExceptionLogger.logException(e);
                PlatformCorePlugin.getLogger(DocumentConverterMapUtil.class).error(e.getMessage(), e);
                getLogger().error(e.getMessage(), e);
            }
        }
    }

    /**
     * Reads the DocumentConverterMaps document from the given location.
     * 
     * @param location The directory containing the document.
     */
    public synchronized void readDDlDocument(String location)
    {
        // Sorting here affects only the maps about to be replaced by a successful read. After a
        // failed read they stay, now sorted.
        Collections.sort(_documentConverterMaps.getDocumentConverterMap(),
                new DocumentConverterMapComparator());

        BufferedInputStream is = null;
        try
        {
            StringBuilder sb = new StringBuilder();
            sb.append(location);
            sb.append(File.separator);
            sb.append(this.fileName);
            String pathfileName = sb.toString();
            is = new BufferedInputStream(new FileInputStream(pathfileName));
            // find package name and get JAXB context from cache
            String packageName = _documentConverterMaps.getClass().getPackage().getName();
            JAXBContext jaxbContext = JAXBContextCache.getInstance().getJAXBContext(packageName);
            synchronized(jaxbContext)
            {
                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                // The root must be a JAXBElement whose value is DocumentConverterMaps. Any other
                // root raises ClassCastException, which is caught below, so the previous maps are
                // kept.
                JAXBElement<?> jaxbRoot = (JAXBElement<?>)unmarshaller.unmarshal(is);
                _documentConverterMaps = (DocumentConverterMaps)jaxbRoot.getValue();
            }
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            PlatformCorePlugin.getLogger(DocumentConverterMapUtil.class).error(e.getMessage(), e);
            getLogger().error(e.getMessage(), e);
        }
        finally
        {
            try
            {
                if (is != null)
                {
                    is.close();
                }
            }
            catch (IOException e)
            {
                ExceptionLogger.logException(e);
                PlatformCorePlugin.getLogger(DocumentConverterMapUtil.class).error(e.getMessage(), e);
                getLogger().error(e.getMessage(), e);
            }
        }
    }

    /**
     * Checks whether the document converter map file at the given location has changed.
     * @param location
     * @return true if the file has changed
     */
    public boolean hasDocConverterMapChanged(String location)
    {
        int i;
        StringBuilder sb = new StringBuilder();
        sb.append(location);
        sb.append(File.separator);
        // Builds the same path that marshallDocument writes and readDDlDocument reads; this method
        // takes no lock.
        sb.append(this.fileName);
        i = 0;
        // The answer comes from XmlCompareUtils for that full path; this class does not inspect
        // the file itself.
        return XmlCompareUtils.hasFileChanged(sb.toString());
    }
}
