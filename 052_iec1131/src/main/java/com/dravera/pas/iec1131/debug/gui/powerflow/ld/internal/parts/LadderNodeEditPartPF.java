/*
 * Shows one ladder node in the power-flow debug view. Its figure comes from PFFigureFactory, built
 * from the model wrapped by the ProxyNode, and takes its foreground colour from the rung-colouring
 * gate state. On the first refresh it copies variable or label names into the figure and starts
 * the base class's once-only decoration. Decoration searches this node's model for the element
 * with the marker id and restyles the label of that element: top or bottom for compare contacts,
 * the single label otherwise. Connections are built from the proxy sockets; the node has no
 * children.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.CallInstructionFigurePF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.PFFigureFactory;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCController;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.GateVertex;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;

/**
 * EditPart for all node model elements.
 */

// BEGIN SUPRESSING PMD WARNINGS
@SuppressWarnings("PMD.ExcessiveImports")
// END SUPRESSING PMD WARNINGS
public class LadderNodeEditPartPF extends WithConnectionsEditPartPF {

   private PFFigureFactory _figureMapper;

   /**
    * Null until createFigure runs, so setSelected only sees the figure once it exists.
    */
   private IFigure _figure;

   /**
    * Makes refreshVisuals copy names and decorate only once; after that, name changes in the model
    * are not shown.
    */
   protected boolean _isFirstRefresh = true;

   /**
    * Supplies the rung-colouring controller that createFigure registers the figure with.
    */
   private LadderPowerFlowView _ladderPowerflowView;

   public LadderNodeEditPartPF(ProxyNode model, LadderPowerFlowView ladderPowerflowView) {
      super(model);
      _figureMapper = new PFFigureFactory();
      _ladderPowerflowView = ladderPowerflowView;
   }

   public ProxyNode getModel() {
      // The cast relies on the constructor having received a ProxyNode.
      return (ProxyNode) super.getModel();
   }

   @Override
   protected IFigure createFigure() {

      _figure = _figureMapper.createFigure(getModel().getModel());
      // Registering here ties the figure to its gate vertex as soon as it exists, before any
      // refresh.
      updateRCController(_figure);

      return _figure;
   }

   @Override
   public boolean isSelectable() {
      return true;
   }

   @Override
   public void setSelected(int value) {
      super.setSelected(value);

      // Deselecting clears the find highlight on a single-label figure.
      if (value == EditPart.SELECTED_NONE) {
         if (_figure instanceof InvisibleRectangleFigure) {
            ((InvisibleRectangleFigure) _figure).getLabel().setMarkedForFind(false);
         }
      }
   }

   @Override
   protected void createEditPolicies() {
   }

   @Override
   protected void refreshVisuals() {
      if (_isFirstRefresh) {
         // Names are written before decoration, so the decorated labels already hold their text.
         updateVarNames();
         _isFirstRefresh = false;
         super.decorateLadderEditor();
      }
   }

   public String getModelId() {
      // Models that are not INode have the empty id, which no container id matches in
      // decorateAndFancify.
      if (getModel().getModel() instanceof INode) {
         INode node = (INode) getModel().getModel();

         return node.getId();
      }

      return "";
   }

   @Override
   protected void removeDecorations() {

      // Assumes the inner model is IWithID and that the figure class matches the model type
      // tested; a mismatch throws ClassCastException.
      IWithID modelObject = (IWithID) getModel().getModel();
      ULabel label;

      // Branch order matters: a model that is both IWithTwoVars and IWithVarName is reset as a
      // compare contact only.
      if (modelObject instanceof IWithTwoVars) {
         CompareContactFigure figure = (CompareContactFigure) getFigure();
         label = figure.getLabel();

         // default color info
         label.setProperties(SWTConstants.defaultColorInfo);

         label = figure.getBottomLabel();
         label.setProperties(SWTConstants.defaultColorInfo);

      }
      else if (modelObject instanceof IWithVarName) {
         InvisibleRectangleFigure figure = (InvisibleRectangleFigure) getFigure();
         label = figure.getLabel();

         // default color info
         label.setProperties(SWTConstants.defaultColorInfo);

         // A NamedCallSymbol needs a CallInstructionFigurePF, whose type label is reset as well.
         if (modelObject instanceof NamedCallSymbol) {
            CallInstructionFigurePF callFigure = (CallInstructionFigurePF) getFigure();
            ULabel typeLabel = callFigure.getTypeLabel();
            typeLabel.setProperties(SWTConstants.defaultColorInfo);
         }

      }
      else if (modelObject instanceof IWithLabelName) {
         InvisibleRectangleFigure figure = (InvisibleRectangleFigure) getFigure();
         label = figure.getLabel();
         label.setProperties(SWTConstants.defaultColorInfo);
      }
      else if (modelObject instanceof CallSymbol) {
         CallInstructionFigurePF figure = (CallInstructionFigurePF) getFigure();
         label = figure.getTypeLabel();

         label.setProperties(SWTConstants.defaultColorInfo);
      }
   }

   @Override
   protected void decorateAndFancify(IMarker marker, DecoratingVarsInfo decoratingVarsInfo, String id) {
      FindIDableNodeByIdVisitor<INode> findNodeVisitor = new FindIDableNodeByIdVisitor<INode>(id);

      // Each part receives every id in the view, so the search starts at this node's model to find
      // the id among its own elements.
      findNodeVisitor.doSwitch((IWithID) getModel().getModel());
      IWithID withId = findNodeVisitor.getNode();

      // A null result means the id belongs to another node; most calls end here.
      if (withId != null) {
         ColoringInfo cInfo = getColoringInformation(marker, decoratingVarsInfo);
         if (withId.eContainer() instanceof INode) {
            // Only elements whose direct container is this node are decorated, compared
            // case-insensitively; for example, a variable of node "N5" is styled only by the part
            // whose getModelId is "N5".
            if (((INode) withId.eContainer()).getId().equalsIgnoreCase(getModelId())) {
               if (withId.eContainer() instanceof CallSymbol) {
                  // Call symbol types go to a hook that does nothing here; the cast to WithName
                  // assumes the found element has a name.
                  decorateCallSymbolType(cInfo, (WithName) withId);
               }
               else {
                  decorateLabel(cInfo, (WithName) withId);
               }
            }
         }
      }

   }

   /**
    * Subclasses may override this to colour the type label of a call symbol.
    */
   protected void decorateCallSymbolType(ColoringInfo cInfo, WithName withId) {
      // no decoration of the call symbol type
   }

   protected void decorateLabel(ColoringInfo colorInfo, WithName withId) {

      IWithID modelObject = (IWithID) getModel().getModel();
      ULabel label;

      if (modelObject instanceof IWithTwoVars) {
         CompareContactFigure figure = (CompareContactFigure) getFigure();
         IWithTwoVars twoVarInput = (IWithTwoVars) modelObject;
         // The id of the first variable selects the top label; any other id falls to the bottom
         // label.
         if (twoVarInput.getFirstVar().getId().equals(withId.getId())) {
            label = figure.getLabel();
            label.setProperties(colorInfo);
         }
         else {
            label = figure.getBottomLabel();
            label.setProperties(colorInfo);
         }

      }
      else if (modelObject instanceof IWithVarName) {
         InvisibleRectangleFigure figure = (InvisibleRectangleFigure) getFigure();
         // Single-label figures apply the colouring through the figure's own method, whichever
         // element matched.
         figure.decoratePFLabelData(colorInfo);
      }
      else if (modelObject instanceof IWithLabelName) {
         InvisibleRectangleFigure figure = (InvisibleRectangleFigure) getFigure();

         figure.decoratePFLabelData(colorInfo);

      }

   }

   /**
    * This method updates the variable names of the figure labels from the
    * model.
    */
   public void updateVarNames() {

      // Both updates run, and each checks the model type itself; figures of other classes keep
      // their names unchanged.
      if (getFigure() instanceof InvisibleRectangleFigure) {
         // if it is a one Label figure, get the variable name and set to label

         updateVarNameforOneLabelNode();

         // if it is a two lable compared Ladder node, then get the two var
         // names and set it to the labels.

         updateVarNameforCompareNodes();
      }

   }

   /**
    * This method updates the names for one label nodes like the CallTypeNode,
    * NamedCallTypeNode(...) which consists of instruction and the variable it
    * operates on.
    */
   protected void updateVarNameforOneLabelNode() {
      // A model that is both IWithVarName and IWithLabelName shows its variable name.
      if (getModel().getModel() instanceof IWithVarName) {

         IWithVarName modelObject = (IWithVarName) getModel().getModel();

         String varName = modelObject.getVarName().getName();

         ((InvisibleRectangleFigure) getFigure()).setVarName(varName);
      }

      else if (getModel().getModel() instanceof IWithLabelName) {

         String label = ((IWithLabelName) getModel().getModel()).getLabel().getName();

         ((InvisibleRectangleFigure) getFigure()).setVarName(label);
      }
   }

   /**
    * This method updates the names for two label nodes like the compare
    * contacts.
    */
   private void updateVarNameforCompareNodes() {

      // case of CompareContact, GreaterEqual Contact, etc.

      if (getModel().getModel() instanceof IWithTwoVars) {

         IWithTwoVars modelObject = (IWithTwoVars) getModel().getModel();

         // First variable on top and second below, the same mapping that decorateLabel uses.
         String topLabel = modelObject.getFirstVar().getName();
         String bottomLabel = modelObject.getSecondVar().getName();

         CompareContactFigure figure = (CompareContactFigure) getFigure();

         figure.setVarName(topLabel);
         figure.setBottomVarName(bottomLabel);

      }

   }

   @Override
   protected List<Connection> getModelSourceConnections() {
      List<Connection> connections = new ArrayList<Connection>();

      // One Connection per pair of an output socket and a socket linked to it; a socket with two
      // links gives two connections.
      for (ProxySocket source : getModel().getOutputSockets()) {
         for (ProxySocket s : source.getConnectedSockets()) {
            connections.add(new Connection(source, s));
         }
      }

      return connections;
   }

   @Override
   protected List<Connection> getModelTargetConnections() {
      List<Connection> connections = new ArrayList<Connection>();

      for (ProxySocket target : getModel().getInputSockets()) {
         for (ProxySocket s : target.getConnectedSockets()) {
            // Reversed order keeps the other node's socket as the source and this node's input
            // socket as the target.
            connections.add(new Connection(s, target));
         }
      }

      return connections;
   }

   @Override
   protected List getModelChildren() {
      // Nodes are leaves; connections are the only structure below them.
      return Collections.emptyList();
   }

   private void updateRCController(IFigure figure) {

      RCController rc = _ladderPowerflowView.getRungColouringController();

      // Without a controller the figure keeps the colour the factory gave it.
      if (rc != null) {

         Object modelObject = getModel().getModel();

         if (modelObject instanceof INode) {

            INode n = (INode) modelObject;
            GateVertex v = rc.findVertexFromNode(n);

            if (v != null) {
               // The vertex also keeps the figure, so it holds a reference to the figure it
               // coloured.
               figure.setForegroundColor(v.getInternalGateState().getColor());
               v.setFigure(figure);

            }
         }

      }
   }

}
