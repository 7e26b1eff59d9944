package com.dravera.pas.hal.debug.core.strategies.poll;

import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;

import java.util.TimerTask;

/**
 * The static polling strategy implementation for {@link APollStrategy}.
 * This strategy polls without delay caused by the runtime responses
 *
 */
public class StaticPollStrategy extends APollStrategy {
	
	/**
	 * The timer task which polls when the update period has elapsed
	 *
	 */
	private class StaticPoller extends TimerTask{
		@Override
		public void run() {
			// Polls on every timer tick, whether or not earlier polls have answered.
			getStrategyListener().doPoll();
		}
	}
	
	/**
	 * The timer task which polls when the update period has elapsed 
	 */
	private StaticPoller _task;
	
	/**
	 * Construct the {@link StaticPollStrategy} class instance for the specified update period
	 * 
	 * @param maxPollRate The period after which the polling must be done
	 */
	public StaticPollStrategy(int maxPollRate) {
		super(maxPollRate);
	}

	@Override
	public void notifyPolledDataReceived() {
		// This strategy is independent of the Debug Adapter timings
		return;
	}

	@Override
	public void startPoll() {
		// Calling startPoll twice without stopPoll replaces the field, and the earlier task keeps
		// running.
		_task = new StaticPoller(); 
		// Schedules the first poll at once and then one per update period.
		TooladapterServiceProvider.getInstance().getTimerInstance().schedule(_task,0,this.getMinUpdatePeriod());
	}

	@Override
	public void stopPoll() {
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
