/*
 * Combines every name-and-image provider registered at a fixed Eclipse extension point, and
 * answers each lookup by asking them one at a time. getInstance creates the single instance on
 * first use, and its constructor loads and instantiates every contribution at once. Each of the
 * four lookups returns the first non-null answer, asked in the order the registry lists the
 * configuration elements, or null when no provider answers.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * This class identifies and initializes all available interfaceModel extensions.
 *
 */
public class ModelObjectItemProvider implements IModelObjectItemProvider {
    /**
     * Extension point that getInstance passes to the constructor; the contributions it lists are
     * the providers queried below.
     */
    private static final String                      EXT_PT_PROVIDER = "com.dravera.pas.platform.interaspect.interface.model.ModelObjectItemProvider"; //$NON-NLS-1$

    /**
     * Stays null until the first getInstance call finishes constructing successfully.
     */
    private static ModelObjectItemProvider           INSTANCE        = null;

    /**
     * Filled once by init and only read by the lookups; its order decides which provider wins a
     * lookup.
     */
    private List<IModelObjectItemProvider> _implementers  = null;

    public static ModelObjectItemProvider getInstance() {
        if (INSTANCE == null) {
            // If construction throws, INSTANCE stays null and the next call tries to load again.
            INSTANCE = new ModelObjectItemProvider(EXT_PT_PROVIDER);
        }
        return INSTANCE;
    }

    protected ModelObjectItemProvider(String extensionPoint) {
        // Loading happens inside the constructor, so a failing contribution stops construction
        // itself.
        init(extensionPoint);
    }

    /**
     * Initalize this module by the given extension point
     * 
     * @param extensionPointId
     *            fully qualified name of the extension point
     */
    private void init(String extensionPointId) {
        // Loading of the interaspect module extensions
        IExtensionRegistry registry = Platform.getExtensionRegistry(); 
		IExtensionPoint extensionPoint = registry.getExtensionPoint(extensionPointId);
		IConfigurationElement[] configElems = extensionPoint.getConfigurationElements(); 

        _implementers = new ArrayList<>();
        for (IConfigurationElement elem : configElems) {
            try {
                // Instantiates the class named by the element's "class" attribute.
                Object extension = elem.createExecutableExtension("class"); //$NON-NLS-1$
                // A contribution of the wrong type throws ClassCastException here, which the
                // handler below catches.
                _implementers.add((IModelObjectItemProvider) extension);
            } catch (Exception e) {
                // Any failure is logged and then rethrown unchecked, so one bad contribution
                // aborts loading of all of them.
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public String getModelObjectName(Object object) {
		String result = null;
		// Stops at the first provider that returns a name, so later providers are never asked for
		// that object.
		for (IModelObjectItemProvider provider : _implementers) {
			String name = provider.getModelObjectName(object);
			if (name != null) {
				result = name;
				break;
			}
		}
        return result;
    }

    @Override
    public Image getModelObjectImage(Object object) {
		Image result = null;
		for (IModelObjectItemProvider provider : _implementers) {
			Image image = provider.getModelObjectImage(object);
			if (image != null) {
				result = image;
				break;
			}
		}
        return result;
    }

    @Override
    public String getNameFromResourcePath(String fullPath) {
           String result = null;
           // Same first-non-null rule as the object lookups, but keyed by a resource path string.
           for (IModelObjectItemProvider provider : _implementers) {
                  String name = provider.getNameFromResourcePath(fullPath);
                  if (name != null) {
                        result = name;
                        break;
                  }
           }
           return result;
    }

    @Override
    public ImageDescriptor getImageDescriptorFromResourcePath(String fullPath) {
           ImageDescriptor result = null;
           for (IModelObjectItemProvider provider : _implementers) {
                  ImageDescriptor image = provider.getImageDescriptorFromResourcePath(fullPath);
                  if (image != null) {
                        result = image;
                        break;
                  }
           }
           return result;
    }
}
