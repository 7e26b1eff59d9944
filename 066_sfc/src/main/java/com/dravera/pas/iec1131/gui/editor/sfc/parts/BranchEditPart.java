/*
 * Provides the shared behaviour of the divergent and convergent branch edit parts. It turns the
 * model's input and output lists into PrimaryConnection models, places each connection's end on
 * the matching branch segment of the figure, repaints on refresh and colours the figure for
 * errors. Connections leave at a segment's bottom and arrive at a segment's top. refreshVisuals
 * re-counts the segments before refreshing every attached connection, so anchors are looked up
 * again against the new segments. The model must be a Divergent or a Convergent, because anchor
 * lookup casts to one of the two.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.figures.BranchOverallFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.swt.graphics.Color;

/**
 * This class is represents the graphical editpart for the sequential function chart Branch element, i.e. the
 * {@link Divergent} and the {@link Convergent}.
 */
public abstract class BranchEditPart extends AbstractSFCGraphicalEditPart
   implements NodeEditPart, SfcEditPartWithID
{
   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getModelSourceConnections()
    */
   protected List<Connection> getModelSourceConnections()
   {
      // Each non-null output becomes a connection from this element to that output, and null
      // entries are skipped. A fresh list of new connection objects is built on every call.
      IWithMultipleConnections ws = (IWithMultipleConnections)getModel();
      List<Connection> outgoingConnections = new ArrayList<Connection>();
      for (IWithMultipleConnections w : ws.getOutputs())
      {
         if (w != null)
            outgoingConnections.add(new PrimaryConnection(ws, w));
      }

      return outgoingConnections;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getModelTargetConnections()
    */
   protected List<Connection> getModelTargetConnections()
   {
      // Mirrors the outgoing case: each non-null input becomes a connection from that input into
      // this element.
      IWithMultipleConnections ws = (IWithMultipleConnections)getModel();
      List<Connection> incomingConnections = new ArrayList<Connection>();
      for (IWithMultipleConnections w : ws.getInputs())
      {
         if (w != null)
            incomingConnections.add(new PrimaryConnection(w, ws));
      }

      return incomingConnections;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor( ConnectionEditPart connection)
    */
   @Override
   public ConnectionAnchor getSourceConnectionAnchor( ConnectionEditPart connection)
   {
      // This part is the source, so the anchor sits at the bottom of the segment that belongs to
      // the connection's target.
      return createConnectionAnchor(WithConnectionAnchor.AnchorPosition.BOTTOM, connection.getTarget());
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor( ConnectionEditPart connection)
    */
   @Override
   public ConnectionAnchor getTargetConnectionAnchor( ConnectionEditPart connection)
   {
      // This part is the target, so the anchor sits at the top of the segment that belongs to the
      // connection's source.
      return createConnectionAnchor(WithConnectionAnchor.AnchorPosition.TOP, connection.getSource());
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor( org.eclipse.gef.Request request)
    */
   @Override
   public ConnectionAnchor getSourceConnectionAnchor( Request request)
   {
      // No anchor is given for request-based lookups, only for existing connection edit parts.
      return null;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor( org.eclipse.gef.Request request)
    */
   @Override
   public ConnectionAnchor getTargetConnectionAnchor( Request request)
   {
      return null;
   }

   /**
    * Creates the connection anchor for top and bottom positions.
    * @param position {@link WithConnectionAnchor.AnchorPosition}
    * @param part {@link EditPart}
    * @return {@link ConnectionAnchor}
    */
   protected ConnectionAnchor createConnectionAnchor(
      WithConnectionAnchor.AnchorPosition position,
      EditPart part)
   {
      List<IWithMultipleConnections> connectedElements = null;

      // A divergent's segments follow its outputs. Any other model is cast to Convergent, whose
      // segments follow its inputs, so a model of any other type fails the cast.
      if (getModel() instanceof Divergent)
      {
         connectedElements = ((Divergent)getModel()).getOutputs();

      }
      else
      {
         connectedElements = ((Convergent)getModel()).getInputs();
      }

      if (getFigure() instanceof WithConnectionAnchor)
      {
         // get the embedded branch segment
         List innerFigures = getFigure().getChildren();
         // The figure's children must be the segments, in the same order as connectedElements, and
         // each must implement WithConnectionAnchor. Example: outputs [A, B, C] and a connection
         // to B give index 1, so the second segment's anchor is used. indexOf returns the first
         // match, so a duplicate entry maps to its first segment.
         if (part != null && connectedElements.contains(part.getModel()))
         {
            // get the index of the connected model
            int indexOfConnectedElement = connectedElements.indexOf(part.getModel());
            return ((WithConnectionAnchor)innerFigures.get(indexOfConnectedElement)).getAnchor(position);
         }
         else
         {
            // With no part, or with a part whose model is not in the list, the first segment is
            // used. This needs at least one child figure.
            return ((WithConnectionAnchor)innerFigures.get(0)).getAnchor(position);
         }

      }
      else
      {
         // Figures without segment anchors fall back to an anchor on the whole figure's box.
         return new ChopboxAnchor(getFigure());
      }
   }

   /*
    * (non-Javadoc)
    * @see com.dravera.pas.iec1131.gui.editor.sfc.parts.AbstractSFCGraphicalEditPart#refreshVisuals()
    */
   @Override
   protected void refreshVisuals()
   {

      // The figure updates run only when the parent is a graphical edit part; decoration runs
      // either way.
      EditPart parent = getParent();
      if (parent instanceof GraphicalEditPart)
      {
         IFigure figure = getFigure();
         if (figure instanceof BranchOverallFigure)
         {
            BranchOverallFigure branchOverallFigure = (BranchOverallFigure)figure;
            // The segment count is updated first so that the connection refreshes below resolve
            // their anchors against the current segments.
            branchOverallFigure.updatenumberOfBranchSegments();
            getSourceConnections().stream().forEach(e -> ((AbstractConnectionEditPart)e).refresh());
            getTargetConnections().stream().forEach(e -> ((AbstractConnectionEditPart)e).refresh());

            branchOverallFigure.revalidate();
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
      IWithID branchModel = (IWithID)getModel();
      // A null colour is passed when the ID has no errors, which clears any earlier error
      // background.
      Color errorColour = errorMap.containsKey(branchModel.getId()) ? SWTConstants.ERROR_COLOR : null;

      ((BranchOverallFigure)getFigure()).setColorBackground(errorColour);

   }
}
