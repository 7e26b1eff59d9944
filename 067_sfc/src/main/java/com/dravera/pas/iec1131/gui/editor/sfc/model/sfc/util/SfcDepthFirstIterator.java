package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.eclipse.emf.common.util.AbstractTreeIterator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Custom Sfc Model Navigator.
 * 
 */
public class SfcDepthFirstIterator extends AbstractTreeIterator<EObject> {

	public SfcDepthFirstIterator(EObject root, boolean includeRoot) {
		super(root, includeRoot);
	}

	/**
	 * Returns an iterator which traverses the children of the specified object.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return An iterator which traverses the children of the specified object.
	 */
	protected Iterator<? extends EObject> getChildren(final Object object) {
		// A step yields its assignment first, then its actions, then its output, so a visitor sees
		// a node's own data before the next node in the sequence.
		if (object instanceof Step) {
			final Step step = (Step) object;
			List<EObject> visitList = new ArrayList<EObject>();
			visitList.add(((Step) object).getAssignment());
			
			if (!step.getActions().isEmpty()) {
				visitList.addAll(step.getActions());
			}
			
			if (step.getOutput() != null) {
				visitList.add(step.getOutput());
			}
			
			return visitList.iterator();
		}
		if (object instanceof ActionContainer) {
			List<EObject> visitList = new ArrayList<EObject>();
			visitList.add(((ActionContainer) object).getAssignment());
			return visitList.iterator();
		}
		/* a transition has an assignment and an output */
		if (object instanceof Transition) {
			final Transition transition = (Transition) object;
			List<EObject> visitList = new ArrayList<EObject>();
			visitList.add(transition.getAssignment());
			if (transition.getOutput() != null) {
				visitList.add(transition.getOutput());
			}
			return visitList.iterator();
		}
		/* a jump has an assignment and an output */
		if (object instanceof Jump) {
			final Jump jump = (Jump) object;
			List<EObject> visitList = new ArrayList<EObject>();
			visitList.add(jump.getAssignment());
			if (jump.getOutput() != null) {
				visitList.add(jump.getOutput());
			}
			return visitList.iterator();
		}
		/* any other node with outputs */
		else if (object instanceof IWithMultipleConnections) {
			EList<IWithMultipleConnections> nodeOutputs = 
				((IWithMultipleConnections) object).getOutputs();

			return nodeOutputs.iterator();
		}
		/* if it is a SFC Diagram, start iteration at the start node */
		else if (object instanceof SFCDiagram) {
			// The diagram itself is never a graph node; descent begins at its first child with no
			// input, and an IllegalStateException is thrown if none exists.
			Optional<IWithMultipleConnections> uppermostNode = 
				((SFCDiagram) object).getChildren().stream().
					filter(element -> element.getInputs().get(0) == null).
					findFirst();
			
			if (!uppermostNode.isPresent()) {
				throw new IllegalStateException("The SFC Diagram does not have "
						+ "any element which has no inputs (ie. the uppermost "
						+ "step cannot be determined).");
			}
			
			return Collections.singletonList(uppermostNode.get()).iterator();
		}
		/* nothing left - leaf (= assignment!) or something unknown */
		else {
			List<WithConnections> emptyList = Collections.emptyList();
			return emptyList.iterator();
		}
	}

	/**
	 * Iterates over the children of the current object. Visits every node
	 * exactly once. Visiting the nodes is performed by the given visitor
	 * @param visitor The visitor which perform the visiting.
	 */
	public void visitOnce(SfcSwitch<? extends EObject> visitor) {
		// Checks for repeats because converging paths and jumps can reach the same node more than
		// once.
		Set<EObject> visited = new HashSet<>();
		while (hasNext()){
			EObject nextNode = next();
			if (nextNode != null) {
				if (visited.contains(nextNode)) {
					// Pruning skips the subtree under a repeated node, which stops cycles formed
					// by jumps from looping forever.
					prune();
				}
				else {
					visitor.doSwitch(nextNode);
					visited.add(nextNode);
				}
			}
		}
	}
}
