/*
 * Classifies blocks by their block code against three fixed sets and names the function a block
 * calls. Each predicate looks the block's getBlockType value up in one set. A code may be in more
 * than one set: the Boolean logic codes also appear among the predefined functions.
 * getFunctionType prefers the block's name attribute and falls back to its type id in upper case.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tells which blocks stand for a predefined IEC 61131-3 function or function block and which
 * function they call.
 */
public final class BlockHelper
{
	/** Block codes of the blocks that call a standard function (AND, ADD, SHL, EQ, MUX, ...). */
	private static final Set<Integer> PREDEFINED_FUNCTIONS = new HashSet<Integer>(Arrays.asList(BlockConstants.AND,
			BlockConstants.OR, BlockConstants.XOR, BlockConstants.NOT, BlockConstants.MATH, BlockConstants.BIT_SHIFT,
			BlockConstants.COMPARISON, BlockConstants.TYPE_CONVERSION, BlockConstants.MUX, BlockConstants.SEL,
			BlockConstants.MAX_MIN, BlockConstants.LIMIT, BlockConstants.ABS, BlockConstants.TRUNC, BlockConstants.SQRT,
			BlockConstants.LOGARITHMIC, BlockConstants.TRIGONOMETRIC, BlockConstants.CONVERSION_TO_BCD,
			BlockConstants.CONVERSION_BCD_TO));

	/** Block codes of the blocks that are an instance of a standard function block (RS, TON, CTU, R_TRIG, ...). */
	private static final Set<Integer> PREDEFINED_FUNCTION_BLOCKS = new HashSet<Integer>(Arrays.asList(
			BlockConstants.RS_FLIP_FLOP, BlockConstants.TIMER, BlockConstants.FLIP_FLOP, BlockConstants.EDGE_DETECTION,
			BlockConstants.EVENT_COUNTER, BlockConstants.TIME_ELEMENT, BlockConstants.IO_DatatypeMerger,
			BlockConstants.IO_DataTypeSplitter));

	/** Block codes of the Boolean logic blocks (AND, OR, XOR, NOT). */
	private static final Set<Integer> LOGICAL_BLOCKS = new HashSet<Integer>(Arrays.asList(BlockConstants.AND,
			BlockConstants.OR, BlockConstants.XOR, BlockConstants.NOT));

	/**
	 * The attribute key that getFunctionType reads first.
	 */
	private static final String NAME_ATTRIBUTE = "name"; //$NON-NLS-1$

	private BlockHelper()
	{
	}

	/**
	 * True for AND, OR, XOR and NOT. Those codes are also in PREDEFINED_FUNCTIONS, so such a block
	 * also answers true to isBlockAPredefinedFunction.
	 */
	public static boolean isBlockLogicalPredefinedBlock(AbstractBlock block)
	{
		// A null block fails on getBlockType. A code found in no set gives false.
		return LOGICAL_BLOCKS.contains(block.getBlockType());
	}

	public static boolean isBlockAPredefinedFunction(AbstractBlock block)
	{
		return PREDEFINED_FUNCTIONS.contains(block.getBlockType());
	}

	/**
	 * This set also includes IO_DatatypeMerger and IO_DataTypeSplitter next to timers and
	 * counters. A block whose code is in none of the sets is neither a function nor a function
	 * block.
	 */
	public static boolean isBlockAPredefinedFunctionBlock(AbstractBlock block)
	{
		return PREDEFINED_FUNCTION_BLOCKS.contains(block.getBlockType());
	}

	/**
	 * The parameters the block has (by name, with their values), as the block lists them.
	 */
	public static Map<String, String> getValidParams(AbstractBlock block)
	{
		// Delegates to the block's getParameterPoints and adds nothing of its own.
		return block.getParameterPoints();
	}

	/**
	 * The name of the function or function block the block calls: its "name" attribute (e.g. ADD,
	 * TON, INT_TO_REAL), or, for the blocks without one, the upper-case type id (e.g. AND, MUX).
	 */
	public static String getFunctionType(AbstractBlock block)
	{
		String name = block.getAttributeValue(NAME_ATTRIBUTE);
		// An empty name attribute is treated the same as a missing one.
		if (name != null && !name.isEmpty())
		{
			return name;
		}
		String typeId = block.getTypeId();
		// Example: a block with no name attribute and type id "mux" gives "MUX". With no type id
		// either, the result is empty. toUpperCase uses the default locale.
		return typeId == null ? "" : typeId.toUpperCase(); //$NON-NLS-1$
	}
}
