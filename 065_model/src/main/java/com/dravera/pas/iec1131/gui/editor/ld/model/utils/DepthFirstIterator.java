/*
 * Walks a ladder model depth first by telling EMF's AbstractTreeIterator which elements are the
 * children of each element, so the walk follows the wiring. The path runs from diagram to rungs,
 * from a rung to its power rail, from a node to its output sockets, from an output socket to the
 * input sockets it feeds, and from an input socket back to its owning node. Wiring can join and
 * loop, so one element can be reached many times. visitOnce prunes every repeat so the visitor
 * sees each element once. The root given to the constructor is returned first.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.util.AbstractTreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * Iterates through the {@link LadderDiagram} in depth first order. Important schematics of a {@link LadderDiagram} and
 * their serialization in the iterator:
 * <ul>
 * <li>A {@link CallSymbol} is served by {@link PrimeInput}s in order to distinguish between multiple inputs
 * <li>A {@link LadderDiagram} contains rungs
 * <li>A {@link Rung} is entered through its {@link PowerRail}
 * </ul>
 */
public class DepthFirstIterator extends AbstractTreeIterator<PLadderObject> {

	private static final long serialVersionUID = 1L;

	public DepthFirstIterator(PLadderObject object) {
		super(object);
	}

	/**
	 * GroundRail and CallSymbol are tested before the general INode branch, which would otherwise
	 * take them. A GroundRail yields itself as its only child, so it comes back right after itself
	 * and the walk only moves on when the caller prunes it, as visitOnce does.
	 */
	@Override
	protected Iterator<? extends PLadderObject> getChildren(Object object) {
		if (object instanceof INode) {
			if (object instanceof GroundRail) {
				ArrayList<GroundRail> gr = new ArrayList<GroundRail>(1);
				gr.add((GroundRail) object);
				return gr.iterator();
			} else if (object instanceof CallSymbol) {
				return getCallSymbolNodes((CallSymbol) object);
			} else {
				return ((INode) object).getOutputSockets().iterator();
			}

		} else if (object instanceof Rung) {
			ArrayList<PowerRail> pw = new ArrayList<PowerRail>(1);
			pw.add(((Rung) object).getPowerRail());
			return pw.iterator();
		} else if (object instanceof LadderDiagram) {
			return ((LadderDiagram) object).getRungs().iterator();
		} else if (object instanceof OutputSocket) {
			return ((OutputSocket) object).getInputs().iterator();
		} else if (object instanceof InputSocket) {
			ArrayList<INode> pw = new ArrayList<INode>(1);
			pw.add(((InputSocket) object).getParent());
			return pw.iterator();
		} else {
			return new EmptyIterator();
		}
	}

	/**
	 * Drains the iterator and calls doSwitch once for each distinct element, as judged by the
	 * HashSet's equals and hashCode. On a repeat, prune() stops the walk from descending into that
	 * element's children again, so loops in the wiring end and shared parts are not walked twice.
	 * Null elements are skipped; for example, a Rung with no power rail set yields one.
	 */
	public void visitOnce(LldSwitch<EObject> visitor) {
		Set<PLadderObject> visited = new HashSet<PLadderObject>();
		while (hasNext()) {
			PLadderObject pm = next();
			if (pm != null) {
				if (visited.contains(pm)) {
					prune();
				} else {
					visitor.doSwitch(pm);
					visited.add(pm);
				}
			}
		}
	}

	/**
	 * The children of a CallSymbol are first the PrimeInput nodes wired to its input sockets, in
	 * socket order, and then all its own output sockets in list order. An input socket fed by
	 * anything other than a PrimeInput adds nothing, so the walk does not climb back to ordinary
	 * predecessors. Subclasses override this to change the order.
	 */
	protected Iterator<? extends PLadderObject> getCallSymbolNodes(CallSymbol cs) {
		ArrayList<PLadderObject> nodes = new ArrayList<PLadderObject>();
		for (InputSocket is : cs.getInputSockets()) {
			for (OutputSocket out : is.getOutputs()) {
				if (out.getParent() instanceof PrimeInput) {
					nodes.add(out.getParent());
				}
			}
		}
		nodes.addAll(cs.getOutputSockets());
		return nodes.iterator();
	}

	/**
	 * Child iterator for elements the walk does not expand, which makes them leaves. next returns
	 * null instead of throwing, and remove does nothing.
	 */
	class EmptyIterator implements Iterator<INode> {

		@Override
		public boolean hasNext() {
			return false;
		}

		@Override
		public INode next() {
			return null;
		}

		@Override
		public void remove() {

		}

	}

}
