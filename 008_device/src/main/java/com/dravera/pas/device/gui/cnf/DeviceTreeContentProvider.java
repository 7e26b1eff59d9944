package com.dravera.pas.device.gui.cnf;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * The content provider class is responsible for providing objects to the view.
 *
 */
public class DeviceTreeContentProvider extends AdapterFactoryContentProvider
{

   /**
    * 
    * Constructor.
    * 
    */
   public DeviceTreeContentProvider()
   {
      // All device trees share the adapter factory of one singleton builder.
      super(DeviceComposedAdapterFactoryBuilder.getSingleton()
                                               .getComposedAdapterFactory());
   }
}
