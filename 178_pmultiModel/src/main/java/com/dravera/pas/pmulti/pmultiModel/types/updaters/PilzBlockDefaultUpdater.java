/*
 * Applies block edits as copy-on-write overrides. Every interface or parameter point update first
 * resolves the named description through getBlockDescription, then changes one field through a
 * small setter that turns a null lookup into an unknown-interface error. Bulk operations (block
 * safety, all interface types, the PAP/COP toggles) loop over names and merge each single result
 * into one MultiStatus, so an unknown name leaves an error in the result but does not stop the
 * rest. The class has no fields, so one instance can serve any number of blocks, and the
 * subclasses inherit all of it unchanged.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager.StatusType;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Default updater of a block: a change to an interface or parameter point is made on the block's
 * own description of that name, which overrides the description of the block's type. When the block
 * has none yet, the type's description is copied into the block first, so the type itself never
 * changes. Attributes go into the block's parameter map.
 */
public class PilzBlockDefaultUpdater implements IBlockUpdater
{
	/**
	 * The block's own description of the name; without one, a copy of the type's description added
	 * to the block's list; null when neither has the name.
	 */
	protected static <T extends InterfaceDescription> T getBlockDescription(List<T> blockList, List<T> typeList,
			String name)
	{
		// The block's list is searched first, so a second update of the same name lands on the
		// copy made by the first update, not on a fresh copy.
		for (T description : blockList)
		{
			if (description.getName().equals(name))
			{
				return description;
			}
		}
		// A block without a type passes null here, and then only its own descriptions can be
		// found.
		if (typeList != null)
		{
			for (T description : typeList)
			{
				if (description.getName().equals(name))
				{
					// EcoreUtil.copy makes a deep copy, so later setter calls change the block's
					// copy and never the shared type description. Example: with IN1 only in the
					// type, updateInputInterfaceVisible(block, "IN1", false) adds a copy of IN1 to
					// the block's inputs and hides only that copy.
					T copy = EcoreUtil.copy(description);
					blockList.add(copy);
					return copy;
				}
			}
		}
		// Each caller turns this null into an unknown-interface error.
		return null;
	}

	protected InterfaceDescription getInput(AbstractBlock block, String name)
	{
		BlockType type = block.getType();
		// The null check on the type keeps a block without a type from throwing here. getOutput,
		// getDiagnostic and getParameterPoint follow the same pattern for their own lists.
		return getBlockDescription(block.getInputParams(), type == null ? null : type.getInputParams(), name);
	}

	protected InterfaceDescription getOutput(AbstractBlock block, String name)
	{
		BlockType type = block.getType();
		return getBlockDescription(block.getOutputParams(), type == null ? null : type.getOutputParams(), name);
	}

	protected InterfaceDescription getDiagnostic(AbstractBlock block, String name)
	{
		BlockType type = block.getType();
		return getBlockDescription(block.getDiagnostics(), type == null ? null : type.getDiagnostics(), name);
	}

	protected ParameterPoint getParameterPoint(AbstractBlock block, String name)
	{
		BlockType type = block.getType();
		return getBlockDescription(block.getInputParameterPoints(), type == null ? null : type.getInputParameterPoints(),
				name);
	}

	protected IStatus ok()
	{
		return StatusManager.getInstance().getOKStatus();
	}

	protected IStatus missing(String name)
	{
		// Builds an UNKNOWN_INTERFACE error whose message is that type's message, a space and the
		// name. Failed parameter point lookups report through it too.
		return StatusManager.getInstance().createErrorStatus(StatusType.UNKNOWN_INTERFACE,
				StatusType.UNKNOWN_INTERFACE.getMessage() + " " + name); //$NON-NLS-1$
	}

	/**
	 * Renames in place: the description keeps its other fields, and the type's description under
	 * the old name stays as it was.
	 */
	private IStatus setName(InterfaceDescription description, String oldName, String newName)
	{
		if (description == null)
		{
			return missing(oldName);
		}
		description.setName(newName);
		return ok();
	}

	private IStatus setVisible(InterfaceDescription description, String name, boolean isVisible, Safetytype safety)
	{
		if (description == null)
		{
			return missing(name);
		}
		description.setVisible(isVisible);
		// A null safety means the caller changes only visibility, which is how the three-argument
		// overloads call this.
		if (safety != null)
		{
			description.setSafetyType(safety);
		}
		return ok();
	}

	private IStatus setNegated(InterfaceDescription description, String name, boolean isNegated)
	{
		if (description == null)
		{
			return missing(name);
		}
		description.setNegated(isNegated);
		return ok();
	}

	private IStatus setSafety(InterfaceDescription description, String name, Safetytype safetyType)
	{
		if (description == null)
		{
			return missing(name);
		}
		description.setSafetyType(safetyType);
		return ok();
	}

	private IStatus setType(InterfaceDescription description, String name, String type)
	{
		if (description == null)
		{
			return missing(name);
		}
		description.setType(type);
		return ok();
	}

	private IStatus setCategory(InterfaceDescription description, String name, InterfaceCategory category)
	{
		if (description == null)
		{
			return missing(name);
		}
		description.setCategory(category);
		return ok();
	}

	@Override
	public IStatus updateAttribute(AbstractBlock block, String attribute, String value)
	{
		// The value replaces any earlier value of the same key. No interface lookup is involved,
		// so this always returns OK.
		block.getParameters().put(attribute, value);
		return ok();
	}

	@Override
	public IStatus updateInputInterfaceName(AbstractBlock block, String oldName, String newName)
	{
		return setName(getInput(block, oldName), oldName, newName);
	}

	@Override
	public IStatus updateOutputInterfaceName(AbstractBlock block, String oldName, String newName)
	{
		return setName(getOutput(block, oldName), oldName, newName);
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean isVisible)
	{
		return setVisible(getDiagnostic(block, name), name, isVisible, null);
	}

	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean isVisible)
	{
		return setVisible(getInput(block, name), name, isVisible, null);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean isVisible)
	{
		return setVisible(getOutput(block, name), name, isVisible, null);
	}

	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean isVisible, Safetytype safety)
	{
		return setVisible(getInput(block, name), name, isVisible, safety);
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean isVisible,
			Safetytype safety)
	{
		return setVisible(getDiagnostic(block, name), name, isVisible, safety);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean isVisible, Safetytype safety)
	{
		return setVisible(getOutput(block, name), name, isVisible, safety);
	}

	@Override
	public IStatus updateInputInterfaceNegated(AbstractBlock block, String name, boolean isNegated)
	{
		return setNegated(getInput(block, name), name, isNegated);
	}

	@Override
	public IStatus updateOutputInterfaceNegated(AbstractBlock block, String name, boolean isNegated)
	{
		return setNegated(getOutput(block, name), name, isNegated);
	}

	@Override
	public IStatus updateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType)
	{
		return setSafety(getInput(block, name), name, safetyType);
	}

	@Override
	public IStatus updateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType)
	{
		return setSafety(getOutput(block, name), name, safetyType);
	}

	@Override
	public IStatus updateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType)
	{
		// StructUtils converts the AIfaceDataType to the type string stored on the description.
		// updateOutputInterfaceType does the same for outputs.
		return setType(getInput(block, name), name, StructUtils.getInterfaceTypeString(dataType));
	}

	@Override
	public IStatus updateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType)
	{
		return setType(getOutput(block, name), name, StructUtils.getInterfaceTypeString(dataType));
	}

	@Override
	public IStatus updateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		return setCategory(getInput(block, name), name, category);
	}

	@Override
	public IStatus updateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		return setCategory(getOutput(block, name), name, category);
	}

	@Override
	public IStatus updateParameterPointDataType(AbstractBlock block, String name, String modelDataType)
	{
		// The model data type is stored as given, without the conversion that interfaces get.
		return setType(getParameterPoint(block, name), name, modelDataType);
	}

	@Override
	public IStatus updateParameterPointName(AbstractBlock block, String oldName, String newName)
	{
		return setName(getParameterPoint(block, oldName), oldName, newName);
	}

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String name, String value)
	{
		// Values have no shared setter, so the null check is done inline and gives the same
		// unknown-interface error.
		ParameterPoint parameterPoint = getParameterPoint(block, name);
		if (parameterPoint == null)
		{
			return missing(name);
		}
		parameterPoint.setValue(value);
		return ok();
	}

	@Override
	public IStatus updateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		return setCategory(getParameterPoint(block, name), name, category);
	}

	/**
	 * The block's safety and that of every input and output of its type.
	 */
	@Override
	public IStatus updateBlockSafety(AbstractBlock block, Safetytype safetyType)
	{
		// The result starts as OK. Each merged status can only raise its severity, so the result
		// ends as the worst of the per-interface results.
		MultiStatus ret = StatusManager.getInstance().createOKMultiStatus();
		// The block's safety is set first and stays set even when an interface update below
		// reports an error.
		block.setSafety(safetyType);
		BlockType type = block.getType();
		if (type != null)
		{
			// The names come from the type's lists, so each interface the type declares gets a
			// block copy carrying the new safety. With no type, only the block's own safety
			// changes.
			for (InterfaceDescription input : type.getInputParams())
			{
				ret.merge(updateInputInterfaceSafety(block, input.getName(), safetyType));
			}
			for (InterfaceDescription output : type.getOutputParams())
			{
				ret.merge(updateOutputInterfaceSafety(block, output.getName(), safetyType));
			}
		}
		return ret;
	}

	@Override
	public IStatus updateAllInputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType)
	{
		MultiStatus ret = StatusManager.getInstance().createOKMultiStatus();
		BlockType type = block.getType();
		if (type != null)
		{
			// As in updateBlockSafety, the type supplies the names, and each update creates or
			// reuses the block's override. A block with no type yields a plain OK status.
			for (InterfaceDescription input : type.getInputParams())
			{
				ret.merge(updateInputInterfaceType(block, input.getName(), dataType));
			}
		}
		return ret;
	}

	@Override
	public IStatus updateAllOutputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType)
	{
		MultiStatus ret = StatusManager.getInstance().createOKMultiStatus();
		BlockType type = block.getType();
		if (type != null)
		{
			for (InterfaceDescription output : type.getOutputParams())
			{
				ret.merge(updateOutputInterfaceType(block, output.getName(), dataType));
			}
		}
		return ret;
	}

	@Override
	public IStatus updateBlockType(AbstractBlock block, BlockType blockType)
	{
		// Only the reference changes; the descriptions the block already holds as overrides stay
		// in its lists.
		block.setType(blockType);
		return ok();
	}

	@Override
	public IStatus updateImage(AbstractBlock block, String location)
	{
		block.setImage(location);
		return ok();
	}

	/**
	 * isPap: the named points become parameters with the given values; otherwise connection
	 * points.
	 */
	@Override
	public IStatus toggleCopstoPapsAndCops(AbstractBlock block, String[] name, String[] value, boolean isPap)
	{
		return toggle(block, name, value, isPap);
	}

	/**
	 * isCop: the named points become connection points; otherwise parameters with the given
	 * values.
	 */
	@Override
	public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name, String[] value, boolean isCop)
	{
		// Negating isCop maps this call onto toggle's direction: isCop true means toParameter
		// false.
		return toggle(block, name, value, !isCop);
	}

	private IStatus toggle(AbstractBlock block, String[] name, String[] value, boolean toParameter)
	{
		MultiStatus ret = StatusManager.getInstance().createOKMultiStatus();
		// Example: name {"A", "B"}, value {"5"}, toParameter true. A becomes a parameter with
		// value 5. B only gets the PARAMETERS category, because index 1 is past the end of value.
		// A null value array sets categories only.
		for (int i = 0; i < name.length; i++)
		{
			if (toParameter)
			{
				// The category is set before the value, and both changes go to the same block
				// copy, made by the first lookup.
				ret.merge(updateParameterPointCategory(block, name[i], InterfaceCategory.PARAMETERS));
				if (value != null && i < value.length)
				{
					ret.merge(updateParameterPointValue(block, name[i], value[i]));
				}
			}
			else
			{
				// Switching back to connection points keeps the stored value on the block's copy.
				ret.merge(updateParameterPointCategory(block, name[i], InterfaceCategory.CONNECTION_POINTS));
			}
		}
		return ret;
	}
}
