/*
 * Gives the sockets of one proxy node by taking the first input socket and the first output
 * socket, and the context argument is ignored.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

/**
 * Provides facade for the IProxyModel&lt;-&gt;EditPart model based 
 * relationship.
 * 
 */
public class ProxyModelProvider implements IProxySourceTargetProvider {

	private ProxyNode _proxyModel;

	public ProxyModelProvider(ProxyNode objectFromRequest) {
		
		_proxyModel = objectFromRequest;
	}

	@Override
	public ProxySocket getInput(GuesserContext context) {
		// The node must have at least one input socket, and any further input sockets are never
		// returned.
		return (ProxySocket) _proxyModel.getInputSockets().get(0);
	}

	@Override
	public ProxySocket getOutput(GuesserContext context) {
		// In the same way, the node must have at least one output socket, and only the first is
		// used.
		return (ProxySocket) _proxyModel.getOutputSockets().get(0);
	}
}
