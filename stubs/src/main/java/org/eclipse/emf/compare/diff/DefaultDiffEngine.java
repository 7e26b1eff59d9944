// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Finds the differences of each match: each side against the origin, or left against right in a two-way comparison.
package org.eclipse.emf.compare.diff;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.impl.AttributeChangeImpl;
import org.eclipse.emf.compare.impl.ComparisonImpl;
import org.eclipse.emf.compare.impl.ReferenceChangeImpl;
import org.eclipse.emf.compare.utils.IEqualityHelper;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Objects added or removed as a whole show as one ADD or DELETE on the containment feature of
 * their parent; their own content is not diffed. Order changes within lists are not reported.
 */
public class DefaultDiffEngine {

	public void diff(Comparison comparison, Monitor monitor) {
		for (Match match : ((ComparisonImpl) comparison).getAllMatches()) {
			if (comparison.isThreeWay()) {
				if (match.getOrigin() != null) {
					if (match.getLeft() != null) {
						diffSide(comparison, match, match.getLeft(), match.getOrigin(), DifferenceSource.LEFT);
					}
					if (match.getRight() != null) {
						diffSide(comparison, match, match.getRight(), match.getOrigin(), DifferenceSource.RIGHT);
					}
				}
			} else if (match.getLeft() != null && match.getRight() != null) {
				diffSide(comparison, match, match.getLeft(), match.getRight(), DifferenceSource.LEFT);
			}
		}
	}

	/**
	 * @return whether the feature's values are compared: it must be stored and changeable, and not
	 *         be the container side of a containment
	 */
	public static boolean isCompared(EStructuralFeature feature) {
		if (feature.isDerived() || feature.isTransient() || !feature.isChangeable()) {
			return false;
		}
		return !(feature instanceof EReference && ((EReference) feature).isContainer());
	}

	private void diffSide(Comparison comparison, Match match, EObject side, EObject base, DifferenceSource source) {
		IEqualityHelper equality = comparison.getEqualityHelper();
		for (EStructuralFeature feature : side.eClass().getEAllStructuralFeatures()) {
			if (!isCompared(feature) || !base.eClass().getEAllStructuralFeatures().contains(feature)) {
				continue;
			}
			Object sideValue = side.eGet(feature, false);
			Object baseValue = base.eGet(feature, false);
			if (feature.isMany()) {
				List<Object> added = new ArrayList<>((List<?>) sideValue);
				List<Object> removed = new ArrayList<>((List<?>) baseValue);
				// Pair equal values off; what stays was added on this side or removed from the base.
				for (int i = 0; i < added.size(); i++) {
					for (int j = 0; j < removed.size(); j++) {
						if (equality.matchingValues(added.get(i), removed.get(j))) {
							added.remove(i--);
							removed.remove(j);
							break;
						}
					}
				}
				for (Object value : added) {
					record(comparison, create(match, DifferenceKind.ADD, source, feature, value));
				}
				for (Object value : removed) {
					record(comparison, create(match, DifferenceKind.DELETE, source, feature, value));
				}
			} else if (!equality.matchingValues(sideValue, baseValue)) {
				if (feature instanceof EReference && ((EReference) feature).isContainment()) {
					if (sideValue != null) {
						record(comparison, create(match, DifferenceKind.ADD, source, feature, sideValue));
					}
					if (baseValue != null) {
						record(comparison, create(match, DifferenceKind.DELETE, source, feature, baseValue));
					}
				} else {
					record(comparison, create(match, DifferenceKind.CHANGE, source, feature, sideValue));
				}
			}
		}
	}

	private static Diff create(Match match, DifferenceKind kind, DifferenceSource source, EStructuralFeature feature,
			Object value) {
		if (feature instanceof EAttribute) {
			return new AttributeChangeImpl(match, kind, source, (EAttribute) feature, value);
		}
		return new ReferenceChangeImpl(match, kind, source, (EReference) feature, (EObject) value);
	}

	private static void record(Comparison comparison, Diff diff) {
		comparison.getDifferences().add(diff);
		diff.getMatch().getDifferences().add(diff);
	}
}
