/*
 * Wraps a ladder model object as a graph vertex that can be visited, with one ProxySocket per
 * model input and output socket. The constructor stores the model first, because both socket
 * builders read it. When unused interfaces are hidden, the sockets that
 * LDBlockInterfaceVisibilityProvider reports for a CallSymbol are left out. Neighbouring nodes are
 * found from the socket connections, each neighbour listed once in first-seen order. The visited
 * flag is plain state for graph walks and is never reset by this class.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.IVisitableVertex;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.LDBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.platform.logic.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * proxy node element (e.g. contact, empty node, function, function block etc.)
 *
 */
public class ProxyNode extends ProxyModel implements IVisitableVertex {
	/**
	 * Holds only the sockets that were kept. Its indices can therefore differ from the model's
	 * socket indices when unused sockets are hidden.
	 */
	private List<ProxySocket>	_inputs;
	private List<ProxySocket>	_outputs;
	private boolean _visited = false;

	public ProxyNode(int inputs, int outputs, Object model) {
		this(inputs, outputs, model, false);
	}

	public ProxyNode(int inputs, int outputs, Object model, boolean hideUnusedInterfaces) {
		_model = model;
		// Two empty lists by default, so the filters below keep every socket unless hiding is
		// requested.
		Pair<Collection<? extends ISocket>> unusedInterfaces = new Pair<Collection<? extends ISocket>>(
			Collections.<ISocket> emptyList(), Collections.<ISocket> emptyList());
		if (hideUnusedInterfaces) {
			// Hiding requires the model to be a CallSymbol; any other model fails this cast.
			unusedInterfaces = LDBlockInterfaceVisibilityProvider.getUnusedInterfaceSockets((CallSymbol) _model);
		}

		_inputs = createInputSockets(inputs, this, unusedInterfaces.getFirst());
		_outputs = createOutputSockets(outputs, this, unusedInterfaces.getSecond());
	}

	/**
	 * Creates a socket only when the model is an INode. The count must not exceed the model's
	 * input sockets, or get(i) throws.
	 */
	private List<ProxySocket> createInputSockets(final int count, final ProxyNode parent,
		Collection<? extends ISocket> unusedInputSockets) {
		List<ProxySocket> sockets = new ArrayList<ProxySocket>(count);
		for (int i = 0; i < count; i++) {
			if (_model instanceof INode) {
				InputSocket is = (InputSocket) ((INode) _model).getInputSockets().get(i);
				// An empty unused collection skips the contains lookup; otherwise a socket listed
				// as unused is dropped.
				if (unusedInputSockets.isEmpty() || !unusedInputSockets.contains(is)) { // skip unused
					ProxySocket proxySocket = new ProxySocket(parent);
					proxySocket.setModel(is);
					sockets.add(proxySocket);
				}
			}
		}
		return sockets;
	}

	private List<ProxySocket> createOutputSockets(final int count, final ProxyNode parent,
		Collection<? extends ISocket> unusedOutputSockets) {
		List<ProxySocket> sockets = new ArrayList<ProxySocket>(count);
		for (int i = 0; i < count; i++) {
			if (_model instanceof INode) {
				OutputSocket os = (OutputSocket) ((INode) _model).getOutputSockets().get(i);
				if (unusedOutputSockets.isEmpty() || !unusedOutputSockets.contains(os)) { // skip unused
					ProxySocket proxySocket = new ProxySocket(parent);
					proxySocket.setModel(os);
					sockets.add(proxySocket);
				}
			}
		}
		return sockets;
	}

	public List<ProxySocket> getInputSockets() {
		// Read-only views, so callers cannot add or remove proxy sockets.
		return Collections.unmodifiableList(_inputs);
	}

	public List<ProxySocket> getOutputSockets() {
		return Collections.unmodifiableList(_outputs);
	}

	public List<ProxyNode> getOutputNodes() {
		return extractConnections(_outputs);
	}

	public List<ProxyNode> getInputNodes() {
		return extractConnections(_inputs);
	}

	/**
	 * Works for inputs or outputs despite the parameter name. Example: two output sockets both
	 * connected to node X yield X once, because the LinkedHashSet drops duplicates but keeps
	 * insertion order.
	 */
	public List<ProxyNode> extractConnections(List<ProxySocket> outputSockets) {
		// Einmaliges Vorkommen der ausgangsseitigen Node bestimmen
		LinkedHashSet<ProxyNode> nodes = new LinkedHashSet<ProxyNode>();
		for (ProxySocket s : outputSockets) {
			nodes.addAll(extractParents(s.getConnectedSockets()));
		}
		return new ArrayList<ProxyNode>(nodes);
	}

	private Collection<ProxyNode> extractParents(final List<ProxySocket> connectedSockets) {
		List<ProxyNode> parents = new ArrayList<ProxyNode>();
		for (ProxySocket s : connectedSockets) {
			// Each connected socket's parent is always a ProxyNode, since ProxySocket stores one.
			parents.add((ProxyNode) s.getParent());
		}
		return parents;
	}

	@Override
	public boolean isVisited() {
		return _visited;
	}

	@Override
	public void setVisited(final boolean visited) {
		_visited = visited;
	}
}
