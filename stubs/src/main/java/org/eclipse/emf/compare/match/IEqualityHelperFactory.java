// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Creates the equality helper of each new comparison.
package org.eclipse.emf.compare.match;

import org.eclipse.emf.compare.utils.EqualityHelper;

public interface IEqualityHelperFactory {

	EqualityHelper createEqualityHelper();
}
