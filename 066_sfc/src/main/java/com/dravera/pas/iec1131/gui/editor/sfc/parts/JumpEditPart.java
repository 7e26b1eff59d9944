/*
 * Shows a Jump in the SFC editor as a JumpFigure whose editable text is the name of the jump's
 * assignment. Two adapters are kept: one on the jump, which refreshes connections, and one on the
 * assignment, which handles the name. Both are added on activation and removed on deactivation. An
 * open request inside the text area starts a direct-edit manager seeded with the current name, but
 * only when modification is allowed and this is not a Pf part. Error colours are applied
 * separately to the figure and to the text underline.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.JumpFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomTextFlow;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.LocationRequest;
import org.eclipse.swt.graphics.Color;

/**
 * This class is represents the graphical editpart for the {@link Jump} element.
 */
public class JumpEditPart extends WithEditableTextFlowEditPart
{

   /**
    * Listens to the jump itself; created once so the same instance can be removed later.
    */
   private JumpAdapter _adapter;

   /**
    * Adapter for the assignment, created from the assignment held at construction.
    */
   private WithConnectionsEditPart.WithNameAdapter _withNameAdapter;

   /**
    * The JumpEditPart constructor.
    * @param jump {@link Jump}
    */
   public JumpEditPart(Jump jump)
   {
      setModel(jump);
      _adapter = new JumpAdapter();
      _withNameAdapter = new WithConnectionsEditPart.WithNameAdapter(getModel().getAssignment());
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
    */
   @Override
   protected IFigure createFigure()
   {
      Jump jump = getModel();
      // The figure starts with the assignment name, and refreshVisuals rewrites that text later.
      return new JumpFigure(jump.getAssignment().getName());
   }

   /*
    * (non-Javadoc)
    * @see com.dravera.pas.iec1131.gui.editor.sfc.parts.WithEditableTextFlowEditPart#
    * getEditableTextFlow()
    */
   @Override
   public TextFlow getEditableTextFlow()
   {
      return ((JumpFigure)getFigure()).getJumpTextFlow();
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getModel()
    */
   @Override
   public Jump getModel()
   {
      return (Jump)super.getModel();
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractEditPart#activate()
    */
   @Override
   public void activate()
   {
      // Both adapters are added together and only once, so a repeated activate does not register
      // duplicates.
      if (!isActive())
      {
         getModel().eAdapters().add(_adapter);
         getModel().getAssignment().eAdapters().add(_withNameAdapter);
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
         // Removal mirrors activate and looks up the assignment again through the model.
         getModel().eAdapters().remove(_adapter);
         getModel().getAssignment().eAdapters().remove(_withNameAdapter);
      }
      super.deactivate();
   }

   /*
    * (non-Javadoc)
    * @see com.dravera.pas.iec1131.gui.editor.sfc.parts.AbstractSFCGraphicalEditPart#refreshVisuals()
    */
   @Override
   protected void refreshVisuals()
   {
      EditPart parent = getParent();
      if (parent instanceof GraphicalEditPart)
      {
         IFigure figure = getFigure();
         if (figure instanceof JumpFigure)
         {
            JumpFigure jumpFigure = (JumpFigure)figure;
            // The text is taken from the assignment name on every refresh, so a rename shows
            // without rebuilding the figure.
            jumpFigure.getJumpTextFlow().setText(getModel().getAssignment().getName());

            figure.revalidate();
         }
      }

      decoratePartInEditor();
   }

   /*
    * (non-Javadoc)
    * @see com.dravera.pas.iec1131.gui.editor.sfc.parts.SfcEditPartWithID#decorateAndFancify(
    * java.util.Map, java.util.Map)
    */
   @Override
   public void decorateAndFancify(
      Map<String, List<ColoringInfo>> allColoringInfo,
      Map<String, List<Map<String, Object>>> errorMap)
   {
      // The jump's ID colours the figure and the assignment's ID colours the underline, so either
      // can be marked alone. A null colour clears the mark.
      Color figureErrorColor = errorMap.containsKey(getModel().getId()) ? SWTConstants.ERROR_COLOR : null;

      Color underlineErrorColor = errorMap.containsKey( ((Jump)getModel()).getAssignment().getId())
         ? SWTConstants.ERROR_COLOR
         : null;

      ((JumpFigure)getFigure()).setColor(figureErrorColor);

      ((SfcCustomTextFlow)getEditableTextFlow()).setUnderLineColor(underlineErrorColor);

   }

   /**
    * Inner Adapter class.
    */
   private class JumpAdapter implements Adapter
   {

      /*
       * (non-Javadoc)
       * @see
       * org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
       */
      public void notifyChanged(Notification notification)
      {

         switch (notification.getFeatureID(Jump.class))
         {

            // Features 1 and 2 both rebuild the incoming and outgoing connections; other features
            // are ignored.
            case 1 :
            case 2 :
               refreshSourceConnections();
               refreshTargetConnections();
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
         // Always the edit part's current model.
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
         return type.equals(Jump.class);
      }

   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractEditPart#performRequest(org.eclipse.gef.Request)
    */
   @Override
   public void performRequest(Request req)
   {
      // get bounds of the child text flow.
      IFigure figureForStyledText = ((JumpFigure)getFigure()).getFlowPage().getParent();

      // Only location requests that fall inside the flow page's parent figure are handled; all
      // other requests do nothing here.
      if ( (req instanceof LocationRequest)
         && SFCUIUtilities.isRequestWithinBoundsOf(figureForStyledText, (LocationRequest)req))
      {
         // Only the open request starts editing; other request types within the text area are
         // ignored.
         if (req.getType() == RequestConstants.REQ_OPEN)
         {
            // Creation of Direct Edit Manager and Cell Editor
            if (SFCUIUtilities.isModificationAllowed(getModel()) && !isPfEditPart())
            {
               // The manager gets the styled-text editor type, a locator over the text area and
               // the current assignment name as its initial text.
               LabelDirectEditManger manager = new LabelDirectEditManger(this,
                  StyledTextCellEditor.class,
                  new StyledTextCellEditorLocator(figureForStyledText),
                  getModel().getAssignment().getName());

               manager.show();
            }
         }

      }

   }

   /*
    * (non-Javadoc)
    * @see com.dravera.pas.iec1131.gui.editor.sfc.parts.SfcEditPartWithID#getAssociatedModelID()
    */
   @Override
   public String getAssociatedModelID()
   {
      return ((Jump)getModel()).getId();
   }

   /*
    * (non-Javadoc)
    * @see com.dravera.pas.iec1131.gui.editor.sfc.parts.IWithFlowPagePart#getFlowPage()
    */
   public SfcCustomFlowPage getFlowPage()
   {
      // Returns null while the figure is not a JumpFigure.
      SfcCustomFlowPage flowPage = null;
      IFigure figure = getFigure();
      if (figure instanceof JumpFigure)
      {
         JumpFigure jumpFigure = (JumpFigure)figure;
         flowPage = jumpFigure.getFlowPage();
      }

      return flowPage;
   }

}
