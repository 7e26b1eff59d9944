// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// One object matched over the compared sides; a side is null where the object does not exist.
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Match {

	Comparison getComparison();

	EObject getLeft();

	void setLeft(EObject value);

	EObject getRight();

	void setRight(EObject value);

	EObject getOrigin();

	void setOrigin(EObject value);

	/**
	 * @return the matches of the objects this one contains
	 */
	EList<Match> getSubmatches();

	/**
	 * @return the differences found on the features of this match
	 */
	EList<Diff> getDifferences();
}
