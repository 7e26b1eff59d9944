/*
 * Copies objects as EcoreUtil.Copier does, but returns early from the per-feature copy steps for
 * any feature in a given set. A caller runs copy and then copyReferences as with any Copier, and
 * both steps consult the same set. Leaving out a containment means the objects below it get no
 * copies and no entries in the copy map.
 */
package com.dravera.pas.platform.model.util;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A copier that leaves out the given features: contained objects, attributes and references held
 * by them are not copied.
 */
public class PartialCopier<T extends EStructuralFeature> extends EcoreUtil.Copier {

	private static final long serialVersionUID = 1L;

	private final Set<EStructuralFeature> _skippedFeatures;

	public PartialCopier(Collection<T> skippedFeatures) {
		// The set is a copy of the argument, so changing the caller's collection later does not
		// change what is skipped.
		_skippedFeatures = new HashSet<>(skippedFeatures);
	}

	@Override
	protected void copyContainment(EReference eReference, EObject eObject, EObject copyEObject) {
		// Reached while copy builds the tree; when skipped, the whole subtree below this reference
		// is left out of the copy.
		if (!_skippedFeatures.contains(eReference)) {
			super.copyContainment(eReference, eObject, copyEObject);
		}
	}

	@Override
	protected void copyReference(EReference eReference, EObject eObject, EObject copyEObject) {
		// Reached during copyReferences, which runs after copy has filled the map of originals to
		// copies.
		if (!_skippedFeatures.contains(eReference)) {
			super.copyReference(eReference, eObject, copyEObject);
		}
	}

	@Override
	protected void copyAttribute(EAttribute eAttribute, EObject eObject, EObject copyEObject) {
		if (!_skippedFeatures.contains(eAttribute)) {
			super.copyAttribute(eAttribute, eObject, copyEObject);
		}
	}
}
