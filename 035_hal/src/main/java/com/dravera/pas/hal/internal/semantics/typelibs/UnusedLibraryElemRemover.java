/*
 * Runs one TypeElemRemoveChecker over the given node and turns what it gathered into a
 * de-duplicated list of type names in first-met order; nothing is listed unless the checker
 * reports canRemove.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the types of a library TYPE section that nothing references any more (no type reference
 * left on them), so that they can be dropped from the library part of the AST. Each type
 * declaration of the section is walked by a {@link TypeElemRemoveChecker} of this remover.
 */
public class UnusedLibraryElemRemover {

	/**
	 * The names of the unused types below the node (a type section or a single type), in the
	 * order met; empty when all are used.
	 */
	public List<String> getUnusedTypeNames(Node typeSectionOrType) {
		// A fresh checker per call, so names from an earlier call never carry over.
		TypeElemRemoveChecker checker = new TypeElemRemoveChecker(this);
		typeSectionOrType.apply(checker);
		List<String> names = new ArrayList<String>();
		if (checker.canRemove() && checker.geTypesInSectionToRemove() != null) {
			for (String name : checker.geTypesInSectionToRemove()) {
				// Null names are dropped, and a linear contains check skips repeats, so a name met
				// twice appears once, at its first position.
				if (name != null && !names.contains(name)) {
					names.add(name);
				}
			}
		}
		return names;
	}
}
