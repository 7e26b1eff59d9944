package com.dravera.pas.motion.common.gui.controls.fader;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** The Class AFader. */
public abstract class AFader implements IFader
{

    private int                 _fadeMin               = 0;
    private int                 _fadeMax               = 255;
    private int                 _fadePos               = _fadeMin;
    private int                 _fadeStep              = 1;
    private int                 _fadeIntervallMilliSecs= 5;
    private boolean             _fadeIn                = true;

    private volatile boolean    _isFading              = false;
    private volatile Thread     _faderThread;
    private volatile boolean    _cancelFading          = false;


    /**
     * Start fading.
     */
    public void startFading()
    {
        // A running fade is cancelled first, so two threads never drive the same fader at once.
        if(isFading())
        {
            stopFading();
        }
        fade();
    }

    /**
     * Stop fading.
     */
    public  void stopFading()
    {
        // Waits at most one second for the thread to end. If it is still alive after that,
        // startFading goes on and a new thread replaces it; the old one ends at its next step.
        if(isFading() && _faderThread.isAlive())
        {
            _cancelFading = true;
           
            try
            {
                // After the join, _isFading may still be true if the thread did not finish in
                // time.
                _faderThread.join(1000);
            }
            catch (InterruptedException ex)
            {
                MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.gui", ex.getMessage(), ex));
            }
        }
    }

    /**
     * Fade.
     */
    protected synchronized void fade()
    {
        // State is reset before the thread starts, so a new fade always begins at the minimum and
        // goes upward.
        _cancelFading = false;
        _fadeIn = true;
        _fadePos = _fadeMin;
        _isFading = true;        
        
        _faderThread = new Thread( new Runnable()
        {
            // Local to this thread; the loop ends on _cancelFading, an interrupt or when a later
            // fade() has replaced this thread.
            private volatile boolean fading = true;

            public void run()
            {
                while(fading && _faderThread == Thread.currentThread())
                {
                    fading = calcFade();
                    try
                    {
                        Thread.sleep(_fadeIntervallMilliSecs);
                    }
                    catch(InterruptedException ex)
                    {
                        fading = false;
                        MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.gui", ex.getMessage(), ex));
                    }                    
                }
                // Cleared on the fader thread itself, so isFading stays true until the last
                // fadeCall has returned.
                synchronized(AFader.this)
                {
                    if(_faderThread == Thread.currentThread())
                    {
                        _isFading = false;
                    }
                }
            }
        }, this.toString() + " Fader Thread");
        _faderThread.start();
    }

    /**
     * Calc fade.
     * 
     * @return true, if fading should continue
     */
    private boolean calcFade()
    {
        boolean continueFading = true;

        if(_fadeIn)
        {
            _fadePos += _fadeStep;
            if(_fadePos >= _fadeMax)
            {
                _fadeIn = false;
            }
        }
        else
        {
            _fadePos -= _fadeStep;
            if(_fadePos <= _fadeMin)
            {
                _fadePos = _fadeMin;
                continueFading = false;
            }
        }

        if(_cancelFading)
        {
            _fadePos = _fadeMin;
            continueFading = false;
        }
        fadeCall(_fadePos);        
        return continueFading;
    }

    /**
     * Fade call.
     * 
     * @param fadeStep the fade step
     */
    protected abstract void fadeCall(int fadeStep);

    public AFader(int fadeMin, int fadeMax)
    {
        doSetFadeMinMax(fadeMin, fadeMax);
    }

    /**
     * Silently ignores pairs where min is not below max, so equal or reversed bounds keep the
     * previous range.
     */
    protected void doSetFadeMinMax(int min, int max)
    {
        if(min < max)
        {
            this._fadeMax = max;
            this._fadeMin = min;
        }
    }

    /**
     * Zero is accepted and makes the loop spin without a pause; negative values are ignored.
     */
    protected void doSetFadeInterval(int fadeIntervalMilliSeconds)
    {
        if(fadeIntervalMilliSeconds >= 0)
        {
            this._fadeIntervallMilliSecs = fadeIntervalMilliSeconds;
        }
    }

    /**
     * Only positive steps are accepted, so the position always moves and the fade always ends.
     */
    protected void doSetFadeStep(int fadeStep)
    {
        if(fadeStep > 0)
        {
            this._fadeStep = fadeStep;
        }
    }

    /**
     * Checks if is fading.
     * 
     * @return true, if is fading
     */
    public boolean isFading()
    {
        return _isFading;
    }

    /**
     * Sets the fade min max.
     * 
     * @param min the min
     * @param max the max
     */
    public void setFadeMinMax(int min, int max)
    {
        doSetFadeMinMax(min, max);
    }

    /**
     * Gets the fade min.
     * 
     * @return the fade min
     */
    public int getFadeMin()
    {
        return _fadeMin;
    }

    /**
     * Gets the fade max.
     * 
     * @return the fade max
     */
    public int getFadeMax()
    {
        return _fadeMax;
    }

    /**
     * Sets the fade step.
     * 
     * @param fadeStep the new fade step
     */
    public void setFadeStep(int fadeStep)
    {
        doSetFadeStep(fadeStep);
    }

    /**
     * Gets the fade step.
     * 
     * @return the fade step
     */
    public int getFadeStep()
    {
        return _fadeStep;
    }

    /**
     * Sets the fade interval.
     * 
     * @param fadeIntervalMilliSeconds the new fade interval
     */
    public void setFadeInterval(int fadeIntervalMilliSeconds)
    {
        doSetFadeInterval(fadeIntervalMilliSeconds);
    }

    /**
     * Gets the fade interval.
     * 
     * @return the fade interval
     */
    public int getFadeInterval()
    {
        return _fadeIntervallMilliSecs;
    }

    /**
     * Gets the fade pos.
     * 
     * @return the fade pos
     */
    public int getFadePos()
    {
        return _fadePos;
    }

}
