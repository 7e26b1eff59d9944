// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Creates plain equality helpers, which consider matched objects equal.
package org.eclipse.emf.compare.match;

import org.eclipse.emf.compare.utils.EqualityHelper;

public class DefaultEqualityHelperFactory implements IEqualityHelperFactory {

	@Override
	public EqualityHelper createEqualityHelper() {
		return new EqualityHelper();
	}
}
