/*
 * Builds and caches one GenericBlockType per library element name. getType serves a cached type
 * unless isEdited is true. Otherwise it looks the name up in the project's library, then in the
 * default system library, and converts the element found. The conversion maps the element's safety
 * state and each attach point's kind to parameter points, inputs or outputs. Points with array
 * bounds become array interfaces.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

/**
 * Builds the types of the generic library blocks: the function and function block elements of the
 * project library (or, failing that, of the system library) that are no Pilz sensor blocks. Their
 * attach points become the parameter points, inputs and outputs of the type.
 */
public class GenericLibraryBlockFactory extends AbstractTypeFactory
{
	/**
	 * Takes the first two integers in the bounds text, with any non-digits between them, so "0..7"
	 * gives 0 and 7.
	 */
	private static final Pattern ARRAY_BOUNDS = Pattern.compile("(-?\\d+)\\D+(-?\\d+)"); //$NON-NLS-1$

	private final IProject _project;

	/**
	 * Holds the type last built for each name. getType replaces an entry whose type isEdited, and
	 * getTypesMap hands out this same map.
	 */
	private final Map<String, GenericBlockType> typesMap = new HashMap<String, GenericBlockType>();

	public GenericLibraryBlockFactory(IProject project)
	{
		_project = project;
	}

	@Override
	public BlockType getType(String name)
	{
		GenericBlockType blockType = typesMap.get(name);
		// An edited type is not served again; it is rebuilt from the library below and replaces
		// the cached one.
		if (blockType != null && !blockType.isEdited())
		{
			return blockType;
		}
		// Names that are keys of SensorBlockFactory.FACTORY_SINGLE_BLK_VERSIONS get no generic
		// type, and neither does a null name.
		if (name == null || SensorBlockFactory.FACTORY_SINGLE_BLK_VERSIONS.containsKey(name))
		{
			return null;
		}
		boolean presentInProjectLibrary = true;
		// The project library wins when both libraries hold the name. presentInProjectLibrary
		// records which library supplied the element.
		LibraryElement element = getElement(
				LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(_project), name);
		if (element == null)
		{
			presentInProjectLibrary = false;
			element = getElement(LibraryManagement.getDefault().getLibraryManager().getDefaultSystemLibrary(), name);
		}
		if (element == null)
		{
			// Unknown names are not cached, so the libraries are searched again on the next call.
			return null;
		}
		blockType = createType(element);
		blockType.setPresentInProjectLibrary(presentInProjectLibrary);
		typesMap.put(name, blockType);
		return blockType;
	}

	private static LibraryElement getElement(Library library, String name)
	{
		if (library == null)
		{
			return null;
		}
		for (LibraryElement element : library.getElements())
		{
			// Elements whose type is TYPE are passed over; the first other element with an equal
			// name is taken.
			if (name.equals(element.getElementName()) && element.getElementType() != ElementType.TYPE)
			{
				return element;
			}
		}
		return null;
	}

	private GenericBlockType createType(LibraryElement element)
	{
		GenericBlockType blockType = PmultiFactory.eINSTANCE.createGenericBlockType();
		String name = element.getElementName();
		blockType.setName(name);
		blockType.setTypeId(name);
		// Every generic type gets the FUNCTION_BLOCK category, whatever kind of element it comes
		// from.
		blockType.setTypeCategory(TypeCategory.FUNCTION_BLOCK.getLiteral());
		blockType.setProject(_project.getName());
		blockType.setVersionNumber(element.getVersion());
		blockType.setSmallIcon(element.getSmallIcon());
		blockType.setLargeIcon(element.getLargeIcon());
		// A safety state of "FS", in any case, makes the type SAFE. Anything else, null included,
		// makes it STANDARD.
		Safetytype safety = "FS".equalsIgnoreCase(element.getSafetyState()) ? Safetytype.SAFE : Safetytype.STANDARD; //$NON-NLS-1$
		blockType.setSafetyType(safety);

		for (AttachPoint point : element.getAttachPoints())
		{
			// A point without its own safety inherits the type's. Otherwise only the SAFE literal,
			// in any case, gives SAFE, so a point marked with other text is STANDARD even on a
			// SAFE type.
			Safetytype pointSafety = point.getSafetyType() == null ? safety
					: (Safetytype.SAFE.getLiteral().equalsIgnoreCase(point.getSafetyType()) ? Safetytype.SAFE
							: Safetytype.STANDARD);
			// Points with no kind are skipped and add nothing to the type; kinds not listed below
			// are ignored too.
			if (point.getPointType() == null)
			{
				continue;
			}
			switch (point.getPointType())
			{
				case IN_PARAMETER_POINT:
					addParameterPoint(blockType.getInputParameterPoints(), pointSafety, point.getVarName(),
							point.getDefaultValue(), point.getVarType());
					break;
				case IN_CONNECTION_POINT:
					addPoint(blockType.getInputParams(), point, pointSafety, InterfaceCategory.CONNECTION_POINTS);
					break;
				case IN_HARDWARE_POINT:
					addPoint(blockType.getInputParams(), point, pointSafety, InterfaceCategory.HARDWARE_POINTS);
					break;
				case OUT_POINT:
					addPoint(blockType.getOutputParams(), point, pointSafety, InterfaceCategory.CONNECTION_POINTS);
					break;
				case OUT_HARDWARE_POINT:
					addPoint(blockType.getOutputParams(), point, pointSafety, InterfaceCategory.HARDWARE_POINTS);
					break;
				default:
					break;
			}
		}
		return blockType;
	}

	/**
	 * An attach point with array bounds ("lower..upper") becomes an array interface of its type.
	 */
	private void addPoint(EList<InterfaceDescription> params, AttachPoint point, Safetytype safety,
			InterfaceCategory category)
	{
		Matcher bounds = point.getArrayBounds() == null ? null : ARRAY_BOUNDS.matcher(point.getArrayBounds());
		// When there is no bounds text, or the text holds no two integers, the point becomes a
		// plain interface of its var type.
		if (bounds != null && bounds.find())
		{
			addArrayInterface(params, safety, false, point.isVisible(), point.getVarName(), category,
					Integer.parseInt(bounds.group(1)), Integer.parseInt(bounds.group(2)), point.getVarType());
		}
		else
		{
			addInterface(params, safety, false, point.isVisible(), point.getVarName(), point.getVarType(), category);
		}
	}

	/**
	 * The names of the generic library types built so far.
	 */
	public Set<String> getGenericLibraryBlocks()
	{
		// Returns a copy, so callers can change the returned set without touching the cache.
		return new HashSet<String>(typesMap.keySet());
	}

	public Map<String, GenericBlockType> getTypesMap()
	{
		// Unlike getGenericLibraryBlocks, this returns the live cache, so changes made through it
		// affect later getType calls.
		return typesMap;
	}
}
