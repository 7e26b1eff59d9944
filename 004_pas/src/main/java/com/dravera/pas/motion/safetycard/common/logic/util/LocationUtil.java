/*
 * Sets a diagram block's location by wrapping the block and a Location in a SetLocationModifier
 * and running it through EMFResourceModifier.modifyWithoutUndoRedoSupport; an ExecutionException
 * is logged rather than thrown. One method takes a ready Location, the other builds one from x and
 * y coordinates.
 */
package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetLocationModifier;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;

import org.eclipse.core.commands.ExecutionException;

public class LocationUtil
{
	/**
	 * Updates the location of the block with new Location
	 * 
	 * @param location
	 * @param block
	 */
	public static void updateBlockWithNewLocation(Location location, Block block)
	{
		IEMFModifier modifier = new SetLocationModifier(block, location);
		try
		{
			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
		}
		catch (ExecutionException e)
		{
			// The exception is swallowed here, so callers cannot tell whether the block actually
			// moved.
			MotionLogger.logError(e);
		}
	}

	/**
	 * modifies the block location
	 * 
	 * @param block
	 * @param xPos
	 * @param yPos
	 */
	protected static void modifyBlockLocation(Block block, int xPos, int yPos)
	{
		// A new Location is created on each call, so callers only pass plain x and y values.
		Location newLocation = DiagramFactory.eINSTANCE.createLocation();
		newLocation.setX(xPos);
		newLocation.setY(yPos);
		IEMFModifier modifier = new SetLocationModifier(block, newLocation);
		try
		{
			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
		}
		catch (ExecutionException e)
		{
			MotionLogger.logError(e);
		}
	}
}
