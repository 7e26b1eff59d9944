/*
 * Gives the type factories a common lookup and a set of builders. getTypeFromName and
 * getTypeFromId both go through the one overridable getType, so a factory that keys its types by a
 * single string needs to override only that method. The add methods create EMF model objects
 * through PmultiFactory, fill the common fields in one place and append each object to the list
 * the caller passes. They return the new object for further setup. The base class keeps no state,
 * leaving any caching to the subclasses.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ArrayDescription;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * Base of the factories that build the block types of one category. It finds types by name or id
 * and gives the subclasses the builders for the interface descriptions, parameter points and
 * attributes of a type.
 */
public abstract class AbstractTypeFactory
{
	/**
	 * The type of this name, or null when the factory knows none.
	 */
	protected BlockType getType(String name)
	{
		// Returning null makes both public lookups report an unknown type until a subclass
		// overrides this.
		return null;
	}

	public BlockType getTypeFromName(String name)
	{
		return getType(name);
	}

	public BlockType getTypeFromId(String id)
	{
		// Names and ids share one lookup, so an id resolves here only where the subclass keys its
		// types by a string equal to that id.
		return getType(id);
	}

	/**
	 * The block's own safety; the factories whose types carry one take the type's.
	 */
	public Safetytype getSafetyFromType(AbstractBlock block)
	{
		return block.getSafety();
	}

	/**
	 * The formatter for the data type of the block's parameter or interface of this name, null
	 * when the block has none of this name.
	 */
	public IFormatter getFormatter(AbstractBlock block, String parameterKey)
	{
		// The block finds the description by name, and MultiModelUtils picks the formatter from
		// that description's type string.
		InterfaceDescription description = block.getInterfaceDescriptor(parameterKey);
		return description == null ? null : MultiModelUtils.getFormatter(description.getType());
	}

	private static void init(InterfaceDescription description, Safetytype safetyType, boolean negated, boolean visible,
			String name, String type, InterfaceCategory category, String linkAddress)
	{
		// Every builder passes all seven fields, so no description leaves a factory with one of
		// these fields unset.
		description.setSafetyType(safetyType);
		description.setNegated(negated);
		description.setVisible(visible);
		description.setName(name);
		description.setType(type);
		description.setCategory(category);
		description.setLinkAddress(linkAddress);
	}

	/**
	 * Adds an interface whose link address is its name.
	 */
	protected InterfaceDescription addInterface(EList<InterfaceDescription> params, Safetytype safetyType, boolean negated,
			boolean visible, String name, String type, InterfaceCategory category)
	{
		// Example: addInterface(list, safety, false, true, "IN1", type, CONNECTION_POINTS) links
		// IN1 to the variable IN1.
		return addInterface(params, safetyType, negated, visible, name, type, category, name);
	}

	/**
	 * Adds an interface whose link address is the interface name of its variable.
	 */
	protected InterfaceDescription addInterface(EList<InterfaceDescription> params, Safetytype safetyType, boolean negated,
			boolean visible, String name, String type, InterfaceCategory category, String interfaceName)
	{
		// The new description is appended at the end, so interfaces appear in the order the
		// factory adds them.
		InterfaceDescription description = PmultiFactory.eINSTANCE.createInterfaceDescription();
		init(description, safetyType, negated, visible, name, type, category, interfaceName);
		params.add(description);
		return description;
	}

	/**
	 * Adds a one-dimensional array interface [lowerLimit..upperLimit] OF arrayType.
	 */
	protected ArrayDescription addArrayInterface(EList<InterfaceDescription> params, Safetytype safetyType,
			boolean negated, boolean visible, String name, InterfaceCategory category, int lowerLimit, int upperLimit,
			String arrayType)
	{
		return addArrayInterface(params, safetyType, negated, visible, name, category, lowerLimit, upperLimit, arrayType,
				name);
	}

	protected ArrayDescription addArrayInterface(EList<InterfaceDescription> params, Safetytype safetyType,
			boolean negated, boolean visible, String name, InterfaceCategory category, int lowerLimit, int upperLimit,
			String arrayType, String interfaceName)
	{
		ArrayDescription description = PmultiFactory.eINSTANCE.createArrayDescription();
		// StructUtils builds the type string from the element type and the bounds. The same three
		// values are also kept in their own fields of the array description.
		init(description, safetyType, negated, visible, name,
				StructUtils.getArrayString(arrayType, lowerLimit, upperLimit, false), category, interfaceName);
		description.setArrayType(arrayType);
		description.setLowerLimit(lowerLimit);
		description.setUpperLimit(upperLimit);
		params.add(description);
		return description;
	}

	/**
	 * Adds the valid flag of another interface; the caller links it to that interface.
	 */
	protected ValidDescriptor addValidInterface(EList<InterfaceDescription> params, Safetytype safetyType,
			boolean negated, boolean visible, String name, String type, InterfaceCategory category, String interfaceName)
	{
		// Works like addInterface but creates a ValidDescriptor, so a valid flag can be told apart
		// by its class.
		ValidDescriptor description = PmultiFactory.eINSTANCE.createValidDescriptor();
		init(description, safetyType, negated, visible, name, type, category, interfaceName);
		params.add(description);
		return description;
	}

	/**
	 * Adds a parameter point with its default value.
	 */
	public ParameterPoint addParameterPoint(EList<ParameterPoint> params, Safetytype safetyType, String name,
			String value, String dataType)
	{
		return addParameterPoint(params, safetyType, name, value, InterfaceCategory.PARAMETERS, dataType);
	}

	/**
	 * Adds a parameter point of the given category, e.g. one that starts as a connection point.
	 */
	protected ParameterPoint addParameterPoint(EList<ParameterPoint> params, Safetytype safetyType, String name,
			String value, InterfaceCategory category, String dataType)
	{
		ParameterPoint parameterPoint = PmultiFactory.eINSTANCE.createParameterPoint();
		// Parameter points are always created not negated and visible, with their name as their
		// link address.
		init(parameterPoint, safetyType, false, true, name, dataType, category, name);
		// The value is stored as given, as text; no formatter is applied here.
		parameterPoint.setValue(value);
		params.add(parameterPoint);
		return parameterPoint;
	}

	protected void addAttribute(EMap<String, String> typeParameters, String key, String value)
	{
		// A second call with the same key replaces the earlier value.
		typeParameters.put(key, value);
	}
}
