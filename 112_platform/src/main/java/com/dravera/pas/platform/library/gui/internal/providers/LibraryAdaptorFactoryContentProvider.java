package com.dravera.pas.platform.library.gui.internal.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * This class encapsulates the content provider for an adaptor factory.
 */
public class LibraryAdaptorFactoryContentProvider extends AdapterFactoryContentProvider
{
   public LibraryAdaptorFactoryContentProvider()
   {
      // Shares the singleton's composed factory with the label provider, so both see the same
      // adapters.
      super(LibraryComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
   }

}
