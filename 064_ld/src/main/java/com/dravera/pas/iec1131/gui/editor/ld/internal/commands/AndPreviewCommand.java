/*
 * Runs the AND insertion on ProxySocket preview objects instead of model nodes, implementing the
 * base command's hooks as plain socket connects and disconnects. Inputs and outputs are not told
 * apart: both are a proxy's connected sockets.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.List;

public class AndPreviewCommand extends AbstractAndCommand {

	public AndPreviewCommand(ProxySocket andThis, ProxySocket newTarget,
			ProxySocket newSource, AndDirection direction) {
		super(andThis, newTarget, newSource, direction);
	}

	@Override
	protected List getOutputs(Object andThis) {
		return ((ProxySocket)andThis).getConnectedSockets();		
	}

	@Override
	protected void disconnectAllOutputs(Object andThis) {
		// Each peer first drops its link to this socket, then this socket drops all of its own, so
		// every link is removed on both sides.
		List<ProxySocket> outputs = ((ProxySocket)andThis).getConnectedSockets();
		
		for (ProxySocket out : outputs)
		{
			out.disconnect((ProxySocket)andThis);
		}
		
		((ProxySocket)andThis).disconnectAll();
	}

	@Override
	protected List getInputs(Object andThis) {
		return ((ProxySocket)andThis).getConnectedSockets();		
	}

	@Override
	protected void disconnectAllInputs(Object andThis) {
		// Uses the same two-sided removal as disconnectAllOutputs.
		List<ProxySocket> outputs = ((ProxySocket)andThis).getConnectedSockets();
		
		for (ProxySocket out : outputs)
		{
			out.disconnect((ProxySocket)andThis);
		}
		
		((ProxySocket)andThis).disconnectAll();
	}

	@Override
	protected void connectTargetToSource(Object target, Object source) {
		((ProxySocket)target).connect((ProxySocket)source);
	}

	@Override
	protected void connectSourceToTarget(Object source, Object target) {
		((ProxySocket)source).connect((ProxySocket)target);
	}

}
