/*
 * Builds the rows of the equipment ID table from a hardware device and keeps the table current
 * while the device is edited. getElements flattens the device into IOPointObject rows: one device
 * row, then for each non-head module a slot row and its I/O points, with FCU, FAU and KFEI modules
 * taking fixed subsets. inputChanged registers the provider with the shared operation history.
 * historyNotification refreshes the table on the UI thread when an operation of the editor's undo
 * context is added, undone or redone. The row list is a field reused across calls.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The rows of the equipment ID editor for a hardware device: the device, then per module its row
 * and the rows of its I/O points (special modules show only some of them). It refreshes the
 * editor's table after a change of the editor's undo context.
 */
public class EquipIDContentProvider implements IStructuredContentProvider, IOperationHistoryListener {

	/**
	 * Holds the rows of the last getElements call; it is cleared and refilled each time, and
	 * callers get an array copy of it.
	 */
	List<IOPointObject> _equips = new ArrayList<IOPointObject>();

	/** The editor whose table the rows are for; null when the rows are only listed. */
	private final EquipIdEditor _equipIdEditor;

	/**
	 * @param equipIdEditor the editor whose table shows the rows, or null to list the rows only
	 */
	public EquipIDContentProvider(EquipIdEditor equipIdEditor) {
		_equipIdEditor = equipIdEditor;
	}

	@Override
	public void dispose() {
		// Undoes the registration made in inputChanged.
		HwconfigWEDUtils.getInstance().getOperationHistory().removeOperationHistoryListener(this);
	}

	@Override
	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		// The listener is added only for HardwareDevice input and is removed on dispose. It is
		// also removed when the input changes away from a hardware device.
		if (newInput != null && HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(newInput)) {
			// The history comes from a singleton helper, so the provider hears operations of every
			// context and filters them by undo context in historyNotification.
			HwconfigWEDUtils.getInstance().getOperationHistory().addOperationHistoryListener(this);
		} else if (oldInput != null && HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(oldInput)) {
			HwconfigWEDUtils.getInstance().getOperationHistory().removeOperationHistoryListener(this);
		}
	}

	@Override
	public void historyNotification(final OperationHistoryEvent event) {
		// Without a running workbench there is no display to refresh on, so the event is dropped.
		if (PlatformUI.isWorkbenchRunning()) {
			Display display = PlatformUI.getWorkbench().getDisplay();
			// syncExec runs the check and refresh on the UI thread and blocks the notifying thread
			// until they finish, because the table may only be touched from the UI thread.
			display.syncExec(new Runnable() {

				@Override
				public void run() {
					IUndoableOperation iop = event.getOperation();
					// Refreshes only for added, undone or redone operations that belong to
					// this editor's undo context.
					if ((event.getEventType() == OperationHistoryEvent.OPERATION_ADDED
							|| event.getEventType() == OperationHistoryEvent.REDONE || event.getEventType() == OperationHistoryEvent.UNDONE)
							&& iop.hasContext(_equipIdEditor._hwconfigMultiPageEditor.getUndoContext())) {
						_equipIdEditor._tableViewer.refresh(true);
					}
				}
			});
		}

	}

	/**
	 * {@inheritDoc }
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// The list is rebuilt on every call, so each refresh makes new IOPointObject wrappers.
		// Code that matches rows by identity only holds until the next refresh.
		_equips.clear();

		if (inputElement instanceof HardwareDevice) {
			HardwareDevice hwDevice = (HardwareDevice) inputElement;

			// The model Device behind the hardware device; it fills the first row and decides
			// whether slot rows are shown.
			Device device = HwconfigModelUtils.getDevice(hwDevice);
			// The device row always comes first, even for a PSS67 device where slot rows are
			// left out.
			_equips.add(new IOPointObject(device));

			for (ModuleContainer moduleContainer : hwDevice.getDeviceParts()) {
				for (Module module : moduleContainer.getModules()) {
					// Head modules never get a row of their own. Selecting the device row
					// selects the head module instead (see TableItemSelectionListener).
					if (module instanceof HeadModule) {
						continue;
					}

					/**
					 * Slot rows are not displayed for a PSS67 device.
					 */
					if (!HwconfigIP67Util.isPSS67(device)) {
						// For a PSS67 device only the slot row is left out; the module's points
						// below still get rows.
						_equips.add(new IOPointObject(module));
					}

					// The three special module types are told apart by the device ID in the
					// module's metadata, and each is then treated as an IOModule.
					if (HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId())) {
						// Only the first 12 inputs and first 4 outputs of an FCU module get
						// rows. subList throws IndexOutOfBoundsException if the module has
						// fewer, so the model must always provide at least that many.
						List<Input> fcuInputs = ((IOModule) module).getInputs().subList(0, 12);
						List<Output> fcuOutputs = ((IOModule) module).getOutputs().subList(0, 4);

						// Outputs are added before inputs here, so these rows follow a
						// different order from the generic loop below, which keeps the model's
						// order.
						for (Output out : fcuOutputs) {
							_equips.add(new IOPointObject(out));
						}
						for (Input in : fcuInputs) {
							_equips.add(new IOPointObject(in));
						}

						// The special module types skip the generic loop, so their internal
						// points are never filtered out by isInternal.
						continue;

					} else if (HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())) {

						// An FAU module shows its first 4 inputs and first 4 outputs, then all
						// of its communications. As with FCU, subList throws if either list is
						// shorter than 4.
						List<Input> fauInputs = ((IOModule) module).getInputs().subList(0, 4);
						List<Output> fauOutputs = ((IOModule) module).getOutputs().subList(0, 4);
						// Communications are taken as a whole list, so an FAU module with none
						// adds no communication rows.
						List<Communication> fauComms = ((IOModule) module).getCommunications();

						for (Output out : fauOutputs) {
							_equips.add(new IOPointObject(out));
						}
						for (Input in : fauInputs) {
							_equips.add(new IOPointObject(in));
						}
						for (Communication comm : fauComms) {
							_equips.add(new IOPointObject(comm));
						}

						continue;
					} else if (HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId())) {

						// Only inputs at positions 6 and 7 of a KFEI module get rows (subList
						// end is exclusive), while all of its outputs get rows. The module
						// needs at least 8 inputs or this throws.
						List<Input> kfeiInputs = ((IOModule) module).getInputs().subList(6, 8);
						// Example: a KFEI module with inputs I0 to I9 and outputs O0 and O1 yields
						// the rows O0, O1, I6, I7.
						List<Output> kfeiOutputs = ((IOModule) module).getOutputs();

						for (Output out : kfeiOutputs) {
							_equips.add(new IOPointObject(out));
						}
						for (Input in : kfeiInputs) {
							_equips.add(new IOPointObject(in));
						}

						continue;
					}

					// Every other module lists its I/O points in model order and skips internal
					// ones; points that are neither Input nor Output get no row.
					for (IOPoint point : HwconfigModelUtils.getIOPoints(module)) {
						if (point.isInternal()) {
							continue;
						}

						if (point instanceof Input) {
							_equips.add(new IOPointObject((Input) point));
						} else if (point instanceof Output) {
							_equips.add(new IOPointObject((Output) point));
						}

					}
				}
			}
		}
		// For input that is not a HardwareDevice the list stays empty, and an empty array is
		// returned.
		return _equips.toArray();
	}
}
