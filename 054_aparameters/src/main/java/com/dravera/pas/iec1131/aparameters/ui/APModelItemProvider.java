/*
 * Supplies the Application Parameters label and image, either from a model object, which must be
 * an APRootContainer, or from a resource path, which must match the application parameters path
 * pattern. Each method returns null when its input does not qualify.
 */
package com.dravera.pas.iec1131.aparameters.ui;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.resourcemapping.ApplicationParametersFileUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IModelObjectItemProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class APModelItemProvider implements IModelObjectItemProvider {

	@Override
	public String getModelObjectName(Object object) {
		String result = null;

		if (object instanceof APRootContainer) {
			result = Messages.ApplicationParametersNode_Text;	
		}
		return result;
	}

	@Override
	public Image getModelObjectImage(Object object) {
		Image result = null;

		if (object instanceof APRootContainer) {
			result = AParametersPlugin.getApplicationParametersImage();
		}
		return result;
	}

	@Override
	public String getNameFromResourcePath(String resourcePath) {
		String result = null;

		// The path form gives the same label as the object form, so a path under src/-APARAMETERS
		// and its APRootContainer show identically.
		if (ApplicationParametersFileUtils.isApplicationParametersModelObjectPath(resourcePath)) {
			result = Messages.ApplicationParametersNode_Text;	
		}
		return result;
	}

	@Override
	public ImageDescriptor getImageDescriptorFromResourcePath(String resourcePath) {
		ImageDescriptor result = null;

		if (ApplicationParametersFileUtils.isApplicationParametersModelObjectPath(resourcePath)) {
			result = AParametersPlugin.getImageDescriptor();
		}
		return result;
	}


}
