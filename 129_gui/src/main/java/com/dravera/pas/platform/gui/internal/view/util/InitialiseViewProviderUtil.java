package com.dravera.pas.platform.gui.internal.view.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.providers.InitialiseViewProvider;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Passes a view id to every provider declared in the initialise view provider extension point.
 */
public class InitialiseViewProviderUtil {

	private static Logger logger = null;
	
	/**
	 * 
	 * Returns the logger
	 * 
	 * @return the {@link Logger}
	 */
	
	public static Logger getLogger(){
		// Created on first use. There is no synchronization, so concurrent first calls may each
		// create a logger.
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(InitialiseViewProviderUtil.class);
		}
		return logger;
	}
	
	/**
	 * Initialise the View with the given String Id.
	 * 
	 * @param viewID
	 */
	
	public static void initialiseView(String viewID){
		// This is null when no registry exists. Providers are created anew on every call.
		IConfigurationElement[] initialiseViewProviders = getConfigurationElements();
		
		if(initialiseViewProviders != null){
			for(int i = 0 ; i<initialiseViewProviders.length; i++){
				InitialiseViewProvider initialiseViewProvider = getExtensionImplementation(initialiseViewProviders[i]);
				
				// Elements without a class, or whose creation failed, are skipped, and the loop
				// continues with the rest.
				if(initialiseViewProvider != null){
					initialiseViewProvider.initialiseView(viewID);
				}
			}
		}
		
	}
	
	/**
	 * Returns all initialiseViewProviders.
	 * 
	 * @return {@link IConfigurationElement} array, or null if no extension registry is available.
	 */
	private static IConfigurationElement[] getConfigurationElements(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		
		if(registry == null)
			return null;
		
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.INITIALISE_VIEW_PROVIDER);
		
		IConfigurationElement[] initialiseViewProviders = extensionPoint.getConfigurationElements();
		return initialiseViewProviders;
	}
	
	/**
	 * Returns a {@link InitialiseViewProvider} Object  
	 * or null if the element declares no provider class
	 * or an Exception appears during creating an Executable Extension
	 * 
	 * @param initialiseViewProvider
	 * @return {@link InitialiseViewProvider}
	 */
	
	private static InitialiseViewProvider getExtensionImplementation(IConfigurationElement initialiseViewProvider){
		
		InitialiseViewProvider initialiseViewProviderInstance = null;
		
		if(initialiseViewProvider.getAttribute("initialiseViewProviderClass") != null){
			try {
				initialiseViewProviderInstance = (InitialiseViewProvider)initialiseViewProvider.createExecutableExtension("initialiseViewProviderClass");
			} catch (CoreException e) {
				// Each failure is logged twice, once through ExceptionLogger and once through this
				// class's logger.
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Initialise View Provider by using Extension Point.", e);
				return null;
			}
		}
	   return initialiseViewProviderInstance;	
	}
}
