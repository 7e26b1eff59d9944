package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader;

/**
 * Basisklasse für einen Fader. Positive Fadingrichtung ist ein-, negative Fadingrichtung ist auswaschen.
 */
public abstract class AFader implements IFader
{

   private int _fadeMin = 0;
   private int _fadeMax = 255;
   private int _fadePos = _fadeMin;
   private int _fadeStep = 1;
   private int _fadeIntervallMilliSecs = 5;
   private boolean _fadeIn = true;
   private volatile boolean _isFading = false;
   private volatile Thread _faderThread;
   private volatile boolean _cancelFading = false;

   /**
    * A running fade is stopped first, so the new run always restarts from the minimum and only one
    * thread drives the position.
    */
   @Override
   public void startFading()
   {
      if (isFading())
      {
         stopFading();
      }
      fade();
   }

   @Override
   public void stopFading()
   {
      if (isFading())
      {
         // Waits at most one second; if the thread has not ended by then, it leaves off at its
         // next step once a new one has replaced it.
         if (_faderThread.isAlive())
         {
            _cancelFading = true;
            try
            {
               _faderThread.join(1000L);
            } catch (InterruptedException ex)
            {
               ex.printStackTrace();
            }
         }
      }
   }

   //@formatter:off
   protected void fade()
   {
      // Reset order matters: the cancel flag is cleared and the position rewound before the thread
      // starts, otherwise a leftover cancel would end the new run on its first step.
      _cancelFading = false;
      _fadeIn = true;
      _fadePos = _fadeMin;
      _isFading = true;
      _faderThread = new Thread(new Runnable()
      {

         private volatile boolean fading = true;

         @Override
         public void run()
         {
            while (fading && _faderThread == Thread.currentThread())
            {
               // One full cycle rises from min to max and falls back to min; with min 0, max 255,
               // step 1 and 5 ms that is about 510 steps, roughly 2.5 s plus sleep overhead.
               fading = calcFade();
               try
               {
                  Thread.sleep(_fadeIntervallMilliSecs);
               } catch (InterruptedException ex)
               {
                  fading = false;
                  ex.printStackTrace();
               }
            }
            // Cleared only by the current fader thread itself, so isFading stays true until the
            // last fadeCall has run.
            if (_faderThread == Thread.currentThread())
            {
               _isFading = false;
            }
         }         
      }, toString() + " Fader Thread");
      _faderThread.start();
   }

   /**
    *  Berechnet die Werte für das Fading
    * @return true, falls Fading noch fortgesetzt werden muss
    */
   private boolean calcFade()
   {
      boolean continueFading = true;
      if (_fadeIn)
      {
         // The rising position may overshoot max by up to one step; subclasses must clamp values
         // themselves.
         _fadePos += _fadeStep;
         // Ueber Obergrenze hinaus?
         if (_fadePos >= _fadeMax)
         {
            _fadeIn = false;
         }
      } else
      {
         _fadePos -= _fadeStep;
         // unter das Minimum?
         if (_fadePos <= _fadeMin)
         {
            _fadePos = _fadeMin;
            continueFading = false;
         }
      }
      // A cancel sends one last call at the minimum so the target is left in its start state.
      if (_cancelFading)
      {
         _fadePos = _fadeMin;
         continueFading = false;
      }
      // Runs on the fader thread, not the UI thread; implementations touching widgets must hand
      // off to the display.
      fadeCall(_fadePos);
      return continueFading;
   }
   //@formatter:on

   protected abstract void fadeCall(int fadePos);

   public AFader(int fadeMin, int fadeMax)
   {
      doSetFadeMinMax(fadeMin, fadeMax);

   }

   protected void doSetFadeMinMax(int min, int max)
   {
      // Pairs with min >= max are ignored silently and the previous range stays in effect.
      if (min < max)
      {
         _fadeMax = max;
         _fadeMin = min;
      }
   }

   protected void doSetFadeInterval(int fadeIntervalMilliSeconds)
   {
      // Zero is allowed and makes the loop run without delay; negative values are ignored.
      if (fadeIntervalMilliSeconds >= 0)
      {
         _fadeIntervallMilliSecs = fadeIntervalMilliSeconds;
      }
   }

   protected void doSetFadeStep(int fadeStep)
   {
      // Steps below 1 are ignored so the position always moves and the fade ends.
      if (fadeStep > 0)
      {
         _fadeStep = fadeStep;
      }
   }

   @Override
   public boolean isFading()
   {
      return _isFading;
   }

   public void setFadeMinMax(int min, int max)
   {
      doSetFadeMinMax(min, max);
   }


   public int getFadeMin()
   {
      return _fadeMin;
   }

   public int getFadeMax()
   {
      return _fadeMax;
   }

   public void setFadeStep(int fadeStep)
   {
      doSetFadeStep(fadeStep);
   }

   public int getFadeStep()
   {
      return _fadeStep;
   }

   public void setFadeInterval(int fadeIntervalMilliSeconds)
   {
      doSetFadeInterval(fadeIntervalMilliSeconds);
   }

   public int getFadeInterval()
   {
      return _fadeIntervallMilliSecs;
   }

   public int getFadePos()
   {
      return _fadePos;
   }

}
