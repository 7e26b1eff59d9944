package com.dravera.pas.platform.gui.pasNotifier;

/**
 * @brief Is implemented by parts that want be notified if Pas is opening or is
 *        closing down.
 */
public interface IPasNotifier {

   /**
    * Is called when Pas opens
    */
   public void notifyPasOpening();

   /**
    * Is called when Pas closes down
    */
   public void notifyPasClosingDown();

}
