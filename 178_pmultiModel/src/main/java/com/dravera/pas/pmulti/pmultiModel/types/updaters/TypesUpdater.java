/*
 * Dispatches every IBlockUpdater call to one of two updaters, chosen from the block's current
 * type. A block whose type is a PilzBlockType goes to the SensorBlockUpdater; any other block,
 * including one with no type, goes to a PilzBlockDefaultUpdater. The choice is made again on every
 * call and nothing about the block is kept between calls. Each result comes back unchanged from
 * the chosen updater, so callers see one updater whatever the block.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;

import org.eclipse.core.runtime.IStatus;

/**
 * Makes the block updates the types controller has validated: blocks of a Pilz library type go to
 * the sensor block updater, which picks the updater of their type and version; every other block
 * gets the default behaviour.
 */
public class TypesUpdater implements IBlockUpdater
{
	/**
	 * Created once per TypesUpdater and reused for every Pilz-typed block this dispatcher sees.
	 */
	private final IBlockUpdater sensorBlockUpdater = new SensorBlockUpdater();

	/**
	 * Serves blocks of any other type. PilzBlockDefaultUpdater has no fields, so one instance is
	 * enough.
	 */
	private final IBlockUpdater defaultUpdater = new PilzBlockDefaultUpdater();

	private IBlockUpdater getUpdater(AbstractBlock block)
	{
		// instanceof is false for null, so a block without a type goes to the default updater
		// instead of throwing here.
		return (block.getType() instanceof PilzBlockType) ? sensorBlockUpdater : defaultUpdater;
	}

	@Override
	public IStatus updateAttribute(AbstractBlock block, String attribute, String value)
	{
		// Each method below takes the updater for the block as it is at the moment of the call and
		// passes its arguments through untouched.
		return getUpdater(block).updateAttribute(block, attribute, value);
	}

	@Override
	public IStatus updateInputInterfaceName(AbstractBlock block, String oldName, String newName)
	{
		// Renaming keeps the block's type, so later calls for this block still reach the same
		// updater.
		return getUpdater(block).updateInputInterfaceName(block, oldName, newName);
	}

	@Override
	public IStatus updateOutputInterfaceName(AbstractBlock block, String oldName, String newName)
	{
		return getUpdater(block).updateOutputInterfaceName(block, oldName, newName);
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean isVisible)
	{
		return getUpdater(block).updateDiagnosticInterfaceVisible(block, name, isVisible);
	}

	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean isVisible)
	{
		return getUpdater(block).updateInputInterfaceVisible(block, name, isVisible);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean isVisible)
	{
		return getUpdater(block).updateOutputInterfaceVisible(block, name, isVisible);
	}

	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean isVisible, Safetytype safety)
	{
		return getUpdater(block).updateInputInterfaceVisible(block, name, isVisible, safety);
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean isVisible,
			Safetytype safety)
	{
		return getUpdater(block).updateDiagnosticInterfaceVisible(block, name, isVisible, safety);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean isVisible, Safetytype safety)
	{
		return getUpdater(block).updateOutputInterfaceVisible(block, name, isVisible, safety);
	}

	@Override
	public IStatus updateInputInterfaceNegated(AbstractBlock block, String name, boolean isNegated)
	{
		return getUpdater(block).updateInputInterfaceNegated(block, name, isNegated);
	}

	@Override
	public IStatus updateOutputInterfaceNegated(AbstractBlock block, String name, boolean isNegated)
	{
		return getUpdater(block).updateOutputInterfaceNegated(block, name, isNegated);
	}

	@Override
	public IStatus updateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType)
	{
		return getUpdater(block).updateInputInterfaceSafety(block, name, safetyType);
	}

	@Override
	public IStatus updateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType)
	{
		return getUpdater(block).updateOutputInterfaceSafety(block, name, safetyType);
	}

	@Override
	public IStatus updateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType)
	{
		return getUpdater(block).updateInputInterfaceType(block, name, dataType);
	}

	@Override
	public IStatus updateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType)
	{
		return getUpdater(block).updateOutputInterfaceType(block, name, dataType);
	}

	@Override
	public IStatus updateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		return getUpdater(block).updateInputInterfaceCategory(block, name, category);
	}

	@Override
	public IStatus updateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		return getUpdater(block).updateOutputInterfaceCategory(block, name, category);
	}

	@Override
	public IStatus updateParameterPointDataType(AbstractBlock block, String name, String modelDataType)
	{
		return getUpdater(block).updateParameterPointDataType(block, name, modelDataType);
	}

	@Override
	public IStatus updateParameterPointName(AbstractBlock block, String oldName, String newName)
	{
		return getUpdater(block).updateParameterPointName(block, oldName, newName);
	}

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String name, String value)
	{
		return getUpdater(block).updateParameterPointValue(block, name, value);
	}

	@Override
	public IStatus updateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		// In PilzBlockDefaultUpdater, both toggles also do a category change like this one for
		// each name.
		return getUpdater(block).updateParameterPointCategory(block, name, category);
	}

	@Override
	public IStatus updateBlockSafety(AbstractBlock block, Safetytype safetyType)
	{
		// The whole operation runs on one updater, and the per-interface updates it makes are done
		// by that same updater.
		return getUpdater(block).updateBlockSafety(block, safetyType);
	}

	@Override
	public IStatus updateAllInputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType)
	{
		return getUpdater(block).updateAllInputInterfaceTypes(block, dataType);
	}

	@Override
	public IStatus updateAllOutputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType)
	{
		return getUpdater(block).updateAllOutputInterfaceTypes(block, dataType);
	}

	@Override
	public IStatus updateBlockType(AbstractBlock block, BlockType blockType)
	{
		// The updater is picked from the old type, before the change. The next call is dispatched
		// by the new type, so changing a block to or from a PilzBlockType switches its updater.
		return getUpdater(block).updateBlockType(block, blockType);
	}

	@Override
	public IStatus updateImage(AbstractBlock block, String location)
	{
		return getUpdater(block).updateImage(block, location);
	}

	@Override
	public IStatus toggleCopstoPapsAndCops(AbstractBlock block, String[] name, String[] value, boolean isPap)
	{
		// The boolean is passed as given and the chosen updater decides what it means; in
		// PilzBlockDefaultUpdater, true turns the points into parameters.
		return getUpdater(block).toggleCopstoPapsAndCops(block, name, value, isPap);
	}

	@Override
	public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name, String[] value, boolean isCop)
	{
		// Here, in PilzBlockDefaultUpdater, isCop true asks for connection points, the opposite
		// sense of toggleCopstoPapsAndCops.
		return getUpdater(block).togglePapstoCopsAndPaps(block, name, value, isCop);
	}
}
