package com.dravera.pas.device.gui.internal.provider;

/**
 * Interface to define extension id's 
 * PlugIn:   DeviceGUIPlugin
 */
public interface IExtensionIDs {

    /** adapter factory for creating adapters of platform objects */
    public static final String ADD_ADAPTER_FACTORY_EXTENSION_POINT = "com.dravera.pas.platform.deployment.logic.addAdapterFactory"; //$NON-NLS-1$

    /** class attribute of the extension */
    public static final String CLASS = "class"; //$NON-NLS-1$
}
