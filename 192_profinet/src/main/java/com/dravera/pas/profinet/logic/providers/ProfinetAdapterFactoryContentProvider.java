/*
 * EMF content provider that takes its tree content from the shared composed adapter factory held
 * by the builder singleton.
 */
package com.dravera.pas.profinet.logic.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class ProfinetAdapterFactoryContentProvider extends AdapterFactoryContentProvider {

    public ProfinetAdapterFactoryContentProvider() {
        super(ProfinetAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
    }

}
