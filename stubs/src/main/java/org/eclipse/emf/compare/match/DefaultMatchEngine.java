// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Matches the objects of a scope with an object matcher and nests the matches along containment.
package org.eclipse.emf.compare.match;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.impl.ComparisonImpl;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.match.eobject.IdentifierEObjectMatcher;
import org.eclipse.emf.compare.match.eobject.ProximityEObjectMatcher;
import org.eclipse.emf.compare.scope.IComparisonScope;
import org.eclipse.emf.compare.utils.UseIdentifiers;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class DefaultMatchEngine implements IMatchEngine {

	private final IEObjectMatcher eObjectMatcher;

	private final IComparisonFactory comparisonFactory;

	public DefaultMatchEngine(IEObjectMatcher matcher, IComparisonFactory comparisonFactory) {
		this.eObjectMatcher = matcher;
		this.comparisonFactory = comparisonFactory;
	}

	/**
	 * @return the matcher that uses identifiers as asked, and the objects' content otherwise
	 */
	public static IEObjectMatcher createDefaultEObjectMatcher(UseIdentifiers useIDs) {
		switch (useIDs) {
			case NEVER:
				return new ProximityEObjectMatcher();
			case ONLY:
				return new IdentifierEObjectMatcher();
			case WHEN_AVAILABLE:
			default:
				return new IdentifierEObjectMatcher(new ProximityEObjectMatcher());
		}
	}

	@Override
	public Comparison match(IComparisonScope scope, Monitor monitor) {
		// No resource matches are made here, unlike EMF Compare's engine, which also pairs the
		// compared resources.
		Comparison comparison = comparisonFactory.createComparison();
		if (comparison instanceof ComparisonImpl) {
			((ComparisonImpl) comparison).setThreeWay(scope.getOrigin() != null);
		}
		eObjectMatcher.createMatches(comparison, allObjects(scope.getLeft()).iterator(),
				allObjects(scope.getRight()).iterator(), allObjects(scope.getOrigin()).iterator(), monitor);
		nest(comparison);
		return comparison;
	}

	/**
	 * Moves each match below the match of its container, so only the roots' matches stay at the
	 * top.
	 */
	private static void nest(Comparison comparison) {
		List<Match> flat = new ArrayList<>(comparison.getMatches());
		for (Match match : flat) {
			Match parent = null;
			for (EObject side : new EObject[] {match.getLeft(), match.getRight(), match.getOrigin()}) {
				if (side != null && side.eContainer() != null) {
					Match candidate = comparison.getMatch(side.eContainer());
					if (candidate != null && candidate != match) {
						parent = candidate;
						break;
					}
				}
			}
			if (parent != null) {
				comparison.getMatches().remove(match);
				parent.getSubmatches().add(match);
			}
		}
	}

	/**
	 * @return the roots of the notifier and all their content, parents before children
	 */
	static List<EObject> allObjects(Notifier notifier) {
		// Takes every object under the roots, with no filter; EMF Compare's engine takes the
		// scope's covered objects, which the scope's filters can narrow.
		List<EObject> result = new ArrayList<>();
		for (EObject root : roots(notifier)) {
			result.add(root);
			for (TreeIterator<EObject> it = root.eAllContents(); it.hasNext();) {
				result.add(it.next());
			}
		}
		return result;
	}

	private static List<EObject> roots(Notifier notifier) {
		List<EObject> roots = new ArrayList<>();
		if (notifier instanceof ResourceSet) {
			for (Resource resource : ((ResourceSet) notifier).getResources()) {
				roots.addAll(resource.getContents());
			}
		} else if (notifier instanceof Resource) {
			roots.addAll(((Resource) notifier).getContents());
		} else if (notifier instanceof EObject) {
			roots.add((EObject) notifier);
		}
		return roots;
	}
}
