// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Pairs the objects of the compared sides and adds one match per object (or pair) to the comparison.
package org.eclipse.emf.compare.match.eobject;

import java.util.Iterator;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.ecore.EObject;

public interface IEObjectMatcher {

	/**
	 * Adds to {@link Comparison#getMatches()} a match for every given object: objects found to be
	 * the same share one match, the others get a match of their side only. Objects already matched
	 * in the comparison are left alone.
	 */
	void createMatches(Comparison comparison, Iterator<? extends EObject> leftEObjects,
			Iterator<? extends EObject> rightEObjects, Iterator<? extends EObject> originEObjects, Monitor monitor);
}
