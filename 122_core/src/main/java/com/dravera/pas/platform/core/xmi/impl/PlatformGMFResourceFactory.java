/*
 * Creates XMI resources whose default load and save options come from two static maps. A static
 * initializer fills the maps once from a plain XMIResourceImpl's defaults and then overrides
 * selected entries. createResource copies both maps into each new resource and forces UTF-8
 * encoding.
 */
package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class PlatformGMFResourceFactory extends PlatformXMIResourceFactoryImpl
{
    private static Logger logger = null;
    private static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(PlatformGMFResourceFactory.class);
        }
        return logger;
    }

    /**
     * XMI Load Options used when creating a Pas Platform Resource.
     */
    private final static Map loadOptions = new HashMap();

    /**
     * XMI Save Options used when creating a Pas Platform Resource.
     */
    private final static Map saveOptions = new HashMap();

    /**
     * Runs once when the class loads; each put after a putAll replaces the EMF default stored
     * under the same key.
     */
    static
    {
        XMIResource resource = new XMIResourceImpl();

        loadOptions.putAll(resource.getDefaultLoadOptions());
        // Makes loading lenient about whether a feature was written as an XML element or as an
        // attribute.
        loadOptions.put(XMIResource.OPTION_LAX_FEATURE_PROCESSING, Boolean.TRUE);

        saveOptions.putAll(resource.getDefaultSaveOptions());
        saveOptions.put(XMIResource.OPTION_DECLARE_XML,Boolean.TRUE);
        // On save, references to objects that belong to no resource are dropped instead of raising
        // an error.
        saveOptions.put(XMIResource.OPTION_PROCESS_DANGLING_HREF, XMIResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
        saveOptions.put(XMIResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
        saveOptions.put(XMIResource.OPTION_USE_XMI_TYPE, Boolean.TRUE);
        saveOptions.put(XMIResource.OPTION_SAVE_TYPE_INFORMATION, Boolean.TRUE);
        saveOptions.put(XMIResource.OPTION_SKIP_ESCAPE_URI, Boolean.FALSE);
        saveOptions.put(XMIResource.OPTION_ENCODING, "UTF-8");
    }

    /**
     * @return the loadOptions
     */
    public static Map getDefaultLoadOptions()
    {
        // Returns the shared map itself, so a caller that modifies it changes the options copied
        // into every resource created afterwards.
        return loadOptions;
    }

    /**
     * @return the saveOptions
     */
    public static Map getDefaultSaveOptions()
    {
        return saveOptions;
    }

    /**
     * Create a new PlatformGMFResource
     *
     * @param uri
     *            the URI
     * @return the XMIResource
     *
     */
    @Override
    public Resource createResource(URI uri)
    {
        getLogger().debug("PlatformGMFResourceFactory create resource "+uri);

        XMIResource resource = new PlatformGMFResource(uri);

        // putAll copies the entries into the resource's own option maps, so later edits on one
        // resource do not reach the static maps.
        resource.getDefaultLoadOptions().putAll(loadOptions);
        resource.getDefaultSaveOptions().putAll(saveOptions);

        // Sets UTF-8 on the resource itself in addition to the encoding entry in the save options.
        if (!resource.getEncoding().equals("UTF-8"))
        {
            resource.setEncoding("UTF-8");
        }

        return resource;
    }
}
