/*
 * Shows a JFace ControlDecoration with an image and description text on a control, optionally
 * starts a fader alongside it, and hides the decoration after a timeout. signal replaces a running
 * signal by cancelling its timer and fader and hiding the old decoration before creating a new
 * one. A private timer thread checks the elapsed time every millisecond and, unless cancelled,
 * hides the decoration through syncExec on the default display. _isSignaling is shared between the
 * caller and that thread.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader.signaler;

import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader.IFader;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Signalisiert einen Infotext über einem Control. 
 */
public class InfoSignaler
{
   private ControlDecoration _controlDecoration;
   private IFader _fader = null;
   private Image _decorationImage = null;
   private String _decorationInfoText = "";
   private int _decorationMilliSeconds = 7000;
   private Control _infoSignalControl = null;
   private int _decorationPosition = SWT.LEFT | SWT.TOP;
   private volatile boolean _isSignaling = false;
   private InfoSignalerThread _timer = null;

   /**
    * Startet das Signalisieren.
    * 
    * @param signalControl
    *           Control für das signalisiert wird.
    * 
    * @param decorationImage
    *           Decorationsbild.
    * 
    * @param decorationInfoText
    *           Infotext.
    * 
    * @param controlFader
    *           Optionales Fading der Decoration
    */
   public void signal(Control signalControl, Image decorationImage, String decorationInfoText, IFader controlFader)
   {
      if (_isSignaling)
      {
         doCancelSignaling();
         stopSignaling();
      }
      _infoSignalControl = signalControl;
      _fader = controlFader;
      // The decoration position is read here, so setDecorationPosition affects only later calls to
      // signal.
      _controlDecoration = new ControlDecoration(_infoSignalControl, _decorationPosition);
      _decorationImage = decorationImage;
      _decorationInfoText = decorationInfoText;
      doStartSignaling();
      // The fader starts after the decoration is shown; when it is null, no fading happens.
      if (_fader != null)
      {
         _fader.startFading();
      }

   }

   public void cancelSignaling()
   {
      doCancelSignaling();
      stopSignaling();

   }

   private void doCancelSignaling()
   {
      if (_timer != null)
      {
         // This calls the overridden interrupt, which only sets the thread's cancel flag. The
         // thread sees the flag within about a millisecond and then skips hiding the decoration,
         // which is left to stopSignaling.
         _timer.interrupt();
      }
      if (_fader != null)
      {
         if (_fader.isFading())
         {
            _fader.stopFading();
         }
      }
   }

   private void doStartSignaling()
   {
      if ((_controlDecoration != null) && !_infoSignalControl.isDisposed())
      {
         _isSignaling = true;
         _controlDecoration.setImage(_decorationImage);
         _controlDecoration.setDescriptionText(_decorationInfoText);
         _controlDecoration.show();
         // A duration of zero or less keeps the decoration shown until cancelSignaling or the next
         // signal.
         if (_decorationMilliSeconds > 0)
         {
            _timer = new InfoSignalerThread();
            _timer.start();
         }
      }
   }

   /**
    * Beendet das Signalisieren und blendet die Decoration aus.
    */
   private void stopSignaling()
   {
      // The guard means a disposed control, or a call made before any signal, only clears the
      // flag.
      if ((_controlDecoration != null) && !_infoSignalControl.isDisposed())
      {
         _controlDecoration.hide();
         _infoSignalControl.redraw();
      }
      _isSignaling = false;
   }

   private class InfoSignalerThread extends Thread
   {
      private boolean _canceled = false;

      @Override
      public void interrupt()
      {
         _canceled = true;

      }

      @Override
      public void run()
      {
         long start = System.currentTimeMillis();
         // getDecorationMilliSeconds is read again on each pass, so changing the duration while
         // signaling shortens or lengthens the current timeout. Example: the default of 7000 keeps
         // the decoration for about seven seconds.
         while ((start + getDecorationMilliSeconds() > System.currentTimeMillis()) && !_canceled)
         {
            try
            {
               Thread.sleep(1);
            } catch (InterruptedException ex)
            {
               _canceled = true;
               ex.printStackTrace();
            }
         }
         // Only an expired timeout hides the decoration here. syncExec runs stopSignaling on the
         // display thread and blocks until it ends.
         if (!_canceled)
         {
            Display.getDefault().syncExec(new Runnable()
            {

               @Override
               public void run()
               {
                  stopSignaling();

               }
            });
         }
      }

   }

   public boolean isSignaling()
   {
      return _isSignaling;
   }

   public int getDecorationMilliSeconds()
   {
      return _decorationMilliSeconds;
   }

   public void setDecorationMilliSeconds(int _decorationMilliSeconds)
   {
      this._decorationMilliSeconds = _decorationMilliSeconds;
   }

   public int getDecorationPosition()
   {
      return _decorationPosition;
   }

   public void setDecorationPosition(int _decorationPosition)
   {
      this._decorationPosition = _decorationPosition;
   }

   public IFader getFader()
   {
      return _fader;
   }

   public void setFader(IFader _fader)
   {
      this._fader = _fader;
   }

   public Image getDecorationImage()
   {
      return _decorationImage;
   }

   public String getDecorationInfoText()
   {
      return _decorationInfoText;
   }

   public Control getInfosignalControl()
   {
      return _infoSignalControl;
   }

}
