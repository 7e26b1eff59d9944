// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// The scope of a comparison of the given notifiers with all their content.
package org.eclipse.emf.compare.scope;

import org.eclipse.emf.common.notify.Notifier;

public class DefaultComparisonScope implements IComparisonScope {

	private final Notifier left;

	private final Notifier right;

	private final Notifier origin;

	/**
	 * @param left the left (local) side
	 * @param right the right (remote) side
	 * @param origin the common ancestor, or null for a two-way comparison
	 */
	public DefaultComparisonScope(Notifier left, Notifier right, Notifier origin) {
		if (left == null || right == null) {
			throw new IllegalArgumentException("left and right must not be null"); //$NON-NLS-1$
		}
		this.left = left;
		this.right = right;
		this.origin = origin;
	}

	@Override
	public Notifier getLeft() {
		return left;
	}

	@Override
	public Notifier getRight() {
		return right;
	}

	@Override
	public Notifier getOrigin() {
		return origin;
	}
}
