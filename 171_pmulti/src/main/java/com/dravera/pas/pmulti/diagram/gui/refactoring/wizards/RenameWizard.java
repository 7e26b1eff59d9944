package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PObject;

import java.util.HashSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;

/**
 * This class creates the Wizard page for processing the rename of the block operation.
 * Contains the input Page for giving the old name and the new renamed name for the block.
 * RenameInfo object contains these details.
 */
public class RenameWizard extends RefactoringWizard
{

	private final RenameInfo info;
	private RenameInputPage renameInfo;

	private static Logger logger = null;

	public static Logger getLogger() {
		// The logger is created lazily on first use; this check is not synchronized.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RenameWizard.class);
		}
		return logger;
	}



	public RenameWizard(Refactoring refactoring, RenameInfo info) {
		// The flag value 4 is passed unchanged to the refactoring wizard and selects its base
		// behaviour.
		super(refactoring, 4);
		this.info = info;
	}

	protected void addUserInputPages() {
		setDefaultPageTitle(getRefactoring().getName());
		// The page is created here, so canFinish must not be called before the input pages are
		// added.
		renameInfo = new RenameInputPage(info);
		addPage(renameInfo);
	}
	
	/**
	 * Allows finishing as soon as the input page is complete
	 * 
	 * @return whether the finish button is enabled or not
	 */
	public boolean canFinish() {
		
		// Finish is enabled as soon as the input page is complete, even when the superclass would
		// still refuse, so the preview step is never required.
		if(renameInfo.isPageComplete()) {
			return true;
		}
		
		return super.canFinish();	
	}

	/**
	 * Perform the rename function on wizard finish Button press. Passes the
	 * oldName and the newName to the rename method of RenameUtils class
	 */
	public boolean performFinish() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Ok button is pressed on rename wizard block, Old name: " + info.getOldName() + ", new name " +   info.getNewName());
		String newName = info.getNewName();
		String oldName = info.getOldName();
		
		PObject blk = (PObject) info.getBlk();
		// A fresh empty set is passed on every finish, so nothing collected by an earlier rename
		// carries over into this one.
		RenameUtils.rename(blk, oldName, newName, new HashSet<>());
		return super.performFinish();

	}

	/**
	 * Logs the user action when the Cancel button is clicked on the wizard GUI.
	 */
	public boolean performCancel() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Cancel button is pressed on rename wizard");
		return super.performCancel();
	}

}
