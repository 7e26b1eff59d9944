/*
 * Builds a map from Java package name to JAXB context once per process and holds it for later
 * lookups. The packages are those reported by the DDF service, plus a fixed crc package and the
 * package of the converter map model's ObjectFactory. Callers take the singleton, call init, and
 * then fetch contexts by package name. Until init has assigned the map, getJAXBContext returns
 * null. A package whose context cannot be built is logged and left out of the map.
 */
package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.ObjectFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

/**
 * Singleton class for JAXB Context caching.
 */
public class JAXBContextCache {

  private static Logger logger = null;
  private static Map<String, JAXBContext> jaxbContextCache = null;
  
  private static JAXBContextCache instance = null;

  public static JAXBContextCache getInstance() {
    if (instance == null) {
      instance = new JAXBContextCache();
    }
    return instance;
  }

  private JAXBContextCache() {
  }

  /**
   * Returns the logger.
   * @return the logger.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(JAXBContextCache.class);
    }
    return logger;
  }

  /**
   * Initializes the JAXB context cache for all converter packages.
   */
  public void init() {
    
    // A non-null map means init already finished, so later calls return at once.
    if (jaxbContextCache != null) {
      return;
    } 
        
    try {
    	synchronized (this) {
	
          Map<String, JAXBContext> initialCache = new HashMap<String, JAXBContext>();
    	
	      IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	      List<String> jaxbContextBundles = ddfService.getAllConverterPackages();
	      // The crc package is appended to the list returned by the service, so that list must
	      // accept additions.
	      jaxbContextBundles.add("com.dravera.ssp.xmlmodel.pas.config.doc.crc");
	    
	      for (String rootPackage : jaxbContextBundles) {
	        // Each package is tried on its own, so one package failing does not stop the rest from
	        // being cached.
	        try {
	          JAXBContext jaxbContext = JAXBContext.newInstance(rootPackage);
	          initialCache.put(rootPackage, jaxbContext);
	        } catch (JAXBException e) {
	          ExceptionLogger.logException(e);
	          PlatformCorePlugin.getLogger(JAXBContextCache.class).error(e.getMessage(), e);
	        }
	      }
	      
	      // The map model context is added last, still into the local map, before the field is
	      // assigned.
	      addDocumentConverterMapModelContext(initialCache);
	      
	      // assign the cache to the member variable only after it is completely filled
	      jaxbContextCache  = initialCache;
    	}

    } catch (Exception e) {
      // Failures outside the per-package handling, such as the service lookup, are logged and
      // rethrown unchecked. The field then stays null, so a later init call tries again.
      ExceptionLogger.logException(e);
      getLogger().error(e);
      PlatformCorePlugin.getLogger(JAXBContextCache.class).error(e.getMessage(), e);
      throw new RuntimeException(e);
    }
  }

  /**
   * The package name is taken from ObjectFactory's class, so this context follows that class if it
   * moves.
   */
  private void addDocumentConverterMapModelContext(Map<String, JAXBContext> cache) {
    String rootPackage = ObjectFactory.class.getPackage().getName();
    try {
      JAXBContext jaxbContext = JAXBContext.newInstance(rootPackage);
      cache.put(rootPackage, jaxbContext);
    } catch (JAXBException e) {
      ExceptionLogger.logException(e);
      getLogger().error(e);
    }
  }

  /**
   * Gets the JAXBContext for the given package.
   * @param contextPath The concrete package or a sub tree for which the JAXB context is returned.
   * @return The JAXB context.
   */
  public JAXBContext getJAXBContext(String contextPath) {
    
    Map<String, JAXBContext> cache = null;
    // While the field is still null, the read is repeated under the same lock init uses, and null
    // is returned if the map is not yet assigned.
    if (jaxbContextCache == null) {
      synchronized (this) {            
        cache = jaxbContextCache;
          return cache == null ? null : cache.get(contextPath);
      }
    } else {
      // The lookup uses the exact package string as the key, so any name not stored as a key
      // returns null.
      return jaxbContextCache.get(contextPath);
    }   
  }
}
