/*
 * Keeps a logical function's output connection minimum in line with what its inputs are connected
 * to. The adapter listens on each input FunctionIO. When an ID is added to an input, it finds the
 * connected IO in the safety card's connections and records it. When the ID is removed, it drops
 * that record. After each change, every output's minNoConnections is set to the highest
 * minNoConnections among the recorded IOs, or 0 if none are recorded.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Queue;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;

public class RequiredConnectionAdapter implements Adapter {
    private SafetyCard _safetyCard;

    public static class FunctionIOMinNoConnectionsComparator implements Comparator<FunctionIO> {

	@Override
	public int compare(FunctionIO o1, FunctionIO o2) {
	    // Operands are reversed so the queue orders by descending minNoConnections and its head is
	    // the largest.
	    return Integer.compare(o2.getMinNoConnections(), o1.getMinNoConnections());
	}
    }

    private final List<FunctionIO> _inputs = new ArrayList<>();
    private final List<FunctionIO> _outputs = new ArrayList<>();
    /**
     * Maps an added ID to the connected IO found for it, so a later removal can find that IO
     * without searching the connections again.
     */
    protected Map<String, FunctionIO> _connectedIOMap = new HashMap<>();
    /**
     * May hold the same IO more than once if it was added through several IDs; its head gives the
     * value applied to the outputs.
     */
    protected Queue<FunctionIO> _minConnectionsQueue = new PriorityQueue<>(new FunctionIOMinNoConnectionsComparator());

    public RequiredConnectionAdapter(final LogicalFunction logicalFunction, final SafetyCard safetyCard) {
	_safetyCard = safetyCard;
	EList<FunctionIO> functionIOs = logicalFunction.getFunctionIOContainer().getFunctionIOs();
	// Anything that is not an INPUT, including a null type, is treated as an output.
	functionIOs.stream().forEach(io -> {
	    if (io.getIoType() == IOType.INPUT) {
		_inputs.add(io);
	    } else {
		_outputs.add(io);
	    }
	});
    }

    /**
     * Registers the adapter only on the inputs, so it reacts to changes on inputs and never on
     * outputs.
     */
    public static RequiredConnectionAdapter addRequiredConnectionAdapter(final LogicalFunction logicalFunction, final SafetyCard safetyCard) {
	var requiredConnectionAdapter = new RequiredConnectionAdapter(logicalFunction, safetyCard);
	(requiredConnectionAdapter.getInputs()).stream().forEach(i -> i.eAdapters().add(requiredConnectionAdapter));
	return requiredConnectionAdapter;
    }

    @Override
    public void notifyChanged(final Notification notification) {
	// The cast holds because the adapter is only registered on FunctionIO inputs; only ADD and
	// REMOVE events are handled.
	var notifier = (FunctionIO) notification.getNotifier();
	if (notification.getEventType() == Notification.ADD) {
	    updateOutputsConnectionAdded(notifier, notification.getNewStringValue());
	} else if (notification.getEventType() == Notification.REMOVE) {
	    updateOutputsConnectionRemoved(notifier, notification.getOldStringValue());
	}
    }

    protected void updateOutputsConnectionAdded(final FunctionIO notifier, final String io_ID) {
	final EList<Connection> connections = _safetyCard.getConnectionsContainer().getConnections();
	FunctionIO connectedFunction = null;
	for (Connection connection : connections) {
	    // The first connection with either end matching the ID wins, checking the first end before
	    // the other end. The connection must already be in the safety card, or nothing is recorded
	    // and an error is logged.
	    if (connection.getFunctionIO() != null && Objects.equals(connection.getFunctionIO().getId(), io_ID)) {
		connectedFunction = connection.getFunctionIO();
		break;
	    } else if (connection.getOtherFunctionIO() != null && Objects.equals(connection.getOtherFunctionIO().getId(), io_ID)) {
		connectedFunction = connection.getOtherFunctionIO();
		break;
	    }
	}
	// For example, inputs linked to IOs with minimums 2 and 1 leave the queue head at 2, so every
	// output gets a minimum of 2.
	if (connectedFunction != null) {
	    _connectedIOMap.put(io_ID, connectedFunction);
	    _minConnectionsQueue.add(connectedFunction);
	    int minNoConnections = getNewMinNoConnections();
	    setMinConnections(minNoConnections, _outputs);
	} else {
	    logConnectionDoesNotExistMessage();
	}
    }

    protected void updateOutputsConnectionRemoved(final FunctionIO notifier, final String ConnectionId) {
	FunctionIO functionIO = _connectedIOMap.get(ConnectionId);
	if (functionIO != null) {
	    // Removes one occurrence; the map entry is kept while the IO is still queued through
	    // another addition. Continuing the example, removing the IO with minimum 2 lowers the
	    // outputs to 1, and removing the last one sets them to 0.
	    _minConnectionsQueue.remove(functionIO);
	    if (!_minConnectionsQueue.contains(functionIO)) {
		_connectedIOMap.remove(ConnectionId);
	    }
	    int minNoConnections = getNewMinNoConnections();
	    setMinConnections(minNoConnections, _outputs);
	} else {
	    logConnectionDoesNotExistMessage();
	}
    }

    private void logConnectionDoesNotExistMessage() {
	MotionLogger.logError("Connection has not be added to safety card yet!, connections need to be added before the ID's adds on the function block.", "com.dravera.pas.motion.common.logic");
    }

    /**
     * An empty queue yields 0, so the outputs require no connections.
     */
    protected int getNewMinNoConnections() {
	return _minConnectionsQueue.size() > 0 ? _minConnectionsQueue.peek().getMinNoConnections() : 0;
    }

    protected void setMinConnections(final int minNoConnections, final List<FunctionIO> outputs) {
	outputs.stream().forEach(o -> o.setMinNoConnections(minNoConnections));
    }

    /**
     * No target is tracked; this method always returns null and setTarget ignores its argument.
     */
    @Override
    public Notifier getTarget() {
	return null;
    }

    @Override
    public void setTarget(final Notifier newTarget) {
    }

    @Override
    public boolean isAdapterForType(final Object type) {
	return type instanceof LogicalFunction;
    }

    public List<FunctionIO> getOutputs() {
	return _outputs;
    }

    public List<FunctionIO> getInputs() {
	return _inputs;
    }
}
