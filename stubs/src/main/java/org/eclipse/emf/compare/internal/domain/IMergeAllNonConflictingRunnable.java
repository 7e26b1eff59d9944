// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Merges all differences of a comparison that are in no conflict.
package org.eclipse.emf.compare.internal.domain;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.merge.IMerger;

public interface IMergeAllNonConflictingRunnable {

	/**
	 * @return the differences that were merged, accepted or rejected
	 */
	Iterable<Diff> merge(Comparison comparison, boolean leftToRight, IMerger.Registry mergerRegistry);
}
