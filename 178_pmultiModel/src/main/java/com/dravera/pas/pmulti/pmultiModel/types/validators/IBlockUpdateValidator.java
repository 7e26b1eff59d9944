/*
 * Declares one check per kind of block change: attribute, interface name, visibility, negation,
 * safety type, data type, category, parameter point and block type. Each check takes the block and
 * the proposed value and returns an IStatus that the caller inspects before it applies the change.
 * Checks only judge the change and leave the block unmodified. The shown implementation keeps no
 * state between calls, so one shared instance serves every block.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.core.runtime.IStatus;

/**
 * Checks a block update before it is made; a status that is not OK stops the update and is given
 * to the caller.
 */
public interface IBlockUpdateValidator
{
	/**
	 * key and value are free-form strings; SensorBlockValidator accepts every attribute update
	 * without looking at either.
	 */
	IStatus validateUpdateAttribute(AbstractBlock block, String key, String value);

	/**
	 * oldName selects the existing input and newName is the name it would take; both input and
	 * output renames are compared against every interface name the block reports.
	 */
	IStatus validateUpdateInputInterfaceName(AbstractBlock block, String oldName, String newName);

	IStatus validateUpdateOutputInterfaceName(AbstractBlock block, String oldName, String newName);

	/**
	 * Diagnostics have only a visibility check here; no rename, type or category check is declared
	 * for them.
	 */
	IStatus validateUpdateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible);

	IStatus validateUpdateInputInterfaceVisible(AbstractBlock block, String name, boolean visible);

	IStatus validateUpdateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible);

	IStatus validateUpdateInputInterfaceNegated(AbstractBlock block, String name, boolean negated);

	IStatus validateUpdateOutputInterfaceNegated(AbstractBlock block, String name, boolean negated);

	IStatus validateUpdateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType);

	IStatus validateUpdateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType);

	IStatus validateUpdateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType);

	IStatus validateUpdateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType);

	IStatus validateUpdateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category);

	IStatus validateUpdateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category);

	/**
	 * Unlike inputs and outputs, which take an AIfaceDataType, a parameter point's data type
	 * arrives as a plain String.
	 */
	IStatus validateUpdateParameterPointDataType(AbstractBlock block, String name, String dataType);

	IStatus validateUpdateParameterPointName(AbstractBlock block, String oldName, String newName);

	IStatus validateUpdateParameterPointValue(AbstractBlock block, String name, String value);

	IStatus validateUpdateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category);

	/**
	 * type is the block type the block would switch to; SensorBlockValidator rejects a null type
	 * with NO_TYPE.
	 */
	IStatus validateUpdateBlockType(AbstractBlock block, BlockType type);
}
