// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// A difference on an attribute: a changed single value, or a value added to or removed from a list.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EAttribute;

public interface AttributeChange extends Diff {

	EAttribute getAttribute();

	/**
	 * @return the new value for CHANGE and ADD, the removed value for DELETE
	 */
	Object getValue();
}
