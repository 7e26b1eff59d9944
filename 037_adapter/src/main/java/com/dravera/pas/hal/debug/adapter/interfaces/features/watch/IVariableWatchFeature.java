package com.dravera.pas.hal.debug.adapter.interfaces.features.watch;

/**
 * The variable watch feature of a debugger.
 */
public interface IVariableWatchFeature {

	/**
	 * Adds a client and gives the server through which it subscribes its watches.
	 */
	public IVariableWatchSubscriptionServer addVariableWatchSubscriptioner(IVariableWatchSubscriptioner subscriptioner);

	/**
	 * Removes a client and disposes of its server.
	 */
	public void removeVariableWatchSubscriptioner(IVariableWatchSubscriptioner subscriptioner);

}
