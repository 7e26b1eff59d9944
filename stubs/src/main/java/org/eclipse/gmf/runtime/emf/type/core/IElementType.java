// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IElementType of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EClass;

/**
 * A kind of model element a diagram can create: its id, name and model class.
 */
public interface IElementType {

	String getId();

	String getDisplayName();

	EClass getEClass();
}
