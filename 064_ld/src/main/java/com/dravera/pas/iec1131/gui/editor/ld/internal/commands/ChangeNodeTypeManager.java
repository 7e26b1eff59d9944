/*
 * Builds the editor command that swaps a ladder node for a node of another type. The creation
 * factory and change mode come from the request's extended data. For function and function block
 * changes, a library dialog first asks for the block type, and a null or blank choice yields no
 * command. Before the swap, the variable names of primes wired to the old block are copied onto
 * the matching primes of the new block, keyed by upper-cased parameter name. The replace step, an
 * optional step that shows the block instance, and a focus step then run in that order inside one
 * compound command converted for GEF.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.dialogs.SelectFromLibraryDialog;
import com.dravera.pas.iec1131.gui.editor.ld.actions.ChangeNodeTypeAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.dialog.SelectLadderBlockTypeDialog;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ConnectionUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LadderBlockCreationFactory;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.swt.widgets.Display;

/**
 * Manager class for changing the type of a {@link LadderNodeEditPart}
 *
 */
public class ChangeNodeTypeManager {
    /**
     * Holds the extended data that getChangeNodeTypeCommand reads, and is set once in the
     * constructor.
     */
    private Request _request;
    /**
     * The node being replaced. Its model gives the old node, its parent must be a RungEditPart,
     * and its viewer supplies the palette viewer for the dialog.
     */
    private LadderNodeEditPart _host;

    /**
     * Shared key for a function's return output, whose socket is named after the function. For
     * example, an old ADD output named ADD and a new MUL output named MUL both map here, so the
     * return variable carries over even though the socket names differ.
     */
    private static final String FUNC_RET_KEY = "$FUNC_RET_PARAM";

    /**
     * Creates a new change node type manager
     * @param request The request holding the creation factory and the change mode
     * @param host The edit part to be replaced
     */
    public ChangeNodeTypeManager(Request request, LadderNodeEditPart host) {
        _request = request;
        _host = host;
    }

    /**
     * Returns null in four cases: either extended-data entry is missing or has the wrong type, the
     * factory yields no INode, the dialog selection is null or blank, or a function or function
     * block change uses a factory that is not a LadderBlockCreationFactory.
     */
    public Command getChangeNodeTypeCommand() {
        CompoundCommand compoundCommand = new CompoundCommand();

        LadderNodeEditPart ep = _host;
        // ep.getModel() wraps the model, and the inner getModel() gives the INode that will be
        // replaced.
        INode oldNode = ((INode)ep.getModel().getModel());

        Object creationFactory = _request.getExtendedData().get("CHANGE_NODE_CREATION_FACTORY");
        Object mode = _request.getExtendedData().get("CHANGE_MODE");
        Object newNode = null;
        if (creationFactory instanceof CreationFactory && mode instanceof ChangeNodeTypeAction.ChangeMode) {
            ChangeNodeTypeAction.ChangeMode changeMode = (ChangeNodeTypeAction.ChangeMode)mode;
            switch (changeMode) {

                case Function:
                case FunctionBlock:
                    if (creationFactory instanceof LadderBlockCreationFactory) {
                        // Function mode lists functions while FunctionBlock mode uses the
                        // R2Library view, and the dialog title follows the same choice.
                        SelectFromLibraryDialog.DisplayMode displayMode = changeMode == ChangeNodeTypeAction.ChangeMode.Function ? 
                                SelectFromLibraryDialog.DisplayMode.Functions : SelectFromLibraryDialog.DisplayMode.R2Library;
                        String dialogName = changeMode == ChangeNodeTypeAction.ChangeMode.Function ? 
                                ResourceMessages.LIBRARY_DIALOG_FUN_LABEL : ResourceMessages.LIBRARY_DIALOG_FB_LABEL;

                        SelectLadderBlockTypeDialog dlg = new SelectLadderBlockTypeDialog(Display.getCurrent().getActiveShell(),
                                displayMode, dialogName, this._host.getViewer().getEditDomain().getPaletteViewer());
                        // The selection is read only after open returns, and nothing in the model
                        // has changed yet at this point.
                        dlg.open();
                        String funcName = dlg.getSelectedPou();
                        // The name must be set on the factory before getNewObject, so that the
                        // created block has the chosen type. A null or blank selection returns
                        // null in the else branch, so nothing is replaced.
                        if (funcName != null && !funcName.trim().isEmpty()) {
                            ((LadderBlockCreationFactory)creationFactory).setName(funcName);
                            newNode = ((CreationFactory)creationFactory).getNewObject();
                            if (newNode instanceof INode) {
                                // Names are transferred before the replace command is built, so
                                // the new node already carries them when the command runs. Both
                                // nodes are cast to CallSymbol here.
                                transferMatchingParametersOnBlock((CallSymbol)oldNode, (CallSymbol)newNode, changeMode);
                                return getChangeAndSetFocusCommand(compoundCommand, ep, oldNode, newNode);
                            }
                        }
                        else {
                            return null;
                        }
                    }
                    break;

                default:
                    // Other modes need no dialog: the factory's object is used as is, with no
                    // parameter transfer.
                    newNode = ((CreationFactory)creationFactory).getNewObject(); 
                    if (newNode instanceof INode) {
                        return getChangeAndSetFocusCommand(compoundCommand, ep, oldNode, newNode);
                    }
                    break;
            }
        }

        return null;
    }

    /**
     * Transfers the variable names of matching parameters from the old block to the new block
     * @param oldNode
     * @param newNode
     * @param changeMode
     */
    private void transferMatchingParametersOnBlock(CallSymbol oldNode, CallSymbol newNode, ChangeNodeTypeAction.ChangeMode changeMode) {
        // isFunction comes from the change mode and is applied to both the old and the new block,
        // because the return-output key rule must hold on both sides for the keys to match.
        boolean isFunction = changeMode == ChangeNodeTypeAction.ChangeMode.Function;
        // The old side maps each parameter to a plain name string, while the new side maps to live
        // WithName objects that are then renamed in place.
        Map<String, String> oldNodeInputParams = getParameterToValueMap(oldNode, true, isFunction);
        Map<String, String> oldNodeOutputParams = getParameterToValueMap(oldNode, false, isFunction);

        Map<String, WithName> newNodeInputParams = getParameterToVarNameMap(newNode, true, isFunction);
        Map<String, WithName> newNodeOutputParams = getParameterToVarNameMap(newNode, false, isFunction);

        transferMatchingParametersFromMap(oldNodeInputParams, newNodeInputParams);
        transferMatchingParametersFromMap(oldNodeOutputParams, newNodeOutputParams);
    }

    /**
     * Either map is null when its block has no qualifying prime on that side, and then nothing is
     * copied. Only keys present in both maps change: for example, old {IN1->Start} and new {IN1,
     * IN2} renames only the prime on IN1 to Start, and IN2 keeps its name.
     */
    private void transferMatchingParametersFromMap(Map<String, String> oldNodeParams, Map<String, WithName> newNodeParams) {
        if (oldNodeParams == null || newNodeParams == null) {
            return;
        }

        Iterator<String> parameterNamesIter = oldNodeParams.keySet().iterator();
        while (parameterNamesIter.hasNext()) {
            String paramName = parameterNamesIter.next();
            if (newNodeParams.containsKey(paramName)) {
                WithName primeWithName = newNodeParams.get(paramName);
                primeWithName.setName(oldNodeParams.get(paramName));
            }
        }
    }

    private Command getChangeAndSetFocusCommand(CompoundCommand compoundCommand, LadderNodeEditPart ep, INode oldNode,
            Object newNode) {
        // Replace is added first, so the later steps act on the diagram after the swap.
        ReplaceCommand replaceCommand = new ReplaceCommand(oldNode, (INode)newNode, true);
        compoundCommand.addCommand(replaceCommand);

        // Only call symbols get the extra step, which calls showInstance with the old node's id.
        // It is skipped when no MainEditPart or visibility provider is found.
        if (newNode instanceof CallSymbol) {
            MainEditPart mainEditPart = ConnectionUtils.findMainEditPart(ep);
            if (mainEditPart != null) {
                IBlockInterfaceVisibilityProvider visProvider = mainEditPart.getBlockVisibilityProvider();
                if (visProvider != null) {
                    compoundCommand.addCommand(() -> {
                        visProvider.showInstance(oldNode.getId());
                    });
                }
            }
        }

        // Focus is queued last, on the rung edit part that holds the old node, with the new node
        // as the only target.
        SetFocusAfterCommand focusAfterCommand = new SetFocusAfterCommand((RungEditPart)ep.getParent(), Collections.singletonList((INode)newNode));
        compoundCommand.addCommand(focusAfterCommand);
        // The compound runs its steps in insertion order, so the order added here is the order of
        // execution.
        return CommandUtil.convertToGEFCommand(compoundCommand);
    }

    /**
     * Builds a map from upper-cased parameter name to prime variable name for one side of the
     * block. Only the first connection of each socket is examined, and it counts only when it ends
     * at a PrimeInput or PrimeOutput with a non-empty name. Returns null rather than an empty map
     * when nothing qualifies.
     */
    private Map<String, String> getParameterToValueMap(CallSymbol cs, boolean inputMode, boolean isFunction) {
        Map<String, String> paramToValueMap = null; 

        EList<? extends ISocket> sockets = inputMode ? cs.getInputSockets() : cs.getOutputSockets();
        for (ISocket socket : sockets) {
            String paramName = socket.getSocketIdentifier().getName();
            // Input sockets are fed by output sockets and output sockets feed input sockets, so
            // the opposite socket type is read and cast on each side.
            EList<? extends ISocket> connectedSockets = inputMode ? (((InputSocket)socket).getOutputs()) : (((OutputSocket)socket).getInputs());
            if (paramName != null && !connectedSockets.isEmpty()) {
                ISocket connectedSocket = connectedSockets.get(0);
                INode parent = inputMode ? ((OutputSocket)connectedSocket).getParent() : ((InputSocket)connectedSocket).getParent();
                if (parent instanceof PrimeInput || parent instanceof PrimeOutput) {
                    String value = ((IWithVarName)parent).getVarName().getName();
                    if (value != null && !value.isEmpty()) {
                        if (paramToValueMap == null) {
                            paramToValueMap = new HashMap<>();
                        }

                        // The function's return value output is named after the function, so map it to a common key
                        if (isFunction && !inputMode) {
                            String functionName = cs.getType().getName();
                            if (paramName.equalsIgnoreCase(functionName)) {
                                paramName = ChangeNodeTypeManager.FUNC_RET_KEY;
                            }
                        }

                        // Upper-casing makes the matching case-insensitive. Two sockets whose
                        // names differ only in case share one key, and the later one wins.
                        paramToValueMap.put(paramName.toUpperCase(), value);
                    }
                }
            }
        }

        return paramToValueMap;
    }

    /**
     * Mirrors getParameterToValueMap but keeps the WithName object itself. It also includes primes
     * whose name is null or empty, so those can still receive a name from the old block.
     */
    private Map<String, WithName> getParameterToVarNameMap(CallSymbol cs, boolean inputMode, boolean isFunction) {
        Map<String, WithName> paramToValueMap = null; 

        EList<? extends ISocket> sockets = inputMode ? cs.getInputSockets() : cs.getOutputSockets();
        for (ISocket socket : sockets) {
            String paramName = socket.getSocketIdentifier().getName();
            EList<? extends ISocket> connectedSockets = inputMode ? (((InputSocket)socket).getOutputs()) : (((OutputSocket)socket).getInputs());
            if (!connectedSockets.isEmpty()) {
                ISocket connectedSocket = connectedSockets.get(0);
                INode parent = inputMode ? ((OutputSocket)connectedSocket).getParent() : ((InputSocket)connectedSocket).getParent();
                if (parent instanceof PrimeInput || parent instanceof PrimeOutput) {
                    WithName withName = ((IWithVarName)parent).getVarName();
                    if (paramToValueMap == null) {
                        paramToValueMap = new HashMap<>();
                    }

                    // The function's return value output is named after the function, so map it to a common key
                    if (isFunction && !inputMode) {
                        String functionName = cs.getType().getName();
                        if (paramName.equalsIgnoreCase(functionName)) {
                            paramName = ChangeNodeTypeManager.FUNC_RET_KEY;
                        }
                    }

                    paramToValueMap.put(paramName.toUpperCase(), withName);
                }
            }
        }

        return paramToValueMap;
    }
}
