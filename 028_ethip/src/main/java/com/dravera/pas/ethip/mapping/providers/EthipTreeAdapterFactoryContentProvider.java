package com.dravera.pas.ethip.mapping.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * Builds tree content from the singleton builder's composed adapter factory.
 */
public class EthipTreeAdapterFactoryContentProvider extends AdapterFactoryContentProvider {

	public EthipTreeAdapterFactoryContentProvider() {
		super(EthipAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

}
