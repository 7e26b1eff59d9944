/*
 * Lazily creates one builder and, through it, two composed adapter factories that have the same
 * four delegates. Each getter builds its factory on its first call and returns that same instance
 * afterwards. The two getters never return the same instance.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.model.container.provider.ContainerItemProviderAdapterFactory;
import com.dravera.pas.device.model.device.provider.DeviceItemProviderAdapterFactory;
import com.dravera.pas.platform.model.provider.FrameworkItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

/**
 * Singleton creating the composed adapter factories of the device item providers: one for the
 * device trees of the project view, one for the device tree of the mapping view.
 */
public class DeviceComposedAdapterFactoryBuilder
{
   private static DeviceComposedAdapterFactoryBuilder builder;

   private ComposedAdapterFactory factory;

   private ComposedAdapterFactory icmMappingFactory;

   private DeviceComposedAdapterFactoryBuilder()
   {
   }

   public static DeviceComposedAdapterFactoryBuilder getSingleton()
   {
      if (builder == null)
      {
         builder = new DeviceComposedAdapterFactoryBuilder();
      }
      return builder;
   }

   public ComposedAdapterFactory getComposedAdapterFactory()
   {
      if (factory == null)
      {
         factory = createFactory();
      }
      return factory;
   }

   public ComposedAdapterFactory getICMMappingComposedAdapterFactory()
   {
      if (icmMappingFactory == null)
      {
         // A second createFactory call makes this factory and its delegate factories separate
         // objects from those behind getComposedAdapterFactory.
         icmMappingFactory = createFactory();
      }
      return icmMappingFactory;
   }

   private static ComposedAdapterFactory createFactory()
   {
      // ComposedAdapterFactory asks its delegates in list order, so for a type that more than one
      // of them supports, the earlier factory wins: container before device, device before
      // framework, framework before resource.
      List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
      factories.add(new ContainerItemProviderAdapterFactory());
      factories.add(new DeviceItemProviderAdapterFactory());
      factories.add(new FrameworkItemProviderAdapterFactory());
      factories.add(new ResourceItemProviderAdapterFactory());
      return new ComposedAdapterFactory(factories);
   }
}
