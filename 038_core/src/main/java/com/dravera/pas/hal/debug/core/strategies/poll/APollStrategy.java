/*
 * Abstract base that stores what every poll strategy shares. The listener to call when it is time
 * to poll is set after construction through setStrategyListener. The minimum period between polls
 * is fixed by the constructor.
 */
package com.dravera.pas.hal.debug.core.strategies.poll;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategy;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategyListener;

/**
 * The base of the poll strategies: it keeps the listener that is asked to poll and the update
 * period the strategy polls at.
 */
public abstract class APollStrategy implements IPollStrategy {

	/**
	 * The listener asked to poll
	 */
	private IPollStrategyListener _strategyListener;

	/**
	 * The period in milliseconds after which the polling may be done again
	 */
	private final int _minUpdatePeriod;

	/**
	 * @param minUpdatePeriod The period in milliseconds after which the polling may be done again
	 */
	protected APollStrategy(int minUpdatePeriod) {
		_minUpdatePeriod = minUpdatePeriod;
	}

	@Override
	public void setStrategyListener(IPollStrategyListener listener) {
		// Replaces any earlier listener. Until this is called, getStrategyListener returns null to
		// subclasses.
		_strategyListener = listener;
	}

	/**
	 * @return The listener asked to poll
	 */
	public IPollStrategyListener getStrategyListener() {
		return _strategyListener;
	}

	/**
	 * @return The period in milliseconds after which the polling may be done again
	 */
	public int getMinUpdatePeriod() {
		return _minUpdatePeriod;
	}
}
