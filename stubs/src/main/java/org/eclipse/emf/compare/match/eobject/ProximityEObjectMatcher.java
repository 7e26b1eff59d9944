// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Matches objects by their content: same class, same place in matched containers, most equal attribute values.
package org.eclipse.emf.compare.match.eobject;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.impl.ComparisonImpl;
import org.eclipse.emf.compare.impl.MatchImpl;
import org.eclipse.emf.compare.utils.IEqualityHelper;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * Two objects are candidates when they have the same class, sit in the same containment feature
 * and their containers are matched with each other (or both are roots). Of the candidates, the
 * one with most equal attribute values is taken, if at least half of the attributes are equal or
 * it is the only candidate and shares some attribute value or its position.
 */
public class ProximityEObjectMatcher implements IEObjectMatcher {

	private static final int LEFT = 0;

	private static final int RIGHT = 1;

	private static final int ORIGIN = 2;

	@Override
	public void createMatches(Comparison comparison, Iterator<? extends EObject> leftEObjects,
			Iterator<? extends EObject> rightEObjects, Iterator<? extends EObject> originEObjects, Monitor monitor) {
		ComparisonImpl comparisonImpl = (ComparisonImpl) comparison;
		List<EObject> left = toList(leftEObjects);
		List<EObject> right = toList(rightEObjects);
		List<EObject> origin = toList(originEObjects);
		if (origin.isEmpty()) {
			pair(comparisonImpl, left, LEFT, right, RIGHT);
		} else {
			pair(comparisonImpl, left, LEFT, origin, ORIGIN);
			pair(comparisonImpl, right, RIGHT, origin, ORIGIN);
			// Objects added on both sides
			pair(comparisonImpl, left, LEFT, right, RIGHT);
		}
		for (List<EObject> side : List.of(left, right, origin)) {
			for (EObject object : side) {
				if (comparison.getMatch(object) == null) {
					Match match = new MatchImpl(comparisonImpl, side == left ? object : null,
							side == right ? object : null, side == origin ? object : null);
					comparison.getMatches().add(match);
				}
			}
		}
	}

	private static List<EObject> toList(Iterator<? extends EObject> objects) {
		List<EObject> list = new ArrayList<>();
		objects.forEachRemaining(list::add);
		return list;
	}

	/**
	 * Pairs the objects of side a with those of side b. An object of a is paired only if its match
	 * has no b side yet, and an object of b only if its match has neither an a side nor, when a and b
	 * are left and right, an origin.
	 */
	private void pair(ComparisonImpl comparison, List<EObject> as, int sideA, List<EObject> bs, int sideB) {
		Set<EObject> scopeA = identitySet(as);
		Set<EObject> scopeB = identitySet(bs);
		List<EObject> free = new ArrayList<>();
		for (EObject b : bs) {
			Match match = comparison.getMatch(b);
			if (match == null || get(match, sideA) == null && (sideB != RIGHT || match.getOrigin() == null)) {
				free.add(b);
			}
		}
		IEqualityHelper equality = comparison.getEqualityHelper();
		for (EObject a : as) {
			Match matchA = comparison.getMatch(a);
			if (matchA != null && (get(matchA, sideB) != null || sideB == RIGHT && matchA.getOrigin() != null)) {
				continue;
			}
			List<EObject> candidates = new ArrayList<>();
			for (EObject b : free) {
				if (b.eClass() == a.eClass() && b.eContainmentFeature() == a.eContainmentFeature()
						&& sameParent(comparison, a, scopeA, sideB, b, scopeB)) {
					candidates.add(b);
				}
			}
			EObject best = null;
			double bestScore = -1;
			for (EObject b : candidates) {
				double score = similarity(equality, a, b);
				if (score > bestScore) {
					best = b;
					bestScore = score;
				}
			}
			// The half-share threshold and the lone-candidate rule are this stub's own; EMF
			// Compare's ProximityEObjectMatcher ranks candidates by a distance function over their
			// content (EditionDistance by default) and reports progress to the monitor, which is
			// not read here.
			if (best != null && (bestScore >= 0.5 || candidates.size() == 1 && bestScore > 0)) {
				free.remove(best);
				Match matchB = comparison.getMatch(best);
				if (matchA == null && matchB == null) {
					Match match = new MatchImpl(comparison, null, null, null);
					set(match, sideA, a);
					set(match, sideB, best);
					comparison.getMatches().add(match);
				} else if (matchA == null) {
					set(matchB, sideA, a);
				} else {
					set(matchA, sideB, best);
				}
			}
		}
	}

	private static boolean sameParent(Comparison comparison, EObject a, Set<EObject> scopeA, int sideB, EObject b,
			Set<EObject> scopeB) {
		EObject parentA = a.eContainer();
		EObject parentB = b.eContainer();
		boolean rootA = parentA == null || !scopeA.contains(parentA);
		boolean rootB = parentB == null || !scopeB.contains(parentB);
		if (rootA || rootB) {
			return rootA && rootB;
		}
		Match parentMatch = comparison.getMatch(parentA);
		if (parentMatch == null) {
			return false;
		}
		EObject counterpart = get(parentMatch, sideB);
		// Added on both sides: the parents are matched as left and right
		return counterpart == parentB;
	}

	/**
	 * @return the share of the attributes whose values are equal, 1 for a class without
	 *         attributes; a same position in the container adds a little, to prefer it on a tie
	 */
	private static double similarity(IEqualityHelper equality, EObject a, EObject b) {
		int total = 0;
		int equal = 0;
		for (EAttribute attribute : a.eClass().getEAllAttributes()) {
			if (attribute.isDerived() || attribute.isTransient()) {
				continue;
			}
			total++;
			if (equality.matchingValues(a.eGet(attribute), b.eGet(attribute))) {
				equal++;
			}
		}
		double score = total == 0 ? 1 : (double) equal / total;
		if (index(a) == index(b)) {
			score += 0.01;
		}
		return score;
	}

	private static int index(EObject object) {
		if (object.eContainer() == null || !object.eContainmentFeature().isMany()) {
			return 0;
		}
		return ((List<?>) object.eContainer().eGet(object.eContainmentFeature())).indexOf(object);
	}

	private static Set<EObject> identitySet(List<EObject> objects) {
		Map<EObject, Boolean> map = new IdentityHashMap<>();
		for (EObject object : objects) {
			map.put(object, Boolean.TRUE);
		}
		return map.keySet();
	}

	private static EObject get(Match match, int side) {
		return side == LEFT ? match.getLeft() : side == RIGHT ? match.getRight() : match.getOrigin();
	}

	private static void set(Match match, int side, EObject object) {
		if (side == LEFT) {
			match.setLeft(object);
		} else if (side == RIGHT) {
			match.setRight(object);
		} else {
			match.setOrigin(object);
		}
	}
}
