// Stand-in for org.eclipse.gmf.runtime.common.core.command.IModificationValidator of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;

/**
 * Decides whether files may be changed before a command changes them.
 */
public interface IModificationValidator {

	/**
	 * @return an OK status if all the files may be changed, otherwise a status that says why not
	 */
	IStatus validateEdit(IFile[] files);
}
