/*
 * Command that writes a new instance name, author, creation date, comment and parameter map onto a
 * compound block and then saves the page that contains it. The constructor only stores the values.
 * On execution the block is cast to CompoundBlock and handed with them to BlockUpdater. The page
 * is then found from the block and saved, and an OK result is returned.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Date;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Updates a component block.  
 * 
 */
public class UpdateComponentBlockCommand extends AbstractBlockUpdateCommand {

	private String _author;
	private Date _creationDate;
	private String _comment;
	private String _instanceName;
	/**
	 * The map reference is kept as passed and read only when the command executes.
	 */
	private Map<String, String> _parameters;
	
	/**
	 * Constructor.
	 * @param domain
	 * @param block
	 * @param instanceName
	 * @param author
	 * @param creationDate
	 * @param comment
	 * @param parameters
	 */
	public UpdateComponentBlockCommand(TransactionalEditingDomain domain, CompoundBlock block, String instanceName, String author, Date creationDate, String comment, Map<String, String> parameters) {
		// The fixed string is used as the command's label. The block is held by the superclass and
		// returned by getBlock.
		super(domain, "UpdateComponentBlockCommand", block);
		_author = author;
		_creationDate = creationDate;
		_comment = comment;
		_instanceName = instanceName;
		_parameters = parameters;
	}

	/**
	 * Updates the block and saves its page.
	 * @param monitor
	 * @param info
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		
		// The cast holds because the constructor accepts only a CompoundBlock.
		CompoundBlock compoundBlock = (CompoundBlock)getBlock();

		BlockUpdater.UpdateComponentBlock(compoundBlock, _instanceName, _author, _creationDate, _comment, _parameters);
		
		// The page is looked up after the update, and saving follows it, so the saved page
		// includes the new values.
		Page page = MultiModelUtils.getPageFromChild(compoundBlock);
		
		MultiModelUtils.savePage(page, false);

		return CommandResult.newOKCommandResult();
	}
}
