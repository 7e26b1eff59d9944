// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// A difference on a reference: a changed target, or an object added to or removed from it.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public interface ReferenceChange extends Diff {

	EReference getReference();

	/**
	 * @return the new target for CHANGE and ADD (of the changed side), the removed target for DELETE
	 *         (of the side it was removed from: origin, or right in a two-way comparison)
	 */
	EObject getValue();
}
