/*
 * Creates and caches the logic block types of splitter blocks for one project. getType maps a type
 * name to its structure through StructUtils, reads the structure's elements from the library and
 * adds one output per element after the single input. getDefaultType builds the variant without a
 * structure, whose input is typed ANY. Results stay in typesMap by type name and are built again
 * once marked edited.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

/**
 * Builds the types of the splitter blocks, which split an input structure (a predefined ST_I/FS_I data type) into its elements: the default type IO_DatatypeSplitter with its input IN, and for each structure S the type S_SPLITTER with IN of type S and one output per element.
 */
public class LibrarySplitterTypeFactory extends AbstractTypeFactory
{
	private static final String ANY = "ANY"; //$NON-NLS-1$

	private final IProject _project;

	/**
	 * Cache by type name. An edited entry is not reused: a new object replaces it, and code
	 * holding the old object keeps the outdated pins.
	 */
	private final Map<String, LogicBlockType> typesMap = new HashMap<String, LogicBlockType>();

	public LibrarySplitterTypeFactory(IProject project)
	{
		_project = project;
	}

	/**
	 * Name and type id get the same string and the category is function block. Only the single
	 * input pin, carrying the structure type and safety, is added here; the element outputs come
	 * later.
	 */
	private LogicBlockType createType(String name, String structType, Safetytype safety)
	{
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		blockType.setName(name);
		blockType.setTypeId(name);
		blockType.setTypeCategory(TypeCategory.FUNCTION_BLOCK.getLiteral());
		blockType.setProject(_project.getName());
		blockType.setVersionNumber("1.0.0"); //$NON-NLS-1$
		blockType.setSafetyType(safety);
		addInterface(blockType.getInputParams(), safety, false, true, BlockConstants.DEFAULT_SPLITTER_INPUT_NAME, structType,
				InterfaceCategory.CONNECTION_POINTS);
		return blockType;
	}

	/**
	 * The type without a structure, whose pin takes any structure.
	 */
	public BlockType getDefaultType()
	{
		LogicBlockType blockType = typesMap.get(BlockConstants.PROP_BLKTYPE_IO_DATATYPE_SPLITTER);
		if (blockType == null || blockType.isEdited())
		{
			blockType = createType(BlockConstants.PROP_BLKTYPE_IO_DATATYPE_SPLITTER, ANY, Safetytype.STANDARD);
			typesMap.put(blockType.getName(), blockType);
		}
		return blockType;
	}

	/**
	 * The type for the structure the name stands for; null when the name is none of these types.
	 */
	@Override
	public BlockType getType(String name)
	{
		LogicBlockType blockType = typesMap.get(name);
		if (blockType != null && !blockType.isEdited())
		{
			return blockType;
		}
		String structType = StructUtils.getStructFromSplitterType(name);
		if (structType == null)
		{
			return null;
		}
		// The safety of the structure is used for the type and for every element output, so one
		// splitter never mixes SAFE and STANDARD pins.
		Safetytype safety = StructUtils.isStructSafe(structType) ? Safetytype.SAFE : Safetytype.STANDARD;
		blockType = createType(name, structType, safety);
		Map<String, IITNode> elements = new AccessLibraryStructElements().getStructElemNameType(structType, false);
		// When the library gives no elements, the type still exists and is cached with just its
		// input.
		if (elements != null)
		{
			for (IITNode element : elements.values())
			{
				addElement(blockType.getOutputParams(), safety, element.getNodeName(), element.getDataType());
			}
		}
		typesMap.put(name, blockType);
		return blockType;
	}

	/**
	 * An element of array type ("ARRAY [l..u] OF T") becomes an array interface.
	 */
	private void addElement(EList<InterfaceDescription> params, Safetytype safety, String name, String type)
	{
		// Upper-casing is used only for the match; the split works on the trimmed original, so
		// tokens[4], the element type, keeps its case. tokens[1] and tokens[2] must parse as
		// integers, or NumberFormatException is thrown.
		if (type != null && type.toUpperCase().matches(StructUtils.REGEX_ARRAY_TYPE))
		{
			String[] tokens = type.trim().split(StructUtils.ARRAY_SPLIT_REGEX);
			addArrayInterface(params, safety, false, true, name, InterfaceCategory.CONNECTION_POINTS,
					Integer.parseInt(tokens[1]), Integer.parseInt(tokens[2]), tokens[4]);
		}
		else
		{
			addInterface(params, safety, false, true, name, type, InterfaceCategory.CONNECTION_POINTS);
		}
	}
}
