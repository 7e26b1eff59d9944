package com.dravera.pas.hal.debug.adapter.interfaces.features.watch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;

import java.util.List;

public interface IVariableWatchSubscriptionServer {

	/**
	 * Subscribes the given watches with the given poll strategy.
	 * 
	 * @return the error of the subscription
	 */
	public abstract DebugError subscribeWatchList(List<WatchRequest> varList, IPollStrategy strategy);

	/**
	 * Subscribes the given watches with a new poll strategy, taking the
	 * previous interval into account.
	 * 
	 * @return the error of the subscription
	 */
	public abstract DebugError subscribeWatchList(List<WatchRequest> wrList, IPollStrategy newStrategy, int previousInterval);

	/**
	 * Unsubscribes the watches.
	 */
	public abstract void unsubscribeWatchList();
	
	/**
	 * Releases the subscription resources; no further subscriptions are expected afterwards.
	 */
	public abstract void dispose();
	
	/**
	 * Gives the names of the variables currently subscribed.
	 */
	public String[] getVariables() ;

}
