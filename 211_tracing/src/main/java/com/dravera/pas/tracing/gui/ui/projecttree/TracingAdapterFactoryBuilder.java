/*
 * Lazily builds one shared composed EMF adapter factory wrapping the tracing model item provider
 * factory, reached through a lazily created singleton, so tree viewers reuse one instance.
 */
package com.dravera.pas.tracing.gui.ui.projecttree;

import com.dravera.pas.tracing.model.provider.TRModelItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

public class TracingAdapterFactoryBuilder {

	private static TracingAdapterFactoryBuilder builder;
	private ComposedAdapterFactory factory;

	public static TracingAdapterFactoryBuilder getSingleton() {
		if(builder == null){
			builder = new TracingAdapterFactoryBuilder();
		}
		return builder;
	}

	public ComposedAdapterFactory getComposedAdapterFactory() {
		if (factory == null) {
			List<AdapterFactory> factories = new ArrayList<>();
			factories.add(new TRModelItemProviderAdapterFactory());
			// Created on the first call only; later calls return this same factory.
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}
}
