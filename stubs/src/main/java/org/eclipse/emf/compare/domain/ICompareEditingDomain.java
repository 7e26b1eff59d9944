// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// The editing domain of a comparison: its command stack runs (and undoes) the merges.
package org.eclipse.emf.compare.domain;

import org.eclipse.emf.common.command.CommandStack;

public interface ICompareEditingDomain {

	CommandStack getCommandStack();
}
