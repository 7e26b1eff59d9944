/*
 * Keeps named stopwatches in a static map. The tool is off by default, and every call does nothing
 * until enable() is called. A timer is created on its first start and reused after that. end,
 * endAndPrint, getExecutionTime and sysOut expect the name to have been started, because for an
 * unknown name the map returns null and a NullPointerException follows. Elapsed time is measured
 * with System.nanoTime and reported in seconds.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PerformaceTimer
{

	public static final String RUNG_TIMER = "RUNG_LAYOUT";
	public static final String GUSSER = "GUSSER";
	
	public static final String RUNGLAYOUT_WIDTH = "RUNGLAYOUT_WIDTH";
	public static final String RUNGLAYOUT_HEIGHT = "RUNGLAYOUT_HEIGHT";
	
	private static Map<String, Timer> _timers = new HashMap<String, Timer>();
	
	private static boolean _enabled = false; 
	
	private PerformaceTimer()
	{
		
	}
	
	/**
	 * Enables the tool for use.
	 */
	public static void enable()
	{
		_enabled = true;
	}

	/**
	 * Disables the tool for use.
	 */
	public static void disable()
	{
		_enabled = false;
	}
	
	/**
	 * Checks if is enabled.
	 * 
	 * @return true, if is enabled
	 */
	public static boolean isEnabled()
	{
		return _enabled;
	}

	/**
	 * Start.
	 * 
	 * @param timer
	 *            the timer
	 */
	public static void start(String timer)
	{
		// Starting a name again overwrites its start time. The earlier end value stays until end
		// is called again.
		if (isEnabled())
		{
			Timer toExecute = null;
			if (_timers.containsKey(timer))
			{
				toExecute = _timers.get(timer);
			}
			else
			{
				toExecute = new Timer();
				_timers.put(timer, toExecute);
			}
			toExecute.start();
		}
	}

	public static void end(String timer)
	{
		if (isEnabled())
		{
			_timers.get(timer).end();
		}
	}	
	
	public static void endAndPrint(String timer)
	{
		if (isEnabled())
		{
			end(timer);
			sysOut(timer);
		}
	}
	
	public static String getExecutionTime(String timer)
	{
		if (isEnabled())
		{
			return "[" + timer + "] " + _timers.get(timer).getExecutionTime();
		}
		// When disabled, a fixed message is returned instead of a time.
		return "Perfromance tool disabled";
	}
	
	
	public static void sysOut(String timer)
	{
		if (isEnabled())
		{
			System.out.println("[" + getCurrentTime() + "] " + getExecutionTime(timer));
		}
	}
	
	
	private static String getCurrentTime()
	{
		return new Date().toString();
	}
	
	
	static class Timer
	{

		private long start;
		private long end;

		private boolean started = false;

		public void start()
		{
			start = getCurrentTime();
			started = true;
		}

		public void end()
		{
			if (started)
			{
				end = getCurrentTime();
				started = false;
			}
			else
			{
				// Calling end without a preceding start, or calling end twice, throws
				// IllegalStateException.
				throw new IllegalStateException("Has to start first");
			}
		}

		private static long getCurrentTime()
		{
			return System.nanoTime();
		}

		public String getExecutionTime()
		{
			return convertNanoToSecond(end - start)+"(s)";
		}
		
		public String convertNanoToSecond(double nano)
		{
			// Example: 1,500,000,000 ns gives "1.5", which getExecutionTime reports as 1.5(s).
			Double comSysNumber = nano / 1000000000;
			return comSysNumber.toString();
		}
		
		
	}

}
