/*
 * Gives display names and images for model objects, and likewise for a resource path string, as an
 * SWT Image or a JFace ImageDescriptor.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public interface IModelObjectItemProvider {
	public String getModelObjectName(Object modelObject);
	
	public Image getModelObjectImage(Object modelObject);
	
	public String getNameFromResourcePath(String resourcePath);
	
	public ImageDescriptor getImageDescriptorFromResourcePath(String resourcePath);
}
