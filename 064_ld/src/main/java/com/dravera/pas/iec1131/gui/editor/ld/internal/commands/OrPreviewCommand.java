/*
 * Preview form of the OR command that works on ProxySocket objects instead of model nodes. Lookup
 * and wiring go through the sockets' own connection list and connect method.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.List;

public class OrPreviewCommand
	extends AbstractOrCommand {

	public OrPreviewCommand(ProxySocket orThisSource,
						ProxySocket orThisTarget, 
						ProxySocket newProxyModelOutput, 
						ProxySocket newProxyModelInput) {
		
		super(orThisSource, orThisTarget, newProxyModelOutput, newProxyModelInput);
	}

	@Override
	protected List getOutputs(Object orThis) {
		// Inputs and outputs come from the same list of connected sockets, so this variant draws
		// no line between the two directions.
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
		// The source socket records the link to the target at the given index.
		s.connect(index, t);
	}

	@Override
	protected void connectTargetToSource(Object target, Object source, int index) {
		ProxySocket s = (ProxySocket)source;
		ProxySocket t = (ProxySocket)target;
		// The roles are swapped, so the target socket records the link to the source.
		t.connect(index, s);
	}
	
	@Override
	protected boolean connectBack() {
		// Returns true, unlike OrCommand over model nodes.
		return true;
	}
}
