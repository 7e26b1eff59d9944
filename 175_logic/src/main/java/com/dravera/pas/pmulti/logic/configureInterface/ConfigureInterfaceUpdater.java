/*
 * Runs a category, data type and safety type change on the interface of an input or output block
 * as one command on the block's transactional editing domain, so the edits happen together. The
 * caller says which side holds the interface: an input block carries it as its output, and an
 * output block carries it as its input. Each types-controller call returns a status, and log()
 * reports the refused ones as warnings without stopping the remaining updates.
 */
package com.dravera.pas.pmulti.logic.configureInterface;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.logic.utils.MultiTransactionalCommand;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

/**
 * Changes the kind of a component interface: the interface of the input or output block standing
 * for it on the component's page takes the category (connection point, process image point,
 * parameter point), the data type and the safety type, in one undoable change of the block's
 * project. The types controller validates each change; a refused one is logged and the others
 * still apply.
 */
public final class ConfigureInterfaceUpdater {

	private static final Logger LOGGER = PlatformCorePlugin.getLogger(ConfigureInterfaceUpdater.class);

	private ConfigureInterfaceUpdater() {
	}

	/**
	 * @param cbt the component type the block belongs to
	 * @param dataType the interface's data type (a type name), null to keep it
	 * @param safetyType the interface's safety type, null to keep it
	 * @param category the new category
	 * @param block the input (isInput) or output block of the interface
	 */
	public static void updateInterfaceCategory(ComponentBlockType cbt, final String dataType, final Safetytype safetyType,
			final InterfaceCategory category, final AbstractLadderBlock block, final boolean isInput) {
		// isInput must match the block's class, because it alone selects the cast and the side the
		// interface is read from.
		final BlockInterface iface = isInput ? ((InputMulti) block).getOutput() : ((OutputMulti) block).getInput();
		// A block without that interface leaves the model untouched, and no command is built or
		// run.
		if (iface == null) {
			return;
		}
		// Fetched before the command is built and captured by it, so all updates go through one
		// controller.
		final TypesController tc = TypesController.getInstance(block);
		MultiTransactionalCommand command = new MultiTransactionalCommand(
				MultiModelUtils.getTransactionalEditingDomain(block), () -> {
					String name = iface.getName();
					// The interface name and the type are resolved when the command runs; a null
					// dataType, or a type string the lookup answers with null, skips the type
					// step.
					AIfaceDataType type = dataType == null ? null : StructUtils.getDatatypeForString(block, dataType);
					if (isInput) {
						// Category, then type, then safety are applied in this order inside the
						// same command, each addressed by interface name.
						log(tc.updateOutputInterfaceCategory(block, name, category));
						if (type != null) {
							log(tc.updateOutputInterfaceType(block, name, type));
						}
						if (safetyType != null) {
							log(tc.updateOutputInterfaceSafety(block, name, safetyType));
						}
					} else {
						log(tc.updateInputInterfaceCategory(block, name, category));
						if (type != null) {
							log(tc.updateInputInterfaceType(block, name, type));
						}
						if (safetyType != null) {
							log(tc.updateInputInterfaceSafety(block, name, safetyType));
						}
					}
					// The component type is flagged as edited even when every update was refused,
					// since statuses are only logged and never checked here.
					if (cbt != null) {
						cbt.setEdited(true);
					}
				});
		// Runs at once, with no progress reporting and no adaptable info; an ExecutionException is
		// logged and swallowed, so the caller gets no failure signal.
		try {
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * A null status counts as success; any severity other than OK, INFO and WARNING included, is
	 * logged.
	 */
	private static void log(IStatus status) {
		if (status != null && !status.isOK()) {
			LOGGER.warn("PMULTI: interface update refused: " + status.getMessage()); //$NON-NLS-1$
		}
	}
}
