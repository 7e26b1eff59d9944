package com.dravera.pas.platform.library.gui.internal.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * This class encapsulates the labels provider for an adaptor factory.
 */
public class LibraryAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider
{

   public LibraryAdapterFactoryLabelProvider()
   {
      // Uses the shared composed factory, so labels come from the same adapters the content
      // provider uses.
      super(LibraryComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
   }
}
