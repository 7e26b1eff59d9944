/*
 * A transactional command, run after an I/O module is created, that adds the module's LED bits to
 * the hardware device's LED bit list. canExecute admits only a request whose new element is an
 * IOModule, and doExecuteWithResult relies on that when it casts. getLedBits walks the outputs,
 * then their structures, then each structure's process image and its pio variables, and gathers
 * the HwconfigIMVariable extensions it finds.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * After an I/O module is created: its LED bits (the extensions of the pio variables of its outputs' structures) join the LED bits of the hardware device.
 */
public class AddLedBitsToHardwareDevice extends AbstractTransactionalCommand {

	/**
	 * The creation request; its new element is read when the command is checked and run, not when
	 * it is built.
	 */
	private final CreateElementRequest _request;

	public AddLedBitsToHardwareDevice(TransactionalEditingDomain domain, String label, List affectedFiles,
			CreateElementRequest request) {
		super(domain, label, affectedFiles);
		_request = request;
	}

	@Override
	public boolean canExecute() {
		return _request.getNewElement() instanceof IOModule;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		IOModule ioModule = (IOModule) _request.getNewElement();
		// A module that has no hardware device gets no bits, but the command still reports OK.
		HardwareDevice device = HwconfigModelUtils.getHardwareDevice(ioModule);
		if (device != null) {
			for (HwconfigIMVariable bit : getLedBits(ioModule)) {
				// getLedBits can return the same extension twice, for example when two structures'
				// pio variables share an extension X; this check adds X to the device once and
				// skips bits the device already holds.
				if (!device.getLedBits().contains(bit)) {
					device.getLedBits().add(bit);
				}
			}
		}
		return CommandResult.newOKCommandResult(ioModule);
	}

	/**
	 * @return the extensions of the pio variables of its outputs' structures
	 */
	static List<HwconfigIMVariable> getLedBits(IOModule ioModule) {
		List<HwconfigIMVariable> result = new ArrayList<HwconfigIMVariable>();
		for (Output output : ioModule.getOutputs()) {
			for (Structure structure : output.getStructures()) {
				ProcessImage processImage = structure.getProcessImageAny();
				// Structures without a process image add nothing.
				if (processImage != null) {
					collect(processImage.getPio(), result);
				}
			}
		}
		return result;
	}

	private static void collect(List<HwconfigIMVariable> variables, List<HwconfigIMVariable> result) {
		for (HwconfigIMVariable variable : variables) {
			for (IMAbstractVariable extension : variable.getExtensions()) {
				// Only extensions of type HwconfigIMVariable become LED bits; extensions of other
				// types are dropped.
				if (extension instanceof HwconfigIMVariable) {
					result.add((HwconfigIMVariable) extension);
				}
			}
		}
	}
}
