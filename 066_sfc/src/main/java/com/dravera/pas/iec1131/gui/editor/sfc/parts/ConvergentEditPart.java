/*
 * Shows a convergent branch in the SFC editor and keeps it in step with its EMF model. A private
 * adapter is attached to the model on activation and removed on deactivation, and it maps model
 * change notifications to visual and connection refreshes. The figure is a BranchOverallFigure
 * built from the convergent and its branch type. The component edit policy is installed only when
 * this is not a Pf edit part.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.editPolicy.SFCDivergentConvergentComponentEditPolicy;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.BranchOverallFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;

/**
 * This class is represents the graphical editpart for the Convergent element.
 */
public class ConvergentEditPart extends BranchEditPart
{

   /**
    * Created once in the constructor, so the same instance is added in activate and removed in
    * deactivate.
    */
   private ConvergentBranchAdapter _adapter;

   /**
    * The ConvergentEditPart constructor
    * @param convergent {@link Convergent}
    */
   public ConvergentEditPart(Convergent convergent)
   {
      setModel(convergent);
      _adapter = new ConvergentBranchAdapter();
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractEditPart#activate()
    */
   @Override
   public void activate()
   {
      // The guard stops a repeated activation from registering the adapter a second time.
      if (!isActive())
      {
         getModel().eAdapters().add(_adapter);
      }
      super.activate();
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractEditPart#deactivate()
    */
   @Override
   public void deactivate()
   {
      // The adapter is removed only from an active part, matching the guarded add in activate.
      if (isActive())
      {
         getModel().eAdapters().remove(_adapter);
      }
      super.deactivate();
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
    */
   @Override
   protected IFigure createFigure()
   {
      Convergent convergent = (Convergent)getModel();
      return new BranchOverallFigure(convergent, convergent.getBranchType());
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getModel()
    */
   @Override
   public Convergent getModel()
   {
      return (Convergent)super.getModel();
   }

   /*
    * (non-Javadoc)
    * @see com.dravera.pas.iec1131.gui.editor.sfc.parts.SfcEditPartWithID#getAssociatedModelID()
    */
   @Override
   public String getAssociatedModelID()
   {
      return ((Convergent)getModel()).getId();
   }

   /**
    * Inner Adapter class.
    */
   private class ConvergentBranchAdapter implements Adapter
   {

      /*
       * (non-Javadoc)
       * @see
       * org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
       */
      public void notifyChanged(Notification notification)
      {

         // Feature 2 refreshes the figure and then the incoming connections. Feature 1 refreshes
         // only the figure, and feature 3 only the outgoing connections. Any other feature is
         // ignored. The feature ID is resolved against Divergent.class.
         switch (notification.getFeatureID(Divergent.class))
         {

            case 2 :
               refreshVisuals();
               refreshTargetConnections();
               break;
            case 1 :
               refreshVisuals();
               break;
            case 3 :
               refreshSourceConnections();
               break;

            // no default.
         }

      }

      /*
       * (non-Javadoc)
       * @see org.eclipse.emf.common.notify.Adapter#getTarget()
       */
      public Notifier getTarget()
      {
         // The adapter always reports the edit part's current model as its target, so setTarget
         // has nothing to store.
         return (Notifier)getModel();
      }

      /*
       * (non-Javadoc)
       * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
       */
      public void setTarget(Notifier newTarget)
      {
         // do nothing
      }

      /*
       * (non-Javadoc)
       * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
       */
      public boolean isAdapterForType(Object type)
      {
         // Matches only the Convergent class itself.
         return type.equals(Convergent.class);
      }

   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createEditPolicies()
    */
   @Override
   protected void createEditPolicies()
   {

      // The default SFC selection policy is always installed; only the component role depends on
      // the Pf check.
      installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, getDefaultSFCSelectionPolicy());

      // If PF-editPart, do not install "DELETE"-Policy
      // For Pf-editPart, component policy is not configured and for other edit parts it is configured.
      if (!isPfEditPart())
         installEditPolicy(EditPolicy.COMPONENT_ROLE, new SFCDivergentConvergentComponentEditPolicy());

   }

}
