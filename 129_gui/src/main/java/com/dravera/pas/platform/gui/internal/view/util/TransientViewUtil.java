package com.dravera.pas.platform.gui.internal.view.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Reads the ids of views declared as transient in the transientViews extension point.
 */
public class TransientViewUtil {
	
	private static Logger logger;
	
	public static Logger getLogger(){
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(TransientViewUtil.class);
		}
		return logger;
	}
	
	/**
	 * Returns all transientViewProviders
	 * @return {@link IConfigurationElement} array, or null if no extension registry is available
	 */
	
	private static IConfigurationElement[] getConfigurationElements(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		if(registry==null)
			return null;
		
		IExtensionPoint extensionPoint = registry.
				getExtensionPoint("com.dravera.pas.platform.gui.transientViews");
		
		IConfigurationElement[] transientViewProviders = extensionPoint.getConfigurationElements();		
		return transientViewProviders;
	}
	
	/**
	 * Check if any transient views are defined in the transient views
	 * extension point. If so, add the view ids to the transient views list
	 * 
	 * @return {@link ArrayList<String>} consisting of ids of views that are supposed to be transient
	 */
	public static ArrayList<String> getTransientViews(){
		
		IConfigurationElement[] transientViewsProviders = getConfigurationElements();
		ArrayList<String> transientViews = new ArrayList<String>();
		// The result is never null. It is empty when there is no registry or no declared element.
		if (transientViewsProviders!=null){
			String[] currentTranIds;
			for (IConfigurationElement currentConfigElenet: transientViewsProviders){
				currentTranIds = currentConfigElenet.getAttributeNames();
				currentTranIds.getClass();
				String currentTranId= currentConfigElenet.getAttribute("transientViewId");
				// Elements without transientViewId are skipped, and repeated ids are added again.
				if (currentTranId!=null){
					transientViews.add(currentTranId);
				}
			}
			return transientViews;
		} else{
			return transientViews;
		}
	}
}
