/*
 * Builds on CreateBlockCommand, which does the actual creation. The constructor picks the page's
 * input or output container for the row and the matching element type, and converts the written
 * data type into a data type object. Execution lets the base command run and then replaces its
 * result with the created point's single interface: an input point yields its output interface and
 * an output point its input interface.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateBlockCommand;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Places an input or output point (a variable of the page's rail) in the given row of the page;
 * the command's result is the point's interface.
 */
public class CreateLadderPointCommand extends CreateBlockCommand {

	/**
	 * @param dataType the point's data type as written (e.g. "BOOL")
	 * @param name the point's name (made unique on the page)
	 * @param isInput an input point (left rail) or an output point (right rail)
	 * @param index the row of the point
	 */
	public CreateLadderPointCommand(TransactionalEditingDomain domain, Page page, InterfaceCategory category,
			Safetytype safetyType, String dataType, String name, boolean isInput, int index) {
		// The container is looked up when the command is built, not when it runs; a null data type
		// stays null instead of being converted.
		super(domain, isInput ? page.getInputContainer(index) : page.getOutputContainer(index),
				isInput ? PmultiElementTypes.InputMulti_2001 : PmultiElementTypes.OutputMulti_2003, safetyType, category,
				dataType == null ? null : DatatypeUtilities.getDatatypeForString(dataType), name);
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// A non-OK result or a missing created block is passed on unchanged, so callers get an
		// interface only on success.
		CommandResult result = super.doExecuteWithResult(monitor, info);
		AbstractBlock point = getCreatedBlock();
		if (!result.getStatus().isOK() || point == null) {
			return result;
		}
		// Any point that is not an InputMulti is cast to OutputMulti, which matches the only two
		// element types the constructor can choose.
		return CommandResult.newOKCommandResult(point instanceof InputMulti ? ((InputMulti) point).getOutput()
				: ((OutputMulti) point).getInput());
	}
}
