package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import org.eclipse.gef.editparts.AbstractConnectionEditPart;

/**
 * Edit part for a {@link PrimaryConnection}; it installs no edit policies and cannot be selected.
 */
public class PrimaryConnectionEditPart extends AbstractConnectionEditPart
{
   /**
    * Parameterized Constructor of the connection edit part.
    * @param connection {@link PrimaryConnection}
    */
   public PrimaryConnectionEditPart(PrimaryConnection connection)
   {
      // Each BranchEditPart refresh builds new PrimaryConnection objects, so the edit part is
      // bound to whichever instance it is handed.
      setModel(connection);
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
    */
   @Override
   protected void createEditPolicies()
   {
      // do nothing
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractConnectionEditPart#getModel()
    */
   @Override
   public PrimaryConnection getModel()
   {
      // The cast assumes the model was set by the constructor, so it is always a
      // PrimaryConnection.
      return (PrimaryConnection)super.getModel();
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractEditPart#isSelectable()
    */
   @Override
   public boolean isSelectable()
   {
      // primary connection edit part is not selectable.
      return false;
   }
}
