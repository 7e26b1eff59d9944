/*
 * Reruns an error setter on the elements an incremental update reached indirectly. Each entry
 * point starts from the elements whose ids the decoration manager accumulated for the update. It
 * then adds the elements that contain the changed variable and function references, or the changed
 * type references, and applies the setter to each element in insertion order.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Runs the checks of calls again on the elements an update touched indirectly: where a called
 * POU's parameters, or the types they use, changed.
 */
public final class SetErrorFromCollectionUtils {

	private SetErrorFromCollectionUtils() {
	}

	/**
	 * Applies the setter to the elements holding references or calls whose declaration changed
	 * (parameters declared, added or removed).
	 */
	public static void incrementalParameterEffected(ErrorSetter setter, AstController astController) {
		Set<PElem> elems = touchedElements(astController);
		for (PVariableReference ref : astController.getDecorationManager().getChangedVarRefs()) {
			add(elems, Utilities.getContainingElem(ref));
		}
		for (PFunctionRef call : astController.getDecorationManager().getChangedFunctionRefs()) {
			add(elems, Utilities.getContainingElem(call));
		}
		apply(setter, elems);
	}

	/**
	 * Applies the setter to the elements holding references to types that changed (the types of
	 * parameters).
	 */
	public static void incrementalParameterTypeEffected(ErrorSetter setter, AstController astController) {
		Set<PElem> elems = touchedElements(astController);
		for (ITypeReference ref : astController.getDecorationManager().getChangedTypeRefs()) {
			if (ref.getNode() != null) {
				add(elems, Utilities.getContainingElem(ref.getNode()));
			}
		}
		apply(setter, elems);
	}

	private static Set<PElem> touchedElements(AstController astController) {
		// A new LinkedHashSet keeps the update's order and drops an element that is reached both
		// directly and through a changed reference. Later additions go to this set, not to the
		// controller's collection.
		return new LinkedHashSet<PElem>(astController.getElemById(astController.getDecorationManager().getAccumUpdateIdSet()));
	}

	private static void add(Set<PElem> elems, PElem elem) {
		// A reference outside any element gives null, and an element without a parent is not
		// attached to the tree, so neither is visited.
		if (elem != null && elem.parent() != null) {
			elems.add(elem);
		}
	}

	private static void apply(ErrorSetter setter, Set<PElem> elems) {
		for (PElem elem : elems) {
			elem.apply(setter);
		}
	}
}
