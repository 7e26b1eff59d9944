/*
 * Lazily builds one ComposedAdapterFactory that wraps a single EthipItemProviderAdapterFactory. It
 * is reached through getSingleton and then getComposedAdapterFactory. This builder keeps its own
 * factory instance, distinct from the one EthipAdapterFactoryBuilder creates.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.logic.providers.EthipAdapterFactoryBuilder;

import com.dravera.pas.ethip.model.provider.EthipItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * Represents EthipAdapterFactory singleton object.
 * 
 */
public class EthipMappingModelComposedAdapterFactoryBuilder 
{
	private static EthipMappingModelComposedAdapterFactoryBuilder builder;
	 private ComposedAdapterFactory factory;
	
	
	 /*Adapter builder singleton*/
	 public static EthipMappingModelComposedAdapterFactoryBuilder getSingleton()
	 {
	    if(builder == null)
	    {
	    	builder = new EthipMappingModelComposedAdapterFactoryBuilder();
	    }  	
	    return builder;
	 }
	 
	 
	 /**
	     * Create & returns composed adapter factory for Ethip.
	     * 
	     */
	    public ComposedAdapterFactory getComposedAdapterFactory()
		{
	       // The factory is created only on the first call, and later calls return the same
	       // object.
	       if (factory == null) 
	       {
		        List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			
		        factories.add(new EthipItemProviderAdapterFactory());
		        factory = new ComposedAdapterFactory(factories);
	       }

	       	return factory;
		}
}
