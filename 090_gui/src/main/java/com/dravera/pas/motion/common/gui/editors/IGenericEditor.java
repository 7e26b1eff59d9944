package com.dravera.pas.motion.common.gui.editors;

/**
 * Interface for generic editor
 *
 */
public interface IGenericEditor
{
   /**
    * Method used to cleanly close the GUI when it closes communication.
    */
   void closeMe();

   /**
    * @return true if the editor is connected to hardware.
    */
   boolean isConnected();
}
