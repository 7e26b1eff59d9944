/*
 * Walks a variable reference from its outermost selection inward and compares each field name with
 * the name of a structure element reference, ignoring case.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

/**
 * Tells whether a reference reaches the same element of a structure (DDT) as an element
 * reference, by the element names along the reference.
 */
public class StructElemComparer {

	/**
	 * True when the reference, or a reference it is made of, selects an element of the name of the
	 * given element reference.
	 */
	public boolean compareDDTElement(PVariableReference ref, PStructElemRef element) {
		// No element or no element name means no match.
		if (element == null || element.getName() == null) {
			return false;
		}
		String name = element.getName().getText();
		PVariableReference current = ref;
		// A field selection is checked and then stepped through to its base, an array subscript is
		// stepped through, and any other reference ends the walk; for a.b[2].c and element b,
		// field c fails, the subscript is skipped, and field b matches.
		while (current != null) {
			if (current instanceof ASubVariableReference) {
				ASubVariableReference sub = (ASubVariableReference) current;
				if (sub.getField() != null && sub.getField().getName() != null
						&& sub.getField().getName().getText().equalsIgnoreCase(name)) {
					return true;
				}
				current = sub.getVariableReference();
			} else if (current instanceof AArrayVariableReference) {
				current = ((AArrayVariableReference) current).getVariableReference();
			} else {
				current = null;
			}
		}
		return false;
	}
}
