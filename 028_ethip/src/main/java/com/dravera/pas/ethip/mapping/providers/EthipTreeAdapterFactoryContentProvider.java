/*
 * Supplies tree children and parents for EtherNet/IP model objects by delegating to the composed
 * adapter factory of the EthipAdapterFactoryBuilder singleton.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.logic.providers.EthipAdapterFactoryBuilder;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class EthipTreeAdapterFactoryContentProvider extends AdapterFactoryContentProvider {

	public EthipTreeAdapterFactoryContentProvider() {
		super(EthipAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

}
