/*
 * Abstract root for ICR nodes, whose no-argument toString delegates to toString(int) at hierarchy
 * level 0.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;

/**
 * Basisklasse für alle ICodeRepresentation-Knoten
 * 
 */
public abstract class AICRNode implements IICRNode {

	@Override
	public String toString() {
		return toString(0);
	}
}
