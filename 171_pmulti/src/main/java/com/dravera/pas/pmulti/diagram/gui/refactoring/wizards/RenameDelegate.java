/*
 * Runs the rename of a multi object as a refactoring. It checks that the object is a PObject, then
 * checks the new name with the name validation.
 */
package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.validation.PMultiNameValidation;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.NullChange;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

/**
 * The rename of a multi object as a refactoring: the new name must be a valid, unused name of its
 * kind; the rename itself is done by the wizard's finish.
 */
public class RenameDelegate extends Refactoring {

	private final RenameInfo info;

	public RenameDelegate(RenameInfo info) {
		this.info = info;
	}

	@Override
	public String getName() {
		return PASmultiMessages.RenameDialog_TITLE;
	}

	@Override
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) {
		// A non-PObject object fails here with a fatal status. This guards the PObject cast in the
		// final check.
		return info.getBlk() instanceof PObject ? new RefactoringStatus()
				: RefactoringStatus.createFatalErrorStatus(PASmultiMessages.RenameDialog_TITLE);
	}

	@Override
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm) {
		PMultiNameValidation validation = new PMultiNameValidation();
		// A failed check returns the validation's own error text as a fatal status, which stops
		// the refactoring.
		if (!validation.isValid((PObject) info.getBlk(), info.getNewName())) {
			return RefactoringStatus.createFatalErrorStatus(validation.getErrorText());
		}
		return new RefactoringStatus();
	}

	@Override
	public Change createChange(IProgressMonitor pm) {
		// The change is empty, so finishing the refactoring alters nothing here.
		return new NullChange(getName());
	}
}
