/*
 * Applies an AND insertion to a group of model nodes at once, through base-class hooks that work
 * on each node's first input and output socket. In the before direction, the new targets are
 * spliced into the front nodes' output lists at the place the group held. The group is then
 * unhooked from those front nodes, and the new sources are linked to it. Front nodes are taken
 * from the group's first element only.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class AndMinimalRungCommand extends AbstractAndMinimalRungCommand {

	// Constructors
	///////////////////////////////////////////////////////////////////////////
	
	public AndMinimalRungCommand(Collection<?> andThese, Collection<?> newTargets, Collection<?> newSources) {
		// Without an explicit direction, the command uses AFTER.
		this(andThese, newTargets, newSources, AndDirection.AFTER);
	}	
	
	public AndMinimalRungCommand(Collection<?> andThese, Collection<?> newTargets, Collection<?> newSources, AndDirection direction) {
		super(andThese, newTargets, newSources, direction);
	}
	 	
	
	// Methods
	///////////////////////////////////////////////////////////////////////////
	
	
	@Override
	protected void handleAndBefore() {
		List<INode> tmpInputs = getInputs(_andThese);
		INode topNode = (INode) _andThese.iterator().next();
		
		// A negative result leaves the rung untouched.
		int indexOfDisconnectionNode = LadderModelUtil.getOutputPositionfor(topNode);
		
		if (indexOfDisconnectionNode >= 0)
		{
			//get target inputs (all targets should be already connected to _andThese outputs!)
			Collection<InputSocket> targetInputSockets = collectPrimaryInputSockets(_newTargets);
			//add all targets to frontNodes outputs at the position of _andThis
			connectAtIndex(tmpInputs, targetInputSockets, indexOfDisconnectionNode);
			
			// Example: outputs [P, A, Q] with index 1 and target T become [P, T, A, Q], and
			// removing A's socket below leaves [P, T, Q].
			Collection<InputSocket> andInputSockets = collectPrimaryInputSockets(_andThese);
			
			Collection<OutputSocket> toLeftOutputSockets = collectPrimaryOutputSockets(tmpInputs);
			
			//delete _andThis from all input connections
			for (OutputSocket os : toLeftOutputSockets)
			{
				//only delete connections that was originally part of the _andThese nodes
				os.getInputs().removeAll(andInputSockets);
			}

			connect(_newSources, _andThese);
		}
	}
	
	/**
	 * Inserts the target sockets, in collection order, into the first output socket of each node.
	 * Elements that are not INodes, or that have no output socket, are skipped.
	 */
	private void connectAtIndex(Collection<?> source, Collection<InputSocket> targetInputSockets, int index) {
		for (Object s : source)
		{
			if (s instanceof INode && !((INode)s).getOutputSockets().isEmpty())
			{
				OutputSocket primaryOutputSocket = (OutputSocket) ((INode)s).getOutputSockets().get(0);
				EList<InputSocket> connectedInputSockets = primaryOutputSocket.getInputs();
				// The same index is applied to every front node's list, so it must not exceed any
				// list's size, or addAll throws IndexOutOfBoundsException.
				connectedInputSockets.addAll(index, targetInputSockets);
			}
		}
	}

	/**
	 * Only INodes that have an input socket contribute, so the result can be shorter than the
	 * collection passed in.
	 */
	private Collection<InputSocket> collectPrimaryInputSockets(Collection<?> node) {
		Collection<InputSocket> inputSockets = new ArrayList<InputSocket>();
		for (Object t : node)
		{
			if (t instanceof INode && !((INode)t).getInputSockets().isEmpty())
			{
				inputSockets.add((InputSocket) ((INode)t).getInputSockets().get(0));
			}
		}
		
		return inputSockets;
	}
	
	private Collection<OutputSocket> collectPrimaryOutputSockets(Collection<?> node) {
		Collection<OutputSocket> outputSockets = new ArrayList<OutputSocket>();
		for (Object t : node)
		{
			if (t instanceof INode && !((INode)t).getOutputSockets().isEmpty())
			{
				outputSockets.add((OutputSocket) ((INode)t).getOutputSockets().get(0));
			}
		}
		
		return outputSockets;
	}
	
	
	private List<INode> getInputs(Collection<?> nodes) {
		// An empty group yields an empty immutable list, so the caller's loops simply do nothing.
		if (nodes.isEmpty())
			return Collections.emptyList();
		
		Object first = nodes.iterator().next();
		// Here first is typed Object, so the call resolves to the single-node overload rather than
		// recursing.
		return getInputs(first);
	}
	
	@Override
	protected Collection<?> getOutputs(Object andThis) {
		return LadderModelUtil.getOutputNodes((INode)andThis);		
	}
	
	private List<INode> getInputs(Object andThis) {
		return LadderModelUtil.getInputNodes((INode)andThis);
	}

	@Override
	protected void disconnectAllOutputs(Object source) {
		((OutputSocket)((INode)source).getOutputSockets().get(0)).getInputs().clear();
	}

	@Override
	protected void connectSourceToTarget(Object source, Object target) {
		LadderModelUtil.connectOut((INode)source, 0, (INode)target, 0);		
	}

	@Override
	protected void connectTargetToSource(Object target, Object source) {
		LadderModelUtil.connectIn((INode)target, 0, (INode)source, 0);
	}

	@Override
	protected boolean connectBack() {
		return false;
	}
}
