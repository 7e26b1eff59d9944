package com.dravera.pas.hal.debug.core.strategies.poll;

/**
 * The basic polling poll strategy implementation for {@link APollStrategy}.
 * This strategy polls once one of the following happens
 * 1. At every read acknowledge;
 * 2. Start Poll 0
 *
 */
public class BasicPollStrategy extends APollStrategy {

	/**
	 * Construct the {@link BasicPollStrategy} class instance
	 */
	public BasicPollStrategy() {
		// An update period of 0, because this strategy has no timer.
		super(0);
	}

	@Override
	public void startPoll() {
        // One initial poll on a separate thread; each later poll is chained from
        // notifyPolledDataReceived.
        Thread t = new Thread()
        {
      	  public void run()
      	  {
      		  getStrategyListener().doPoll();  
      	  }
        };
        t.start();
	}

	@Override
	public void stopPoll() {
		// do nothing
	}

	@Override
	public void dispose() {
		// do nothing
	}

	@Override
	public void notifyPolledDataReceived() {
		// Polls again right after every response, so the poll rate follows the runtime's response
		// rate.
		getStrategyListener().doPoll();		
	}
}
