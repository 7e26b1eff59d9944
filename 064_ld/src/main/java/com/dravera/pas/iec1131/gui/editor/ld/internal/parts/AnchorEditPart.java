/*
 * Base GEF edit part for a ProxySocket anchor. It builds an InterfaceFigure through the injected
 * FigureFactory and labels it with the socket identifier's name. Direct editing is offered only
 * when the socket is linked to a PrimeInput or PrimeOutput, and it renames that prime object
 * through a VarNameCommand. On refresh, label widths and the shown variable name come from the
 * parent LadderNodeEditPart. Coloring is applied to the interface label, the ellipse and the prime
 * object label.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.FigureFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.VarNameCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderDirectEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;

import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;

/**
 * 
 *         base edit part which represents the anchors an object has
 */
public abstract class AnchorEditPart extends WithConnectionsEditPart {
    /**
     * Applied only in createFigure, so setLabelWidth must be called before the figure is created
     * to affect it; it defaults to 0.
     */
    private int _labelWidth;
    protected String _type = null;
    private FigureFactory _figureMapper = ConfigurationInjection.injectFigureFactory();

    /**
     * @param model
     *            model
     * @param type
     *            type name (concrete anchor type)
     */
    public AnchorEditPart(ProxySocket model, String type) {
        super(model);
        this._type = type;
    }

    @Override
    public ProxySocket getModel() {
        return (ProxySocket) super.getModel();
    }

    @Override
    protected IFigure createFigure() {
        // Requires the ProxySocket's model to be an ISocket and the factory to return an
        // InterfaceFigure; otherwise the casts throw.
        InterfaceFigure figure = (InterfaceFigure) _figureMapper.createFigure(getModel().getModel());
        WithName socket = ((ISocket) getModel().getModel()).getSocketIdentifier();

        String socketName = socket.getName();
        figure.getInterfaceLabel().setToolTip(createToolTip(socketName));
        figure.getInterfaceLabel().setModelObject(socket, this);

        figure.setInterfaceLabelWidthHint(_labelWidth);
        figure.setTextToInterfaceLabel(socketName);

        return figure;
    }

    private IFigure createToolTip(String varName) {
        Label toolTip = new Label();
        toolTip.setText(getToolTipText(varName));

        return toolTip;
    }

    /**
     * @param width
     *            label width
     */
    public void setLabelWidth(int width) {
        this._labelWidth = width;
    }

    protected abstract String getToolTipText(String varName);

    @Override
    public void performRequest(Request req) {
        // Only allow direct editing if the model is allowed and the part is not protected
        if (!LadderUtility.isAllowed((EObject) getModel().getModel())) {
            return;
        }

        if (!LadderUtility.isProtected(this) && req.getType() == RequestConstants.REQ_DIRECT_EDIT) {
            performDirectEditing(req);
        }
    }

    private void performDirectEditing(Request req) {
        ISocket socket = (ISocket) getModel().getModel();

        // Sockets not linked to a prime object cannot be edited directly.
        if (!isPrimeInputOrOutput(socket)) {
            return;
        }

        AbstractLadderDirectEditManager.ITextSetter setter = new AbstractLadderDirectEditManager.ITextSetter() {

            @Override
            public ICommand createCommand(String value) {
                // The socket is read again when the value is committed, not captured when editing
                // starts.
                ISocket socket = (ISocket) getModel().getModel();

                // An input socket's prime is the parent of its first connected output socket; an
                // output socket's prime is the parent of its first connected input socket.
                if (socket instanceof InputSocket) {
                    IWithVarName primeInput = (IWithVarName) (((OutputSocket) ((InputSocket) socket).getOutputs()
                        .get(0)).getParent());
                    return new VarNameCommand(primeInput, value);
                } else {
                    IWithVarName primeOutput = (IWithVarName) (((InputSocket) ((OutputSocket) socket).getInputs()
                        .get(0)).getParent());
                    return new VarNameCommand(primeOutput, value);
                }
            }
        };

        // The editor opens over the prime object label, not over the interface name label.
        Label label = ((InterfaceFigure) getFigure()).getPrimeObjectLabel();
        createEditManager(label, setter, req);

    }

    /**
     * @param socket
     *            socket to check
     * @return true if it is a {@link PrimeInput} or {@link PrimeOutput}, false otherwise
     */
    public boolean isPrimeInputOrOutput(ISocket socket) {
        // Only the first connection is inspected; an empty connection list gives false. Any socket
        // that is not an InputSocket is cast to OutputSocket.
        if (socket instanceof InputSocket) {
            if (((InputSocket) socket).getOutputs().isEmpty()) {
                return false;
            }
            INode node = ((OutputSocket) ((InputSocket) socket).getOutputs().get(0)).getParent();
            return node instanceof PrimeInput;
        } else {
            if (((OutputSocket) socket).getInputs().isEmpty()) {
                return false;
            }
            INode node = ((InputSocket) ((OutputSocket) socket).getInputs().get(0)).getParent();
            return node instanceof PrimeOutput;
        }
    }

    private void createEditManager(Label label, AbstractLadderDirectEditManager.ITextSetter setter, Request req) {
        String initialLabelText = label.getText();
        // The label text passes through resetDefaultBeforeEditing before it is shown in the
        // editor.
        initialLabelText = resetDefaultBeforeEditing(initialLabelText);

        VarNameEditManager manager = new VarNameEditManager(this, new LadderCellEditorLocator(label), initialLabelText);
        // Map.get yields null when the request has no "key" entry.
        manager.setKeypressEditChar((String) req.getExtendedData().get("key"));
        manager.setSetter(setter);
        manager.show();

    }

    @Override
    protected void refreshVisuals() {
        // Names and value labels are updated before decoration and the superclass refresh, so both
        // of those see current label text.
        updateName();
        updateValueName();

        super.decorateLadderEditor();
        super.refreshVisuals();
    }

    @Override
    public void decorateAndFancify(Map<String, ColoringInfo> allColoringInfo) {
        // Colors are looked up by the socket identifier's id and by the connected prime's id. A
        // missing map entry passes null on to the decorate methods.
        if (getModel().getModel() instanceof ISocket) {
            ISocket socket = (ISocket) getModel().getModel();

            if (socket.getSocketIdentifier() != null) {
                // coloring of the interface text label
                decorateInterfaceLabel(allColoringInfo.get(socket.getSocketIdentifier().getId()));
            }

            IWithID connectedPrime = LadderModelUtil.getPrimeFromSocket(socket);
            if (connectedPrime != null) {
                // coloring of prime object text label
                decorateValueLabel(allColoringInfo.get(connectedPrime.getId()));
            }

        }
    }

    private void decorateValueLabel(ColoringInfo cInfo) {
        ((InterfaceFigure) figure).getPrimeObjectLabel().setProperties(cInfo);
    }

    /**
     * A null ColoringInfo also clears the ellipse's foreground color back to null.
     */
    private void decorateInterfaceLabel(ColoringInfo cInfo) {
        InterfaceFigure interfaceFigure = (InterfaceFigure) figure;
        // coloring of the interface text label
        interfaceFigure.getInterfaceLabel().setProperties(cInfo);

        // coloring of the interface circle
        interfaceFigure.getEllipse().setForegroundColor(cInfo != null ? cInfo.getUnderlineColor() : null);
    }

    /**
     * Unlike decorateAndFancify, this assumes the socket identifier is non-null. The width hint
     * comes from the parent's input or output width, depending on the subclass.
     */
    private void updateName() {
        String varName = null;

        varName = ((ISocket) getModel().getModel()).getSocketIdentifier().getName();

        // Casts the parent to LadderNodeEditPart, so anchors are expected to sit under such a node
        // part.
        if (this instanceof InputAnchorEditPart) {
            LadderNodeEditPart lnep = (LadderNodeEditPart) ((InputAnchorEditPart) this).getParent();
            ((InterfaceFigure) getFigure()).setInterfaceLabelWidthHint(lnep.getInputsWidth());
        }
        if (this instanceof OutputAnchorEditPart) {
            LadderNodeEditPart lnep = (LadderNodeEditPart) ((OutputAnchorEditPart) this).getParent();
            ((InterfaceFigure) getFigure()).setInterfaceLabelWidthHint(lnep.getOutputsWidth());
        }
        ((InterfaceFigure) getFigure()).getInterfaceLabel().setToolTip(createToolTip(varName));
        ((InterfaceFigure) getFigure()).getInterfaceLabel().setModelObject(
            ((ISocket) getModel().getModel()).getSocketIdentifier(), this);
        ((InterfaceFigure) getFigure()).setTextToInterfaceLabel(varName);

    }

    private void updateValueName() {
        LadderNodeEditPart ldep = (LadderNodeEditPart) getParent();

        int maxWidth = 0;
        InterfaceFigure iFigure = (InterfaceFigure) getFigure();

        // Any part that is not an OutputAnchorEditPart uses the input size.
        if (this instanceof OutputAnchorEditPart) {
            maxWidth = ldep.get_maxVarOutputSize();
        } else {
            maxWidth = ldep.get_maxVarInputSize();
        }

        // The first socket only stretches its extended line to maxWidth and gets no variable name.
        // Every other socket sizes its prime container and then shows or clears the prime's name.
        if (iFigure.isFirstSocket()) {
            iFigure.resizeExtendedLineFigureWidth(maxWidth);
        } else {
            iFigure.setPrimeObjContainerSize(maxWidth);

            ISocket socket = (ISocket) getModel().getModel();
            WithName varObject = null;

            if (socket instanceof InputSocket) {
                InputSocket is = (InputSocket) socket;
                varObject = getVarForInputSocket(is);
            } else {
                OutputSocket os = (OutputSocket) socket;
                varObject = getVarForOutputSocket(os);
            }

            if (varObject != null) {
                iFigure.setPrimeObjectName(varObject.getName());
                iFigure.getPrimeObjectLabel().setModelObject(varObject, this);
            } else {
                // Clearing both the name and the model object keeps a stale variable from
                // remaining editable.
                iFigure.setPrimeObjectName(null);
                iFigure.getPrimeObjectLabel().setModelObject(null, null);
            }

        }
    }

    /**
     * Returns the var name of a PrimeInput on the first connection, or null when there is no
     * connection or the parent is another type.
     */
    private WithName getVarForInputSocket(InputSocket is) {
        if (!is.getOutputs().isEmpty() && ((OutputSocket) is.getOutputs().get(0)).getParent() instanceof PrimeInput) {
            PrimeInput primeInput = (PrimeInput) ((OutputSocket) is.getOutputs().get(0)).getParent();

            return primeInput.getVarName();
        }

        return null;
    }

    /**
     * Mirrors getVarForInputSocket for the output side, using PrimeOutput.
     */
    private WithName getVarForOutputSocket(OutputSocket os) {
        if (!os.getInputs().isEmpty() && ((InputSocket) os.getInputs().get(0)).getParent() instanceof PrimeOutput) {
            PrimeOutput primeOutput = (PrimeOutput) ((InputSocket) os.getInputs().get(0)).getParent();

            return primeOutput.getVarName();
        }

        return null;
    }

    @Override
    protected void createEditPolicies() {
        // Registered under GRAPHICAL_NODE_ROLE rather than a direct-edit role.
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new LadderDirectEditPolicy());
    }
}
