package com.dravera.pas.platform.interaspect.mapping.gui;

import com.dravera.pas.platform.interaspect.interfaceModel.IModelObjectItemProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.resourcemapping.MappingFileUtils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * The MappingModelItemProvider provides the name and image of the 
 * mapping-file to be displayed in the root of the ProjectTree for mapping-model-objects
 * When dealing with mapping-model-objects use the plain resource-path (not the GUI node name), 
 * since the mapping file is not really part of the project-structure but only used as cross-
 * reference and hence the GUI name is not used at all ( the GUI name is irrelevant in this case) <br>
 */
public class MappingModelItemProvider implements IModelObjectItemProvider {
	
	/**
	 * The slashes are stripped from the project-tree text so it can serve as a plain node name.
	 * For example "Map/pings" becomes "Mappings".
	 */
	private static final String MAPPING_NODE_NAME = PluginTexts.MappingNodeName_ProjectTree.replace("/", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Returns null for anything that is not an object stored in a mapping file, so other providers
	 * can supply the name.
	 */
	@Override
	public String getModelObjectName(Object modelObject) {
		String nodeName = null;
		if (modelObject instanceof EObject) {
			EObject eObject = (EObject)modelObject;
			// Throws a NullPointerException if the object is not contained in a resource.
			String resourcePath = eObject.eResource().getURI().toString();
			if (MappingFileUtils.isMappingModelObjectPath(resourcePath))
				nodeName = MAPPING_NODE_NAME;
		}
		return nodeName;
	}

	/**
	 * Null for non-mapping objects, which lets other providers handle them.
	 */
	@Override
	public Image getModelObjectImage(Object modelObject) {
		Image image = null;
		
		if (modelObject instanceof EObject) {
			EObject eObject = (EObject)modelObject;
			String resourcePath = eObject.eResource().getURI().toString();
			if (MappingFileUtils.isMappingModelObjectPath(resourcePath))
				image = Activator.getDefault().getImageFromRegistry("/icons/full/mapping.png"); //$NON-NLS-1$
		}
		
		return image;
	}

	/**
	 * Same path test as getModelObjectName, so names agree whether they are looked up by object or
	 * by path.
	 */
	@Override
	public String getNameFromResourcePath(String resourcePath) {
		String nodeName = null;
		
		if (MappingFileUtils.isMappingModelObjectPath(resourcePath))
			nodeName = MAPPING_NODE_NAME;
		
		return nodeName;
	}

	/**
	 * Uses the same icon file as getModelObjectImage, but as a descriptor that the caller owns
	 * rather than a registry-owned image.
	 */
	@Override
	public ImageDescriptor getImageDescriptorFromResourcePath(String resourcePath) {
		ImageDescriptor descriptor = null;
		
		if (MappingFileUtils.isMappingModelObjectPath(resourcePath))
			descriptor = Activator.getImageDescriptor("/icons/full/mapping.png"); //$NON-NLS-1$
		
		return descriptor;
	}
	
		
}
