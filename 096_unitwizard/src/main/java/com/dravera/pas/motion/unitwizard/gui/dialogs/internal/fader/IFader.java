package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader;

/**
 * Implementations are expected to run the fade off the UI thread.
 */
public interface IFader
{
   /**
    * Startet das Faden
    */
   void startFading();

   /**
    * Fader wird gerade ausgeführt
    */
   boolean isFading();

   /**
    * Stoppt das Faden
    */
   void stopFading();
}
