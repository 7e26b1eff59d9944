/*
 * A fixed folder node for the instance tree. It has no parent model object and shows the same text
 * as its name and label. Its icon is loaded once from the images folder of the IEC 1131 logic
 * bundle.
 */
package com.dravera.pas.platform.deployment2.logic.pasconnectinterface;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class InstanceTreeTFolderNode extends PlatformInstanceTreeNode {
	private final String _name;
	private final Image _image;
	private final String iec1131_PLUGIN = "com.dravera.pas.iec1131.logic";

	public InstanceTreeTFolderNode(String name, String imageName) {
		super(null);
		_name = name;
		// The image is created once here, so every call to getImage returns the same Image object.
		_image = getImageFromPlugin(imageName);
	}

	@Override
	public String getLabel() {
		return _name;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public Image getImage() {

		return _image;
	}

	private Image getImageFromPlugin(String imageName) {
		
		// For example, imageName "POUContainer.gif" is looked up as "images/POUContainer.gif" in
		// that bundle.
		String path = "images/" + imageName;
        Bundle bundle = Platform.getBundle(iec1131_PLUGIN);
        URL url = FileLocator.find(bundle, new Path(path), null);
        ImageDescriptor imageDesc = ImageDescriptor.createFromURL(url);
        return imageDesc.createImage();
               
    }
}
