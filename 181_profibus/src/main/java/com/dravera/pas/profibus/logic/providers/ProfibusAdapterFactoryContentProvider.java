/*
 * A tree content provider over the builder's shared composed factory that reports every element as
 * childless, whatever its item provider would return.
 */
package com.dravera.pas.profibus.logic.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * The PROFIBUS configuration of a controller in the project view, from the item providers of the
 * builder's shared factory. The configuration is a leaf there: its modules, diagnostics and valid
 * bits are edited in its editor.
 */
public class ProfibusAdapterFactoryContentProvider extends AdapterFactoryContentProvider {

	public ProfibusAdapterFactoryContentProvider() {
		super(ProfibusAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

	@Override
	public Object[] getChildren(Object object) {
		// Returns a new empty array on every call, in line with hasChildren, so no element is ever
		// expandable.
		return new Object[0];
	}

	@Override
	public boolean hasChildren(Object object) {
		return false;
	}
}
