/*
 * Shows a ladder-diagram Connection as a selectable line whose highlight tells whether deleting it
 * would be valid, and which can carry an identifier label at its target end. On selection,
 * fireSelectionChanged resolves both endpoint edit parts to the INode models wrapped in their
 * ProxyNode models. It then asks a ConnectionModificationManager, built fresh for the enclosing
 * rung, whether that edge may be removed. The delete policy builds its command against the same
 * rung. Each refreshVisuals first tries to add the identifier label, which needs a provider set
 * through setNodeIdentifierProvider; deactivate clears the provider.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.ConnectionModificationManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.LadderNodeDeleteConnectionCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.layout.INodeIdentifierProvider;
import com.dravera.pas.iec1131.gui.editor.ld.layout.NodeConnectionLocator;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;
import com.dravera.pas.platform.logic.util.Pair;

import java.util.Collection;

import org.eclipse.draw2d.ConnectionLocator;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

public class LadderConnectionEditPart extends AbstractConnectionEditPart {

    public LadderConnectionEditPart(final Connection connection) {
        setModel(connection);
    }

    /**
     * Optional. It stays null until setNodeIdentifierProvider is called and is reset to null by
     * deactivate, so while it is null no identifier label is added.
     */
    private INodeIdentifierProvider _nodeIdentifierProvider;

    @Override
    protected void createEditPolicies() {
        installEditPolicy("ComponentEditPolicy", new ConnectionEditPolicy() {
            @Override
            protected Command getDeleteCommand(GroupRequest request) {
                // The command receives this part together with the rung found from its source
                // part, the same lookup isValidConnectionDeletion uses.
                RungEditPart rungEditPart = ConnectionUtils.findRungEditPart(getSource());
                return new LadderNodeDeleteConnectionCommand(LadderConnectionEditPart.this, rungEditPart);
            }

        });
    }

    @Override
    public Connection getModel() {
        return (Connection) super.getModel();
    }

    @Override
    protected IFigure createFigure() {
        // The figure must be an ActivatableConnectionLine so fireSelectionChanged can switch its
        // highlight style on and off.
        return new ActivatableConnectionLine();
    }

    @Override
    protected void refreshVisuals() {
        // This runs on every refresh, but the IdentifierLabel check inside keeps the figure to a
        // single label.
        handleNodeIdentifiers();
        super.refreshVisuals();
    }

    @Override
    protected void fireSelectionChanged() {
        // The instanceof guard lets a subclass return another figure; selection then only notifies
        // listeners.
        if (getFigure() instanceof ActivatableConnectionLine) {
            ActivatableConnectionLine connectionLine = (ActivatableConnectionLine) getFigure();
            switch (getSelected()) {
                case EditPart.SELECTED_NONE:
                    connectionLine.deactivate();
                    break;
                case EditPart.SELECTED:
                case EditPart.SELECTED_PRIMARY:
                    // Each selection rebuilds the rung graph to decide this, so a connection whose
                    // deletion is rejected is highlighted with the invalid style.
                    boolean isValid = validateDeletion();
                    if (!isValid)
                        connectionLine.setActiveLineStyle(ActivatableConnectionLine.INVALID_ACTIVE_LINE_STYLE);
                    else
                        connectionLine.setActiveLineStyle(ActivatableConnectionLine.VALID_ACTIVE_LINE_STYLE);

                    connectionLine.activate();
                    break;
            }
        }
        // The superclass notification comes after the figure has been restyled.
        super.fireSelectionChanged();
    }

    private boolean validateDeletion() {
        Pair<INode> srcTrgPair = getSourceAndTargetModelPair();
        if (srcTrgPair != null) {
            INode source = srcTrgPair.getFirst();
            INode target = srcTrgPair.getSecond();
            return isValidConnectionDeletion(source, target);
        }


        // Also reached when either endpoint model is not a ProxyNode, so such connections get the
        // invalid style.
        return false;
    }

    /**
     * Anchor parts are replaced by their parent so the node part's model is inspected. The result
     * is null unless both models are ProxyNode instances, and each pair holds the ProxyNode's
     * inner model cast to INode.
     */
    private Pair<INode> getSourceAndTargetModelPair() {
        EditPart sourceEditPart = getSource();
        if (sourceEditPart instanceof AnchorEditPart) {
            sourceEditPart = sourceEditPart.getParent();
        }

        EditPart targetEditPart = getTarget();
        if (targetEditPart instanceof AnchorEditPart) {
            targetEditPart = targetEditPart.getParent();
        }

        Object sourceNode = sourceEditPart.getModel();
        Object targetNode = targetEditPart.getModel();

        if (sourceNode instanceof ProxyNode && targetNode instanceof ProxyNode) {
            INode srcModelObj = (INode) ((ProxyNode) sourceNode).getModel();
            INode trgModelObj = (INode) ((ProxyNode) targetNode).getModel();
            return new Pair<>(srcModelObj, trgModelObj);

        }

        return null;
    }

    /**
     * Any non-null result from the manager counts as valid, even an empty collection. A null
     * result, or no rung being found from the source part, gives false.
     */
    public boolean isValidConnectionDeletion(INode source, INode target) {
        RungEditPart rungEditPart = ConnectionUtils.findRungEditPart(getSource());
        if (rungEditPart != null) {
            ConnectionModificationManager cmm = new ConnectionModificationManager(rungEditPart.getModel());
            // The graph is generated from the rung model first and then queried with the source
            // and target nodes.
            cmm.generateGraph();
            Collection<EEdge> edgesForDeletion = cmm.isValidConnectionDeletion(source, target);
            if (edgesForDeletion != null) {
                return true;
            }
            return false;
        }

        return false;
    }

    public void setNodeIdentifierProvider(final INodeIdentifierProvider nodeIdentifierProvider) {
        this._nodeIdentifierProvider = nodeIdentifierProvider;
    }

    /**
     * Visibility is decided per target node part, again stepping past an anchor part. The label
     * sits at the TARGET end of the line, moved by the provider's offsets for that target.
     */
    private void handleNodeIdentifiers() {
        if (_nodeIdentifierProvider != null) {
            EditPart target = getTarget();
            if (target instanceof AnchorEditPart)
                target = target.getParent();

            if (_nodeIdentifierProvider.shouldIdentifierBeVisible(target)) {
                PolylineConnection connection = (PolylineConnection) getFigure();
                // This prevents a second label on later refreshes. Once added, the label is not
                // removed here, even if the provider later reports it should be hidden.
                if (!connection.getChildren().stream().anyMatch(c -> c instanceof IdentifierLabel)) {
                    Label targetLabel = new IdentifierLabel(getIdentifierLabel(target));
                    targetLabel.setForegroundColor(SWTConstants.NODE_IDENTIFIER_COLOR);
                    targetLabel.setFont(SWTConstants.SMALL_FONT_BOLD);

                    ConnectionLocator locator = new NodeConnectionLocator(connection, ConnectionLocator.TARGET, _nodeIdentifierProvider.getOffsets(target));
                    connection.add(targetLabel, locator);
                }

            }
        }
    }


    /**
     * Returns an empty string when the target is not a LadderNodeEditPart or its wrapped model is
     * not an INode.
     */
    private String getIdentifierLabel(EditPart target) {
        if (target instanceof LadderNodeEditPart) {
            Object model = ((LadderNodeEditPart) target).getModel().getModel();
            if (model instanceof INode) {
                return _nodeIdentifierProvider.getIdentifierLabel((INode) model);
            }
        }
        return "";
    }

    @Override
    public void deactivate() {
        super.deactivate();
        _nodeIdentifierProvider = null;
    }

    /**
     * A marker type, so the check in handleNodeIdentifiers can tell the identifier label apart
     * from other children of the line.
     */
    private class IdentifierLabel extends Label {
        public IdentifierLabel(String labelText) {
            super(labelText);
        }
    }
}
