/*
 * Shows a divergent branch in the SFC editor, with selection that can target a single branch
 * segment. When selection handles are built, the cursor position decides whether the handle frames
 * one segment's intersection line or the whole element. That choice is stored in
 * _selectedBranchIndex and read back through getSelectedBranchIndex. A custom drag tracker selects
 * on release and reveals the part only when the whole element, not a segment, is selected. A model
 * adapter attached during activation drives the visual and connection refreshes.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.figures.RoundedRectangleBorder;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIConstants;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.editPolicy.SFCDivergentConvergentComponentEditPolicy;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.BranchOverallFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.BranchSegmentFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.SharedCursors;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gef.handles.MoveHandleLocator;
import org.eclipse.gef.tools.DragEditPartsTracker;

/**
 * This class is represents the graphical editpart for the Divergent element.
 */
public class DivergentEditPart extends BranchEditPart
{

   /**
    * Sentinel index meaning that the whole divergent, not one segment, is the selection target.
    */
   private static final int NO_BRANCH_SELECTED = -1;

   /**
    * A single instance, so activate and deactivate add and remove the same adapter.
    */
   private DivergentBranchAdapter _adapter;

   /**
    * Written by the selection policy when handles are created, and cleared by
    * getSelectedBranchIndex when the part is deselected. A value i refers to entry i of the
    * figure's branch segment array.
    */
   private int _selectedBranchIndex = NO_BRANCH_SELECTED;

   /**
    * The DivergentEditPart constructor
    * @param divergent {@link Divergent}
    */
   public DivergentEditPart(Divergent divergent)
   {
      setModel(divergent);
      _adapter = new DivergentBranchAdapter();
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractEditPart#activate()
    */
   @Override
   public void activate()
   {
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
      Divergent divergent = (Divergent)getModel();
      return new BranchOverallFigure(divergent, divergent.getBranchType());
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getModel()
    */
   @Override
   public Divergent getModel()
   {
      return (Divergent)super.getModel();
   }

   /*
    * (non-Javadoc)
    * @see com.dravera.pas.iec1131.gui.editor.sfc.parts.SfcEditPartWithID#getAssociatedModelID()
    */
   @Override
   public String getAssociatedModelID()
   {
      return ((Divergent)getModel()).getId();
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createEditPolicies()
    */
   @Override
   protected void createEditPolicies()
   {

      NonResizableEditPolicy divergentSelectionPolicy = new NonResizableEditPolicy()
      {
         @SuppressWarnings("rawtypes")
         protected List createSelectionHandles()
         {
            List<MoveHandle> divergentBranchHandles = new ArrayList<>();

            MoveHandle moveHandle = null;

            // The handle is chosen from the position returned here at the moment the handles are
            // created.
            Point location = SFCUIUtilities.getCursorPosition((GraphicalViewer)getViewer());

            // Check selection handle to be displayed for which branch segment
            BranchOverallFigure branchOverallFigure = (BranchOverallFigure)getFigure();

            BranchSegmentFigure[] segements = branchOverallFigure.getBranchSegmentFigures();

            for (int i = 0; i < segements.length; i++)
            {
               BranchSegmentFigure branchFigure = segements[i];

               Figure branchIntersection = branchFigure.getBranchInterSectionLine();

               Rectangle boundsCopy = branchIntersection.getBounds().getCopy();

               // The intersection line is thin, so the copied bounds are grown by 5 pixels above
               // and below (Insets are top, left, bottom, right) to give a usable hit area. For
               // example, a line at y=100 with height 1 becomes y=95 with height 11. Because a
               // copy is expanded, the figure's own bounds stay unchanged.
               boundsCopy.expand(new Insets(5, 0, 5, 0));

               if (boundsCopy.contains(location))
               {

                  moveHandle = new MoveHandle((GraphicalEditPart)getHost(),
                     new MoveHandleLocator(branchIntersection));

                  // The first segment whose area contains the point wins, and its index is kept
                  // for getSelectedBranchIndex.
                  _selectedBranchIndex = i;
                  break;
               }
            }

            // When no segment is hit, the handle frames the whole part and the stored index is
            // reset.
            if (moveHandle == null)
            {
               // reseting selected index
               moveHandle = new MoveHandle((GraphicalEditPart)getHost());
               _selectedBranchIndex = NO_BRANCH_SELECTED;
            }

            // Both kinds of handle get the same arrow cursor, selection colour and rounded border,
            // and exactly one handle is returned.
            moveHandle.setCursor(SharedCursors.ARROW);
            moveHandle.setForegroundColor(SFCUIConstants.DEFAULT_ELEMENT_SELECTION_COLOR);
            moveHandle.setBorder(new RoundedRectangleBorder(5, 5));
            divergentBranchHandles.add(moveHandle);

            return divergentBranchHandles;
         }
      };

      // Moving the divergent by dragging is switched off in this selection policy.
      divergentSelectionPolicy.setDragAllowed(false);

      installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, divergentSelectionPolicy);

      // If PF-editPart, do not install "DELETE"-Policy
      // For Pf-editPart, component policy is not configured and for other edit parts it is configured.
      if (!isPfEditPart())
         installEditPolicy(EditPolicy.COMPONENT_ROLE, new SFCDivergentConvergentComponentEditPolicy());

   }

   /**
    * Returns the index of the selected branch, {@link #NO_BRANCH_SELECTED} if no branch
    * segment is selected or the branch is not selected.
    * @return the selected branch segment index, {@link #NO_BRANCH_SELECTED} in other cases.
    */
   public int getSelectedBranchIndex()
   {
      // Deselection does not clear the field by itself, so the index is reset here whenever the
      // part reports no selection.
      if (getSelected() == EditPart.SELECTED_NONE)
      {
         _selectedBranchIndex = NO_BRANCH_SELECTED;
      }

      return _selectedBranchIndex;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.EditPart#getDragTracker(org.eclipse.gef.Request)
    */
   @Override
   public DragTracker getDragTracker(Request request)
   {
      // A new tracker is created for every request.
      return new DivergentDragTracker(this);
   }

   /**
    * The {@link DragTracker} for the {@link Divergent} edit parts.
    */
   private class DivergentDragTracker extends DragEditPartsTracker
   {

      /**
       * Compared with the button number passed to handleButtonUp to recognise the first mouse
       * button.
       */
      private static final int BUTTON1 = 1;

      /**
       * @param sourceEditPart {@link EditPart}
       */
      public DivergentDragTracker(EditPart sourceEditPart)
      {
         super(sourceEditPart);
      }

      /*
       * (non-Javadoc)
       * @see org.eclipse.gef.tools.AbstractTool#performConditionalSelection()
       */
      @Override
      protected void performConditionalSelection()
      {
         // Selection is performed on every call instead of depending on the base tool's condition.
         performSelection();
      }

      /*
       * (non-Javadoc)
       * @see org.eclipse.gef.tools.AbstractTool#handleButtonUp(int)
       */
      @Override
      protected boolean handleButtonUp(int button)
      {
         if (isInState(STATE_DRAG))
         {
            // Selection runs before the check, so the handles, and with them the branch index read
            // below, reflect this release.
            performSelection();

            // The viewer reveals the part only for button 1, a selected part and no single segment
            // chosen. When a segment is targeted, the view is not scrolled.
            if ( (button == BUTTON1) && (getSourceEditPart().getSelected() != EditPart.SELECTED_NONE)
               && (((DivergentEditPart)getSourceEditPart()).getSelectedBranchIndex() == NO_BRANCH_SELECTED))
            {

               getCurrentViewer().reveal(getSourceEditPart());
            }
            // Any drag ends in the terminal state and the release counts as handled. Outside a
            // drag the method returns false and does nothing else.
            setState(STATE_TERMINAL);

            return true;
         }
         return false;
      }

   }

   /**
    * Inner Adapter class.
    */
   private class DivergentBranchAdapter implements Adapter
   {

      /*
       * (non-Javadoc)
       * @see
       * org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
       */
      public void notifyChanged(Notification notification)
      {

         // Feature 3 refreshes the figure and the outgoing connections. Feature 2 refreshes only
         // the incoming connections, and feature 1 only the figure. Other features are ignored.
         switch (notification.getFeatureID(Divergent.class))
         {

            case 3 :
               refreshVisuals();
               refreshSourceConnections();
               break;

            case 2 :
               refreshTargetConnections();
               break;
            case 1 :
               refreshVisuals();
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
         // Reports the edit part's current model as the target, so setTarget keeps nothing.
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
         return type.equals(Divergent.class);
      }

   }
}
