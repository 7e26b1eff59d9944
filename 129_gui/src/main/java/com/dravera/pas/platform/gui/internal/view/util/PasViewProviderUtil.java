package com.dravera.pas.platform.gui.internal.view.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.provider.IViewProvider;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.IViewDescriptor;

/**
 * Collects the view descriptors of the platform views and of all views contributed through the
 * viewProvider extension point.
 */
public class PasViewProviderUtil {
	
	private static Logger logger = null;
	
	/**
	 * 
	 * Returns the logger
	 * 
	 * @return the {@link Logger}
	 */
	
	public static Logger getLogger(){
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(PasViewProviderUtil.class);
		}
		return logger;
	}
	
	/**
	 * Returns a list of all ViewDescriptors cover the PlatformGui
	 * Platform Gui Plugin contans:
	 * - Properties-View
	 * - Problem-View
	 * - Project-Navigator-View
	 * - SWT-Spy-View
	 * - SWT-SLeak-View
	 * 
	 * @return a ViewDescriptor List
	 * 
	 */
	public static List<IViewDescriptor> getListOfPlatformViewDescriptors(){
		IViewDescriptor[] viewDescriptors = PlatformUI.getWorkbench().getViewRegistry().getViews();
		
		List<IViewDescriptor> platformViewDescriptors = new ArrayList<IViewDescriptor>();
		
		for(int i=0;i<viewDescriptors.length;i++){
			
			// The property sheet id must match the one used in
			// PlatformPropertySheet.openPropertiesView. The result keeps the order of the view
			// registry, and ids that are not registered are simply missing.
			if(viewDescriptors[i].getId().equals("com.dravera.pas.PropertySheet")||
					viewDescriptors[i].getId().equals(IPageLayout.ID_PROBLEM_VIEW) ||
					viewDescriptors[i].getId().equals(ProjectViewManager.ID) ||
					viewDescriptors[i].getId().equals("org.eclipse.swt.tools.views.SpyView") ||
					viewDescriptors[i].getId().equals("org.eclipse.swt.tools.views.SleakView")){
				
				platformViewDescriptors.add(viewDescriptors[i]);
			}	
		}	
		return platformViewDescriptors;
	}
	
	
	/**
	 * Returns a list of all registered View Descriptors
	 * 
	 * @return a List of ViewDescriptor List
	 */
	
	public static List<List<IViewDescriptor>> getListOfRegisteredViewDescriptors(){
		IViewProvider viewProvider = null;
		// There is one inner list per provider, in extension registry order. Providers without a
		// class, or that fail to load, add no list.
		List<List<IViewDescriptor>> viewDescriptors = new ArrayList<List<IViewDescriptor>>();
		IConfigurationElement[] viewProviders = getConfigurationElements();
		
		if(viewProviders != null){
			for(int i = 0 ; i < viewProviders.length; i++){
				viewProvider = getExtensionImplementation(viewProviders[i]);
				if(viewProvider != null){
					viewDescriptors.add(viewProvider.getViewDescriptors());		
				}
			}
			
		}
		return viewDescriptors;
	}
	
	/**
	 * 
	 * Returns a List of all platform View Descriptors followed by
	 * all View Descriptors registered via the viewProvider extension point.
	 * 
	 * @return a <code>List<IViewDescriptor></code>
	 */
	
	public static List<IViewDescriptor> getArrayListOfAllViewDescriptors(){
		
		List<IViewDescriptor> platformViewDesc= PasViewProviderUtil.getListOfPlatformViewDescriptors();
		List<List<IViewDescriptor>> listOfDomainViewDesc= PasViewProviderUtil.getListOfRegisteredViewDescriptors();
		
		List<IViewDescriptor> finalList = new ArrayList<IViewDescriptor>();
		
		// Platform views come first and provider views follow. Duplicates are kept, so a view
		// listed both ways appears twice.
		for(IViewDescriptor platformViewDescriptor : platformViewDesc){
			finalList.add(platformViewDescriptor);
		}
		
		for(List<IViewDescriptor> domainListsOfViews : listOfDomainViewDesc){
			
			for(IViewDescriptor domainViewDesc : domainListsOfViews){
				finalList.add(domainViewDesc);
			}
		}
		
		return finalList;
		
	}
	
	/**
	 * Returns all viewProviders.
	 * 
	 * @return {@link IConfigurationElement} array, or null if no extension registry is available.
	 */
	private static IConfigurationElement[] getConfigurationElements(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		
		if(registry == null)
			return null;
		
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.VIEW_PROVIDER);
		
		IConfigurationElement[] viewProviders = extensionPoint.getConfigurationElements();
		return viewProviders;
	}
	
	/**
	 * Returns a {@link IViewProvider} Object  
	 * or null if the element declares no provider class
	 * or an Exception appears during creating an Executable Extension
	 * 
	 * @param viewProvider
	 * @return {@link IViewProvider}
	 */
	
	private static IViewProvider getExtensionImplementation(IConfigurationElement viewProvider){
		
		IViewProvider viewProviderInstance = null;
		
		if(viewProvider.getAttribute("viewProviderClass") != null){
			try{
				viewProviderInstance = (IViewProvider) viewProvider.createExecutableExtension("viewProviderClass");
			}catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get View Provider by using Extension Point.", e);
				return null;
			}
			
		}
		return viewProviderInstance;
	}
		
}
