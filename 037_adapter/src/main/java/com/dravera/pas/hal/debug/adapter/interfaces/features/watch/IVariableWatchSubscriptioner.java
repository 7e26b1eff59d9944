/*
 * Callback side of a watch subscription: subscription answers and each poll's values arrive
 * through it, and it can be asked whether it still counts itself subscribed.
 */
package com.dravera.pas.hal.debug.adapter.interfaces.features.watch;

import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.util.List;

/**
 * Client of a variable watch: receives the subscription answers and the polled values.
 */
public interface IVariableWatchSubscriptioner {

	/**
	 * Receives the values of one poll; {@link WatchedValues#getError()} is set when the poll failed.
	 */
	public void handleNewValues(WatchedValues values);

	/**
	 * Receives the answer to a subscription: a null error means subscribed, varErrors name the
	 * variables that could not be watched.
	 */
	public void handleSubscribeResponse(DebugError subscriptionError, List<VariableError> varErrors);

	/**
	 * Receives the answer to an unsubscription; a null error means unsubscribed.
	 */
	public void handleUnsubscribeResponse(DebugError unsubscriptionError);

	/**
	 * Tells whether the subscription still stands; with wait, a subscriptioner that tracks its
	 * state first waits a bounded time for a pending unsubscription to be answered. One that does
	 * not track it stays subscribed until it is removed from the feature.
	 */
	public default boolean subscribed(boolean wait) {
		// Without state tracking this answers true at once, whatever wait is, so it never blocks.
		return true;
	}

}
