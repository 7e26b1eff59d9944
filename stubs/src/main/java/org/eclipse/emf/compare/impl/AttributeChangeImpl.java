// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// A difference on an attribute.
package org.eclipse.emf.compare.impl;

import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Takes match, kind, source, attribute and value once, in its constructor, with no setters; EMF
 * Compare's generated class is built empty through CompareFactory and filled by setters.
 */
public class AttributeChangeImpl extends DiffImpl implements AttributeChange {

	private final EAttribute attribute;

	private final Object value;

	public AttributeChangeImpl(Match match, DifferenceKind kind, DifferenceSource source, EAttribute attribute, Object value) {
		super(match, kind, source);
		this.attribute = attribute;
		this.value = value;
	}

	@Override
	public EAttribute getAttribute() {
		return attribute;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public EStructuralFeature getFeature() {
		return attribute;
	}

	@Override
	public Object getFeatureValue() {
		return value;
	}
}
