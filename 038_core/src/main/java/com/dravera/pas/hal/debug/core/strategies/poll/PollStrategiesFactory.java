package com.dravera.pas.hal.debug.core.strategies.poll;

/**
 *
 * This is a factory class for poll strategy types.
 * Poll strategy can be of following types:
 * BASIC_POLL_STRATEGY - The basic polling poll strategy implementation for {@link APollStrategy}. 
 * 						 This strategy polls once one of the following happens
 * 						 1. At every read acknowledge;
 * 						 2. Start Poll 0
 * STATIC_POLL_STRATEGY - The static poll strategy implementation for {@link APollStrategy}.
 * 						  This strategy polls without delay caused by the runtime responses 
 * ADAPTIVE_POLL_STRATEGY - The adaptive poll strategy implementation for {@link APollStrategy}
 * 							This strategy adapts the poll rate to the rate at which the runtime responds
 *
 */
public class PollStrategiesFactory {
	
	/**
	 * Defines the available poll strategy types
	 */
	public enum PollStrategies{
		ADAPTIVE_POLL_STRATEGY,
		STATIC_POLL_STRATEGY,
		BASIC_POLL_STRATEGY,
		
	}
	
	/**
	 * Default update period passed to the timed strategies, in the same unit as getMinUpdatePeriod
	 * uses for the timer period.
	 */
	private static final int MAX_REFRESH_RATE = 300;
	
	/**
	 * Creates a new poll strategy with the default update period
	 * 
	 * @param strategyType The poll strategy type
	 * @return The created poll strategy
	 */
	public static APollStrategy getNewPollStrategy(PollStrategies strategyType)	{
		return getNewPollStrategy(strategyType, MAX_REFRESH_RATE);
	}

	/**
     * Creates one of the poller Strategy based on the strategy input parameter
	 * @param strategyType <b>PollStrategies</b> <br><br>
	 * <li><b>STATIC_POLL_STRATEGY</b>: polls without delay caused by the runtime responses </li>
	 * <li><b>ADAPTIVE_POLL_STRATEGY</b>: waits for the rate at which the runtime responds to poll in order to appropriately adapt
	 *  the poll rate  </li>
	 * <li><b>BASIC_POLL_STRATEGY</b>: polls at every read acknowledge </li> <br>
	 * @param maxUpdatePeriod int, the update period of the polling (not used for basic polling strategy) 
	 * @return a PollStrategy based on the strategy enum provided 
	 */
	public static APollStrategy getNewPollStrategy(PollStrategies strategyType, int maxUpdatePeriod) {
		// Stays null for any enum value not handled below.
		APollStrategy strategy = null;
		
		switch (strategyType) {
			case ADAPTIVE_POLL_STRATEGY:
				strategy = new AdaptivePollStrategy(maxUpdatePeriod);
				break;

			case STATIC_POLL_STRATEGY:
				strategy = new StaticPollStrategy(maxUpdatePeriod);
				break;

			case BASIC_POLL_STRATEGY:
				// The update period is ignored for this strategy.
				strategy = new BasicPollStrategy();
				break;
		    default:
		    	break;
		}

		return strategy;
	}
}
