/*
 * Wires AdapterFactoryLabelProvider to the builder's shared composed factory, so labels come from
 * the same item providers the content provider uses.
 */
package com.dravera.pas.profibus.logic.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * The labels and images of the PROFIBUS configuration in the project view, from the item providers
 * of the builder's shared factory.
 */
public class ProfibusAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider {

	public ProfibusAdapterFactoryLabelProvider() {
		super(ProfibusAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}
}
