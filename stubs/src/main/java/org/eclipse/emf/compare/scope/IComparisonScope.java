// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// What is compared: a left, a right and an optional origin, each a resource set, a resource or an object.
package org.eclipse.emf.compare.scope;

import org.eclipse.emf.common.notify.Notifier;

public interface IComparisonScope {

	Notifier getLeft();

	Notifier getRight();

	/**
	 * @return the common ancestor, or null for a two-way comparison
	 */
	Notifier getOrigin();
}
