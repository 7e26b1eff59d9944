/*
 * Caches JAXBContext objects in a static concurrent map so each package or class builds its
 * context once, then reuses it. The three lookups share that map and a single lazily created
 * instance.
 */
package com.dravera.pas.platform.core.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class JAXBContextFactory{

   private static JAXBContextFactory _instance;
   private static final Map<String, JAXBContext> _jaxBInstances = new ConcurrentHashMap<String, JAXBContext>();


    private JAXBContextFactory()
    {
    }

    public JAXBContext getJaxBContext(String packageString) throws JAXBException
    {
        JAXBContext jaxbContext = _jaxBInstances.get(packageString);
        if(jaxbContext == null)
        {
            jaxbContext = JAXBContext.newInstance(packageString);
            _jaxBInstances.put(packageString, jaxbContext);
        }

        return jaxbContext;
    }
    
    public JAXBContext getJaxBContext(String packageString,ClassLoader classLoader) throws JAXBException
    {
        // The key is the package string alone, so whichever overload caches a package first fixes
        // the context returned later, whatever class loader is passed.
        JAXBContext jaxbContext = _jaxBInstances.get(packageString);
        if(jaxbContext == null)
        {
            jaxbContext = JAXBContext.newInstance(packageString, classLoader);
            _jaxBInstances.put(packageString, jaxbContext);
        }

        return jaxbContext;
    }
    
    

    @SuppressWarnings("rawtypes")
	public JAXBContext getJaxBContext(Class clsString) throws JAXBException
    {
        // Keyed by the class's fully qualified name in the same map as package strings, so a class
        // and a package with equal names share one entry.
        JAXBContext jaxbContext = _jaxBInstances.get(clsString.getName());
        if(jaxbContext == null)
        {
           jaxbContext = JAXBContext.newInstance(clsString);
           _jaxBInstances.put(clsString.getName(), jaxbContext);
        }

        return jaxbContext;
    }



    /**
     * The cache is static, so all callers read the same contexts.
     */
    public static JAXBContextFactory getInstance()
    {
        if(_instance == null)
            _instance = new JAXBContextFactory();

        return _instance;
    }

}
