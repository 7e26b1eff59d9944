/*
 * EMF label provider that takes texts and images from the same shared composed adapter factory as
 * the content provider.
 */
package com.dravera.pas.profinet.logic.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class ProfinetAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider
{

  public ProfinetAdapterFactoryLabelProvider()
  {
    super(ProfinetAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
  }

}
