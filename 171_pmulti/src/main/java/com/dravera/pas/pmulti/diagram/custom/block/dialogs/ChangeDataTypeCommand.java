/*
 * Sets the types of an I/O block's interfaces, and optionally a compound component's interface, to
 * the data type of an I/O variable, inside one undoable transactional command. The executeCommand
 * method runs the command through the operation history and turns an error status into an
 * exception. During execution every update is requested from the types controller first, and their
 * statuses are collected. The first error among them then fails the command. With no variable, no
 * data type or no block, the command succeeds without changing anything.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * Gives the I/O block an I/O variable is mapped to the variable's data type: the outputs of an
 * input block and the inputs of an output block take it, and so does the component interface the
 * block stands for, when one is given. Undoable (a transactional command); a refused update (the
 * types controller's validation) fails the command.
 */
public class ChangeDataTypeCommand extends AbstractTransactionalCommand {

	private final IMAbstractVariable ioVariable;
	private final AbstractBlock block;
	private final BlockInterface componentInterface;

	/**
	 * @param ioVariable the I/O variable mapped
	 * @param block the input or output block it is mapped to
	 * @param componentInterface the interface of the component the block belongs to, or null
	 */
	public ChangeDataTypeCommand(IMAbstractVariable ioVariable, AbstractBlock block, BlockInterface componentInterface) {
		super(MultiModelUtils.getTransactionalEditingDomain(block), "Change data type", null); //$NON-NLS-1$
		this.ioVariable = ioVariable;
		this.block = block;
		this.componentInterface = componentInterface;
	}

	/** Runs the command through the operation history (undoable). */
	public void executeCommand() throws ExecutionException {
		// Running through the operation history, and not by calling execute directly, is what
		// places the command on the undo stack. A null status is treated as success.
		IStatus status = OperationHistoryFactory.getOperationHistory().execute(this, new NullProgressMonitor(), null);
		if (status != null && status.getSeverity() == IStatus.ERROR) {
			throw new ExecutionException(status.getMessage());
		}
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		AIfaceDataType dataType = ioVariable == null ? null : ioVariable.getDatatype();
		// Missing input is not an error: the command reports OK and changes nothing.
		if (dataType == null || block == null) {
			return CommandResult.newOKCommandResult();
		}
		TypesController tc = TypesController.getInstance(block);
		List<IStatus> results = new ArrayList<>();
		// Iterates over a copy of the interface list, so the loop is unaffected if a type update
		// changes the block's interfaces.
		for (OutputInterface out : new ArrayList<>(block.getOutputInterfaces())) {
			// The side test depends only on the block, so either every output is updated or none
			// is.
			if (isIOBlockSide(block, true)) {
				results.add(tc.updateOutputInterfaceType(block, out.getName(), dataType));
			}
		}
		for (InputInterface in : new ArrayList<>(block.getInputInterfaces())) {
			if (isIOBlockSide(block, false)) {
				results.add(tc.updateInputInterfaceType(block, in.getName(), dataType));
			}
		}
		// The component interface is updated only when its block is a compound block. The
		// interface's own kind picks which call is used: an input interface gets an input update,
		// any other interface gets an output update.
		if (componentInterface != null && componentInterface.getBlock() instanceof CompoundBlock) {
			AbstractBlock component = componentInterface.getBlock();
			results.add(componentInterface instanceof InputInterface
					? tc.updateInputInterfaceType(component, componentInterface.getName(), dataType)
					: tc.updateOutputInterfaceType(component, componentInterface.getName(), dataType));
		}
		// Statuses are checked only after every update has run, so one refused update does not
		// stop the others from being attempted. Only the first error's message is reported.
		for (IStatus status : results) {
			if (status != null && status.getSeverity() == IStatus.ERROR) {
				throw new ExecutionException(status.getMessage());
			}
		}
		return CommandResult.newOKCommandResult();
	}

	/** An input block carries the variable on its outputs, an output block on its inputs. */
	private static boolean isIOBlockSide(AbstractBlock block, boolean outputs) {
		// Fully qualified names are used for InputMulti and OutputMulti, which are not imported
		// here.
		boolean inputBlock = block instanceof com.dravera.pas.pmulti.pmultiModel.InputMulti;
		boolean outputBlock = block instanceof com.dravera.pas.pmulti.pmultiModel.OutputMulti;
		// For a block that is neither an input nor an output block, the open side is the one
		// facing the interface. For example, a block with no inputs and two outputs gets its
		// outputs updated and its inputs left alone, since its output list is not empty.
		if (!inputBlock && !outputBlock) {
			// a block inside a component standing for the interface: its side facing the interface
			return outputs ? block.getInputInterfaces().isEmpty() : block.getOutputInterfaces().isEmpty();
		}
		return outputs ? inputBlock : outputBlock;
	}
}
