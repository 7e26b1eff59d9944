package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;

/**
 * This class represents the Primary Connection model element and is shown in the editor as line
 * connecting Direct Sfc elements.
 */
public class PrimaryConnection extends Connection
{

   /**
    * Primary Connecting Parameterized Constructor.
    * @param source
    *           Source element.
    * @param target
    *           Target element.
    */
   public PrimaryConnection(IWithMultipleConnections source, IWithMultipleConnections target)
   {
      // Adds no state of its own; the type exists so the connection can be told apart from other
      // kinds.
      super(source, target);
   }

}
