package com.dravera.pas.motion.common.gui.controls.fader;

/** The Interface IFader. */
public interface IFader
{

    /**
     * Start fading.
     */
    public void startFading();

    /**
     * Checks if is fading.
     * 
     * @return true, if is fading
     */
    public boolean isFading();

    /**
     * Stop fading.
     */
    public void stopFading();
}
