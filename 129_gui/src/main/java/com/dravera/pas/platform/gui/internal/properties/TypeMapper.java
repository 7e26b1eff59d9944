/*
 * Maps objects shown in the tabbed properties view to the type used to choose their tabs. PAS
 * projects are mapped by the standard AbstractTypeMapper. Every other object is offered to the
 * type-mapper providers registered on an extension point, which are asked in registry order until
 * one returns a non-null class. When there is no registry, no provider matches, or a provider
 * cannot be created, the result is null.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.property.header.provider.ITypeMapperProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.views.properties.tabbed.AbstractTypeMapper;
import org.eclipse.ui.views.properties.tabbed.ITypeMapper;

public class TypeMapper extends AbstractTypeMapper implements ITypeMapper {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(TypeMapper.class);
		}
		return logger;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractTypeMapper#mapType(java.lang.Object)
	 */
	@Override
	public Class<? extends Object> mapType(Object object) {

		// The argument must be non-null; any IPasProject implementation takes this branch and is
		// mapped to its own runtime class.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			return super.mapType(object);
		}

		// could not map within PAS. Delegate to the ITypeMapperProvider extensions
		return getDomainToMapType(object);
	}	
	
	public Class<? extends Object> getDomainToMapType(Object object) {
		// try to map domain object using its extension point
		IConfigurationElement[] typeMapperProviders = getConfigurationElements();
		

		if(typeMapperProviders != null){
			for (int i = 0; i < typeMapperProviders.length; i++) {
				// createExecutableExtension builds a new provider instance on every call, so no
				// provider state carries over between lookups.
				ITypeMapperProvider typeMapperProvider = getExtensionImplementation(typeMapperProviders[i]);
				if(typeMapperProvider != null){
					Class<?> mappedClass = typeMapperProvider.mapType(object);
					if (mappedClass != null) {
						return mappedClass;
					}
				}
			}
			return null;	
		}else{
			return null;
		}
	}	
	
	
	/**
	 * Gets the configuration elements of the Type Mapper Providers.
	 * 
	 * @return an array of the configuration elements.
	 */
	private static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		if(registry == null){
			return null;
		}
		
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.TYPE_MAPPER_PROVIDER);

		return extensionPoint.getConfigurationElements();
	}
	
	
	private static ITypeMapperProvider getExtensionImplementation(IConfigurationElement element) {

		// Elements without the provider class attribute are skipped. A failure to instantiate is
		// logged to both ExceptionLogger and the class logger and also yields null, so the search
		// moves on to the next element.
		if (element.getAttribute("typeMapperProviderClass") != null) { //$NON-NLS-1$
			try {
				ITypeMapperProvider typeMapperProvider = (ITypeMapperProvider) element
						.createExecutableExtension("typeMapperProviderClass"); //$NON-NLS-1$
				return typeMapperProvider;
			} catch (CoreException e) {
				ExceptionLogger.logException((Exception) e);
				getLogger().error("Failed to get Type Mapper Provider by using Extension Point.", e);
				return null;
			}
		}

		return null;
	}
}
