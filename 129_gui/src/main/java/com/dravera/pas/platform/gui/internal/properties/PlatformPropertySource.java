/*
 * Builds the property-sheet descriptors for an EMF-edited object. Each item descriptor is first
 * offered to the classes registered at the property sheet provider extension point, and a
 * PlatformPropertyDescriptor is the fallback. getPropertyDescriptors then checks whether the first
 * descriptor belongs to an IPasProject. If it does, only a fixed, ordered set of descriptors is
 * kept, matched by localized display name; otherwise everything the superclass produced is
 * returned. getUnfilteredPropertyDescriptors skips that filter, and the logger is created lazily
 * and shared across instances.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectEditPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * {@link PropertySource} that creates its descriptors through the property sheet provider extensions
 * and shows a fixed selection of properties for PAS projects.
 */
public class PlatformPropertySource extends PropertySource 
{
	/**
	 * Shared by all instances and stays null until getLogger first runs.
	 */
	private static Logger logger = null;
	
	/**
	 * Creates the logger on first use and hands back the same reference afterwards.
	 */
	public static Logger getLogger() {
		if(logger==null) {
			logger = PlatformCorePlugin.getLogger(PlatformPropertySource.class);
		}
		return logger;
	}
	
	public PlatformPropertySource(Object object, IItemPropertySource itemPropertySource) {
		super(object, itemPropertySource);
	}

	/**
	 * The superclass calls this for each item descriptor. Extensions are scanned in registry
	 * order, and the first one that declares a class attribute, can be instantiated and accepts
	 * the object and descriptor supplies the result. A failing instantiation is logged and
	 * scanning goes on with the next element.
	 */
	@Override
	protected IPropertyDescriptor createPropertyDescriptor(IItemPropertyDescriptor itemPropertyDescriptor) 
	{
		// Read from the registry on every call, so the extension classes are instantiated again
		// for each descriptor.
		IConfigurationElement[] elements = getIDs();
		for(int i = 0; elements != null && i < elements.length; i++) 
		{
			// Elements without the class attribute are passed over without instantiating anything.
			if(elements[i].getAttribute(IExtensionIDs.PROPERTY_SHEET_PROVIDER_EXTENSION_CLASS) != null) 
			{
				IPropertySourceProvider provider = null;
				try{
					provider = (IPropertySourceProvider)
					elements[i].createExecutableExtension(IExtensionIDs.PROPERTY_SHEET_PROVIDER_EXTENSION_CLASS);
				}catch(CoreException e) {
					ExceptionLogger.logException(e);
					getLogger().error("cannot get property sheet provider extension class", e);
				}
				// provider is still null when creation threw, so that element is passed over.
				if(provider != null && provider.canCreatePropertyDescriptior(object, itemPropertyDescriptor))
					return provider.createPropertyDescriptor(object, itemPropertyDescriptor);
			}
		}
		// Reached when there is no registry, no extension is declared, or none accepts the
		// descriptor.
		return new PlatformPropertyDescriptor(object, itemPropertyDescriptor);
	}
	
	/**
	 * Returns the superclass descriptors without the IPasProject selection that
	 * getPropertyDescriptors applies.
	 */
	public IPropertyDescriptor[] getUnfilteredPropertyDescriptors( )
	{
		final IPropertyDescriptor[] retVal=super.getPropertyDescriptors();
		return retVal;
	}
	
	 
	/* (non-Javadoc)
	 * @see org.eclipse.emf.edit.ui.provider.PropertySource#getPropertyDescriptors()
	 */
	@Override
	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		// These come from createPropertyDescriptor, so entries may be PlatformPropertyDescriptor
		// instances that know their owning object.
		final IPropertyDescriptor[] itemPropertyDescriptors=super.getPropertyDescriptors();
		
		//arrays which contain data of pas projects have to be filtered
		if(itemPropertyDescriptors.length==0)
			return itemPropertyDescriptors;

		// Only the first descriptor's object is inspected, and the whole array is treated as
		// describing that one object.
		boolean displayingPasProjectProperties=false;
		if(itemPropertyDescriptors!=null && itemPropertyDescriptors.length>0 && itemPropertyDescriptors[0]!=null){
			if(itemPropertyDescriptors[0] instanceof PlatformPropertyDescriptor){
				if(((PlatformPropertyDescriptor)itemPropertyDescriptors[0]).getObjectForThisProperty() instanceof IPasProject){
					displayingPasProjectProperties=true;
				}
			}
		}

		// Keyed by display name. If two descriptors share a name, the later one replaces the
		// earlier one, and only the later one can be picked.
		final Map<String,IPropertyDescriptor> descByDisplayName=new HashMap<>(itemPropertyDescriptors.length);
		for(int i=0; i<itemPropertyDescriptors.length; i++){
			descByDisplayName.put(itemPropertyDescriptors[i].getDisplayName(),itemPropertyDescriptors[i]);
		}
		final ArrayList<IPropertyDescriptor> platformPropertyDescriptors=new ArrayList<>();
		
		// For any object that is not an IPasProject, the full superclass list comes back
		// unchanged.
		if(!displayingPasProjectProperties){
			return itemPropertyDescriptors;
		}

		// Local helper that turns a resource key into its localized display name and appends the
		// descriptor with that name to the result list.
		final class DescripHelper 
		{
			private final ResourceLocator locator;
			private final Map<String,IPropertyDescriptor> descByDisplayName;
			private final List<IPropertyDescriptor> platformPropertyDescriptors;
		
			public DescripHelper(final ResourceLocator locator,
					final Map<String,IPropertyDescriptor> descByDisplayName,
					final List<IPropertyDescriptor> platformPropertyDescriptors) {
				this.locator=locator;
				this.descByDisplayName=descByDisplayName;
				this.platformPropertyDescriptors=platformPropertyDescriptors;
			}
		
			/**
			 * Adds the descriptor whose display name is the localized string of the given key.
			 * 
			 * @param key resource key of the property's display name
			 */
			public void addDescriptor(final String key){
				String val;
				// The true argument asks the locator to translate the key. The returned string
				// must equal a descriptor's display name exactly for that descriptor to be picked.
				val=locator.getString(key,true);
				if(val!=null){
					final IPropertyDescriptor desc=descByDisplayName.get(val);
					// A key whose name matches no descriptor is dropped without logging, so the
					// result can be shorter than the key list.
					if(desc!=null){ platformPropertyDescriptors.add(desc); }
				}else{
					// Only a null lookup result is logged.
					getLogger().error(new StringBuilder("Failed to get locator: ").append(key).toString());
				}
			}
		}//DescripHelper

		// PasProjectEditPlugin.INSTANCE serves as the ResourceLocator for every key below.
		final DescripHelper helper=new DescripHelper(PasProjectEditPlugin.INSTANCE
				,descByDisplayName
			 	,platformPropertyDescriptors);
		// The call order sets the order of the returned array: properties appear in exactly this
		// sequence, and any descriptor not named here is hidden.
		helper.addDescriptor("_UI_ProjectProperties_name_feature");
		helper.addDescriptor("_UI_ProjectProperties_author_feature");
		helper.addDescriptor("_UI_ProjectProperties_creationDate_feature");
		helper.addDescriptor("_UI_ProjectProperties_lastModifiedDate_feature");
		helper.addDescriptor("_UI_ProjectProperties_buildTime_feature");
		helper.addDescriptor("_UI_ProjectProperties_lastDownloadDate_feature");
		
		helper.addDescriptor("_UI_ProjectProperties_fsProjectChecksum_feature");
		helper.addDescriptor("_UI_ProjectProperties_fsProjectChecksumParametersOnly_feature");
		helper.addDescriptor("_UI_ProjectProperties_fsProjectChecksumExcludingParameterValues_feature");
		
		helper.addDescriptor("_UI_ProjectProperties_comment_feature");
		helper.addDescriptor("_UI_ProjectProperties_approvedBy_feature");
		helper.addDescriptor("_UI_ProjectProperties_version_feature");
		helper.addDescriptor("_UI_ProjectProperties_projectDirectory_feature");
		helper.addDescriptor("_UI_ProjectProperties_diagnosticLanguage_feature");
		
		helper.addDescriptor("_UI_ProjectProperties_disableOnlineChange_feature");
		helper.addDescriptor("_UI_ProjectProperties_pasConnectSubProject_feature");
		helper.addDescriptor("_UI_ProjectProperties_pasConnectVersion_feature");
		helper.addDescriptor("_UI_ProjectProperties_pasConnectExchangeFolder_feature");
		helper.addDescriptor("_UI_ProjectProperties_applyDownloadSource_feature");
		helper.addDescriptor("_UI_ProjectProperties_downloadSourceDevice_feature_SKIP_KEY");
		helper.addDescriptor("_UI_ProjectProperties_downloadSourcePassword_feature_SKIP_KEY");
		
		// The array is presized, so toArray fills it in place.
		final IPropertyDescriptor retVal[]=platformPropertyDescriptors.toArray(new IPropertyDescriptor[platformPropertyDescriptors.size()]);
		return retVal;
	}

	/**
	 * Returns the configuration elements of the property sheet provider extension point, or null
	 * when Platform has no extension registry.
	 */
	private IConfigurationElement[] getIDs() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if(registry == null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.PROPERTY_SHEET_PROVIDER_EXTENSION_POINT);
		return extensionPoint.getConfigurationElements();
	}
	
	
}
