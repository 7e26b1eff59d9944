/*
 * Acts as an inactivity watchdog. run polls every 100 ms and opens the shared final-result latch
 * once more than 30500 ms (30.5 s) have passed since the last updateTimer call, or since the
 * start. Opening the latch lets a thread waiting on it stop waiting early.
 */
package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;

/**
 * Terminates the backup transfer action when 30 seconds elapsed since the last progress message.
 */
public class ResponseMessageTimerThread extends Thread
{
	private CountDownLatch _finalResultLatch;
	private boolean _runThread = true;
	private final static long PROGRESS_TIMEOUT = 30500;
	private long _lastResponseTime;
	private final static long MINIMUM_THREAD_STACK_SIZE = 64*1024; // 64 kilo bytes

	public ResponseMessageTimerThread(CountDownLatch finalResultLatch)
	{
		super(null, null, "Backup transfer progress timer", MINIMUM_THREAD_STACK_SIZE);
		_finalResultLatch = finalResultLatch;
	}
	
	@Override
	public void run()
	{
		try
		{
			_lastResponseTime = System.currentTimeMillis();
			while(_runThread)
			{
				long currentTime = System.currentTimeMillis();
				if(currentTime > (_lastResponseTime+PROGRESS_TIMEOUT))
				{
					_finalResultLatch.countDown();
					_runThread = false;
				}
				sleep(100);
			}
		} catch (InterruptedException e)
		{
			_runThread = false;
			_finalResultLatch.countDown();
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void interrupt()
	{
		// Interrupting also opens the latch, so an interrupt releases the waiting side as well.
		_runThread = false;
		_finalResultLatch.countDown();
		super.interrupt();
	}
	
	public void stopTimer()
	{
		// Ends the loop at its next check, within about 100 ms, without touching the latch.
		_runThread = false;
	}

	public void updateTimer()
	{
		_lastResponseTime = System.currentTimeMillis();
	}
	
	
}
