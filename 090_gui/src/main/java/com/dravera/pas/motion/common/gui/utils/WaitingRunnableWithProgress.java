/*
 * Waits a given number of seconds in a progress dialog, advancing the bar one unit per second and
 * showing the seconds left. Cancellation is only detected after the full wait and is then raised
 * as an InterruptedException.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

class WaitingRunnableWithProgress implements IRunnableWithProgress
{
   private int _totalTimeInSeconds;
   private int _currentProgress;

   private static final int ONE_SECOND = 1000; // 1 Second means: 1000

   private String _message;

	/**
	 * @param totalTimeInSeconds
	 * @param message
	 */
	public WaitingRunnableWithProgress(int totalTimeInSeconds, String message)
	{
		this._totalTimeInSeconds = totalTimeInSeconds;
		this._currentProgress = totalTimeInSeconds;
		this._message = message;
	}

	@Override
   public void run( IProgressMonitor monitor ) throws InvocationTargetException,
         InterruptedException
   {
      monitor.beginTask( _message, this._totalTimeInSeconds );
      // For example, a total of 3 seconds gives three one-second steps showing 2, 1 and 0 seconds
      // remaining; a total of zero or less skips the loop.
      while ( _currentProgress > 0 )
      {
         Thread.sleep( ONE_SECOND );
         monitor.worked( 1 );
         this._currentProgress--;
         monitor.subTask( String.valueOf( _currentProgress ) + " "
               + Messages.Progress_Seconds_Remaining );
      }
      monitor.done();
      if ( monitor.isCanceled() )
      {
         throw new InterruptedException();
      }
   }

}
