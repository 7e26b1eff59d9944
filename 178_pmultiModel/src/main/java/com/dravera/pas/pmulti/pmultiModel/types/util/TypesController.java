/*
 * Keeps one controller per Eclipse project in a static map and acts as that project's entry point
 * to block types, block queries and block edits. Most edits follow one path: the validator that
 * BlockValidatorProvider picks for the block checks the change, only an OK status lets
 * TypesUpdater apply it, and several edits then raise the block's edited or dirty flags. Interface
 * lists for a block are built by merging the type's interface descriptions with the block's own,
 * matched by name, and turning each chosen one into a new interface object. Block queries walk the
 * project's PasMultiProgram through both program pages and the pages wrapped by component block
 * types, skipping ladder blocks, and the dirty methods pair these queries with the TypesFactory
 * type caches to mark types, blocks and page caches.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.ArrayDescription;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;
import com.dravera.pas.pmulti.pmultiModel.ValidInputInterface;
import com.dravera.pas.pmulti.pmultiModel.ValidInterface;
import com.dravera.pas.pmulti.pmultiModel.ValidOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;
import com.dravera.pas.pmulti.pmultiModel.types.updaters.IBlockUpdater;
import com.dravera.pas.pmulti.pmultiModel.types.updaters.TypesUpdater;
import com.dravera.pas.pmulti.pmultiModel.types.validators.BlockValidatorProvider;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.BasicInternalEList;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Both constructors are protected, so callers obtain instances through getInstance; a controller
 * and its helper objects stay in the static map until clearMap or removeFromMap drops the entry.
 */
public class TypesController implements IBlockUpdater
{
	/**
	 * Kinds of feature that getBlockFeature reports for a name, tested there in a fixed priority
	 * order; NONE means no lookup matched.
	 */
	public enum BlockTypeFeature
	{
		ATTRIBUTE,
		DIAGNOSTIC_INTERFACE,
		INPUT_INTERFACE,
		OUTPUT_INTERFACE,
		PARAMETER_POINT,
		NONE
	}

	/**
	 * Shared by all controllers and keyed by Eclipse project: the first getInstance call for a
	 * project creates and stores the controller, and every later call returns that same object.
	 */
	private static final Map<IProject, TypesController> typesControllerMap = new HashMap<IProject, TypesController>();

	/**
	 * Many queries use this project's name to fetch the current Project model from the project
	 * manager on each call, so the model itself is never held in a field.
	 */
	private final IProject _project;

	/**
	 * Applies changes once they pass validation; the update methods return its status unchanged.
	 */
	private TypesUpdater _typesUpdater;

	/**
	 * Holds the type caches (IEC 1131, component block and library type maps) that the lookup,
	 * dirty and remove methods read and change, so entries added through getTypeFromName or
	 * getTypeFromId are what later cache scans see.
	 */
	private TypesFactory _typesFactory;

	/**
	 * Supplies the formatter returned by getFormatter.
	 */
	private TypesFormatter _typesFormatter;
	
	/**
	 * Built with a reference back to this controller and used only by addSubInterfaces.
	 */
	private StructInterfaceFactory _structInterfaceFactory;
	
	/**
	 * Left null by both constructors and created on first use by getDDTFactory, so it should be
	 * reached through that method rather than the field.
	 */
	private DDTFactory _ddtFactory;

	/**
	 * Created on the first getLogger call and then reused by every instance, since the field is
	 * static.
	 */
	private static Logger _logger = null;
	public static Logger getLogger()
	{
		if(_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(TypesController.class);
		}
		return _logger;
	}

	/**
	 * Leaves every helper null, so the delegating methods cannot work on such an instance unless a
	 * subclass supplies its own behaviour.
	 */
	protected TypesController()
	{
		_project = null;
		_typesUpdater = null;
		_typesFormatter = null;
		_typesFactory = null;
		_structInterfaceFactory = null;
	}

	/**
	 * Each helper is bound to this project; StructInterfaceFactory is created last and receives
	 * this controller, which by then holds its updater, formatter and type factory.
	 */
	protected TypesController(IProject  project)
	{
		_project = project;
		_typesUpdater = new TypesUpdater();
		_typesFormatter = new TypesFormatter();
		_typesFactory = new TypesFactory(_project);
		_structInterfaceFactory = new StructInterfaceFactory(this);
	}
	
	/**
	 * Resolved through the project manager on every call rather than cached.
	 */
	public IPasProject getPasProject()
	{
		return PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(_project);
	}

	/**
	 * The provider chooses a validator per block, so the same update method may run different
	 * checks depending on the block passed in.
	 */
	public IBlockUpdateValidator getValidator(AbstractBlock block)
	{
		return BlockValidatorProvider.getInstance().getValidator(block);
	}

	/**
	 * Returns the cached controller for the project or creates and registers one; a null project
	 * yields null and registers nothing.
	 */
	public static TypesController getInstance(IProject project)
	{
		if(null == project)
		{
			return null;
		}

		TypesController typesController = null;
		if(typesControllerMap.containsKey(project))
		{
			typesController = typesControllerMap.get(project);
		}
		else
		{
			// A new controller builds its own updater, formatter and type factory for this project
			// before it is stored.
			typesController = new TypesController(project);
			typesControllerMap.put(project, typesController);
		}
		return typesController;
	}

	/**
	 * Finds the owning Eclipse project in three ways, tried in order: from the workspace file
	 * behind the object's EMF resource, from a MultiDomainObject that has no resource, and
	 * otherwise by asking the project manager. A null result, for example when the resource is not
	 * backed by a workspace file, is only logged at debug level and returned.
	 */
	public static TypesController getInstance(EObject eObject)
	{
		TypesController typesController = null;
		if (eObject != null && eObject.eResource() != null)
		{
			typesController = getInstance(getEclipseProjectForResource(eObject.eResource()));
		}
		else if (eObject instanceof MultiDomainObject)
		{
			// A MultiDomainObject without a resource still carries its project, which is passed on
			// to the IProject lookup.
			typesController = getInstance(((MultiDomainObject) eObject).getPasProject());
		}
		else
		{
			// Reached when the object has no resource and is not a MultiDomainObject; the project
			// manager's answer must not be null, since getEclipseProject is called on it directly.
			IPasProject pasPrj = PlatformLogicPlugin.getProjectManager().getPasProject(eObject);
			typesController = getInstance(pasPrj.getEclipseProject());
		}

		if(typesController == null)
		{
			getLogger().debug("TypesController.getInstance(): TypesController null");
		}
	    return typesController;
	}
	
	public String getProjectName()
	{
		return _project.getName();
	}


	/**
	 * Drops every cached controller, so the next getInstance for any project builds a new one with
	 * new helpers.
	 */
	public static void clearMap()
	{
		typesControllerMap.clear();
	}

	/**
	 * Drops only this project's controller; a later getInstance call for it creates a new one.
	 */
	public static void removeFromMap(IProject project)
	{
		typesControllerMap.remove(project);
	}
	
	/**
	 * Prefers the resolved type's name and falls back to the block's stored type id when no type
	 * is resolved; a null block, or a null name and a null id, gives an empty string rather than
	 * null.
	 */
	public String getTypeName(AbstractBlock block)
	{
		String name = "";
		String result = null;
		if(block != null)
		{
			BlockType type = block.getType();
			if(type != null)
			{
				result = type.getName();
			}
			else
			{
				result = block.getTypeId();
			}
		}
		if(result != null)
		{
			name = result;
		}
		return name;
	}
	
	public Safetytype getSafety(AbstractBlock abstractBlock)
	{
		Safetytype safety = _typesFactory.getSafetyFromType(abstractBlock);
		return safety;
	}

	/**
	 * The type comes from the type factory; an IEC 1131 result is written back into the factory's
	 * IEC 1131 map under the requested name, which is what isIEC1131TypeUsed, getIEC1131TypesUsed
	 * and dirtyIec1131Blocks later scan.
	 */
	public BlockType getTypeFromName(String category, String typeName)
	{
		BlockType type = _typesFactory.getTypeFromName(category, typeName);
		if (type instanceof IEC1131BlockType)
		{
			_typesFactory.updateMap(typeName, (IEC1131BlockType) type);
		}
		return type;
	}

	/**
	 * Same as getTypeFromName but looked up by id; the IEC 1131 map entry is stored under the
	 * type's own name, not the id passed in, so a type found by id is still cached by name.
	 */
	public BlockType getTypeFromId(String category, String typeId)
	{
		BlockType type = _typesFactory.getTypeFromId(category, typeId);
		if (type instanceof IEC1131BlockType)
		{
			_typesFactory.updateMap(type.getName(), (IEC1131BlockType) type);
		}
		return type;
	}

	public static IProject getEclipseProjectForResource(EObject res)
	{
		return getEclipseProjectForResource(res.eResource());
	}

	/**
	 * WorkspaceSynchronizer maps the EMF resource to its workspace file; a resource not stored in
	 * the workspace gives no file and therefore a null project.
	 */
	public static IProject getEclipseProjectForResource(Resource res)
	{
		IFile file = WorkspaceSynchronizer.getFile(res);
		return getEclipseProjectForIFile(file);
	}

	/**
	 * Null in gives null out; otherwise the project that contains the file.
	 */
	public static IProject getEclipseProjectForIFile(IFile file)
	{
		IProject projToMatch = null;
		if (file != null)
		{
			projToMatch = file.getProject();
		}
		return projToMatch;
	}
	
	/**
	 * Pattern shared by the update methods below: log, ask the block's validator, return its
	 * status unchanged when it is not OK so nothing is applied, and otherwise return whatever
	 * TypesUpdater reports.
	 */
	@Override
	public IStatus updateAttribute(AbstractBlock block, String key, String value)
	{
		getLogger().info("TypesController.updateAttribute(): " + key + ":" + value);
		IStatus validationStatus = getValidator(block).validateUpdateAttribute(block, key, value);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateAttribute(block, key, value);
	}

	@Override
	public IStatus updateInputInterfaceName(AbstractBlock block, String oldName, String newName)
	{
		getLogger().info("TypesController.updateInputInterfaceName():" + oldName + ":" + newName);
		IStatus validationStatus = getValidator(block).validateUpdateInputInterfaceName(block, oldName, newName);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateInputInterfaceName(block, oldName, newName);
	}
	
	@Override
	public IStatus updateOutputInterfaceName(AbstractBlock block, String oldName, String newName)
	{
		getLogger().info("TypesController.updateOutputInterfaceName():" + oldName + ":" + newName);
		IStatus validationStatus = getValidator(block).validateUpdateOutputInterfaceName(block, oldName, newName);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateOutputInterfaceName(block, oldName, newName);
	}

	/**
	 * Diagnostics appear among the outputs, since getOutputs appends them after the output
	 * parameters, so a visibility change here raises the block's output flags, not the input ones.
	 */
	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible)
	{
		getLogger().info("TypesController.updateDiagnosticInterfaceVisible():" + name + ":" + visible);
		IStatus validationStatus = getValidator(block).validateUpdateDiagnosticInterfaceVisible(block, name, visible);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus updateDiagnosticInterfaceVisible = _typesUpdater.updateDiagnosticInterfaceVisible(block, name, visible);

		// The flags are raised only when the updater succeeded; a failed update leaves the block's
		// edited state as it was.
		if(updateDiagnosticInterfaceVisible.isOK())
		{
			block.setEdited(true);
			block.setOutputsedited(true);
			block.setOutputMissing(true);
		}

		return updateDiagnosticInterfaceVisible;
	}

	/**
	 * Showing or hiding an output changes the block's output side, so the edited, outputs-edited
	 * and output-missing flags are set together on success.
	 */
	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean visible)
	{
		getLogger().info("TypesController.updateInputInterfaceVisible():" + name + ":" + visible);
		IStatus validationStatus = getValidator(block).validateUpdateInputInterfaceVisible(block, name, visible);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus updateInputInterfaceVisible = _typesUpdater.updateInputInterfaceVisible(block, name, visible);

		if(updateInputInterfaceVisible.isOK())
		{
			block.setEdited(true);
			block.setInputsedited(true);
			block.setInputMissing(true);
		}

		return updateInputInterfaceVisible;
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible)
	{
		getLogger().info("TypesController.updateOutputInterfaceVisible():" + name + ":" + visible);
		IStatus validationStatus = getValidator(block).validateUpdateOutputInterfaceVisible(block, name, visible);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus updateOutputInterfaceVisible = _typesUpdater.updateOutputInterfaceVisible(block, name, visible);

		if(updateOutputInterfaceVisible.isOK())
		{
			block.setEdited(true);
			block.setOutputsedited(true);
			block.setOutputMissing(true);
		}

		return updateOutputInterfaceVisible;
	}

	/**
	 * The safety-aware overloads reuse the validation of the plain ones; the safety value goes
	 * only to the updater and is not checked by the validator call here.
	 */
	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean visible, Safetytype safety)
	{
		getLogger().info("TypesController.updateInputInterfaceVisible():" + name + ":" + visible);
		IStatus validationStatus = getValidator(block).validateUpdateInputInterfaceVisible(block, name, visible);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus updateInputInterfaceVisible = _typesUpdater.updateInputInterfaceVisible(block, name, visible,safety);

		if(updateInputInterfaceVisible.isOK())
		{
			block.setEdited(true);
			block.setInputsedited(true);
			block.setInputMissing(true);
		}

		return updateInputInterfaceVisible;
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible, Safetytype safety)
	{
		getLogger().info("TypesController.updateDiagnosticInterfaceVisible():" + name + ":" + visible);
		IStatus validationStatus = getValidator(block).validateUpdateDiagnosticInterfaceVisible(block, name, visible);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus updateDiagnosticInterfaceVisible = _typesUpdater.updateDiagnosticInterfaceVisible(block, name, visible,safety);

		if(updateDiagnosticInterfaceVisible.isOK())
		{
			block.setEdited(true);
			block.setOutputsedited(true);
			block.setOutputMissing(true);
		}

		return updateDiagnosticInterfaceVisible;
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible, Safetytype safety)
	{
		getLogger().info("TypesController.updateOutputInterfaceVisible()" + name + ":" + visible);
		IStatus validationStatus = getValidator(block).validateUpdateOutputInterfaceVisible(block, name, visible);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus updateOutputInterfaceVisible = _typesUpdater.updateOutputInterfaceVisible(block, name, visible,safety);

		if(updateOutputInterfaceVisible.isOK())
		{
			block.setEdited(true);
			block.setOutputsedited(true);
			block.setOutputMissing(true);
		}

		return updateOutputInterfaceVisible;
	}

	/**
	 * Negation is handled like a visibility change: on success the input-side flags are raised,
	 * and for outputs the output-side ones.
	 */
	@Override
	public IStatus updateInputInterfaceNegated(AbstractBlock block, String name, boolean negated)
	{
		getLogger().info("TypesController.updateInputInterfaceNegated():" + name + ":" + negated);
		IStatus validationStatus = getValidator(block).validateUpdateInputInterfaceNegated(block, name, negated);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus status = _typesUpdater.updateInputInterfaceNegated(block, name, negated);

		if(status.isOK())
		{
			block.setEdited(true);
			block.setInputsedited(true);
			block.setInputMissing(true);
		}

		return status;
	}

	@Override
	public IStatus updateOutputInterfaceNegated(AbstractBlock block, String name, boolean negated)
	{
		getLogger().info("TypesController.updateOutputInterfaceNegated():" + name + ":" + negated);
		IStatus validationStatus = getValidator(block).validateUpdateOutputInterfaceNegated(block, name, negated);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus status = _typesUpdater.updateOutputInterfaceNegated(block, name, negated);
		if(status.isOK())
		{
			block.setEdited(true);
			block.setOutputsedited(true);
			block.setOutputMissing(true);
		}
		return status;
	}

	/**
	 * Safety and category changes raise no block flags in this class; only the updater's status is
	 * returned.
	 */
	@Override
	public IStatus updateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType)
	{
		getLogger().info("TypesController.updateInputInterfaceSafety()");
		IStatus validationStatus = getValidator(block).validateUpdateInputInterfaceSafety(block, name, safetyType);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateInputInterfaceSafety(block, name, safetyType);
	}

	@Override
	public IStatus updateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType)
	{
		getLogger().info("TypesController.updateOutputInterfaceSafety()");
		IStatus validationStatus = getValidator(block).validateUpdateOutputInterfaceSafety(block, name, safetyType);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateOutputInterfaceSafety(block, name, safetyType);
	}

	/**
	 * A data type change marks the block through setDirtyFlags instead of the separate input or
	 * output flags, the same as updateOutputInterfaceType and updateBlockType.
	 */
	@Override
	public IStatus updateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType)
	{
		getLogger().info("TypesController.updateInputInterfaceType()");
		IStatus validationStatus = getValidator(block).validateUpdateInputInterfaceType(block, name, dataType);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus status = _typesUpdater.updateInputInterfaceType(block, name, dataType);
		if(status.isOK())
		{
			block.setDirtyFlags();
		}
		return status;
	}

	@Override
	public IStatus updateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType)
	{
		getLogger().info("TypesController.updateOutputInterfaceType(): " + name+":"+dataType);
		IStatus validationStatus = getValidator(block).validateUpdateOutputInterfaceType(block, name, dataType);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus status = _typesUpdater.updateOutputInterfaceType(block, name, dataType);
		if (status.isOK())
		{
			block.setDirtyFlags();
		}
		return status;
	}

	@Override
	public IStatus updateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		getLogger().info("TypesController.updateInputInterfaceCategory()");
		IStatus validationStatus = getValidator(block).validateUpdateInputInterfaceCategory(block, name, category);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateInputInterfaceCategory(block, name, category);
	}

	@Override
	public IStatus updateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		getLogger().info("TypesController.updateOutputInterfaceCategory()");
		IStatus validationStatus = getValidator(block).validateUpdateOutputInterfaceCategory(block, name, category);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateOutputInterfaceCategory(block, name, category);
	}

	@Override
	public IStatus updateParameterPointDataType(AbstractBlock block, String name, String dataType)
	{
		getLogger().info("TypesController.updateParameterPointDataType()");
		IStatus validationStatus = getValidator(block).validateUpdateParameterPointDataType(block, name, dataType);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateParameterPointDataType(block, name, dataType);
	}

	/**
	 * Takes the new name before the old one, the reverse of updateInputInterfaceName and
	 * updateOutputInterfaceName; the validator and the updater receive them in this same order, so
	 * callers must keep it.
	 */
	@Override
	public IStatus updateParameterPointName(AbstractBlock block, String newName, String oldName)
	{
		getLogger().info("TypesController.updateParameterPointName()");
		IStatus validationStatus = getValidator(block).validateUpdateParameterPointName(block, newName, oldName);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateParameterPointName(block, newName, oldName);
	}

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String name, String value)
	{
		getLogger().info("TypesController.updateParameterPointValue():" + name + ":" + value);
		IStatus validationStatus = getValidator(block).validateUpdateParameterPointValue(block, name, value);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateParameterPointValue(block, name, value);
	}

	@Override
	public IStatus updateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category)
	{
		getLogger().info("TypesController.updateParameterPointCategory()");
		IStatus validationStatus = getValidator(block).validateUpdateParameterPointCategory(block, name, category);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		return _typesUpdater.updateParameterPointCategory(block, name, category);
	}
	
	/**
	 * Unlike the single-interface updates, the bulk type changes and updateBlockSafety skip the
	 * validator and raise no flags; TypesUpdater's status is returned as is.
	 */
	@Override
	public IStatus updateAllInputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType)
	{
		getLogger().info("TypesController.updateAllInputInterfaceTypes()");
		return _typesUpdater.updateAllInputInterfaceTypes(block, dataType);
	}
	
	@Override
	public IStatus updateAllOutputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType)
	{
		getLogger().info("TypesController.updateAllOutputInterfaceTypes()");
		return _typesUpdater.updateAllOutputInterfaceTypes(block, dataType);
	}
	
	@Override
	public IStatus updateBlockSafety(AbstractBlock block, Safetytype safetyType)
	{
		getLogger().info("TypesController.updateBlockSafety():");
		return _typesUpdater.updateBlockSafety(block, safetyType);
	}

	/**
	 * On success the whole block is marked through setDirtyFlags, as for interface data type
	 * changes.
	 */
	@Override
	public IStatus updateBlockType(AbstractBlock block, BlockType type)
	{
		getLogger().info("TypesController.updateBlockType():");
		IStatus validationStatus = getValidator(block).validateUpdateBlockType(block, type);
		if (!validationStatus.isOK())
		{
			return validationStatus;
		}
		IStatus status = _typesUpdater.updateBlockType(block, type);
		if(status.isOK())
		{
			block.setDirtyFlags();
		}
		return status;
	}

	/**
	 * No validator runs and the updater's outcome is not inspected: the OK status from
	 * StatusManager is returned in every case.
	 */
	@Override
	public IStatus updateImage(AbstractBlock block, String value)
	{
		getLogger().info("TypesController.updateImage()");
		_typesUpdater.updateImage(block, value);
		return StatusManager.getInstance().getOKStatus();
	}
	
	/**
	 * Instances are found by the component type's name through getAbstractBlocksForType, so the
	 * search covers only the project this controller serves.
	 */
	public EList<AbstractBlock> getBlocks(ComponentBlockType componentBlockType)
	{
		return getAbstractBlocksForType(componentBlockType.getName());
	}
	
	/**
	 * Collects from the current project: blocks on program pages first, then blocks on pages of
	 * component block types, each compared by exact block type name; ladder blocks are never
	 * included. The project must contain a PasMultiProgram, as getMultiProgram's result is used
	 * without a null check.
	 */
	public EList<AbstractBlock> getAbstractBlocksForType(String type)
	{
		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		PasMultiProgram pasMultiProgram = getMultiProgram();
		ProgramsContainer programsContainer = pasMultiProgram.getProgramsContainer();
		EList<AbstractBlock> programBlocks = getBlocks(type, programsContainer);
		ComponentBlockTypesContainer componentBlockTypesContainer = pasMultiProgram.getComponentBlockTypesContainer();
		EList<AbstractBlock> typeBlocks = getBlocks(type, componentBlockTypesContainer);
		blocks.addAll(programBlocks);
		blocks.addAll(typeBlocks);
		return blocks;
	}
	
	public Set<String> getGenericLibraryBlocks()
	{
		return _typesFactory.getGenericLibraryBlocks();
	}

	public Set<String> getPilzLibraryBlocks()
	{
		return _typesFactory.getPilzLibraryBlocks();
	}
	
	/**
	 * Uses the block's own project and its type id, so it can search a project other than the one
	 * this controller serves.
	 */
	public EList<AbstractBlock> getBlocksOfSameType(AbstractBlock block)
	{
		Project project = block.getProject();
		EList<AbstractBlock> blocks = getAllBlocks(block.getTypeId(), project);
		return blocks;
	}
	
	/**
	 * Returns a list of all Abstract Blocks in the PAS project using
	 * a specific Type
	 * 
	 * @param type String name of Block Type
	 * @param project Project
	 * @return blocks EList<AbstractBlock> 
	 */
	public EList<AbstractBlock> getAllBlocks(String type, Project project)
	{
		// Same search as getAbstractBlocksForType but in the given project, which must hold a
		// PasMultiProgram; program blocks come before component type blocks in the result.
		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		PasMultiProgram pasMultiProgram = getMultiProgram(project);
		ProgramsContainer programsContainer = pasMultiProgram.getProgramsContainer();
		ComponentBlockTypesContainer componentBlockTypesContainer = pasMultiProgram.getComponentBlockTypesContainer();
		EList<AbstractBlock> programBlocks = getBlocks(type, programsContainer);
		EList<AbstractBlock> typeBlocks = getBlocks(type, componentBlockTypesContainer);
		blocks.addAll(programBlocks);
		blocks.addAll(typeBlocks);
		return blocks;
	}
	
	/**
	 * Get all abstract blocks in the given project
	 * 
	 * @return
	 */
	public EList<AbstractBlock> getAllBlocks(Project project)
	{
		// Unfiltered variant: every non-ladder block on every page, program pages first; this is
		// the base list for the category and type queries below.
		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		PasMultiProgram pasMultiProgram = getMultiProgram(project);
		ProgramsContainer programsContainer = pasMultiProgram.getProgramsContainer();
		ComponentBlockTypesContainer componentBlockTypesContainer = pasMultiProgram.getComponentBlockTypesContainer();
		EList<AbstractBlock> programBlocks = getBlocks(programsContainer);
		EList<AbstractBlock> typeBlocks = getBlocks(componentBlockTypesContainer);
		blocks.addAll(programBlocks);
		blocks.addAll(typeBlocks);
		return blocks;
	}
	
	/**
	 * Gets the blocks of a particular type from the pages of all
	 * PageDefinitions in the programs container
	 * 
	 * @param type String, name of CompoundBlockType
	 * @param programsContainer ProgramsContainer
	 * @return
	 */
	private EList<AbstractBlock> getBlocks(String type, ProgramsContainer programsContainer)
	{
		// Visits each page definition of the programs container in order and appends the matching
		// blocks of its page.
		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		EList<PageDefinition> iterator = programsContainer.getPageDefinitions();
		for(PageDefinition pageDefinition : iterator)
		{
			blocks.addAll(getBlocks(type, pageDefinition.getPage()));
		}
		return blocks;
	}

	/**
	 * Filters the category's blocks by exact type name; unlike the two-argument overload, this
	 * compares getTypeName and is case-sensitive.
	 */
	public List<AbstractBlock> getBlocksOfType(String category, String typeName, Project actPr)
	{
		List<AbstractBlock> abstractBlocks = getBlocksOfTypeCategory(category, actPr);

		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		for (AbstractBlock abstractBlock : abstractBlocks)
		{
			// The category test repeats what getBlocksOfTypeCategory already ensured, so in effect
			// only the type name decides here.
			if(abstractBlock.getTypeCategory().equals(category) && abstractBlock.getTypeName().equals(typeName))
			{
				blocks.add(abstractBlock);
			}
		}

		return blocks;
	}

	/**
	 * Searches the project this controller serves and compares the block's type id ignoring case,
	 * so a typeName of "and_gate" also matches a type id of "AND_GATE".
	 */
	public List<AbstractBlock> getBlocksOfType(String category, String typeName)
	{
		Project actPr = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName()).getModel();
		List<AbstractBlock> abstractBlocksOfTypeCategory = getBlocksOfTypeCategory(category, actPr);
		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		for (AbstractBlock abstractBlock : abstractBlocksOfTypeCategory)
		{
			if(abstractBlock.getTypeId().equalsIgnoreCase(typeName))
			{
				blocks.add(abstractBlock);
			}
		}

		return blocks;
	}

	/**
	 * Keeps blocks whose category equals the given one; null entries are skipped, and category
	 * must not be null since equals is called on it.
	 */
	public List<AbstractBlock> getBlocksOfTypeCategory(String category, Project actPr)
	{
		List<AbstractBlock> abstractBlocks = getAllBlocks(actPr);

		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		for (AbstractBlock abstractBlock : abstractBlocks)
		{
			if(abstractBlock != null && category.equals(abstractBlock.getTypeCategory()))
			{
				blocks.add(abstractBlock);
			}
		}

		return blocks;
	}
	/**
	 * Stops at the first block whose category matches exactly and whose type id matches ignoring
	 * case, so it never builds the filtered lists that getBlocksOfType does.
	 */
	public boolean hasBlockOfType(String category, String typeName)
	{
		Project actPr = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName()).getModel();
		List<AbstractBlock> allBlocks = getAllBlocks(actPr);
		for (AbstractBlock abstractBlock : allBlocks)
		{
			if(abstractBlock != null && abstractBlock.getTypeCategory().equals(category) && abstractBlock.getTypeId().equalsIgnoreCase(typeName))
			{
				return true;
			}
		}
		return false;	
	}
	
	/**
	 * Gets a list of all Blocks of a particular Type from a Page of blocks
	 * 
	 * @param type String
	 * @param page Page object
	 * @return blocks EList<AbstractBlock>
	 */
	private EList<AbstractBlock> getBlocks(String type, Page page)
	{
		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		EList<AbstractBlock> iterator = page.getBlocks();
		
		for(AbstractBlock abstractBlock : iterator)
		{
			// A null type makes every block skip, so the result is empty rather than every block;
			// ladder blocks are never matched.
			if (abstractBlock instanceof AbstractLadderBlock || type == null)
			{
				continue;
			}
			String name = type;
			String name2 = abstractBlock.getBlockTypeName();
			// Blocks without a block type name are left out; the comparison is exact and
			// case-sensitive.
			if(name != null && name2 != null)
			{
				if(name.equals(name2))
				{
					blocks.add(abstractBlock);
				}
			}
		}
		return blocks;
	}
	
	/**
	 * Gets all page blocks from a page
	 * 
	 * @param page
	 * @return
	 */
	private EList<AbstractBlock> getBlocks(Page page)
	{
		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		EList<AbstractBlock> iterator = page.getBlocks();
		
		for(AbstractBlock abstractBlock : iterator)
		{
			// Ladder blocks are the only blocks left out, as in the type-filtered variant above.
			if (abstractBlock instanceof AbstractLadderBlock)
			{
				continue;
			}
			blocks.add(abstractBlock);
		}
		return blocks;
	}
	
	// assumes that all children of the container are component block types
	private EList<AbstractBlock> getBlocks(String type, ComponentBlockTypesContainer cbtypesContainer)
	{
		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		PageDefinition pageDefinition;
		ComponentBlockType componentBlockType;
		ListIterator<PBaseObject> iterator = cbtypesContainer.getChildren().listIterator();
		while (iterator.hasNext())
		{
			EObject eObject = iterator.next();
			componentBlockType = (ComponentBlockType) eObject;
			pageDefinition = componentBlockType.getWrappedObject();
			// A component type with no wrapped page definition contributes no blocks.
			if(pageDefinition != null)
			{
				blocks.addAll(getBlocks(type, pageDefinition.getPage()));
			}
			
		}
		return blocks;
	}
	
	/**
	 * Gets all page blocks in a container of component block types
	 * 
	 * @param cbtypesContainer
	 * @return
	 */
	private EList<AbstractBlock> getBlocks(ComponentBlockTypesContainer cbtypesContainer)
	{
		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		PageDefinition pageDefinition;
		ComponentBlockType componentBlockType;
		ListIterator<PBaseObject> iterator = cbtypesContainer.getChildren().listIterator();
		while (iterator.hasNext())
		{
			EObject eObject = iterator.next();
			// Children are tested against the ComponentBlockType EClass before the cast, so other
			// kinds of children are ignored here, unlike the type-filtered variant.
			if (PmultiPackage.eINSTANCE.getComponentBlockType().isInstance(eObject))
			{
				componentBlockType = (ComponentBlockType) eObject;
				pageDefinition = componentBlockType.getWrappedObject();
				if(pageDefinition != null)
				{
					blocks.addAll(getBlocks(pageDefinition.getPage()));
				}
			}
		}
		return blocks;
	}
	
	/**
	 * Program pages in page-definition order, with every non-ladder block of each.
	 */
	private EList<AbstractBlock> getBlocks(ProgramsContainer programsContainer)
	{
		EList<AbstractBlock> blocks = new org.eclipse.emf.ecore.util.BasicInternalEList<AbstractBlock>(AbstractBlock.class);
		
		EList<PageDefinition> iterator = programsContainer.getPageDefinitions();
		for(PageDefinition pageDefinition : iterator)
		{
			blocks.addAll(getBlocks(pageDefinition.getPage()));
		}
		return blocks;
	}
	
	/**
	 * Builds a fresh list of new interface objects on every call: visible input parameters first,
	 * then valid-input interfaces linked to the inputs they extend, then parameter points, chosen
	 * by the kind of type. A block with no resolved type gets an empty list.
	 */
	public EList<InputInterface> getInputs(AbstractBlock block)
	{
		EList<InputInterface> inputInterfaces = new org.eclipse.emf.ecore.util.BasicInternalEList<InputInterface>(InputInterface.class);
		BlockType type = block.getType();
		if(type != null)
		{
			EList<InterfaceDescription> typeInterfaceDescriptions = type.getInputParams();
			EList<InterfaceDescription> blockInterfaceDescriptions = block.getInputParams();

			updateInputInterfaces(inputInterfaces, typeInterfaceDescriptions, blockInterfaceDescriptions, block);

			// Component block types and generic library types turn every input parameter point
			// into an interface, with no visibility or category filter.
			if (type instanceof CBType || type instanceof GenericBlockType)
			{
				EList<ParameterPoint> typeParamInterfaceDescriptions = type.getInputParameterPoints();

				// Overrides for these points are looked up by name among the block's input
				// parameter descriptions passed here.
				updateParameterPoints(inputInterfaces, typeParamInterfaceDescriptions, blockInterfaceDescriptions, block);
			}
			else if (type instanceof PilzBlockType)
			{
				// For this library type only parameter points in the CONNECTION_POINTS category
				// become interfaces, and the block's own parameter points replace the type's by
				// name.
				EList<ParameterPoint> typeParameterPoints = type.getInputParameterPoints();
				EList<ParameterPoint> blockParameterPoints = block.getInputParameterPoints();

				updateVisibleParameterPoints(inputInterfaces, typeParameterPoints, blockParameterPoints, block);
			}
		}
		return inputInterfaces;
	}

	/**
	 * For each type parameter point, the first block point with the same name is used instead if
	 * there is one; only points whose chosen description has category CONNECTION_POINTS become
	 * inputs, after updateInterface has set up their array or sub-interfaces.
	 */
	private void updateVisibleParameterPoints(EList<InputInterface> inputInterfaces, EList<ParameterPoint> typeParameterPoints, EList<ParameterPoint> blockParameterPoints,
			AbstractBlock block)
	{
		for (ParameterPoint typeParameterPoint : typeParameterPoints)
		{
			InterfaceDescription parameterPoint = (InterfaceDescription) typeParameterPoint;
			for (Iterator iterator = blockParameterPoints.iterator(); iterator.hasNext();)
			{
				InterfaceDescription blockParameterPoint = (InterfaceDescription) iterator.next();
				if (blockParameterPoint.getName().equals(typeParameterPoint.getName()))
				{
					parameterPoint = blockParameterPoint;
					break;
				}
			}
			// The category of the chosen description decides, so a block-level point can bring a
			// point into or take it out of the connection points.
			if (parameterPoint.getCategory().equals(InterfaceCategory.CONNECTION_POINTS))
			{
				InputInterface inputInterface = (InputInterface) createInputInterface(parameterPoint, block);
				updateInterface(inputInterface);
				inputInterfaces.add(inputInterface);
			}
		}
	}

	/**
	 * Output parameters come first and diagnostics after them in one list, both built by
	 * updateOutputInterfaces; the list is empty when the block's type is not resolved.
	 */
	public EList<OutputInterface> getOutputs(AbstractBlock block)
	{
		EList<OutputInterface> outputInterfaces = new org.eclipse.emf.ecore.util.BasicInternalEList<OutputInterface>(OutputInterface.class);
		if(block.getType() != null)
		{
			EList<InterfaceDescription> typeInterfaceDescriptions = block.getType().getOutputParams();
			EList<InterfaceDescription> blockInterfaceDescriptions = block.getOutputParams();

			updateOutputInterfaces(outputInterfaces, typeInterfaceDescriptions, blockInterfaceDescriptions, block);

			typeInterfaceDescriptions = block.getType().getDiagnostics();
			blockInterfaceDescriptions = block.getDiagnostics();

			updateOutputInterfaces(outputInterfaces, typeInterfaceDescriptions, blockInterfaceDescriptions, block);
		}

		return outputInterfaces;
	}

	/**
	 * First pass: for each type description, the block's description with the same name is used if
	 * present (first match), else the type's; each visible one becomes a new input interface,
	 * built according to whether it is a valid descriptor, an array or any other type.
	 */
	private void updateInputInterfaces(EList<InputInterface> inputInterfaces, EList<InterfaceDescription> typeInterfaceDescriptions,
			EList<InterfaceDescription> blockInterfaceDescriptions, AbstractBlock block)
	{
		for (InterfaceDescription typeInterfaceDescription : typeInterfaceDescriptions)
		{
			InterfaceDescription interfaceDescription = null;
			for (InterfaceDescription blockInterfaceDescription : blockInterfaceDescriptions)
			{
				// match by name; the block's own description takes precedence over the type's
				if (blockInterfaceDescription.getName().equals(typeInterfaceDescription.getName()))
				{
					interfaceDescription = blockInterfaceDescription;
					break;
				}
			}
			if (interfaceDescription == null)
			{
				interfaceDescription = typeInterfaceDescription;
			}

			if (interfaceDescription.isVisible())
			{
				InputInterface inputInterface = null;
				
				if (interfaceDescription instanceof ValidDescriptor)
				{
					// ValidDescriptor is checked before the array test, so a valid descriptor
					// never goes down the array path.
					inputInterface = (InputInterface) createValidInputInterface((ValidDescriptor) interfaceDescription, block);
				}
				else
				{
					// An array-typed description is cast to ArrayDescription, so any description
					// whose type string StructUtils reports as an array must be one.
					if (StructUtils.isArray(interfaceDescription.getType()))
					{
						inputInterface = (InputInterface) createInputInterface((ArrayDescription) interfaceDescription, block);
						if (inputInterface.getDatatype() instanceof IfaceDataTypeArray)
						{
							IfaceDataTypeArray arrayType = (IfaceDataTypeArray) inputInterface.getDatatype();
							// The array datatype received its safe flag from the description's
							// safety type in updateInterface; this copies that flag down to the
							// element type so elements and array agree.
							arrayType.getArrayType().setSafe(arrayType.isSafe());
						}
					}
					else
					{
						inputInterface = (InputInterface) createInputInterface(interfaceDescription, block);
						// Non-array inputs are passed to StructUtils.addSubInterfaces; array
						// inputs are not.
						StructUtils.addSubInterfaces(inputInterface);
					}
				}
				inputInterfaces.add(inputInterface);
			}
		}
		// Second pass, run after the first has filled the list: each visible valid descriptor gets
		// a valid input interface appended, whose extendsFrom is set to the interface in the list
		// with the name of the descriptor's getExtendsFrom. Running it after the first pass lets
		// the link find an input that comes later in the type's order.
		for (InterfaceDescription typeInterfaceDescription : typeInterfaceDescriptions)
		{
			InterfaceDescription interfaceDescription = null;
			for (InterfaceDescription blockInterfaceDescription : blockInterfaceDescriptions)
			{
				// match by name; the block's own description takes precedence over the type's
				if (blockInterfaceDescription.getName().equals(typeInterfaceDescription.getName()))
				{
					interfaceDescription = blockInterfaceDescription;
					break;
				}
			}
			if (interfaceDescription == null)
			{
				interfaceDescription = typeInterfaceDescription;
			}

			if (interfaceDescription.isVisible())
			{
				InputInterface inputInterface = null;
				
				if (interfaceDescription instanceof ValidDescriptor)
				{
					inputInterface = (InputInterface) createValidInputInterface((ValidDescriptor) interfaceDescription, block);
					inputInterfaces.add(inputInterface);
					
					// getExtendsFrom must not be null for a visible valid descriptor, since its
					// name is read directly.
					String name = ((ValidDescriptor) interfaceDescription).getExtendsFrom().getName();
					for (Iterator iterator = inputInterfaces.iterator(); iterator.hasNext();)
					{
						BlockInterface interfaceDescription2 = (BlockInterface) iterator.next();
						// The scan does not stop at a match, so if several interfaces share the
						// name the last one in the list becomes extendsFrom; the interface just
						// appended is part of the scan too.
						if (interfaceDescription2.getName().equals(name))
						{
							((ValidInterface) inputInterface).setExtendsFrom((BlockInterface)interfaceDescription2);
						}
					}
				}
			}
		}
	}

	/**
	 * Every type description yields an interface, visible or not; a block description with the
	 * same name replaces the type's.
	 */
	private void updateParameterPoints(EList<InputInterface> inputInterfaces, EList<? extends InterfaceDescription> typeInterfaceDescriptions,
			EList<? extends InterfaceDescription> blockInterfaceDescriptions, AbstractBlock block)
	{
		for (InterfaceDescription typeInterfaceDescription : typeInterfaceDescriptions)
		{
			InterfaceDescription interfaceDescription = null;
			for (InterfaceDescription blockInterfaceDescription : blockInterfaceDescriptions)
			{
				// match by name; the block's own description takes precedence over the type's
				if (blockInterfaceDescription.getName().equals(typeInterfaceDescription.getName()))
				{
					// Unlike updateInputInterfaces, this name loop has no break, so with several
					// block descriptions of one name the last one wins.
					interfaceDescription = blockInterfaceDescription;
				}
			}
			if (interfaceDescription == null)
			{
				interfaceDescription = typeInterfaceDescription;
			}
			// createInputInterface sets the datatype from the type string; updateInterface then
			// replaces it for full array declarations with one built from the parsed bounds, or
			// adds sub-interfaces otherwise.
			InputInterface inputInterface = (InputInterface) createInputInterface(interfaceDescription, block);
			updateInterface(inputInterface);
			inputInterfaces.add(inputInterface);
		}
	}

	/**
	 * Works from the type string already set on the interface, so it must run after
	 * updateInterface(description, ...) has filled it.
	 */
	private void updateInterface(InputInterface inputInterface)
	{
		if (DatatypeUtilities.isAFullArrayString(inputInterface.getType()))
		{
			// split the array declaration into its bounds and element type
			String[] tokens = inputInterface.getType().split("(\\s+|\\[|\\]|\\Q..\\E)+");
			// For a declaration such as "ARRAY[1..10] OF INT" the split yields ARRAY, 1, 10, OF,
			// INT, so tokens[1] and tokens[2] are the bounds 1 and 10 and tokens[4] is the element
			// type INT; bounds that are not plain integers make Integer.valueOf throw
			// NumberFormatException.
			AIfaceDataType arrayDataType = StructUtils.getArrayDataType(inputInterface, tokens[4], Integer.valueOf(tokens[1]),
					Integer.valueOf(tokens[2]), inputInterface.getSafetytype() == Safetytype.SAFE);
			// The safety flag comes from the interface's safety type, which updateInterface copied
			// from the description.
			inputInterface.setDatatype(arrayDataType);
		}
		else
		{
			StructUtils.addSubInterfaces(inputInterface);
		}
	}

	/**
	 * Java picks this overload or the ArrayDescription one by the argument's static type, so
	 * callers cast to ArrayDescription to get the bounded array datatype.
	 */
	private BlockInterface createInputInterface(InterfaceDescription interfaceDescription, AbstractBlock block)
	{
		InputInterface inputInterface = PmultiFactory.eINSTANCE.createInputInterface();
		AIfaceDataType datatypeForString = DatatypeUtilities.getDatatypeForString(interfaceDescription.getType());
		updateInterface(interfaceDescription, inputInterface, block, datatypeForString);
		return inputInterface;
	}

	private BlockInterface createInputInterface(ArrayDescription interfaceDescription, AbstractBlock block)
	{
		InputInterface inputInterface = PmultiFactory.eINSTANCE.createInputInterface();
		updateArrayInterface(interfaceDescription, inputInterface, block);
		return inputInterface;
	}

	/**
	 * The array datatype is built from the description's element type and limits; updateInterface
	 * then sets its safe flag again from the same safety type and attaches it.
	 */
	private void updateArrayInterface(ArrayDescription interfaceDescription, BlockInterface blockInterface, AbstractBlock block)
	{
		IfaceDataTypeArray datatypeForString = (IfaceDataTypeArray) StructUtils.getArrayDataType(blockInterface, interfaceDescription.getArrayType(),
				interfaceDescription.getLowerLimit(), interfaceDescription.getUpperLimit(), interfaceDescription.getSafetyType() == Safetytype.SAFE);

		updateInterface(interfaceDescription, blockInterface, block, datatypeForString);
	}

	private BlockInterface createOutputInterface(InterfaceDescription interfaceDescription, AbstractBlock block)
	{
		OutputInterface outputInterface = PmultiFactory.eINSTANCE.createOutputInterface();
		AIfaceDataType datatypeForString = DatatypeUtilities.getDatatypeForString(interfaceDescription.getType());
		updateInterface(interfaceDescription, outputInterface, block, datatypeForString);
		return outputInterface;
	}

	/**
	 * Creates the valid-input subtype so the result can take an extendsFrom link in the second
	 * pass of updateInputInterfaces.
	 */
	private BlockInterface createValidInputInterface(ValidDescriptor interfaceDescription, AbstractBlock block)
	{
		ValidInputInterface inputInterface = PmultiFactory.eINSTANCE.createValidInputInterface();
		AIfaceDataType datatypeForString = DatatypeUtilities.getDatatypeForString(interfaceDescription.getType());
		updateInterface(interfaceDescription, inputInterface, block, datatypeForString);
		return inputInterface;
	}

	private BlockInterface createValidOutputInterface(ValidDescriptor interfaceDescription, AbstractBlock block)
	{
		ValidOutputInterface outputInterface = PmultiFactory.eINSTANCE.createValidOutputInterface();
		AIfaceDataType datatypeForString = DatatypeUtilities.getDatatypeForString(interfaceDescription.getType());
		updateInterface(interfaceDescription, outputInterface, block, datatypeForString);
		return outputInterface;
	}

	private BlockInterface createOutputInterface(ArrayDescription interfaceDescription, AbstractBlock block)
	{
		OutputInterface outputInterface = PmultiFactory.eINSTANCE.createOutputInterface();
		updateArrayInterface(interfaceDescription, outputInterface, block);
		return outputInterface;
	}

	/**
	 * Copies the description onto the new interface: one name fills name, interface name and
	 * display name, the datatype gets its safe flag before being attached, and the interface is
	 * pointed back at the block through setBlock.
	 */
	private BlockInterface updateInterface(InterfaceDescription interfaceDescription, BlockInterface blockInterface, AbstractBlock block,
			AIfaceDataType datatypeForString)
	{
		blockInterface.setCategory(interfaceDescription.getCategory());

		String name = interfaceDescription.getName();
	    blockInterface.setName(name);
	    blockInterface.setInterfaceName(name);
	    blockInterface.setDisplayName(name);

		// Safe exactly when the description's safety type is SAFE; any other value, including
		// null, makes the datatype unsafe.
		datatypeForString.setSafe(interfaceDescription.getSafetyType() == Safetytype.SAFE);
		blockInterface.setDatatype(datatypeForString);
		blockInterface.setType(interfaceDescription.getType());
		blockInterface.setNegated(interfaceDescription.isNegated());
		blockInterface.setSafetytype(interfaceDescription.getSafetyType());
		
		// Link addresses are stored with slashes instead of dots, so "Unit.Sub.Pin" becomes
		// "Unit/Sub/Pin"; the description's link address must not be null since replace is called
		// on it.
		String linkadd = interfaceDescription.getLinkAddress().replace('.', '/');
		blockInterface.setLinkAddress(linkadd);

		blockInterface.setBlock(block);
		return blockInterface;
	}

	/**
	 * Same two-pass build as updateInputInterfaces, used for outputs and for diagnostics, with two
	 * differences: the block description matched by name is the last one, not the first, and array
	 * outputs get no element-safety copy.
	 */
	private void updateOutputInterfaces(EList<OutputInterface> outputInterfaces, EList<InterfaceDescription> typeInterfaceDescriptions,
			EList<InterfaceDescription> blockInterfaceDescriptions, AbstractBlock block)
	{
		for (InterfaceDescription typeInterfaceDescription : typeInterfaceDescriptions)
		{
			InterfaceDescription interfaceDescription = null;
			for (InterfaceDescription blockInterfaceDescription : blockInterfaceDescriptions)
			{
				// match by name; the block's own description takes precedence over the type's
				if (blockInterfaceDescription.getName().equals(typeInterfaceDescription.getName()))
				{
					interfaceDescription = blockInterfaceDescription;
				}
			}
			if (interfaceDescription == null)
			{
				interfaceDescription = typeInterfaceDescription;
			}

			if (interfaceDescription.isVisible())
			{
				OutputInterface outputInterface = null;
				
				if (interfaceDescription instanceof ValidDescriptor)
				{
					outputInterface = (OutputInterface) createValidOutputInterface((ValidDescriptor) interfaceDescription, block);
				}
				else if (StructUtils.isArray(interfaceDescription.getType()))
				{
					// Array-typed descriptions must be ArrayDescription instances here too, as
					// they are cast.
					outputInterface = (OutputInterface) createOutputInterface((ArrayDescription) interfaceDescription, block);
				}
				else
				{
					outputInterface = (OutputInterface) createOutputInterface(interfaceDescription, block);
					StructUtils.addSubInterfaces(outputInterface);
				}
				outputInterfaces.add(outputInterface);
			}
		}
		// Second pass appends valid output interfaces and links each to the interface named by its
		// descriptor's getExtendsFrom, scanning the whole list so far; because getOutputs passes
		// one list to both calls, a diagnostic can link to an output.
		for (InterfaceDescription typeInterfaceDescription : typeInterfaceDescriptions)
		{
			InterfaceDescription interfaceDescription = null;
			for (InterfaceDescription blockInterfaceDescription : blockInterfaceDescriptions)
			{
				// match by name; the block's own description takes precedence over the type's
				if (blockInterfaceDescription.getName().equals(typeInterfaceDescription.getName()))
				{
					interfaceDescription = blockInterfaceDescription;
				}
			}
			if (interfaceDescription == null)
			{
				interfaceDescription = typeInterfaceDescription;
			}

			if (interfaceDescription.isVisible())
			{
				OutputInterface inputInterface = null;
				
				if (interfaceDescription instanceof ValidDescriptor)
				{
					inputInterface = (OutputInterface) createValidOutputInterface((ValidDescriptor) interfaceDescription, block);
					outputInterfaces.add(inputInterface);
					
					String name = ((ValidDescriptor) interfaceDescription).getExtendsFrom().getName();
					for (Iterator iterator = outputInterfaces.iterator(); iterator.hasNext();)
					{
						BlockInterface interfaceDescription2 = (BlockInterface) iterator.next();
						if (interfaceDescription2.getName().equals(name))
						{
							((ValidInterface) inputInterface).setExtendsFrom((BlockInterface)interfaceDescription2);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Looks in the block's own input descriptions first and falls back to the type's; the fallback
	 * calls block.getType() without a null check, so an unmatched name on a block with no resolved
	 * type throws NullPointerException. Returns null when neither has the name.
	 */
	public InterfaceDescription getInput(AbstractBlock block, String name)
	{
		InterfaceDescription description = null;
		for (InterfaceDescription input : block.getInputParams())
		{
			if(name.equals(input.getName()))
			{
				description = input;
				break;
			}
		}
		if(description == null)
		{
			for (InterfaceDescription input : block.getType().getInputParams())
			{
				if(name.equals(input.getName()))
				{
					description = input;
					break;
				}
			}
		}

		return description;
	}

	/**
	 * Same two-level lookup for outputs, with the same need for a resolved type when the block has
	 * no match.
	 */
	public InterfaceDescription getOutput(AbstractBlock block, String name)
	{
		InterfaceDescription description = null;
		for (InterfaceDescription output : block.getOutputParams())
		{
			if(name.equals(output.getName()))
			{
				description = output;
				break;
			}
		}
		if(description == null)
		{
			for (InterfaceDescription output : block.getType().getOutputParams())
			{
				if(name.equals(output.getName()))
				{
					description = output;
					break;
				}
			}
		}

		return description;
	}
	
	/**
	 * Unlike getInput and getOutput, the type-level fallback is skipped when the block has no
	 * resolved type, so null is returned instead.
	 */
	public InterfaceDescription getParameterPoint(AbstractBlock block, String name)
	{
		InterfaceDescription description = null;
		for (InterfaceDescription parameter : block.getInputParameterPoints())
		{
			if (name.equals(parameter.getName()))
			{
				description = parameter;
				break;
			}
		}
		if(description == null && block.getType() != null)
		{
			for (InterfaceDescription parameter : block.getType().getInputParameterPoints())
			{
				if (name.equals(parameter.getName()))
				{
					description = parameter;
					break;
				}
			}
		}
		return description;
	}
	
	/**
	 * Block diagnostics take precedence over the type's; the type's list is fetched before the
	 * block is searched, so the block must have a resolved type even when its own diagnostic
	 * matches.
	 */
	public InterfaceDescription getDiagnostic(AbstractBlock block, String name)
	{
		EList<InterfaceDescription> params = block.getDiagnostics();
		EList<InterfaceDescription> typeParams = block.getType().getDiagnostics();
		InterfaceDescription success = null;
		InterfaceDescription description = null;
		description = getDescription(params, name);
		if (description == null)
		{
			InterfaceDescription typeDescription = null;
			typeDescription = getDescription(typeParams, name);
			success = (InterfaceDescription)typeDescription;
		}
		else
		{
			success = description;
		}
		return success;
	}
	
	/**
	 * Returns the first description with an exactly equal name, or null; a null name matches
	 * nothing as long as every description has a name.
	 */
	private InterfaceDescription getDescription(EList<? extends InterfaceDescription> params, String name)
	{
		InterfaceDescription typeDescription = null;
		for (InterfaceDescription param : params)
		{
			if (param.getName().equals(name ))
			{
				typeDescription = param;
				break;
			}
		}
		return typeDescription;
	}


	/**
	 * The type-only lookups ignore block-level descriptions and return null for a null type.
	 */
	public InterfaceDescription getTypeInput(BlockType type, String name)
	{
		InterfaceDescription description = null;
		if(type != null)
		{
			description = getDescription(type.getInputParams(), name);
		}
		return description;
	}

	public InterfaceDescription getTypeOutput(BlockType type, String name)
	{
		InterfaceDescription description = null;
		if(type != null)
		{
			description = getDescription(type.getOutputParams(), name);
		}
		return description;
	}

	public InterfaceDescription getTypeParameter(BlockType type, String name)
	{
		InterfaceDescription description = null;
		if(type != null)
		{
			description = getDescription(type.getInputParameterPoints(), name);
		}
		return description;
	}

	public InterfaceDescription getTypeDiagnostic(BlockType type, String name)
	{
		InterfaceDescription description = null;
		if(type != null)
		{
			description = getDescription(type.getDiagnostics(), name);
		}
		return description;
	}
	
	/**
	 * Matches the block's type id exactly against the names of component block types in the
	 * current project; null when none matches. The project must have a PasMultiProgram child,
	 * since the getChild result is used directly.
	 */
	public ComponentBlockType getCbType(AbstractBlock block)
	{
		Project actPr = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName()).getModel();
		PasMultiProgram multiProgram = (PasMultiProgram) actPr.getChild(PasMultiProgram.class);
		ComponentBlockTypesContainer componentBlockTypesContainer = multiProgram.getComponentBlockTypesContainer();
		EList<PBaseObject> baseObjects = componentBlockTypesContainer.getChildren();
		ComponentBlockType cbt = null;
		if (baseObjects != null)
		{		
			for (int i=0; i < baseObjects.size(); i++)
			{
				PBaseObject pBaseObject = baseObjects.get(i);
				if(pBaseObject instanceof ComponentBlockType)
				{
					ComponentBlockType cb = (ComponentBlockType) pBaseObject;
					if (cb.getName().equals(block.getTypeId()))
					{
						cbt = cb;
						break;
					}
				}
			}
		}
		return cbt;
	}
	
	/**
	 * Tries component block types first and program page definitions second, both compared
	 * ignoring case, so a component type wins over a program of the same name; null when neither
	 * matches. A matching component type must have a wrapped page definition.
	 */
	public Page getPageOfType(String name)
	{
		Page page = null;
		Project actPr = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName()).getModel();
		PasMultiProgram multiProgram = (PasMultiProgram) actPr.getChild(PasMultiProgram.class);
		ComponentBlockTypesContainer componentBlockTypesContainer = multiProgram.getComponentBlockTypesContainer();
		EList<PBaseObject> baseObjects = componentBlockTypesContainer.getChildren();
		for(PBaseObject pBaseObject : baseObjects)
		{
			if(pBaseObject instanceof ComponentBlockType)
			{
				ComponentBlockType cb = (ComponentBlockType) pBaseObject;
				if (cb.getName().equalsIgnoreCase(name))
				{
					page = cb.getWrappedObject().getPage();
					break;
				}
			}
		}
		if(page == null)
		{
			ProgramsContainer progContainer = multiProgram.getProgramsContainer();
			EList<PageDefinition> pageDefs = progContainer.getPageDefinitions();
			for(PageDefinition pageDef : pageDefs)
			{
				if(pageDef.getName().equalsIgnoreCase(name))
				{
					page = pageDef.getPage();
					break;
				}
			}
		}
		return page;
	}
	
	/**
	 * Set edited status for all instances of CBT
	 * 
	 * @param cbType ComponentBlockType
	 */
	public void dirtyBlocks(ComponentBlockType cbType)
	{
		// The page cache of the type's own definition is dirtied first, then the factory's block
		// type for it is marked edited if one exists, then every instance found by name across the
		// current project is flagged.
		cbType.getWrappedObject().getPage().dirtyCache();
		BlockType blockType = _typesFactory.getBlockType(cbType);
		if (blockType != null)
		{
			blockType.setEdited(true);
		}

		EList<AbstractBlock> blocks = getBlocks(cbType);
		for (AbstractBlock abstractBlock : blocks)
		{
			abstractBlock.setDirtyFlags();
		}
	}
	
	/**
	 * Marks the page and its blocks as dirty
	 * 
	 * @param pPage
	 */
	public void dirtyBlocksOnPage(Page pPage){
		// Only non-ladder blocks are flagged; the page's cache is dirtied once regardless of how
		// many blocks it holds.
		List<AbstractBlock> blocks = getBlocks(pPage);
		pPage.dirtyCache();
		for (AbstractBlock abstractBlock : blocks)
		{
			abstractBlock.setDirtyFlags();
		}
	}
	
	/**
	 * Marks all IEC1131 Aspect Blocks dirty
	 */
	public void dirtyIec1131Blocks()
	{
		// Every block in the aspect-block category has its page cache dirtied and its flags set; a
		// page holding several such blocks is dirtied once per block, and each block must have a
		// page.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(getProjectName());
		List<AbstractBlock> blocks = getBlocksOfTypeCategory(TypeCategory.ASPECT_BLOCK.getLiteral(), project.getModel());
		for (AbstractBlock abstractBlock : blocks)
		{
			abstractBlock.getPage().dirtyCache();
			abstractBlock.setDirtyFlags();
		}
		
		Collection<IEC1131BlockType> values = _typesFactory.getIEC1131TypesMap().values();
		// Stored type errors in the factory are cleared before every cached IEC 1131 type is
		// marked edited.
		_typesFactory.clearTypeErrors();
		for (IEC1131BlockType iec1131BlockType : values)
		{
			iec1131BlockType.setEdited(true);
		}
	}
	
	/**
	 * Marks all blocks of the given type and the type itself dirty.
	 * The return value is a Set of the affected Pages, so that no
	 * Page is contained twice.
	 * 
	 * @param category TypeCategory
	 * @param typeName
	 * @return pages Set<Page>
	 */
	public Set<Page> dirtyTypeAndBlocks(TypeCategory category, String typeName)
	{
		// Blocks without a page are flagged but add no page; each collected page, including the
		// page that defines the type, has its cache dirtied in the final loop.
		Set<Page> affectedPages = new HashSet<Page>();

		// Matches blocks by type id ignoring case, in the project this controller serves.
		List<AbstractBlock> blocks = getBlocksOfType(category.getLiteral(), typeName);
		for (AbstractBlock abstractBlock : blocks)
		{
			Page page = abstractBlock.getPage();

			if(page != null)
				affectedPages.add(page);

			abstractBlock.setDirtyFlags();
		}

		// getTypeFromId also caches an IEC 1131 result in the factory map; when the type exists,
		// the page defining it, found by name ignoring case, joins the affected set.
		BlockType type = getTypeFromId(category.getLiteral(), typeName);
		if(type != null)
		{
			type.setEdited(true);
			Page page = getPageOfType(typeName);
			if(page != null)
				affectedPages.add(page);
		}

		for (Page page : affectedPages)
		{
			page.dirtyCache();
		}

		return affectedPages;
	}
	
	/**
	 * Goes through getDDTFactory, so the DDT factory is created here if this is its first use; the
	 * same holds for the other DDT methods below.
	 */
	public void setDDTEdited(String ddtName)
	{
		getDDTFactory().setDDTEdited(ddtName);
	}

	/**
	 * Fetches the current model by this controller's project name and returns its first
	 * PasMultiProgram child, or null.
	 */
	public PasMultiProgram getMultiProgram()
	{
		Project prj = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName()).getModel();
		return getMultiProgram(prj);
	}
	
	/**
	 * Gets the PASmuliProgram from a Project
	 * 
	 * @param prj Project
	 * @return prog PasMultiProgram or null
	 */
	public PasMultiProgram getMultiProgram(Project prj)
	{
		// Scans children in order and stops at the first PasMultiProgram; an empty or null child
		// list yields null.
		EList<PBaseObject> list = prj.getChildren();
		PasMultiProgram prog = null;
		PBaseObject obj;
		int size;
		if (list != null && list.size() != 0)
		{
			size = list.size();
			for (int i = 0; i < size; i++)
			{
				obj = list.get(i);
				if (obj instanceof PasMultiProgram)
				{
					prog = (PasMultiProgram) obj;
					break;
				}
			}
		}
		return prog;
	}


	/**
	 * Dirties every component block type in the current project together with all its instances,
	 * then clears the factory's type errors and marks each cached component type edited; null map
	 * values are skipped.
	 */
	public void dirtyComponents()
	{
		for(PBaseObject tmpCbType:getMultiProgram().getComponentBlockTypesContainer().getChildren())
		{
			if(tmpCbType instanceof ComponentBlockType)
			{
				ComponentBlockType tmp = (ComponentBlockType)tmpCbType;
				dirtyBlocks(tmp);
			}
		}
		Collection<CBType> values = _typesFactory.getCBTypesMap().values();
		_typesFactory.clearTypeErrors();
		for (CBType cbType : values)
		{
			if(cbType != null)
			{
				cbType.setEdited(true);
			}
		}
	}

	/**
	 * Marks all blocks of the given component block type dirty
	 */
	public Set<Page> dirtyComponentsOfType(String name)
	{
		// The name must resolve to a CBType or null, since the lookup result is cast; the type's
		// interfaces are refreshed in the factory before its instances are flagged.
		CBType type = (CBType) getTypeFromName(TypeCategory.COMPOUND_BLOCK.getLiteral(), name);
		_typesFactory.refreshCbtInterfaces(type);
		List<AbstractBlock> abList = getBlocksOfType(TypeCategory.COMPOUND_BLOCK.getLiteral(), name);
		Set<Page> pagesAffected = new HashSet<Page>();
		for(AbstractBlock ab : abList)
		{
			// Pages are gathered in a set so each is dirtied once, after every block has been
			// flagged.
			pagesAffected.add(ab.getPage());
			ab.setDirtyFlags();
		}
		for(Page page : pagesAffected)
		{
			page.dirtyCache();
		}
		return pagesAffected;
	}

	/**
	 * Covers blocks in both the sensor and function block categories, then marks every cached type
	 * in both library maps edited; unlike dirtyIec1131Blocks, no type errors are cleared.
	 */
	public void dirtyLibraryBlocks()
	{
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(getProjectName());
		List<AbstractBlock> blocks = getBlocksOfTypeCategory(TypeCategory.SENSOR_BLOCK.getLiteral(), project.getModel());
		// getBlocksOfTypeCategory returns a new list, so appending the second category to it
		// changes nothing shared.
		blocks.addAll(getBlocksOfTypeCategory(TypeCategory.FUNCTION_BLOCK.getLiteral(), project.getModel()));
		for (AbstractBlock abstractBlock : blocks)
		{
			abstractBlock.getPage().dirtyCache();
			abstractBlock.setDirtyFlags();
		}
		
		Collection<GenericBlockType> genericTypes = _typesFactory.getGenericLibraryTypesMap().values();
		for (GenericBlockType gbt : genericTypes)
		{
			gbt.setEdited(true);
		}
		Collection<PilzBlockType> pilzTypes = _typesFactory.getPilzLibraryTypesMap().values();
		for (PilzBlockType pbt : pilzTypes)
		{
			pbt.setEdited(true);
		}
	}

	/**
	 * The name is looked up in both library maps and marked edited in each where present;
	 * instances of the type are not flagged here.
	 */
	public void dirtyLibraryBlockType(String typeName)
	{
		BlockType type = _typesFactory.getGenericLibraryTypesMap().get(typeName);
		if(type != null)
		{
			type.setEdited(true);
		}

		type = _typesFactory.getPilzLibraryTypesMap().get(typeName);
		if(type != null)
		{
			type.setEdited(true);
		}
	}


	/**
	 * The formatter is chosen by TypesFormatter from the block and the interface description.
	 */
	public IFormatter getFormatter(AbstractBlock block, InterfaceDescription parameterKey)
	{
		IFormatter formatter = _typesFormatter.getFormatter(block, parameterKey);
		return formatter;
	}

	public List<String> getNestedPous(String name)
	{
		return _typesFactory.getNestedPous(name);
	}
	
	/**
	 * Null is ignored; otherwise the type's name is removed from the factory's component type
	 * cache.
	 */
	public void removeComponentBlockType(ComponentBlockType componentBlockType)
	{
		if (componentBlockType == null)
		{
			return;
		}
		removeComponentBlockType(componentBlockType.getName());
	}

	/**
	 * Only the cache entry goes; the ComponentBlockType in the model and its instances are left as
	 * they are.
	 */
	public void removeComponentBlockType(String typeName)
	{
		_typesFactory.getCBTypesMap().remove(typeName);
	}

	/**
	 * Removes the cache entry under the type's name; a null type is ignored.
	 */
	public void removeAspectBlockType(IEC1131BlockType aspectBlockType)
	{
		if (aspectBlockType == null)
		{
			return;
		}
		_typesFactory.getIEC1131TypesMap().remove(aspectBlockType.getName());
	}

	/**
	 * True only when the type is in the factory's IEC 1131 cache and at least one block in the
	 * current project has that block type name; a type missing from the cache reports false even
	 * if blocks use it.
	 */
	public boolean isIEC1131TypeUsed(String typeName)
	{
		IEC1131BlockType blkType = _typesFactory.getIEC1131TypesMap().get(typeName);

		boolean b = false;
		if (blkType == null)
		{
			b= false;
		}
		else if (getAbstractBlocksForType(typeName).size() > 0)
		{
			b = true;
		}

		return b;
	}

	public boolean isTypeinError(IEC1131BlockType type)
	{
		return _typesFactory.isTypeinError(type);
	}

	public MultiDDTState getDDTState(String ddtName)
	{
		return getDDTFactory().getDDTState(ddtName);
	}

	public boolean typeHasErrorState(IEC1131BlockType type, MultTransferObject.iec1131MultiErrorCode status)
	{
		return _typesFactory.typeHasErrorState(type, status);
	}

	public Set<String> getIEC1131TypesUsed()
	{
		// Copies the cached names into a new LinkedHashSet, so callers can change the result
		// without touching the cache; the order is the map's key order.
		Set<String> typeSet = new LinkedHashSet<String>();
		typeSet.addAll(_typesFactory.getIEC1131TypesMap().keySet());
		return typeSet;
	}
	
	/**
	 * The block's own parameter entries shadow the type's; keys compare exactly, and the type
	 * fallback needs a resolved type.
	 */
	private Map.Entry<String, String> getAttribute(AbstractBlock block, String name)
	{
		Map.Entry<String, String> attribute = null;
		for (Iterator iterator = block.getParameters().iterator(); iterator.hasNext();)
		{
			Map.Entry<String, String> att = (Map.Entry<String, String>) iterator.next();
			if(att.getKey().equals(name))
			{
				attribute = att;
				break;
			}
		}
		if(attribute == null)
		{
			for (Iterator iterator = block.getType().getTypeParameters().iterator(); iterator.hasNext();)
			{
				Map.Entry<String, String> att = (Map.Entry<String, String>) iterator.next();
				if(att.getKey().equals(name))
				{
					attribute = att;
					break;
				}
			}
		}
		return attribute;
	}

	private boolean hasAttribute(AbstractBlock block, String name)
	{
		if(getAttribute(block, name) != null)
		{
			return true;
		}
		return false;
	}

	private boolean hasDiagnostic(AbstractBlock block, String name)
	{
		if(getDiagnostic(block, name) != null)
		{
			return true;
		}
		return false;
	}

	private boolean hasInput(AbstractBlock block, String name)
	{
		if(getInput(block, name) != null)
		{
			return true;
		}
		return false;
	}

	private boolean hasOutput(AbstractBlock block, String name)
	{
		if(getOutput(block, name) != null)
		{
			return true;
		}
		return false;
	}

	private boolean hasParameter(AbstractBlock block, String name)
	{
		if(getParameterPoint(block, name) != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Tests in a fixed priority, diagnostic, attribute, parameter point, input, output, so a name
	 * defined as several features reports the first. A name such as
	 * "SHOW_DIAG_INTERFACE_CHECKBOX_Err" is reduced to "Err" and checked as a diagnostic, and the
	 * full name is also tried as a diagnostic.
	 */
	public BlockTypeFeature getBlockFeature(AbstractBlock block, String name)
	{
		if(((name.startsWith("SHOW_DIAG_INTERFACE_CHECKBOX_")) && (hasDiagnostic(block, name.substring("SHOW_DIAG_INTERFACE_CHECKBOX_".length()))))
				||hasDiagnostic(block, name))
		{
			return BlockTypeFeature.DIAGNOSTIC_INTERFACE;
		}
		if(hasAttribute(block, name))
		{
			return BlockTypeFeature.ATTRIBUTE;
		}
		if(hasParameter(block, name))
		{
			return BlockTypeFeature.PARAMETER_POINT;
		}
		if(hasInput(block, name))
		{
			return BlockTypeFeature.INPUT_INTERFACE;
		}
		if(hasOutput(block, name))
		{
			return BlockTypeFeature.OUTPUT_INTERFACE;
		}
		return BlockTypeFeature.NONE;
	}
	
	/**
	 * Both toggle methods skip the validator and pass the parallel name and value arrays straight
	 * to TypesUpdater, returning its status.
	 */
	@Override
	public IStatus toggleCopstoPapsAndCops(AbstractBlock block, String[] name, String[] value, boolean isCop)
	{
		getLogger().info("TypesController.updateParameterPointValue():" + name + ":" + value);
		return _typesUpdater.toggleCopstoPapsAndCops(block, name, value, isCop);
	}

	@Override
	public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name, String[] value, boolean isCop)
	{
		getLogger().info("TypesController.updateParameterPointValue():" + name + ":" + value);
		return _typesUpdater.togglePapstoCopsAndPaps(block, name, value, isCop);
	}
	
	/**
	 * The point is appended to the block's own parameter points by the type-specific factory that
	 * TypesFactory picks for the block.
	 */
	public void addParameterPointToBlock(AbstractBlock block, Safetytype safetyType, String name, String value, String dataType)
	{
		_typesFactory.getTypeFactory(block).addParameterPoint(block.getInputParameterPoints(), safetyType, name, value, dataType);
	}
	public Collection<Link> getAllDDTsDefinedInProject()
	{
		return getDDTFactory().getAllDDTsDefinedInProject();
	}
	
	public DDTDefinition getDDTDefinition(String name)
	{
		return getDDTFactory().getDDTDefinition(name);
	}
	
	public boolean isDDT(String type)
	{
		return getDDTFactory().isDDT(type);
	}

	/**
	 * Created on the first call for this controller's project and reused afterwards.
	 */
	public DDTFactory getDDTFactory()
	{
		if (_ddtFactory == null)
		{
			_ddtFactory = new DDTFactory(_project);
		}
		return _ddtFactory;
	}
	
	/**
	 * Checks every component block type of the current project and collects those whose page uses
	 * the DDT; the HashSet gives no defined order.
	 */
	public Collection<ComponentBlockType> getComponentBlockTypesUsingDDT(String ddtName)
	{
		Collection<ComponentBlockType> relevantTypes = new HashSet<ComponentBlockType>();
		for (ComponentBlockType type : getAllComponentBlockTypes())
		{
			if(componentBlockTypeHasDDT(type, ddtName))
			{
				relevantTypes.add(type);
			}
		}
		return relevantTypes;
	}
	/**
	 * A type without a wrapped definition or page counts as not using the DDT; otherwise the
	 * output interface of each input block and the input interface of each output block are
	 * checked, returning true at the first that StructUtils reports as using it.
	 */
	private boolean componentBlockTypeHasDDT(ComponentBlockType type, String ddtName)
	{
		if(type == null || type.getWrappedObject() == null || type.getWrappedObject().getPage() == null)
		{
			return false;
		}
		for (InputMulti ladderBlock : type.getWrappedObject().getPage().getInputBlocks())
		{
			if(StructUtils.blockInterfaceUsesDDT(ladderBlock.getOutput(), ddtName))
			{
				return true;
			}
		}
		for (OutputMulti ladderBlock : type.getWrappedObject().getPage().getOutputBlocks())
		{
			if(StructUtils.blockInterfaceUsesDDT(ladderBlock.getInput(), ddtName))
			{
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the component block types of the current project as a set with no defined order;
	 * other children of the container are skipped, and the project must hold a PasMultiProgram.
	 */
	public Collection<ComponentBlockType> getAllComponentBlockTypes()
	{
		Collection<ComponentBlockType> allTypes = new HashSet<ComponentBlockType>();
		Project project = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName()).getModel();
		PasMultiProgram multiProgram = getMultiProgram(project);
		ComponentBlockTypesContainer componentBlockTypesContainer = multiProgram.getComponentBlockTypesContainer();
		EList<PBaseObject> baseObjects = componentBlockTypesContainer.getChildren();
		if (baseObjects != null)
		{
			for(PBaseObject pBaseObject : baseObjects)
			{
				if(pBaseObject instanceof ComponentBlockType)
					allTypes.add((ComponentBlockType)pBaseObject);
			}
		}
		return allTypes;
	}
	
	/**
	 * Passes the interface and type name through to the StructInterfaceFactory created with this
	 * controller.
	 */
	public void addSubInterfaces(BlockInterface blockInterface, String type)
	{
		_structInterfaceFactory.addSubInterfaces(blockInterface, type);
	}
}
