package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Iterates through the {@link LadderDiagram} in depth first order. For a {@link CallSymbol} the {@link PrimeInput}s
 * come first and the first output socket is visited after all other output sockets.
 */
public class DFIteratorWithPrimePrioritisation extends DepthFirstIterator {
	public DFIteratorWithPrimePrioritisation(PLadderObject o) {
		super(o);
	}

	/**
	 * Yields the PrimeInputs connected to the input sockets first, then output sockets 1..n-1, and
	 * output socket 0 last. For three output sockets the order is PrimeInputs, 1, 2, 0.
	 */
	@Override
	protected Iterator<? extends PLadderObject> getCallSymbolNodes(CallSymbol cs) {
		Collection<PLadderObject> nodes = new ArrayList<>();
		for (InputSocket is : cs.getInputSockets()) {
			for (OutputSocket out : is.getOutputs()) {
				if (out.getParent() instanceof PrimeInput) {
					nodes.add(out.getParent());
				}
			}
		}

		EList<OutputSocket> outputSockets = cs.getOutputSockets();

		// An empty list would make get(0) throw, so nothing is added for a call symbol without
		// output sockets.
		if (!outputSockets.isEmpty()) {
			for (int i = 1; i < outputSockets.size(); i++) {
				nodes.add(outputSockets.get(i));
			}
			nodes.add(outputSockets.get(0));
		}

		return nodes.iterator();
	}

}
