package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;

/**
 * Factory class responsible to create on demand
 * {@link IProxySourceTargetProvider} instances for a
 * given host model.
 * 
 */
public class ProxySourceTargetFactory {

	/**
	 * Shared instance; the factory holds no state, so one object serves all callers.
	 */
	private static final ProxySourceTargetFactory _instance = new ProxySourceTargetFactory();
	
	public IProxySourceTargetProvider createSourceTargetProvider(ProxyNode objectFromRequest) {

		// A new provider is created on every call and is not cached.
		return new ProxyModelProvider(objectFromRequest);
	}
	
	public static ProxySourceTargetFactory getInstance(){
		return _instance;
	}
}
