package com.dravera.pas.hwconfig.mapping.ui.provider;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * Label provider backed by the shared composed adapter factory.
 */
public class HwconfigModelAdapterFactoryLabelProvider extends
		AdapterFactoryLabelProvider {

	/**
	 * Every instance shares one composed factory, so adapters created for a model object are
	 * reused across label providers rather than built per viewer.
	 */
	public HwconfigModelAdapterFactoryLabelProvider() {
		super(HwconfigModelComposedAdapterFactoryBuilder.getSingleton()
				.getComposedAdapterFactory());
	}

}
