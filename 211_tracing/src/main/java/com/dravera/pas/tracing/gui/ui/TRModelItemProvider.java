/*
 * Gives the tracing rules root node its display name and icon, starting either from the model
 * object or from a resource path. Each method answers only for its own input, which is a
 * TRRootContainer or a path that TracingFileUtils accepts as a tracing model file. For anything
 * else each method returns null.
 */
package com.dravera.pas.tracing.gui.ui;

import com.dravera.pas.platform.interaspect.interfaceModel.IModelObjectItemProvider;
import com.dravera.pas.tracing.control.internal.resources.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;
import com.dravera.pas.tracing.logic.resourcemapping.TracingFileUtils;
import com.dravera.pas.tracing.model.TRRootContainer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * ItemProvider for Tracing Rules for display purposes
 * 
 */
public class TRModelItemProvider implements IModelObjectItemProvider {

	@Override
	public String getModelObjectName(Object object) {
		String result = null;
		if (object instanceof TRRootContainer) {
			result = Messages.TRACINGRULESNODE_TEXT;
		}
		return result;
	}

	@Override
	public Image getModelObjectImage(Object object) {
		Image result = null;
		if (object instanceof TRRootContainer) {
			// The object route returns a ready Image, while the path routes below return a name
			// and an ImageDescriptor taken from the plugin.
			result = TracingRulesPlugin.getTracingContainerImage();
		}
		return result;
	}

	@Override
	public String getNameFromResourcePath(String resourcePath) {
		String result = null;
		// Both path-based methods use the same path test, so a path has a name exactly when it has
		// an icon.
		if (TracingFileUtils.isModelObjectPath(resourcePath)) {
			result = Messages.TRACINGRULESNODE_TEXT;
		}
		return result;
	}

	@Override
	public ImageDescriptor getImageDescriptorFromResourcePath(
			String resourcePath) {
		ImageDescriptor result = null;
		if (TracingFileUtils.isModelObjectPath(resourcePath)) {
			result = TracingRulesPlugin.getImageDescriptor();
		}
		return result;
	}

}
