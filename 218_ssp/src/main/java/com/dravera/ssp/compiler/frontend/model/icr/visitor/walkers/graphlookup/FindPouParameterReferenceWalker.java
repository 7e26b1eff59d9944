/*
 * Visitor that appends each parameter-reference node passed to its end callback to a list, in the
 * order the walk reaches them; the caller reads the list through getFoundReferences after the
 * walk.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.graphlookup;

import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouParameterReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IcrStandardVisitor;

import java.util.ArrayList;

public class FindPouParameterReferenceWalker extends IcrStandardVisitor {
	private ArrayList<PouParameterReferenceICR> foundReferences = new ArrayList<>();

	@Override
	public void actOnParameterReferenceICREnd(PouParameterReferenceICR e) {
		// Duplicates are kept and the list is never cleared, so reusing one walker for several
		// walks accumulates all their results.
		this.foundReferences.add(e);
	}

	public ArrayList<PouParameterReferenceICR> getFoundReferences() {
		// Returns the live field, so changes by the caller show up in this walker's list.
		return foundReferences;
	}

}
