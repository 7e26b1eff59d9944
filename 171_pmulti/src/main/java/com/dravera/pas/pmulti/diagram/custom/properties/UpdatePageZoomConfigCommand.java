package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command for updating the zoom of a page.
 *
 */
public class UpdatePageZoomConfigCommand extends AbstractTransactionalCommand {
	/**
	 * The editing domain.
	 */
	private final TransactionalEditingDomain _editingDomain;
	/**
	 * Checked only for null in canExecute; execute edits the page through pageEP instead.
	 */
	private final PasMultiProgram _program;
	private final PageEditPart pageEP;
	private final Double _zoom;
	/**
	 * Logger
	 */
	private static Logger logger = null;
	
	/**
	 * @return Logger used in this class
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(UpdatePageZoomConfigCommand.class);
		}
		return logger;
	}
	/**
	 * @param program
	 *            PassMultiProgram.
	 * @param editingDomain
	 *            TransactionalEditingDomain in which the command runs.
	 * @param zoom
	 * 	          new zoom of page
	 * @param page
	 * 	          the page whose zoom should be changed
	 */
	public UpdatePageZoomConfigCommand(PasMultiProgram program, TransactionalEditingDomain editingDomain, 
			Double zoom,PageEditPart page) {
		
		// No affected files are passed, and the label is shown in undo and redo menus.
		super(editingDomain, "Update Configuration", null);
		this._editingDomain = editingDomain;
		this._zoom = zoom;
		this._program = program;
		this.pageEP = page;
	}

	/**
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#canExecute()
	 * @return true when program and editing domain are not null, false otherwise
	 */
	@Override
	public boolean canExecute() {
		// the arguments cannot be null
		if (this._program == null) {
			// pageEP and the zoom value are not checked; a null page edit part fails in execute.
			return false;
		}
		if (this._editingDomain == null) {
			return false;
		}

		return true;
	}

	/**
	 * Writes the zoom straight to the semantic Page, so it must run inside the command's
	 * transaction via doExecuteWithResult.
	 */
	public boolean execute() {
		((Page)pageEP.getNotationView().getElement()).setZoom(_zoom);
		return true;
	}

	/**
	 * The undo restores the model value, but the figure needs an explicit relayout to show the old
	 * zoom.
	 */
	@Override
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		//relayout the page after undo
		IStatus status = super.doUndo(monitor, info);
		pageEP.relayout();
		return status;
	}
	
	/**
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 *      org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Page name is joined without a space, e.g. "Changing the zoom of pageMain to 1.5".
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Changing the zoom of page"+((Page)pageEP.getNotationView().getElement()).getName()+" to "+_zoom);
		boolean ret = this.execute();

		// execute always returns true, so the error branch is never taken.
		if (ret) {
			return CommandResult.newOKCommandResult();
		} else {
			return CommandResult.newErrorCommandResult("Cannot update config");
		}
	}
}
