/*
 * Lazily builds one shared ComposedAdapterFactory that wraps a single
 * EthipItemProviderAdapterFactory. Callers first get the one builder through getSingleton and then
 * call getComposedAdapterFactory. The first call creates the factory, and every later call returns
 * that same object.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.model.provider.EthipItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * Represents EthipAdapterFactory singleton object.
 * 
 */
public class EthipAdapterFactoryBuilder 
{
	/**
	 * Stays null until the first getSingleton call creates it; after that, every caller gets this
	 * same instance.
	 */
	private static EthipAdapterFactoryBuilder builder;
	 private ComposedAdapterFactory factory;
	
	
	 /*Adapter builder singleton*/
	 public static EthipAdapterFactoryBuilder getSingleton()
	 {
	    if(builder == null)
	    {
	    	builder = new EthipAdapterFactoryBuilder();
	    }  	
	    return builder;
	 }
	 
	 
	 /**
	     * Create & returns composed adapter factory for Ethip.
	     * 
	     */
	    public ComposedAdapterFactory getComposedAdapterFactory()
		{
	       if (factory == null) {
		        List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			
		        factories.add(new EthipItemProviderAdapterFactory());
		        // Built only once per builder, so adapters created through this factory are shared
		        // by all callers.
		        factory = new ComposedAdapterFactory(factories);
	       	}

	       	return factory;
		}
}
