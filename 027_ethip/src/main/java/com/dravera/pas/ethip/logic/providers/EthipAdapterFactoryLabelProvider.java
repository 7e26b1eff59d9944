/*
 * Label provider for EtherNet/IP model objects that takes its texts and images from the shared
 * EtherNet/IP item providers.
 */
package com.dravera.pas.ethip.logic.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class EthipAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider
{

  /**
   * Wraps the shared composed factory, so labels match the content provider's item providers.
   */
  public EthipAdapterFactoryLabelProvider()
  {
    super(EthipAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
  }

}
