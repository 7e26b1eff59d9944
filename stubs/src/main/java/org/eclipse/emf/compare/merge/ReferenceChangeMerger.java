// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Merges reference changes, containments included.
package org.eclipse.emf.compare.merge;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.ReferenceChange;

public class ReferenceChangeMerger extends AbstractMerger {

	@Override
	public boolean isMergerFor(Diff target) {
		return target instanceof ReferenceChange;
	}
}
