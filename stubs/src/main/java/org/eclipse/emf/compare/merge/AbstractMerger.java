// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Copies a difference on a feature from one side to the other, objects mapped to their counterparts there.
package org.eclipse.emf.compare.merge;

import java.util.List;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceState;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.impl.DiffImpl;
import org.eclipse.emf.compare.utils.IEqualityHelper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A single value is set to the one of the source side. A list value is added to the target side
 * where the source side holds it and removed where it does not; an object added to a containment
 * is moved there if the target side has it elsewhere, else copied with its content.
 */
public abstract class AbstractMerger implements IMerger {

	private int ranking;

	@Override
	public int getRanking() {
		return ranking;
	}

	@Override
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	@Override
	public void copyLeftToRight(Diff target, Monitor monitor) {
		copy((DiffImpl) target, false);
	}

	@Override
	public void copyRightToLeft(Diff target, Monitor monitor) {
		copy((DiffImpl) target, true);
	}

	/**
	 * Only this one difference is copied, and its state is set to MERGED whatever it was before.
	 * EMF Compare's mergers first merge the differences it requires and those equivalent to it,
	 * and they act on the difference's kind. Here the values on the two sides decide instead.
	 */
	private void copy(DiffImpl diff, boolean rightToLeft) {
		Match match = diff.getMatch();
		EObject targetObject = side(match, rightToLeft);
		EObject sourceObject = side(match, !rightToLeft);
		if (sourceObject == null) {
			sourceObject = match.getOrigin();
		}
		if (targetObject != null && sourceObject != null) {
			EStructuralFeature feature = diff.getFeature();
			if (feature.isMany()) {
				copyListValue(match.getComparison(), sourceObject, targetObject, feature, diff.getFeatureValue(),
						rightToLeft);
			} else if (!sourceObject.eIsSet(feature)) {
				targetObject.eUnset(feature);
			} else {
				targetObject.eSet(feature, toTarget(match.getComparison(), feature, sourceObject.eGet(feature, false),
						rightToLeft));
			}
		}
		diff.setState(DifferenceState.MERGED);
	}

	@SuppressWarnings("unchecked")
	private void copyListValue(Comparison comparison, EObject sourceObject, EObject targetObject,
			EStructuralFeature feature, Object value, boolean rightToLeft) {
		IEqualityHelper equality = comparison.getEqualityHelper();
		List<Object> sourceList = (List<Object>) sourceObject.eGet(feature, false);
		List<Object> targetList = (List<Object>) targetObject.eGet(feature, false);
		int sourceIndex = indexOf(equality, sourceList, value);
		int targetIndex = indexOf(equality, targetList, value);
		if (sourceIndex < 0) {
			if (targetIndex >= 0) {
				targetList.remove(targetIndex);
			}
			return;
		}
		if (targetIndex >= 0) {
			return;
		}
		Object targetValue = toTarget(comparison, feature, sourceList.get(sourceIndex), rightToLeft);
		if (targetValue == null) {
			// The referenced object does not exist on the target side
			return;
		}
		// Insert after the nearest preceding value that the target side has too
		int insertAt = 0;
		for (int i = sourceIndex - 1; i >= 0; i--) {
			int before = indexOf(equality, targetList, sourceList.get(i));
			if (before >= 0) {
				insertAt = before + 1;
				break;
			}
		}
		if (targetList.contains(targetValue)) {
			// An object moved within the list
			targetList.remove(targetValue);
			insertAt = Math.min(insertAt, targetList.size());
		}
		targetList.add(insertAt, targetValue);
	}

	private static int indexOf(IEqualityHelper equality, List<Object> list, Object value) {
		for (int i = 0; i < list.size(); i++) {
			if (equality.matchingValues(list.get(i), value)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * @return the value to put on the target side: attribute values as they are, objects mapped to
	 *         their counterpart (or copied, for a containment), objects outside the comparison as
	 *         they are
	 */
	private Object toTarget(Comparison comparison, EStructuralFeature feature, Object value, boolean rightToLeft) {
		if (!(value instanceof EObject)) {
			return value;
		}
		EObject object = (EObject) value;
		Match match = comparison.getMatch(object);
		if (match == null) {
			return object;
		}
		EObject counterpart = side(match, rightToLeft);
		if (counterpart == null && feature instanceof EReference && ((EReference) feature).isContainment()) {
			counterpart = copyInto(comparison, object, rightToLeft);
		}
		return counterpart;
	}

	/**
	 * Copies an object with its content for the target side and enters the copies in the matches
	 * of their originals. References to other compared objects point to their counterparts on the
	 * target side; those that have none there are left out.
	 */
	private EObject copyInto(final Comparison comparison, EObject original, final boolean rightToLeft) {
		@SuppressWarnings("serial")
		EcoreUtil.Copier copier = new EcoreUtil.Copier(true, false) {
			@Override
			public EObject get(Object key) {
				EObject copy = super.get(key);
				if (copy == null && key instanceof EObject) {
					Match match = comparison.getMatch((EObject) key);
					return match == null ? (EObject) key : side(match, rightToLeft);
				}
				return copy;
			}
		};
		EObject copy = copier.copy(original);
		copier.copyReferences();
		register(comparison, original, copy, rightToLeft);
		for (TreeIterator<EObject> it = original.eAllContents(); it.hasNext();) {
			EObject content = it.next();
			EObject contentCopy = copier.get(content);
			if (contentCopy != null) {
				register(comparison, content, contentCopy, rightToLeft);
			}
		}
		return copy;
	}

	private static void register(Comparison comparison, EObject original, EObject copy, boolean rightToLeft) {
		Match match = comparison.getMatch(original);
		if (match != null && side(match, rightToLeft) == null) {
			if (rightToLeft) {
				match.setLeft(copy);
			} else {
				match.setRight(copy);
			}
		}
	}

	/**
	 * @return the left object of the match if asked, else the right one
	 */
	private static EObject side(Match match, boolean left) {
		return left ? match.getLeft() : match.getRight();
	}
}
