/*
 * Bundles one factory per block category for a project and routes type lookups to them. A lookup
 * by category literal picks the factory through getTypeFactory; a block without a known category
 * is routed by the class of its current type. Most other methods hand out the caches of a single
 * factory, so callers that change those maps change what later lookups return. Compound block
 * types are built by an inner class that reads component block types from the project's multi
 * program and derives pins from the input and output blocks of their page.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

/**
 * The block types of one project, by category: sensor blocks (Pilz library), function blocks
 * (built in, generic library, merger and splitter), aspect blocks (IEC 61131-3 POUs) and compound
 * blocks (the component block types of the multi program).
 */
public class TypesFactory
{
	private final IProject _project;

	private final SensorBlockFactory _sensorBlockFactory;

	private final FunctionBlockFactory _functionBlockFactory;

	private final IEC1131BlockFactory _iec1131BlockFactory;

	private final CompoundBlockTypeFactory _compoundBlockFactory;

	/**
	 * All four factories are created here and live as long as this object. The compound factory
	 * takes no project because, as an inner class, it reads _project from here.
	 */
	public TypesFactory(IProject project)
	{
		_project = project;
		_sensorBlockFactory = new SensorBlockFactory(project);
		_functionBlockFactory = new FunctionBlockFactory(project);
		_iec1131BlockFactory = new IEC1131BlockFactory(project);
		_compoundBlockFactory = new CompoundBlockTypeFactory();
	}

	/**
	 * The factory of a type category literal; null for an unknown category.
	 */
	private AbstractTypeFactory getTypeFactory(String category)
	{
		// Each comparison is literal.equals(category), so a null category falls through to null
		// instead of throwing.
		if (TypeCategory.SENSOR_BLOCK.getLiteral().equals(category))
		{
			return _sensorBlockFactory;
		}
		else if (TypeCategory.FUNCTION_BLOCK.getLiteral().equals(category))
		{
			return _functionBlockFactory;
		}
		else if (TypeCategory.ASPECT_BLOCK.getLiteral().equals(category))
		{
			return _iec1131BlockFactory;
		}
		else if (TypeCategory.COMPOUND_BLOCK.getLiteral().equals(category))
		{
			return _compoundBlockFactory;
		}
		return null;
	}

	/**
	 * The factory of the block's type category, or, when the block names none, of the kind of its
	 * type.
	 */
	public AbstractTypeFactory getTypeFactory(AbstractBlock block)
	{
		// The category stored on the block wins; only when it is missing or unknown does the class
		// of the type decide.
		AbstractTypeFactory factory = getTypeFactory(block.getTypeCategory());
		if (factory == null)
		{
			BlockType type = block.getType();
			if (type instanceof PilzBlockType)
			{
				factory = _sensorBlockFactory;
			}
			else if (type instanceof IEC1131BlockType)
			{
				factory = _iec1131BlockFactory;
			}
			else if (type instanceof CBType)
			{
				factory = _compoundBlockFactory;
			}
			else
			{
				// Every other type, including a null type, is handed to the function block
				// factory, so this overload never returns null.
				factory = _functionBlockFactory;
			}
		}
		return factory;
	}

	public BlockType getTypeFromName(String category, String typeName)
	{
		AbstractTypeFactory factory = getTypeFactory(category);
		return factory == null ? null : factory.getTypeFromName(typeName);
	}

	public BlockType getTypeFromId(String category, String typeId)
	{
		AbstractTypeFactory factory = getTypeFactory(category);
		return factory == null ? null : factory.getTypeFromId(typeId);
	}

	public Safetytype getSafetyFromType(AbstractBlock block)
	{
		return getTypeFactory(block).getSafetyFromType(block);
	}

	/**
	 * The cached compound block type of the component block type, null when none was built.
	 */
	public BlockType getBlockType(ComponentBlockType cbType)
	{
		// Reads only the compound cache, keyed by the component block type's name, which is also
		// the CBType name; a missing type is never built here.
		return _compoundBlockFactory.getTypesMap().get(cbType.getName());
	}

	public Map<String, CBType> getCBTypesMap()
	{
		// Returns the live cache field, not a copy, so entries put in or removed by callers are
		// what getType sees next.
		return _compoundBlockFactory.getTypesMap();
	}

	public void refreshCbtInterfaces(CBType type)
	{
		_compoundBlockFactory.refreshInterfaces(type);
	}

	public Map<String, IEC1131BlockType> getIEC1131TypesMap()
	{
		return _iec1131BlockFactory.getTypesMap();
	}

	public void updateMap(String typeName, IEC1131BlockType type)
	{
		_iec1131BlockFactory.getTypesMap().put(typeName, type);
	}

	public boolean isTypeinError(IEC1131BlockType type)
	{
		return _iec1131BlockFactory.hasTypeErrors(type);
	}

	public boolean typeHasErrorState(IEC1131BlockType type, MultTransferObject.iec1131MultiErrorCode status)
	{
		return _iec1131BlockFactory.typeHasErrorState(type, status);
	}

	public void clearTypeErrors()
	{
		_iec1131BlockFactory.clearTypeErrors();
	}

	public List<String> getNestedPous(String name)
	{
		return _iec1131BlockFactory.getNestedPousList(name);
	}

	public Map<String, GenericBlockType> getGenericLibraryTypesMap()
	{
		return _functionBlockFactory.getGenericLibraryBlockTypes();
	}

	public Set<String> getGenericLibraryBlocks()
	{
		return _functionBlockFactory.getGenericLibraryBlocks();
	}

	public Map<String, PilzBlockType> getPilzLibraryTypesMap()
	{
		return _sensorBlockFactory.getTypesMap();
	}

	public Set<String> getPilzLibraryBlocks()
	{
		return _sensorBlockFactory.getPilzLibraryBlocks();
	}

	/**
	 * Builds the type of a compound block from its component block type: an input for each input
	 * block and an output for each output block of the type's page.
	 */
	private class CompoundBlockTypeFactory extends AbstractTypeFactory
	{
		/**
		 * Cache by component block type name. After an edit the entry is reused as the same
		 * object, so references held elsewhere see the refreshed pins.
		 */
		private final Map<String, CBType> typesMap = new HashMap<String, CBType>();

		Map<String, CBType> getTypesMap()
		{
			return typesMap;
		}

		@Override
		protected BlockType getType(String name)
		{
			CBType type = typesMap.get(name);
			if (type != null && !type.isEdited())
			{
				return type;
			}
			ComponentBlockType componentBlockType = findComponentBlockType(name);
			// When the component block type is no longer in the project, null is returned even if
			// a cached entry exists, and that entry stays in the map.
			if (componentBlockType == null)
			{
				return null;
			}
			if (type == null)
			{
				type = PmultiFactory.eINSTANCE.createCBType();
				type.setName(componentBlockType.getName());
				type.setTypeId(componentBlockType.getName());
				type.setTypeCategory(TypeCategory.COMPOUND_BLOCK.getLiteral());
				type.setProject(_project.getName());
				typesMap.put(componentBlockType.getName(), type);
			}
			// The wrapped component block type is set again on every rebuild. The pins are then
			// derived from it and the edited flag is cleared, so the next lookup hits the cache.
			type.setWrappedObject(componentBlockType);
			refreshInterfaces(type);
			type.setEdited(false);
			return type;
		}

		private ComponentBlockType findComponentBlockType(String name)
		{
			if (name == null)
			{
				return null;
			}
			// The project is looked up by name in the platform project manager; a project that is
			// unknown or has no model yields no type.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName());
			if (pasProject == null || pasProject.getModel() == null)
			{
				return null;
			}
			PasMultiProgram program = (PasMultiProgram) pasProject.getModel().getChild(PasMultiProgram.class);
			if (program == null || program.getComponentBlockTypesContainer() == null)
			{
				return null;
			}
			for (PBaseObject child : program.getComponentBlockTypesContainer().getChildren())
			{
				// The first child with a matching name wins; children of other kinds in the
				// container are skipped.
				if (child instanceof ComponentBlockType && name.equals(((ComponentBlockType) child).getName()))
				{
					return (ComponentBlockType) child;
				}
			}
			return null;
		}

		void refreshInterfaces(CBType type)
		{
			if (type == null)
			{
				return;
			}
			// Pins are cleared before the null checks, so a type whose component block type or its
			// wrapped object is missing ends up with no pins at all.
			type.getInputParams().clear();
			type.getOutputParams().clear();
			if (type.getWrappedObject() == null || type.getWrappedObject().getWrappedObject() == null)
			{
				return;
			}
			Page page = type.getWrappedObject().getWrappedObject().getPage();
			// Inside the component page an input block sends data out through its output pin, so
			// that pin becomes an input of the compound type; output blocks work the other way
			// round.
			for (InputMulti inputBlock : page.getInputBlocks())
			{
				addPin(type.getInputParams(), inputBlock.getOutput());
			}
			for (OutputMulti outputBlock : page.getOutputBlocks())
			{
				addPin(type.getOutputParams(), outputBlock.getInput());
			}
		}

		private void addPin(EList<InterfaceDescription> params, BlockInterface pin)
		{
			if (pin == null)
			{
				return;
			}
			// The structured datatype, turned into text, is preferred, with the plain type string
			// as fallback; a pin without a category is filed as a connection point.
			String dataType = pin.getDatatype() != null ? StructUtils.getInterfaceTypeString(pin.getDatatype()) : pin.getType();
			InterfaceCategory category = pin.getCategory() != null ? pin.getCategory() : InterfaceCategory.CONNECTION_POINTS;
			if (pin.getDatatype() instanceof IfaceDataTypeArray
					&& ((IfaceDataTypeArray) pin.getDatatype()).getArraySize().size() == 1)
			{
				// one-dimensional arrays are described by their bounds, given as "lower upper"
				IfaceDataTypeArray array = (IfaceDataTypeArray) pin.getDatatype();
				// Example: a size entry " 0  9 " is trimmed and split on whitespace into "0" and
				// "9", giving bounds 0 and 9. Arrays of more dimensions skip this branch and are
				// added below as plain interfaces with their type text.
				String[] range = array.getArraySize().get(0).trim().split("\\s+"); //$NON-NLS-1$
				addArrayInterface(params, pin.getSafetytype(), false, true, pin.getName(), category,
						Integer.parseInt(range[0]), Integer.parseInt(range[1]),
						StructUtils.getInterfaceTypeString(array.getArrayType()));
				return;
			}
			addInterface(params, pin.getSafetytype(), false, true, pin.getName(), dataType, category);
		}
	}
}
