/*
 * Runs the group AND insertion on ProxySocket preview objects. It fixes the direction to AFTER and
 * answers true to the base command's connectBack question, unlike the model variant. Links are
 * made or removed with the proxies' own connect and disconnect calls.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.Collection;
import java.util.List;

public class AndPreviewMinimalRungCommand extends AbstractAndMinimalRungCommand {


	// Constructors
	///////////////////////////////////////////////////////////////////////////
	
	public AndPreviewMinimalRungCommand(Collection<?> andThese, Collection<?> newTargets, Collection<?> newSources) {
		super(andThese, newTargets, newSources, AndDirection.AFTER);
	}
	
	@Override
	protected List<?> getOutputs(Object andThis) {
		return ((ProxySocket)andThis).getConnectedSockets();		
	}

	@Override
	protected void disconnectAllOutputs(Object andThis) {
		// Peers drop their links to this socket before it drops all of its own, so each link
		// disappears on both sides.
		List<ProxySocket> outputs = ((ProxySocket)andThis).getConnectedSockets();
		
		for (ProxySocket out : outputs)
		{
			out.disconnect((ProxySocket)andThis);
		}
		
		((ProxySocket)andThis).disconnectAll();
	}

	@Override
	protected void connectSourceToTarget(Object source, Object target) {
		((ProxySocket)source).connect((ProxySocket)target);
	}

	@Override
	protected void connectTargetToSource(Object target, Object source) {
		((ProxySocket)target).connect((ProxySocket)source);
	}

	@Override
	protected boolean connectBack() {
		return true;
	}

}
