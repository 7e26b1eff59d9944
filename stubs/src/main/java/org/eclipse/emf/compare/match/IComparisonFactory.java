// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Creates the empty comparison a match engine fills.
package org.eclipse.emf.compare.match;

import org.eclipse.emf.compare.Comparison;

public interface IComparisonFactory {

	Comparison createComparison();
}
