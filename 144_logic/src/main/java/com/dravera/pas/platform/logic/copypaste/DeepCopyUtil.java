/*
 * Copies a model object with its whole containment tree and can give the copy new ids. For a
 * paste, it collects the objects outside the original's tree that the tree's stored references
 * reach, and files them under the pasted copy in a map the caller supplies.
 */
package com.dravera.pas.platform.logic.copypaste;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Copies objects of the platform model together with everything they contain, and records the
 * objects outside a copied tree that it refers to.
 */
public class DeepCopyUtil {

	private DeepCopyUtil() {
	}

	/**
	 * @return a copy of the object with all it contains; references inside the tree point into the
	 *         copy
	 */
	public static PBaseObject getDeepCopy(PBaseObject object) {
		return EcoreUtil.copy(object);
	}

	/**
	 * Gives the object and everything it contains new ids.
	 *
	 * @return the object itself
	 */
	public static PBaseObject populateWithNewID(PBaseObject object) {
		return Utils.populateNewID(object);
	}

	/**
	 * Records, for the pasted copy, the objects outside the original's tree that the original
	 * tree refers to, so the paste can connect the copy to them again.
	 *
	 * @param project the project of the original
	 * @param copyOfOriginal the unchanged copy of the original
	 * @param original the copied object
	 * @param pastedCopy the copy that is pasted
	 * @param externalOrRelatedObjects receives pasted copy to list of referred objects
	 */
	public static void storeExternalOrRelatedObjects(IPasProject project, PBaseObject copyOfOriginal,
			PBaseObject original, PBaseObject pastedCopy, Map<Object, Object> externalOrRelatedObjects) {
		// Gathers the original and everything it contains, at any depth, so each target can be
		// tested for tree membership in constant time.
		Set<EObject> inTree = new HashSet<EObject>();
		inTree.add(original);
		for (Iterator<EObject> it = original.eAllContents(); it.hasNext();) {
			inTree.add(it.next());
		}
		List<EObject> external = new ArrayList<EObject>();
		for (EObject object : inTree) {
			for (EReference reference : object.eClass().getEAllReferences()) {
				// Containment and container links are the tree's own structure, not
				// cross-references. Derived and transient ones are skipped as well.
				if (reference.isContainment() || reference.isContainer() || reference.isDerived()
						|| reference.isTransient()) {
					continue;
				}
				// Passing false leaves proxies unresolved, so a reference into another resource is
				// recorded as its proxy without loading that resource.
				Object value = object.eGet(reference, false);
				// Folds single and many-valued references into one collection: null gives none,
				// and a single value gives a one-element list.
				Collection<?> values = value instanceof Collection ? (Collection<?>) value
						: value == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(value);
				for (Object target : values) {
					// The list check keeps each target once, in first-seen order. For example, two
					// contained objects that refer to the same outside object add it only once.
					if (target instanceof EObject && !inTree.contains(target) && !external.contains(target)) {
						external.add((EObject) target);
					}
				}
			}
		}
		// A tree with no outside targets leaves the map unchanged. An existing entry for the same
		// pasted copy is replaced.
		if (!external.isEmpty()) {
			externalOrRelatedObjects.put(pastedCopy, external);
		}
	}
}
