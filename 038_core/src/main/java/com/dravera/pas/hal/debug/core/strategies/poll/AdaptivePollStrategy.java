package com.dravera.pas.hal.debug.core.strategies.poll;

import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.TimerTask;

/**
 *  The adaptive polling poll strategy implementation for {@link APollStrategy}.
 *  This strategy waits for the rate at which the runtime responds to poll in order to appropriately adapt
 *  the poll rate 
 *
 */
public class AdaptivePollStrategy extends APollStrategy {
	
	/**
	 * Flag which indicates if there was a previous poll 
	 */
	private  boolean _polledInTheLastCycle = false;
	
	/**
	 * The timer task which resets the poll flag when the update period has elapsed 
	 */
	private AdaptivePoller _task;
	
	/**
	 * Flag which indicates that polling has been stopped 
	 */
	private volatile boolean _stopped = false;
	
	/**
	 * The timer task which resets the poll flag when the update period has elapsed
	 *
	 */
	private class AdaptivePoller extends TimerTask{

		@Override
		public void run() {
			// Runs every min update period and re-enables the next poll.
			_polledInTheLastCycle = false;
		}
	}

	/**
	 * Construct the {@link AdaptivePollStrategy} class instance for the specified update period
	 * 
	 * @param maxPollRate The period after which the polling may be done again
	 */
	public AdaptivePollStrategy(int maxPollRate) {
		super(maxPollRate);
	}

	@Override
	public void notifyPolledDataReceived() {
		// create the task if is not created
		if (_task == null && !_stopped) {
			_task = new AdaptivePoller(); 
			TooladapterServiceProvider.getInstance().getTimerInstance().schedule(_task, 0, this.getMinUpdatePeriod());
		}
		
		// wait until the current update period has elapsed
		while(_polledInTheLastCycle && _task != null)
		{
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		
		if (_task != null) {
			// Set before doPoll so that the next notification waits for a full period.
			_polledInTheLastCycle = true;
			getStrategyListener().doPoll();
		}
		
	}

	@Override
	public void startPoll() {
		_stopped = false;
        // Only the first poll is started; after that each poll is triggered by
        // notifyPolledDataReceived. The poll runs on its own thread so the caller does not block.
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
		_stopped = true;
		if (_task != null) {
			_task.cancel();
			_task = null;
		}
	}
	
	@Override
	public void dispose() {
		stopPoll();
	}
}
