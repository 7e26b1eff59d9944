/*
 * Fills each empty IO placeholder block in the editor with a physical IO of the safety card that
 * has no location yet, as one undoable modification. modify asks GEFUtil for the empty
 * placeholders and derives each one's IO type and Location. updateIOLocation then moves the first
 * matching unlocated physical IO to that location.
 */
package com.dravera.pas.motion.safetycard.common.gui.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.IOPlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.logic.model.Util;
import com.dravera.pas.motion.safetycard.common.logic.util.LocationUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * This is an AEMFModifier class used for adding the physical I/O to safety card
 */
public class AddAllPhysicalIOsModifier extends AEMFModifier 
{
	private final SafetyCard _safetyCard;

	public AddAllPhysicalIOsModifier(SafetyCard safetyCard) {
		_safetyCard = safetyCard;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		final List<PlaceHolderBlock> emptyblocks = GEFUtil
				.getAllEmptyIOPlaceholderBlocks();
		if (emptyblocks != null && !emptyblocks.isEmpty()) {
			for (PlaceHolderBlock placeHolderBlock : emptyblocks) {
				// This cast assumes every block in the list is an IOPlaceHolderBlock, and would
				// throw a ClassCastException otherwise; getPosition gives the IO type that the
				// slot accepts.
				final IOType ioType = ((IOPlaceHolderBlock) placeHolderBlock)
						.getPosition();
				final Location location = GEFUtil
						.createLocation(placeHolderBlock);
				updateIOLocation(ioType, location);
			}
		}

		return Status.OK_STATUS;
	}

	/**
	 * Returns the IO that was moved, or null when no unlocated physical IO of the given type
	 * exists. modify ignores this return value.
	 */
	protected SafetyCardIO updateIOLocation(final IOType placeholderIOType,
			final Location location) {
		SafetyCardIO io = null;
		final List<SafetyCardIO> allUnlocatedIOs = Util
				.getAllUnlocatedIOs(_safetyCard, null, placeholderIOType);
		// Only physical IOs of the placeholder's type are kept, so other unlocated IOs are never
		// placed here.
		final List<SafetyCardIO> allUnlocatedPhysicalIOs = Util.filterPhysicalIOs(allUnlocatedIOs, placeholderIOType);
				
		// only the first unlocated physical IO is placed at the location
		for (Iterator<SafetyCardIO> iterator = allUnlocatedPhysicalIOs
				.iterator();iterator.hasNext();) {
			SafetyCardIO unassignedIO = iterator.next();
			io = unassignedIO;
			LocationUtil.updateBlockWithNewLocation(location, io);
			// The break ends the loop after the first element, so at most one IO is placed for
			// each placeholder.
			break;
		}
		return io;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		// This text labels the entry on the undo stack.
		return "Added all Phyical IOs to Block editor"; //$NON-NLS-1$
	}

	@Override
	public EObject getModifiableObject() {
		// The safety card is reported as the object that this modification changes.
		return _safetyCard;
	}

}
