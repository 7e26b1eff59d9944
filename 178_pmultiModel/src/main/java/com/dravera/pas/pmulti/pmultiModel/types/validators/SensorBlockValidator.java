/*
 * Validates proposed block edits by looking up the named input, output, diagnostic or parameter
 * point. The lookup searches the block's own descriptions first, then those of its BlockType, and
 * StatusManager supplies an error status when nothing matches. A rename also needs a non-blank new
 * name that the block does not already use. Attribute changes always pass, and a block-type change
 * passes for any non-null type. The class holds no mutable state.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager.StatusType;

import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * Default validator of the sensor (Pilz library) blocks: an update is valid when the block or its
 * type has the input, output, diagnostic or parameter point it names, and a rename does not take a
 * name the block already uses. The block-specific validators extend it; all are singletons.
 */
public class SensorBlockValidator implements IBlockUpdateValidator
{
	/**
	 * Created eagerly when the class loads; each subclass declares its own INSTANCE and static
	 * getInstance, which hide these instead of replacing them.
	 */
	private static final SensorBlockValidator INSTANCE = new SensorBlockValidator();

	/**
	 * Protected so the per-block subclasses can call it while other code goes through getInstance.
	 */
	protected SensorBlockValidator()
	{
	}

	public static SensorBlockValidator getInstance()
	{
		return INSTANCE;
	}

	protected IStatus ok()
	{
		// Every passing check returns this shared OK status from StatusManager rather than
		// building a new one.
		return StatusManager.getInstance().getOKStatus();
	}

	private IStatus exists(InterfaceDescription description, StatusType missing, String name)
	{
		// A null description means the lookup failed; the error text is the StatusType's message,
		// a space, then the name.
		if (description == null)
		{
			// String concatenation prints a null name as the text null, so a missing null name
			// still yields a readable message.
			return StatusManager.getInstance().createErrorStatus(missing, missing.getMessage() + " " + name); //$NON-NLS-1$
		}
		return ok();
	}

	/**
	 * The block's own description first, then the one of its type.
	 */
	private static InterfaceDescription find(List<? extends InterfaceDescription> blockList,
			List<? extends InterfaceDescription> typeList, String name)
	{
		// A null name matches nothing, so any check or rename given a null name fails as unknown.
		if (name == null)
		{
			return null;
		}
		// blockList is iterated without a null check, so the block's getter must not return null;
		// only the type list may be absent.
		for (InterfaceDescription description : blockList)
		{
			// Calling equals on name keeps a description with a null name from matching and from
			// throwing.
			if (name.equals(description.getName()))
			{
				return description;
			}
		}
		// typeList is null when the block has no BlockType; the first match in either list wins.
		if (typeList != null)
		{
			for (InterfaceDescription description : typeList)
			{
				if (name.equals(description.getName()))
				{
					return description;
				}
			}
		}
		return null;
	}

	protected InterfaceDescription getInput(AbstractBlock block, String name)
	{
		// The type is read once; with no type, only the block's own list is searched. The other
		// three lookups follow the same pattern.
		BlockType type = block.getType();
		return find(block.getInputParams(), type == null ? null : type.getInputParams(), name);
	}

	protected InterfaceDescription getOutput(AbstractBlock block, String name)
	{
		BlockType type = block.getType();
		return find(block.getOutputParams(), type == null ? null : type.getOutputParams(), name);
	}

	protected InterfaceDescription getDiagnostic(AbstractBlock block, String name)
	{
		BlockType type = block.getType();
		return find(block.getDiagnostics(), type == null ? null : type.getDiagnostics(), name);
	}

	protected InterfaceDescription getParameterPoint(AbstractBlock block, String name)
	{
		BlockType type = block.getType();
		// Parameter points are looked up only in the input parameter point lists of the block and
		// its type.
		return find(block.getInputParameterPoints(), type == null ? null : type.getInputParameterPoints(), name);
	}

	private IStatus validateRename(AbstractBlock block, InterfaceDescription old, String oldName, String newName,
			StatusType missing)
	{
		// The old name must exist first; its error names oldName and uses the caller's StatusType,
		// interface or parameter.
		if (old == null)
		{
			return exists(null, missing, oldName);
		}
		// trim() also rejects a name made only of blanks, e.g. "  " gives VALIDATE_ERROR with no
		// name in the message.
		if (newName == null || newName.trim().isEmpty())
		{
			return StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}
		// Keeping the same name skips the clash test; otherwise a non-null
		// getInterfaceDescriptor(newName) means it is taken. Comparison is case-sensitive, so
		// "Foo" to "foo" runs the test.
		if (!newName.equals(oldName) && block.getInterfaceDescriptor(newName) != null)
		{
			return StatusManager.getInstance().createErrorStatus(StatusType.NAME_IN_USE,
					StatusType.NAME_IN_USE.getMessage() + " " + newName); //$NON-NLS-1$
		}
		return ok();
	}

	@Override
	public IStatus validateUpdateAttribute(AbstractBlock block, String key, String value)
	{
		// Attribute updates are never refused here; neither key nor value is inspected.
		return ok();
	}

	@Override
	public IStatus validateUpdateInputInterfaceName(AbstractBlock block, String oldName, String newName)
	{
		return validateRename(block, getInput(block, oldName), oldName, newName, StatusType.UNKNOWN_INTERFACE);
	}

	@Override
	public IStatus validateUpdateOutputInterfaceName(AbstractBlock block, String oldName, String newName)
	{
		return validateRename(block, getOutput(block, oldName), oldName, newName, StatusType.UNKNOWN_INTERFACE);
	}

	@Override
	public IStatus validateUpdateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible)
	{
		// The visible flag is not inspected; only whether the diagnostic exists decides the
		// result.
		return exists(getDiagnostic(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateInputInterfaceVisible(AbstractBlock block, String name, boolean visible)
	{
		return exists(getInput(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible)
	{
		return exists(getOutput(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateInputInterfaceNegated(AbstractBlock block, String name, boolean negated)
	{
		return exists(getInput(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateOutputInterfaceNegated(AbstractBlock block, String name, boolean negated)
	{
		return exists(getOutput(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType)
	{
		// The new safety type is not checked, so any Safetytype, null included, passes whenever
		// the input exists.
		return exists(getInput(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType)
	{
		return exists(getOutput(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType)
	{
		// As with the other input and output checks, only the name is validated; dataType is
		// ignored.
		return exists(getInput(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType)
	{
		return exists(getOutput(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		return exists(getInput(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		return exists(getOutput(block, name), StatusType.UNKNOWN_INTERFACE, name);
	}

	@Override
	public IStatus validateUpdateParameterPointDataType(AbstractBlock block, String name, String dataType)
	{
		// Parameter point checks report UNKNOWN_PARAMETER instead of UNKNOWN_INTERFACE when the
		// name is not found.
		return exists(getParameterPoint(block, name), StatusType.UNKNOWN_PARAMETER, name);
	}

	@Override
	public IStatus validateUpdateParameterPointName(AbstractBlock block, String oldName, String newName)
	{
		return validateRename(block, getParameterPoint(block, oldName), oldName, newName, StatusType.UNKNOWN_PARAMETER);
	}

	@Override
	public IStatus validateUpdateParameterPointValue(AbstractBlock block, String name, String value)
	{
		// The value string is not parsed or range-checked here; only the point's existence
		// matters.
		return exists(getParameterPoint(block, name), StatusType.UNKNOWN_PARAMETER, name);
	}

	@Override
	public IStatus validateUpdateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		return exists(getParameterPoint(block, name), StatusType.UNKNOWN_PARAMETER, name);
	}

	@Override
	public IStatus validateUpdateBlockType(AbstractBlock block, BlockType type)
	{
		// Only a missing type is refused; block is not consulted, so switching to the current type
		// also passes.
		if (type == null)
		{
			return StatusManager.getInstance().createErrorStatus(StatusType.NO_TYPE);
		}
		return ok();
	}
}
