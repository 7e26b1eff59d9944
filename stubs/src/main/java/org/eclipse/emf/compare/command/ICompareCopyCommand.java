// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// A command that copies differences of a comparison from one side to the other.
package org.eclipse.emf.compare.command;

import org.eclipse.emf.common.command.Command;

public interface ICompareCopyCommand extends Command {

	/**
	 * @return true if the command copies from left to right
	 */
	boolean isLeftToRight();
}
