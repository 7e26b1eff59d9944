// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// A difference on a reference.
package org.eclipse.emf.compare.impl;

import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Takes match, kind, source, reference and value once, in its constructor, with no setters; EMF
 * Compare's generated class is built empty through CompareFactory and filled by setters.
 */
public class ReferenceChangeImpl extends DiffImpl implements ReferenceChange {

	private final EReference reference;

	private final EObject value;

	public ReferenceChangeImpl(Match match, DifferenceKind kind, DifferenceSource source, EReference reference, EObject value) {
		super(match, kind, source);
		this.reference = reference;
		this.value = value;
	}

	@Override
	public EReference getReference() {
		return reference;
	}

	@Override
	public EObject getValue() {
		return value;
	}

	@Override
	public EStructuralFeature getFeature() {
		return reference;
	}

	@Override
	public Object getFeatureValue() {
		return value;
	}
}
