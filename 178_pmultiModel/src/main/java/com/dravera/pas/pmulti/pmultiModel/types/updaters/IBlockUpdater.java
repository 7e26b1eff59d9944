/*
 * Defines one operation per editable feature of a block. Each operation takes the block, the name
 * that selects the feature and the new value, and reports success or an error as an IStatus
 * instead of throwing. Callers that change many features at once merge these results into one
 * MultiStatus, as PilzBlockDefaultUpdater does. TypesUpdater implements the same interface, so it
 * can stand in for any concrete updater.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.core.runtime.IStatus;

/**
 * Changes one feature of a block (an attribute, an interface, a parameter point, its type or
 * image) and reports the result as a status.
 */
public interface IBlockUpdater
{
	IStatus updateAttribute(AbstractBlock block, String attribute, String value);

	/**
	 * oldName selects the interface to rename. When no interface has that name,
	 * PilzBlockDefaultUpdater returns an unknown-interface error that names oldName.
	 */
	IStatus updateInputInterfaceName(AbstractBlock block, String oldName, String newName);

	IStatus updateOutputInterfaceName(AbstractBlock block, String oldName, String newName);

	IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean isVisible);

	IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean isVisible);

	IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean isVisible);

	/**
	 * In PilzBlockDefaultUpdater a null safety leaves the interface's safety as it is, so these
	 * overloads then behave like the ones without a safety.
	 */
	IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean isVisible, Safetytype safety);

	IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean isVisible, Safetytype safety);

	IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean isVisible, Safetytype safety);

	IStatus updateInputInterfaceNegated(AbstractBlock block, String name, boolean isNegated);

	IStatus updateOutputInterfaceNegated(AbstractBlock block, String name, boolean isNegated);

	IStatus updateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType);

	IStatus updateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType);

	/**
	 * PilzBlockDefaultUpdater turns the data type into the interface's type string through
	 * StructUtils before storing it.
	 */
	IStatus updateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType);

	IStatus updateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType);

	IStatus updateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category);

	IStatus updateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category);

	/**
	 * Parameter points take their data type as a model type string, unlike the interface methods
	 * above, which take an AIfaceDataType.
	 */
	IStatus updateParameterPointDataType(AbstractBlock block, String name, String modelDataType);

	IStatus updateParameterPointName(AbstractBlock block, String oldName, String newName);

	IStatus updateParameterPointValue(AbstractBlock block, String name, String value);

	IStatus updateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category);

	/**
	 * This covers the block's own safety as well as its interfaces, so the status it returns can
	 * merge several results.
	 */
	IStatus updateBlockSafety(AbstractBlock block, Safetytype safetyType);

	IStatus updateAllInputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType);

	IStatus updateAllOutputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType);

	IStatus updateBlockType(AbstractBlock block, BlockType blockType);

	IStatus updateImage(AbstractBlock block, String location);

	/**
	 * Turns the named connection points (COPs) into parameters (PAPs) or back, taking the values
	 * for the parameters.
	 */
	IStatus toggleCopstoPapsAndCops(AbstractBlock block, String[] name, String[] value, boolean isPap);

	/**
	 * Turns the named parameters (PAPs) into connection points (COPs) or back, writing the values
	 * when they become parameters.
	 */
	IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name, String[] value, boolean isCop);
}
