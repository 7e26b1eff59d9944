/*
 * Counts down a given number of seconds inside a progress dialog, showing the seconds remaining as
 * subtask text, and stops early without error when the user cancels.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class WaitingRunnableFullProgress implements IRunnableWithProgress
{
   private int _totalTimeInSeconds;
   private int _currentProgress;
   private static final int ONE_SECOND = 1000; // 1 Second means: 1000
   private String _message;

   /**
    * @param totalTimeInSeconds
    * @param message
    */
   public WaitingRunnableFullProgress( int totalTimeInSeconds, String message )
   {
      this._totalTimeInSeconds = totalTimeInSeconds;
      this._currentProgress = totalTimeInSeconds;
      this._message = message;
   }

   @Override
   public void run( IProgressMonitor monitor ) throws InterruptedException
   {
      monitor.beginTask( _message, _totalTimeInSeconds );
      // All 100 work units are reported at once, so with a total of 100 seconds or less the bar
      // shows full for the whole countdown.
      monitor.worked( 100 );
      while ( _currentProgress > 0 )
      {
         // Cancellation is checked once per second, before each sleep.
         if ( !monitor.isCanceled() )
         {
            Thread.sleep( ONE_SECOND );
            this._currentProgress--;
            monitor.subTask( ResourceStringFormatter.formatResource( Messages.Progress_Seconds_Closing,
                  String.valueOf( _currentProgress ) ) );
         }
         else
         {
            break;
         }
      }
      monitor.done();
   }

}
