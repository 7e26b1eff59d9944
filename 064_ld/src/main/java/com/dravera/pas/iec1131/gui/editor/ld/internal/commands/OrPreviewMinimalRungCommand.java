/*
 * Preview form of the minimal-rung OR command, working on ProxySocket lists instead of model
 * nodes. Neighbours are each socket's connected sockets, and wiring calls connect on the socket
 * that records the link.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.List;

public class OrPreviewMinimalRungCommand 
	extends AbstractOrMinimalRungCommand {

	public OrPreviewMinimalRungCommand(List<?> orThisInputs, List<?> orThisOutputs,
			List<?> newInputs, List<?> newOutputs) {

		super(orThisInputs, orThisOutputs, newInputs, newOutputs);
	}

	@Override
	protected List getOutputs(Object orThis) {
		// Input and output lookup share one list, because a socket keeps no separate directions.
		return ((ProxySocket)orThis).getConnectedSockets();
	}

	@Override
	protected List getInputs(Object orThis) {
		return ((ProxySocket)orThis).getConnectedSockets();
	}

	@Override
	protected void connectSourceToTarget(Object source, Object target, int index) {
		ProxySocket s = (ProxySocket)source;
		ProxySocket t = (ProxySocket)target;
		// The source socket records the link to the target at the index.
		s.connect(index, t); 
	}

	@Override
	protected void connectTargetToSource(Object target, Object source, int index) {
		ProxySocket s = (ProxySocket)source;
		ProxySocket t = (ProxySocket)target;
		// The target socket records the link to the source, the reverse of the method above.
		t.connect(index, s);
	}

	@Override
	protected boolean connectBack() {
		// Returns true, while the node-based OrMinimalRungCommand returns false.
		return true;
	}
}
