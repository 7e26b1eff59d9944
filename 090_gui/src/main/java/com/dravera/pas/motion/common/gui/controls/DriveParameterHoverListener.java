package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.ascii.ASCIIHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;

/**
 * Shows the ASCII help for a parameter after the pointer has rested on the control for
 * HOVER_TIME_LIMIT ms, and drops it when the pointer leaves first.
 */
public class DriveParameterHoverListener implements MouseTrackListener
{
	private static final int HOVER_TIME_LIMIT = 1500;
	private Timer _timer;
	private String _paramName;
	private ASCIITask _task;
	boolean _timerRunning = false;

	public DriveParameterHoverListener(String paramterName)
	{
		_paramName = paramterName;
	}

	/**
	 * Cancels the task if already running.
	 * 
	 */
	public void cancelTimerForASCIIHelp()
	{
		if (_timerRunning)
		{
			if (_task != null)
				_task.cancel();
			_timerRunning = false;

			_task = null;
		}
		if (_timer != null)
			_timer.cancel();
		_timer = null;
	}

	/**
	 * Starts the task. Before that all the other tasks are cancelled!
	 * 
	 */
	public void startTimerForASCIIHelp()
	{
		cancelTimerForASCIIHelp();
		// A new Timer, with its own thread, is created for each hover; the old one is cancelled
		// in cancelTimerForASCIIHelp.
		_timer = new Timer();
		_task = new ASCIITask();
		// Runs once after 1500 ms.
		_timer.schedule(_task, HOVER_TIME_LIMIT);
		_timerRunning = true;
	}

	/**
	 * Shows the ASCII help for the parameter once the hover time has elapsed.
	 * 
	 */
	protected class ASCIITask extends TimerTask
	{

		/**
		 * Runs on the Timer thread, not the UI thread.
		 */
		public void run()
		{
			if (_paramName != null)
			{
				// Trimming stores the result back, so later runs see the trimmed name; a blank
				// name shows nothing and leaves _timerRunning true.
				_paramName = _paramName.trim();
				if (_paramName.length() > 0)
				{
					ASCIIHelper.showHelp(_paramName);
					_timerRunning = false;
				}
			}
		}
	}

	public void mouseEnter(MouseEvent e)
	{
		startTimerForASCIIHelp();
	}

	public void mouseExit(MouseEvent e)
	{
		cancelTimerForASCIIHelp();
	}

	public void mouseHover(MouseEvent e)
	{

	}
}
