/*
 * Gets labels and images from the one composed factory that getComposedAdapterFactory always
 * returns, the same instance every caller of the builder gets.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.platform.deployment2.logic.PLCResource;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The labels and images of the device trees of the project view, from the item providers of the
 * factory that also gives their content ({@link DeviceTreeContentProvider}); the ST and FS
 * resources of a device, which its item provider gives as children, name themselves.
 */
public class DeviceTreeLabelProvider extends AdapterFactoryLabelProvider
{
   public DeviceTreeLabelProvider()
   {
      super(DeviceComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
   }

   @Override
   public String getText(Object object)
   {
      // A PLCResource bypasses the item providers entirely and gives its own name and image; every
      // other element goes through the adapter factory.
      return object instanceof PLCResource ? ((PLCResource) object).getName() : super.getText(object);
   }

   @Override
   public Image getImage(Object object)
   {
      return object instanceof PLCResource ? ((PLCResource) object).getImage() : super.getImage(object);
   }
}
