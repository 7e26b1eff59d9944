/*
 * Moves a diagram Block to a given Location. Both are fixed in final fields at construction,
 * modify() assigns the location to the block, and the block is reported as the modifiable object.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetLocationModifier extends AEMFModifier {
	final private Block _block;
	final private Location _location;
	
	public SetLocationModifier(Block block, Location location) {
		_block = block;
		_location = location;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// This method hands the Location reference to the block as it is and makes no copy of it
		// first.
		_block.setLocation(_location);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Set the location of a Function";
	}

	@Override
	public EObject getModifiableObject() {
		return _block;
	}

}
