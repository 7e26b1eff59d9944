// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Merges attribute changes.
package org.eclipse.emf.compare.merge;

import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Diff;

public class AttributeChangeMerger extends AbstractMerger {

	@Override
	public boolean isMergerFor(Diff target) {
		return target instanceof AttributeChange;
	}
}
