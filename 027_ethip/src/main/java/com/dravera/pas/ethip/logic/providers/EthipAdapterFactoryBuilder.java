/*
 * Holds one lazily built ComposedAdapterFactory, wrapping the EtherNet/IP item provider factory,
 * behind a static singleton. Every provider that goes through the singleton therefore works on the
 * same item providers.
 */
package com.dravera.pas.ethip.logic.providers;

import com.dravera.pas.ethip.model.provider.EthipItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

public class EthipAdapterFactoryBuilder {
	private static EthipAdapterFactoryBuilder builder;
	/**
	 * This stays null until the first getComposedAdapterFactory call and is never reset
	 * afterwards.
	 */
	private ComposedAdapterFactory factory;
	
	/**
	 * Lazy and unsynchronized, so concurrent first calls may each create a builder.
	 */
	public static EthipAdapterFactoryBuilder getSingleton() {
		if(builder == null) {
			builder = new EthipAdapterFactoryBuilder();
		}
		return builder;
	}
	
	/**
	 * Built once on first call; later calls return the same composed factory, so content and label
	 * providers share one set of item providers.
	 */
	public ComposedAdapterFactory getComposedAdapterFactory() {
		if(factory == null) {
			List<AdapterFactory> factories = new ArrayList<>();
			factories.add(new EthipItemProviderAdapterFactory());
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}
}
