/*
 * Supplies tree labels and images for EtherNet/IP model objects from the composed adapter factory
 * of the EthipAdapterFactoryBuilder singleton, the source the matching content provider also uses.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.logic.providers.EthipAdapterFactoryBuilder;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class EthipTreeAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider {

	public EthipTreeAdapterFactoryLabelProvider() {
		super(EthipAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

}
