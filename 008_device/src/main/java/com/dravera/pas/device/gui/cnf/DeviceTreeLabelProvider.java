package com.dravera.pas.device.gui.cnf;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * The labels and images of the device trees of the project view, from the item providers of the
 * factory that also gives their content ({@link DeviceTreeContentProvider}).
 */
public class DeviceTreeLabelProvider extends AdapterFactoryLabelProvider
{
   public DeviceTreeLabelProvider()
   {
      super(DeviceComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
   }
}
