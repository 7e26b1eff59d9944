/*
 * Lazily builds one shared ComposedAdapterFactory, which the library label and content providers
 * use. It combines a resource item provider factory with the objects the library extension point
 * manager supplies. The builder and the factory are both created on first request and then reused,
 * so contributions read later are never added.
 */
package com.dravera.pas.platform.library.gui.internal.providers;

import com.dravera.pas.platform.library.logic.dragAndDrop.LibraryExtensionPointManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

/**
 * This class creates a composedAdapterFactory which consists of a resource itemProviderAdapterFactory
 * and the adapter factories contributed to the library.
 */
public class LibraryComposedAdapterFactoryBuilder
{
   private static LibraryComposedAdapterFactoryBuilder builder;
   private ComposedAdapterFactory factory;

   private LibraryComposedAdapterFactoryBuilder()
   {

   }

   public static LibraryComposedAdapterFactoryBuilder getSingleton()
   {
      // Created on the first call; each later call returns the same instance.
      if (builder == null)
      {
         builder = new LibraryComposedAdapterFactoryBuilder();
      }
      return builder;
   }

   public ComposedAdapterFactory getComposedAdapterFactory()
   {
      // Built only once, with the resource factory placed first in the list, ahead of any
      // contributed factories.
      if (factory == null)
      {
         List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
         factories.add(new ResourceItemProviderAdapterFactory());

         List<Object> adapters = loadLibraryAdapters();

         for (int i = 0; i < adapters.size(); i++)
         {
            // Contributed entries that are not AdapterFactory instances are skipped. With no
            // contributions, the composed factory holds only the resource factory.
            if (adapters.get(i) instanceof AdapterFactory)
            {
               factories.add((AdapterFactory) adapters.get(i));
            }
          }
         
         factory = new ComposedAdapterFactory(factories);
      }
      return factory;
   }

   /**
    * This method loads the additional adapters which could be included into the model
    */
   private List loadLibraryAdapters()
   {
      // Returns the manager's objects unfiltered; the caller does the type check.
      List<Object> adapters = LibraryExtensionPointManager.getInstance().getLibraryAdapterClasses();
      
      return adapters;
   }

}
