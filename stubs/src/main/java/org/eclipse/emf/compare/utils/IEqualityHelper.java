// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Tells whether two values of the compared models stand for the same thing.
package org.eclipse.emf.compare.utils;

public interface IEqualityHelper {

	/**
	 * @return true if both values are equal, or are objects of the same match, or are the same
	 *         object outside the compared models
	 */
	boolean matchingValues(Object object1, Object object2);
}
