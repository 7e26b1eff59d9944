/*
 * Supplies the PASconnect node label and image for EMF objects and resource paths whose path
 * matches the PASconnect folder pattern, a "/src/-PASCONNECT" segment after at least one leading
 * character. Each method applies the same check through PasconnectFileUtils and returns null when
 * the path does not match.
 */
package com.dravera.pas.network.gui.pasconnectinterface.resourcemapping;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceImageUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IModelObjectItemProvider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the name and image for PASconnect model objects and resource paths.
 */
public class PasconnectModelItemProvider implements IModelObjectItemProvider {


	/**
	 * The check uses the URI string of the resource containing the object, so the object must
	 * belong to a resource; non-EObjects and non-matching objects give null.
	 */
	@Override
	public String getModelObjectName(Object object) {
		String result = null;
		if (object instanceof EObject) {
			if (PasconnectFileUtils.isPasconnectModelObjectPath(((EObject) object).eResource().getURI().toString())) {
			   result = PasconnectInterfaceMessages.PasconnectInterface_NodeLabel;
			} 
		}
		return result;
	}

	@Override
	public Image getModelObjectImage(Object object) {
		Image result = null;
		if (object instanceof EObject) {
			if (PasconnectFileUtils.isPasconnectModelObjectPath(((EObject) object).eResource().getURI().toString())) {
			  result = PasconnectInterfaceImageUtils.getPasconnectInterfaceImage();
			} 
		}
		return result;
	}

	/**
	 * The path variants test the given string directly, so "/P/src/-PASCONNECT/x.xmi" gets the
	 * node label while "/P/src/other" gets null.
	 */
	@Override
	public String getNameFromResourcePath(String resourcePath) {
		String result = null;
		if (PasconnectFileUtils.isPasconnectModelObjectPath(resourcePath)) {
		  result = PasconnectInterfaceMessages.PasconnectInterface_NodeLabel;
		} 
		return result;
	}
	
	@Override
	public ImageDescriptor getImageDescriptorFromResourcePath(String resourcePath) {
		ImageDescriptor result = null;
		if (PasconnectFileUtils.isPasconnectModelObjectPath(resourcePath)) {
		  result = PasconnectInterfaceImageUtils.getPasconnectInterfaceImageDescriptor();
		}
		return result;
	}
}
