// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Matches objects of the same identifier; those without one go to the delegate matcher.
package org.eclipse.emf.compare.match.eobject;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.impl.ComparisonImpl;
import org.eclipse.emf.compare.impl.MatchImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class IdentifierEObjectMatcher implements IEObjectMatcher {

	private final IEObjectMatcher delegate;

	private final Function<EObject, String> idComputation;

	/**
	 * Matches by the ID attribute or XMI id only.
	 */
	public IdentifierEObjectMatcher() {
		this(null, new DefaultIDFunction());
	}

	public IdentifierEObjectMatcher(IEObjectMatcher delegateWhenNoID) {
		this(delegateWhenNoID, new DefaultIDFunction());
	}

	public IdentifierEObjectMatcher(Function<EObject, String> idComputation) {
		this(null, idComputation);
	}

	/**
	 * @param delegateWhenNoID matches the objects for which the function gives no identifier; null
	 *            leaves them unmatched
	 * @param idComputation gives the identifier of an object, or null
	 */
	public IdentifierEObjectMatcher(IEObjectMatcher delegateWhenNoID, Function<EObject, String> idComputation) {
		this.delegate = delegateWhenNoID;
		this.idComputation = idComputation;
	}

	@Override
	public void createMatches(Comparison comparison, Iterator<? extends EObject> leftEObjects,
			Iterator<? extends EObject> rightEObjects, Iterator<? extends EObject> originEObjects, Monitor monitor) {
		ComparisonImpl comparisonImpl = (ComparisonImpl) comparison;
		List<EObject> leftNoID = new ArrayList<>();
		List<EObject> rightNoID = new ArrayList<>();
		List<EObject> originNoID = new ArrayList<>();
		Map<String, Match> byID = new HashMap<>();
		// Origin first, so left and right objects join the match of their ancestor.
		collect(comparisonImpl, originEObjects, originNoID, byID, 2);
		collect(comparisonImpl, leftEObjects, leftNoID, byID, 0);
		collect(comparisonImpl, rightEObjects, rightNoID, byID, 1);
		if (delegate != null) {
			delegate.createMatches(comparison, leftNoID.iterator(), rightNoID.iterator(), originNoID.iterator(), monitor);
		} else {
			for (List<EObject> unmatched : List.of(leftNoID, rightNoID, originNoID)) {
				for (EObject object : unmatched) {
					if (comparison.getMatch(object) == null) {
						MatchImpl match = new MatchImpl(comparisonImpl, unmatched == leftNoID ? object : null,
								unmatched == rightNoID ? object : null, unmatched == originNoID ? object : null);
						comparison.getMatches().add(match);
					}
				}
			}
		}
	}

	/**
	 * @param side 0 left, 1 right, 2 origin
	 */
	private void collect(ComparisonImpl comparison, Iterator<? extends EObject> objects, List<EObject> noID,
			Map<String, Match> byID, int side) {
		while (objects.hasNext()) {
			EObject object = objects.next();
			if (comparison.getMatch(object) != null) {
				continue;
			}
			String id = idComputation.apply(object);
			if (id == null) {
				noID.add(object);
				continue;
			}
			Match match = byID.get(id);
			if (match == null || get(match, side) != null) {
				match = new MatchImpl(comparison, null, null, null);
				comparison.getMatches().add(match);
				byID.put(id, match);
			}
			set(match, side, object);
		}
	}

	private static EObject get(Match match, int side) {
		return side == 0 ? match.getLeft() : side == 1 ? match.getRight() : match.getOrigin();
	}

	private static void set(Match match, int side, EObject object) {
		if (side == 0) {
			match.setLeft(object);
		} else if (side == 1) {
			match.setRight(object);
		} else {
			match.setOrigin(object);
		}
	}

	/**
	 * The identifier of an object: its ID attribute, else its XMI id.
	 */
	public static class DefaultIDFunction implements Function<EObject, String> {
		@Override
		public String apply(EObject input) {
			// A proxy gets no special case here; EMF Compare's function uses the fragment of the
			// proxy's URI as its identifier.
			String id = EcoreUtil.getID(input);
			if (id == null) {
				Resource resource = input.eResource();
				if (resource instanceof XMLResource) {
					id = ((XMLResource) resource).getID(input);
				}
			}
			return id;
		}
	}
}
