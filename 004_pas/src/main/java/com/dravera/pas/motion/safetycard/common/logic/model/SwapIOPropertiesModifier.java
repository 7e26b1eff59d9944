/*
 * Exchanges five attributes between two SafetyCardIO objects in modify(): address, location
 * description, equipment id, IO system and IO port name. The first four are read from both IOs
 * before any write, then each IO receives the other's value. The port name is swapped afterwards
 * through a single temporary.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Swaps the IO attributes of the 2 given {@link SafetyCardIO}
 */
public class SwapIOPropertiesModifier extends AEMFModifier {

	private SafetyCardIO _io;
	private SafetyCardIO _io2;

	/**
	 * Constructor
	 * 
	 * @param io
	 *            First IO
	 * @param io2
	 *            Second IO
	 */
	public SwapIOPropertiesModifier(SafetyCardIO io, SafetyCardIO io2) {
		// If both arguments are the same IO, every value is written back to itself and nothing
		// changes.
		_io = io;
		_io2 = io2;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// All eight reads happen before any setter runs. Writing first would leave the second IO
		// receiving the already overwritten value, so both IOs would end up with the same
		// attribute.
		String address1 = _io.getAddress();
		String address2 = _io2.getAddress();
		String loc = _io.getLocationDescription();
		String loc2 = _io2.getLocationDescription();
		String equipId = _io.getEquipmentID();
		String equipId2 = _io2.getEquipmentID();
		// The IOSystem is swapped as a reference, so afterwards each IO points at the object the
		// other one held.
		IOSystem ioSystem = _io.getIoSystem();
		IOSystem ioSystem2 = _io2.getIoSystem();

		_io.setAddress(address2);
		_io2.setAddress(address1);
		_io.setLocationDescription(loc2);
		_io2.setLocationDescription(loc);
		_io.setEquipmentID(equipId2);
		_io2.setEquipmentID(equipId);
		_io.setIoSystem(ioSystem2);
		_io2.setIoSystem(ioSystem);
		
		// Only _io's port name needs saving, because _io2's name is read before _io2 is written.
		// Example with names "A" and "B": name is "A", _io becomes "B", then _io2 becomes "A".
		String name = _io.getIoPortName();
		_io.setIoPortName(_io2.getIoPortName());
		_io2.setIoPortName(name);

		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Swapping SafetyCardIO properties";
	}

	@Override
	public EObject getModifiableObject() {
		return _io;
	}

}
