// Stand-in for org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelperAdvice of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Adds commands that run after an edit of an element of a kind (its creation or destruction).
 */
public interface IEditHelperAdvice {

	/**
	 * @param request a CreateElementRequest or a DestroyElementRequest
	 * @return the command to run after the edit, or null
	 */
	ICommand getAfterEditCommand(Object request);
}
