/*
 * Tree node that reports a fixed label and name for a model object, plus an optional icon. The
 * String-id constructor passes a null image to the Image constructor, then looks the id up in the
 * plugin image registry only while the workbench runs. getImage repeats that check, so callers
 * outside a workbench always get null.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.internal.logic.Activator;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class DeviceInstanceTreeNode extends PlatformInstanceTreeNode {

	 private final String _name;
	 private final String _label;
	 private Image _image;

	 /**
	  * 
	  * @param model
	  * @param label
	  * @param name
	  * @param imageID id of the image in the plugin image registry, only resolved while the workbench is running
	  */
	 public DeviceInstanceTreeNode(Object model, String label, String name, String imageID) {
		 this(model, label, name, (Image) null);
		 // Without this check the registry would be queried outside a running workbench; in that
		 // case the image stays null.
		 if (PlatformUI.isWorkbenchRunning())
			 this._image = Activator.getDefault().getImageRegistry().get(imageID);
	 }
	 
	 public DeviceInstanceTreeNode(Object model, String label, String name, Image image) {
        super(model);
        this._label = label;
        this._name = name;
        this._image = image;
	 }

	 @Override
	 public String getLabel() {
	  return _label;
	 }

	 @Override
	 public String getName() {
	  return _name;
	 }

	 @Override
	 public Image getImage() {
      if (PlatformUI.isWorkbenchRunning())
         return _image;
      else
         return null;
	 }

}
