/*
 * Replaces the visit loop of DepthFirstIterator: the walk order comes from the inherited hasNext,
 * next and prune, while this class adds the once-only rule and the early stop.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Walks the pathways of a rung (or of every rung of a diagram) in depth first order, from the
 * power rail along the connections, as {@link DepthFirstIterator} does. A
 * {@link LLDSwitchStopable} visitor ends the walk as soon as it sets its stop flag.
 */
public class PathDepthFirstIterator extends DepthFirstIterator {

	private static final long serialVersionUID = 1L;

	public PathDepthFirstIterator(PLadderObject object) {
		super(object);
	}

	/**
	 * Applies the visitor to each object of the pathways once; stops when a stoppable visitor
	 * asks for it.
	 */
	@Override
	public void visitOnce(LldSwitch<EObject> visitor) {
		// Local to this call, so repeats are only detected within one walk.
		Set<PLadderObject> visited = new HashSet<PLadderObject>();
		while (hasNext()) {
			// Checked before taking the next object, so the object whose case method set the flag
			// is the last one visited.
			if (visitor instanceof LLDSwitchStopable && ((LLDSwitchStopable<?>) visitor).isStopVisiting()) {
				return;
			}
			PLadderObject pm = next();
			if (pm != null) {
				// An object reached a second time by another path is not visited again; prune() is
				// called on it instead.
				if (visited.contains(pm)) {
					prune();
				} else {
					visitor.doSwitch(pm);
					visited.add(pm);
				}
			}
		}
	}
}
