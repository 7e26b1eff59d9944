package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.LadderNodeIDCollector;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.LDXMIResourceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * 
 * Util to connect nodes and sockets
 * 
 *
 */
public class LadderModelUtil {

    /**
     * Connects a node to the out slot to a node in slot with specific indices
     * 
     * @param left
     * @param slotOnLeft
     * @param right
     * @param slotOnRight
     */
    public static void connectOut(INode left, int slotOnLeft, INode right, int slotOnRight) {
        // check if slots exist
        if ((left.getOutputSockets().size() > slotOnLeft) && (right.getInputSockets().size() > slotOnRight)) {
            ((OutputSocket) left.getOutputSockets().get(slotOnLeft)).getInputs()
                    .add((InputSocket) right.getInputSockets().get(slotOnRight));
        } else {
            // throw exception!!
            throw new IllegalArgumentException("Slots does not exist within INodes passed to method");
        }
    }

    /**
     * Connects a node to the in slot to a node in out slot with specific indices
     * 
     * @param left
     * @param slotOnLeft
     * @param right
     * @param slotOnRight
     */
    public static void connectIn(INode right, int slotOnRight, INode left, int slotOnLeft) {
        // check if slots exist
        if ((left.getOutputSockets().size() > slotOnLeft) && (right.getInputSockets().size() > slotOnRight)) {
            ((InputSocket) right.getInputSockets().get(slotOnRight)).getOutputs()
                    .add((OutputSocket) left.getOutputSockets().get(slotOnLeft));
        } else {
            // throw exception!!
            throw new IllegalArgumentException("Slots does not exist within INodes passed to method");
        }
    }

    /**
     * Connects a node to the out slot to a node in slot with specific indices and
     * specific index within the list of the nodes connected to a socket.
     * 
     * @param left
     * @param slotOnLeft
     * @param right
     * @param slotOnRight
     * @param index
     */
    public static void connectWithIndexOut(INode left, int slotOnLeft, INode right, int slotOnRight, int index) {
        // check if slots exist
        if ((left.getOutputSockets().size() > slotOnLeft) && (right.getInputSockets().size() > slotOnRight)) {
            ((OutputSocket) left.getOutputSockets().get(slotOnLeft)).getInputs().add(index,
                    (InputSocket) right.getInputSockets().get(slotOnRight));
        } else {
            // throw exception!!
            throw new IllegalArgumentException("Slots does not exist within INodes passed to method");
        }
    }

    /**
     * Connects a node to the in slot to a node in out slot with specific indices
     * and specific index within the list of the nodes connected to a socket.
     * 
     * @param target
     * @param slotOnRight
     * @param source
     * @param slotOnLeft
     * @param index
     */
    public static void connectWithIndexIn(INode target, int slotOnRight, INode source, int slotOnLeft, int index) {
        // check if slots exist
        if ((target.getInputSockets().size() > slotOnRight) && (source.getOutputSockets().size() > slotOnLeft)) {
            ((InputSocket) target.getInputSockets().get(slotOnRight)).getOutputs().add(index,
                    (OutputSocket) source.getOutputSockets().get(slotOnLeft));
        } else {
            // throw exception!!
            throw new IllegalArgumentException("Slots does not exist within INodes passed to method");
        }
    }

    /**
     * Returns a list of nodes, which are connected to a socket
     * 
     * @param socket
     * @return
     */
    public static ArrayList<INode> getConnectedForSocket(ISocket socket) {
        // Stays null until a first connection is found, so a socket with no connections (or
        // neither input nor output type) yields null, never an empty list.
        ArrayList<INode> connections = null;
        if (socket instanceof InputSocket) {
            for (OutputSocket os : ((InputSocket) socket).getOutputs()) {
                if (connections == null) {
                    connections = new ArrayList<INode>();
                }
                // One entry per connection: a parent reached through two connections appears
                // twice.
                connections.add(os.getParent());
            }
            return connections;
        } else if (socket instanceof OutputSocket) {
            for (InputSocket os : ((OutputSocket) socket).getInputs()) {
                if (connections == null) {
                    connections = new ArrayList<INode>();
                }
                connections.add(os.getParent());
            }
            return connections;
        }
        return connections;
    }

    /**
     * Clears all connections of the OutputSockets within the List.
     * 
     * @param sockets
     */
    public static void clearOutConnections(List<OutputSocket> sockets) {
        for (OutputSocket socket : sockets) {
            socket.getInputs().clear();
        }
    }

    /**
     * Clears all connections of the InputSockets within the List.
     * 
     * @param sockets
     */
    public static void clearInConnections(List<InputSocket> sockets) {
        for (InputSocket socket : sockets) {
            socket.getOutputs().clear();
        }
    }

    /**
     * Shortcut connection method for nodes in line with one socket
     * 
     * @param left
     * @param right
     */
    public static void connectPowerSlot(INode left, INode right) {
        connectOut(left, 0, right, 0);
    }

    /**
     * Returns the list of all nodes that are connected to the given node.
     * 
     * @param node
     * @return
     */
    public static ArrayList<INode> getOutputNodes(INode node) {
        ArrayList<INode> outputNodes = new ArrayList<INode>();
        if (!node.getOutputSockets().isEmpty()) {
            // Only the first output socket is followed; connections from further output sockets
            // are ignored.
            for (InputSocket inputSocket : ((OutputSocket) node.getOutputSockets().get(0)).getInputs()) {
                outputNodes.add(inputSocket.getParent());
            }
            return outputNodes;
        } else {
            return outputNodes;
        }
    }

    /**
     * 
     * Returns the list of all nodes that would have the given node as an output.
     * 
     * @param node
     * @return
     */
    public static ArrayList<INode> getInputNodes(INode node) {
        ArrayList<INode> inputNodes = new ArrayList<INode>();
        if (!node.getInputSockets().isEmpty()) {
            // it takes the first input socket
            for (OutputSocket output : ((InputSocket) node.getInputSockets().get(0)).getOutputs()) {
                inputNodes.add(output.getParent());
            }
            return inputNodes;
        } else {
            return inputNodes;
        }
    }

    /**
     * Retruns the Position of the out state which is connected to the node.
     * 
     * @param node
     * @return
     */
    public static short getOutputPositionfor(INode node) {
        // -1 is returned only when the node has no input socket at all.
        short position = -1;
        if (!node.getInputSockets().isEmpty()) {
            position = (short) 0;
            // Throws if the first input socket has no connection; the first connected output
            // socket is taken as the one that feeds this node.
            OutputSocket output = ((InputSocket) node.getInputSockets().get(0)).getOutputs().get(0);
            // Counts the node's index among the outputs of its feeding node, e.g. a node listed
            // third gives 2. If the node is not found, the result equals the number of outputs.
            for (INode onode : getOutputNodes(output.getParent())) {
                if (node.equals(onode)) {
                    break;
                } else {
                    position++;
                }
            }
            return position;
        } else {
            return position;
        }
    }

    /**
     * Checks if the Node has a InputSocket
     * 
     * @param node
     * @return boolean
     */
    public static boolean hasInputSlot(INode node) {
        if (node.getInputSockets().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if the Node has a OutputSocket
     * 
     * @param node
     * @return boolean
     */
    public static boolean hasOutputSlot(INode node) {
        if (node.getOutputSockets().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if the Node has a In and a OutputSocket
     * 
     * @param node
     * @return boolean
     */
    public static boolean hasInOutSlot(INode node) {
        if ((node.getInputSockets().size() > 0) && (node.getOutputSockets().size() > 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the associated PowerRail of the given node
     * 
     * @param node
     * @return
     */
    public static PowerRail getPowerRail(INode node) {
        // power rail
        while (true) {
            // Walks backwards along first input connections until a PowerRail is reached or the
            // chain ends; a cycle in those connections would loop forever.
            if (!(node instanceof PowerRail)) {
                // A prime is attached beside the chain rather than inside it, so the walk jumps to
                // the node the prime hangs on before following inputs.
                if (node instanceof PrimeInput) {
                    node = getParentForPrimeInput((PrimeInput) node);
                }
                if (node instanceof PrimeOutput) {
                    node = getParentForPrimeOutput((PrimeOutput) node);
                }
                // After a prime has been replaced by its parent, the parent may itself be a
                // PowerRail; getInputNodes then returns empty and the loop ends with that rail.
                ArrayList<INode> nodes = getInputNodes(node);
                if (nodes.size() > 0) {
                    node = nodes.get(0);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // A chain that ends at anything but a PowerRail gives null.
        if (node instanceof PowerRail) {
            return (PowerRail) node;
        } else {
            return null;
        }
    }

    /**
     * Returns the associated GroundRail of the given node
     * 
     * @param node
     * @return
     */
    public static GroundRail getGroundRail(INode node) {
        // ground rail
        while (true) {
            // Mirror of getPowerRail, walking forwards along first output connections towards the
            // GroundRail.
            if (!(node instanceof GroundRail)) {
                if (node instanceof PrimeInput) {
                    node = getParentForPrimeInput((PrimeInput) node);
                }
                if (node instanceof PrimeOutput) {
                    node = getParentForPrimeOutput((PrimeOutput) node);
                }
                ArrayList<INode> nodes = getOutputNodes(node);
                if (nodes.size() > 0) {
                    node = nodes.get(0);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        if (node instanceof GroundRail) {
            return (GroundRail) node;
        } else {
            return null;
        }
    }

    /**
     * Returns the {@link Rung} of the given {@link IWithID}.
     * 
     * @param withID
     *            the object whose {@link Rung} should be returned
     * @return the rung containing the given object
     */
    public static Rung getRung(IWithID withID) {
        if (withID instanceof Rung) {
            return (Rung) withID;
        }

        IWithID iNode = withID;
        // Climbs containers until an INode is found; the cast throws if a container is not a
        // PLadderObject, and a null container throws on the next call.
        while (!(iNode instanceof INode)) {
            iNode = (PLadderObject) iNode.eContainer();
        }

        if (iNode != null && iNode instanceof INode) {
            PowerRail pr = getPowerRail((INode) iNode);
            if (pr != null) {
                // A rung is taken to be the container of its PowerRail.
                return (Rung) pr.eContainer();
            }
        }

        return null;
    }

    /**
     * Returns the {@link LadderDiagram} containing the given {@link PLadderObject}
     * 
     * @param ladderObject
     * @return LadderDiagram
     */
    public static LadderDiagram getLadderDiagramFrom(PLadderObject ladderObject) {
        if (ladderObject instanceof LadderDiagram) {
            return (LadderDiagram) ladderObject;
        }
        // Null when the object is not inside a rung reachable from a PowerRail.
        Rung rung = getRung(ladderObject);
        if (rung != null) {
            return rung.getParent();
        } else {
            return null;
        }
    }

    /**
     * Returns the variable name of the prime object attached to a specific
     * socket.<br>
     * 
     * @param socket
     * @return
     */
    public static IWithID getPrimeFromSocket(ISocket socket) {
        if (socket instanceof InputSocket) {
            for (OutputSocket os : ((InputSocket) socket).getOutputs()) {
                INode n;
                n = os.getParent();
                // Only the first prime among the connections is returned; connections to other
                // node types are skipped.
                if (n instanceof PrimeInput) {
                    return ((PrimeInput) n).getVarName();
                }
            }
            return null;
        } else if (socket instanceof OutputSocket) {
            for (InputSocket is : ((OutputSocket) socket).getInputs()) {
                INode n;
                n = is.getParent();
                if (n instanceof PrimeOutput) {
                    return ((PrimeOutput) n).getVarName();
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Assumes the prime has an output socket with at least one connection; otherwise get(0)
     * throws.
     */
    public static INode getParentForPrimeInput(PrimeInput pi) {
        return ((InputSocket) ((OutputSocket) pi.getOutputSockets().get(0)).getInputs().get(0)).getParent();
    }

    /**
     * Assumes the prime has an input socket with at least one connection; otherwise get(0) throws.
     */
    public static INode getParentForPrimeOutput(PrimeOutput po) {
        return ((OutputSocket) ((InputSocket) po.getInputSockets().get(0)).getOutputs().get(0)).getParent();
    }

    public static void deleteNode(INode node) {
        // Primes are removed first, while the call symbol's socket connections still lead to them;
        // after the clears below they could no longer be found.
        handleCallSymbol(node);
        clearOutConnections(node.getOutputSockets());
        clearInConnections(node.getInputSockets());
        // Connections are cleared before removal so that no socket elsewhere keeps a reference to
        // the removed node.
        EcoreUtil.remove(node);
    }

    private static void handleCallSymbol(INode node) {
        if (node instanceof CallSymbol) {
            CallSymbol cs = (CallSymbol) node;
            deletePrimeInputs(cs);
            deletePrimeOutputs(cs);
        }
    }

    private static void deletePrimeInputs(CallSymbol cs) {
        for (int i = 0; i < cs.getInputSockets().size(); i++) {
            InputSocket is = (InputSocket) cs.getInputSockets().get(i);
            deletePrimeInputFromModelAndResource(is);
        }
    }

    public static void deletePrimeInputFromModelAndResource(InputSocket is) {
        // Only the prime nodes are removed; the socket's connection list itself is left as it is.
        for (OutputSocket os : is.getOutputs()) {
            INode parent = os.getParent();
            if (parent instanceof PrimeInput) {
                PrimeInput pi = (PrimeInput) parent;
                EcoreUtil.remove(pi);
            }
        }
    }

    public static void deletePrimeOutputs(CallSymbol cs) {
        for (int i = 0; i < cs.getOutputSockets().size(); i++) {
            OutputSocket os = (OutputSocket) cs.getOutputSockets().get(i);
            deletePrimeOutputFromModelAndResource(os);
        }
    }

    public static void deletePrimeOutputFromModelAndResource(OutputSocket os) {
        for (InputSocket is : os.getInputs()) {
            INode parent = is.getParent();
            if (parent instanceof PrimeOutput) {
                PrimeOutput po = (PrimeOutput) parent;
                EcoreUtil.remove(po);
            }
        }
    }

    /**
     * Goes through the ladder- and subladders of the model and updates the IDs if
     * necessary.
     * 
     * @param ldModel
     *            - the {@link LadderDiagram} to update the IDs in
     * @param editingDomain
     *            - to be able to execute the commands
     * @return true if the IDs have been shortened, false otherwise.
     */
    public static boolean checkUpdateLadderIds(LadderDiagram ldModel, TransactionalEditingDomain editingDomain) {
        return checkUpdateLadderIds(ldModel, editingDomain, null);
    }

    /**
     * Goes through the ladder- and subladders of the model and updates the IDs if
     * necessary.
     * 
     * @param ldModel
     * @param editingDomain
     * @param cleanupIDManager
     *            a class implementing the cleanup of the allocated IDs after
     *            changes have been made, e.g. the shortening of the IDs. In case
     *            deletion leads to invalid states of the IDs the cleanup class can
     *            perform some interaction to prevent the removal of user created
     *            modifications
     * @return true if the IDs have been shortened or cleaned up, false otherwise.
     */
    public static boolean checkUpdateLadderIds(LadderDiagram ldModel, TransactionalEditingDomain editingDomain,
            ICleanupIDManager cleanupIDManager) {
        boolean modified = false;

        if (ldModel != null) {
            // --> LD IDs are collected
            LadderMaxIDGetter idGetter = new LadderMaxIDGetter();
            DepthFirstIterator iter = new DepthFirstIterator(ldModel);
            iter.visitOnce(idGetter);

            final List<IWithID> idsToChange = idGetter.getIDsToShorten();

            // A cleanup manager forces the operation and reports a modification even when no IDs
            // need shortening.
            if (idsToChange != null || cleanupIDManager != null) {
                modified = true;
                // New IDs start from the highest ID found, so they cannot collide with IDs that
                // are kept.
                final LadderShortIDSetter idSetter = new LadderShortIDSetter(idGetter.getMaxID());
                ((LDXMIResourceImpl) ldModel.eResource()).clearIntrinsicIdToEObjectMap();

                // -------------------------------------------
                // ID Shortening
                // -------------------------------------------

                // The set IDs will be queued up as an operation on the transaction
                IUndoableOperation operation = new NoUndoEMFOperation(editingDomain, "Set IDs") {

                    // Runs inside the transaction of the editing domain, as model changes under a
                    // transactional domain require.
                    @Override
                    protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                        // New short IDs are set
                        if (idsToChange != null) {
                            for (IWithID withId : idsToChange) {
                                idSetter.setNewID(withId);
                            }
                        }

                        // optional cleanup of some IDs (e.g. removal of redundant and non used IDs in
                        // order to have a state with IDs that are not redundant or not used anymore)
                        if (cleanupIDManager != null) {
                            LadderNodeIDCollector idCollector = new LadderNodeIDCollector();
                            // IDs are collected again after shortening, so the cleanup sees the
                            // current IDs rather than the old ones.
                            PathDepthFirstIterator iter = new PathDepthFirstIterator(ldModel);
                            iter.visitOnce(idCollector);
                            Set<String> allCurrentNodeIDs = idCollector.getAllIdentifiers();
                            cleanupIDManager.cleanupRedundantIDs(allCurrentNodeIDs);
                        }

                        return Status.OK_STATUS;
                    }
                };

                // And fired
                try {
                    // A failure is logged only; the method still returns true, and the old-to-new
                    // map is not stored on the resource.
                    operation.execute(null, null);

                    // Add the map from old to new IDs to the resource
                    if (idsToChange != null) {
                        ((LDXMIResourceImpl) ldModel.eResource()).setNewIds(idSetter.getMap());
                    }

                } catch (ExecutionException e) {
                    ExceptionLogger.logException(e);
                }

            }
        }

        return modified;

    }
}
