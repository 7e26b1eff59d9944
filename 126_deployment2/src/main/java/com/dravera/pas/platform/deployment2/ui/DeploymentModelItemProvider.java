/*
 * Gives deployment containers their tree label and icon, looked up either from a model object or
 * from a resource path. Each method answers only for input it recognizes, a DeploymentContainer
 * instance or a path that DeploymentFileUtils accepts as a deployment model object, and returns
 * null for anything else. Both image methods use the same editor.png path through the ImageUtils
 * caches, so the object route and the path route yield matching icons.
 */
package com.dravera.pas.platform.deployment2.ui;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.resourcemapping.DeploymentFileUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IModelObjectItemProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

@SuppressWarnings("nls")
public class DeploymentModelItemProvider implements IModelObjectItemProvider
{
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IModelObjectItemProvider#getModelObjectName(java.lang.Object)
	 */
	@Override
	public String getModelObjectName(Object modelObject)
	{
		String result = null;
		if (modelObject instanceof DeploymentContainer)
		{
			result = Messages.Deployment_Editor_PROJECT_TREE_LABEL;
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IModelObjectItemProvider#getModelObjectImage(java.lang.Object)
	 */
	@Override
	public Image getModelObjectImage(Object modelObject)
	{
		Image result = null;
		if (modelObject instanceof DeploymentContainer)
		{
			// The cached Image is shared across calls and stays in the ImageUtils registry, so
			// callers must not dispose it.
			result = ImageUtils.getImageFromRegistry(ImageUtils.OBJECT_IMAGES_PATH + "editor.png");
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IModelObjectItemProvider#getNameFromResourcePath(java.lang.String)
	 */
	@Override
	public String getNameFromResourcePath(String resourcePath)
	{
		String result = null;
		if (DeploymentFileUtils.isDeploymentModelObjectPath(resourcePath))
		{
			result = Messages.Deployment_Editor_PROJECT_TREE_LABEL;
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IModelObjectItemProvider#getImageDescriptorFromResourcePath(java.lang.String)
	 */
	@Override
	public ImageDescriptor getImageDescriptorFromResourcePath(String resourcePath)
	{
		ImageDescriptor result = null;
		if (DeploymentFileUtils.isDeploymentModelObjectPath(resourcePath))
		{
			// Null if the bundle has no such file; that miss is not cached, so each call searches
			// again.
			result = ImageUtils.getImageDescriptorFromRegistry(ImageUtils.OBJECT_IMAGES_PATH + "editor.png");
		}

		return result;
	}

}
