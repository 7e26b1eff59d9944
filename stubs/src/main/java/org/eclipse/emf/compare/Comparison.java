// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// The result of comparing two or three models: the matches, the differences and their conflicts.
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.compare.utils.IEqualityHelper;
import org.eclipse.emf.ecore.EObject;

public interface Comparison {

	/**
	 * @return the matches of the compared roots; matches of contained objects are their submatches
	 */
	EList<Match> getMatches();

	/**
	 * @return all differences found, over every match
	 */
	EList<Diff> getDifferences();

	/**
	 * @return the conflicts between left and right differences (three-way comparisons only)
	 */
	EList<Conflict> getConflicts();

	/**
	 * @return true if a common ancestor (origin) was compared as well
	 */
	boolean isThreeWay();

	/**
	 * @param element an object of any of the compared sides
	 * @return the match that holds the object, or null if it was not compared
	 */
	Match getMatch(EObject element);

	/**
	 * @return the helper that tells whether two values are equal in this comparison
	 */
	IEqualityHelper getEqualityHelper();
}
