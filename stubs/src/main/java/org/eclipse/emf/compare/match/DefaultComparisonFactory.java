// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Creates empty comparisons with an equality helper from the given factory.
package org.eclipse.emf.compare.match;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.impl.ComparisonImpl;

public class DefaultComparisonFactory implements IComparisonFactory {

	private final IEqualityHelperFactory equalityHelperFactory;

	public DefaultComparisonFactory(IEqualityHelperFactory equalityHelperFactory) {
		this.equalityHelperFactory = equalityHelperFactory;
	}

	@Override
	public Comparison createComparison() {
		return new ComparisonImpl(equalityHelperFactory.createEqualityHelper());
	}
}
