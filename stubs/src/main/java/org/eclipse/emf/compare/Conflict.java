// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Differences made on the left and on the right that touch the same thing.
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.EList;

public interface Conflict {

	/**
	 * @return REAL when the two sides disagree, PSEUDO when both made the same change
	 */
	ConflictKind getKind();

	void setKind(ConflictKind value);

	EList<Diff> getDifferences();
}
