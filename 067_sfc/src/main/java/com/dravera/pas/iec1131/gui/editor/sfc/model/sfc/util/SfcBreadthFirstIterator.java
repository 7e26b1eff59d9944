package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.eclipse.emf.ecore.EObject;

/**
 * Custom Sfc Model Navigator.
 * 
 */
public class SfcBreadthFirstIterator {

	/**
	 * The queue used internally.
	 */
	private ConcurrentLinkedQueue<IWithID> _queue = new ConcurrentLinkedQueue<IWithID>();

	/**
	 * The start object is only queued here; nothing is visited until visitOnce runs.
	 */
	public SfcBreadthFirstIterator(IWithID object) {
		reset(object);
	}

	/**
	 * Returns an iterator which traverses the children of the specified
	 * object.
	 * 
	 * @param object The parent object.
	 *
	 * @return An iterator which traverses the children of the specified
	 *            object.
	 */
	protected Iterator<? extends SFCObject> getChildren(final Object object) {
		if (object instanceof IWithMultipleConnections) {
			final IWithMultipleConnections temp = (IWithMultipleConnections) object;
			/* if the current element has only one output (as an entry in a divergent structure) */
			if (temp.getOutputs().size() == 1) {
				/* get the following element */
				final IWithMultipleConnections outp = 
						(IWithMultipleConnections) temp.getOutputs().get(0);
				
				/* if the following element does not point back */
				if (outp != null && outp.getInputs().get(0) != object) {
					/* return empty iterator */
					return Collections.emptyIterator();
				}
			}
			
			return ((IWithMultipleConnections) object).getOutputs().iterator();
		}
		else if (object instanceof SFCDiagram) {
			// The start node is the first child whose first input is null; a diagram whose
			// children all have inputs is rejected.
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
		else {
			return Collections.<SFCObject>emptyIterator();
		}
	}

	/**
	 * Iterates over the tree starting from the current object.
	 * Visits every node exactly once. Visiting the nodes 
	 * is performed by the given visitor
	 * @param visitor The visitor which perform the visiting.
	 */
	public void visitOnce(SfcSwitch<EObject> visitor) {
		// The visited set is local, so a later call after reset may visit the same nodes again.
		Set<IWithID> visited = new HashSet<>();
		
		while (!_queue.isEmpty()) {
			IWithID node = _queue.poll();
			
			if (!visited.contains(node)) {
				visitor.doSwitch(node);
				visited.add(node);
				Iterator<? extends SFCObject> citer = getChildren(node);

				while (citer.hasNext()) {
					SFCObject child = citer.next();

					// Null children are skipped here as well, so a null output never reaches the
					// queue.
					if (child != null && !visited.contains(child)) {
						_queue.add((IWithID) child);
					}
				}
			}
		}
	}

	/**
	 * Adds the given object to the queue of nodes to be visited.
	 */
	public void reset(IWithID object) {
		_queue.add(object);
	}
}
