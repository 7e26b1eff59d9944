/*
 * Resolves the library element a library block refers to and compares the block with it. All
 * look-ups go through getLibraryElement. It searches the project library of the block's Eclipse
 * project and, unless told not to, falls back to the default system library; names must match
 * exactly and the first match wins. isValidBlock uses the project library only. It fills the
 * caller's lists with every difference it finds and then reports one status, chosen in a fixed
 * order of precedence.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;

/**
 * Finds the library element of a library block (Pilz or generic library) in the project library
 * or in the system library.
 */
public final class GenericLibraryBlockUtils
{
	/**
	 * Result of checking a generic library block against its library element.
	 */
	public enum ValidStatus
	{
		/** The block matches its element. */
		OK,
		/** The project library holds no element of the block's type. */
		NO_ELEMENT,
		/** The element is never shown in the multi palette. */
		NOT_MULTI_VISIBLE,
		/** The block's safety differs from the element's. */
		SAFETY_TYPE_MISMATCH,
		/** Elements the element depends on are not in the project library. */
		MISSING_DEPENDENCIES,
		/** The block's interfaces differ from the element's attach points. */
		INTERFACE_MISMATCH
	}

	/**
	 * Safety state that makes an element safe. It is compared ignoring case, so "fs" counts too.
	 */
	private static final String FS = "FS"; //$NON-NLS-1$

	private GenericLibraryBlockUtils()
	{
	}

	/**
	 * The element of this name in the project library of the block's project; unless
	 * projectLibraryOnly, an element only the system library has is taken too. Null when there is
	 * none.
	 */
	public static LibraryElement getLibraryElementForBlock(String elementName, AbstractBlock block,
			boolean projectLibraryOnly)
	{
		// When the block's project cannot be resolved, the Eclipse project is null and only the
		// system library can supply the element.
		return getLibraryElement(elementName, getEclipseProject(block), projectLibraryOnly);
	}

	public static LibraryElement getLibraryElementForBlock(String elementName, Project project,
			boolean projectLibraryOnly)
	{
		// Converts the model project into its Eclipse project. A null or unknown project leaves
		// only the system library fallback.
		IPasProject pasProject = project == null ? null : PlatformLogicPlugin.getProjectManager().getPasProject(project);
		return getLibraryElement(elementName, pasProject == null ? null : pasProject.getEclipseProject(),
				projectLibraryOnly);
	}

	/**
	 * The element of the block's type, from the project library or else the system library.
	 */
	public static LibraryElement getLibraryElementForBlock(AbstractBlock block)
	{
		return getLibraryElementForBlock(getElementName(block), block, false);
	}

	/**
	 * The element of the block's type for a block of the program (which may not be placed yet).
	 */
	public static LibraryElement getLibraryElementForBlock(AbstractBlock block, PasMultiProgram program)
	{
		// The project comes from the program, not from the block. A null program leaves only the
		// system library to search.
		return getLibraryElementForBlock(getElementName(block), program == null ? null : program.getProject(), false);
	}

	private static String getElementName(AbstractBlock block)
	{
		// The resolved type's name is preferred. The stored type id is used while the type is not
		// resolved.
		return block.getType() != null ? block.getType().getName() : block.getTypeId();
	}

	private static LibraryElement getLibraryElement(String elementName, IProject project, boolean projectLibraryOnly)
	{
		// With a null project the project library is skipped. The system library is tried only
		// when nothing was found and projectLibraryOnly is false.
		LibraryElement element = project == null ? null
				: getElement(LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project), elementName);
		if (element == null && !projectLibraryOnly)
		{
			element = getElement(LibraryManagement.getDefault().getLibraryManager().getDefaultSystemLibrary(),
					elementName);
		}
		return element;
	}

	/**
	 * SAFE for an element of the failsafe part (safety state FS), otherwise STANDARD.
	 */
	public static Safetytype getSafetyTypeOfElement(LibraryElement element)
	{
		// A null element or a null or different safety state gives STANDARD.
		return element != null && FS.equalsIgnoreCase(element.getSafetyState()) ? Safetytype.SAFE : Safetytype.STANDARD;
	}

	/**
	 * Checks the block against its element in the project library. The lists are filled with the
	 * attach points the block lacks, the block interfaces the element has no attach point for,
	 * those whose data type differs, and the dependencies missing from the project library.
	 */
	public static ValidStatus isValidBlock(AbstractBlock block, List<String> missingInterfaces,
			List<BlockInterface> surplusInterfaces, List<BlockInterface> invalidInterfaces,
			List<Dependency> missingDependencies)
	{
		// Only the project library is searched, so an element that only the system library has
		// gives NO_ELEMENT.
		LibraryElement element = getLibraryElementForBlock(getElementName(block), block, true);
		if (element == null)
		{
			return ValidStatus.NO_ELEMENT;
		}
		// Both early returns leave all four lists untouched. The caller supplies the lists and
		// must pass non-null ones.
		if (element.getPaletteVisibility() == PaletteVisibility.NEVER)
		{
			return ValidStatus.NOT_MULTI_VISIBLE;
		}

		// The collected inputs and outputs are matched against the attach points by name: the
		// point's variable name against the interface name.
		List<BlockInterface> blockInterfaces = new ArrayList<BlockInterface>();
		blockInterfaces.addAll(block.getInputInterfaces());
		blockInterfaces.addAll(block.getOutputInterfaces());
		Map<String, AttachPoint> points = new HashMap<String, AttachPoint>();
		for (AttachPoint point : element.getAttachPoints())
		{
			// Parameter input points are left out, so block interfaces are compared with the other
			// points only. A later point with the same variable name replaces an earlier one in
			// the map.
			if (point.getPointType() != PointType.IN_PARAMETER_POINT)
			{
				points.put(point.getVarName(), point);
			}
		}
		for (BlockInterface blockInterface : blockInterfaces)
		{
			AttachPoint point = points.get(blockInterface.getName());
			// An interface without an attach point of its name is surplus. Types are compared
			// ignoring case, and only when both sides have one, so a missing type is never
			// reported as invalid.
			if (point == null)
			{
				surplusInterfaces.add(blockInterface);
			}
			else if (point.getVarType() != null && blockInterface.getType() != null
					&& !point.getVarType().equalsIgnoreCase(blockInterface.getType()))
			{
				invalidInterfaces.add(blockInterface);
			}
		}
		// This is the reverse check: every attach point name that no block interface carries goes
		// into missingInterfaces. The names come from a HashMap, so their order is undefined.
		for (String name : points.keySet())
		{
			boolean found = false;
			for (BlockInterface blockInterface : blockInterfaces)
			{
				found |= name.equals(blockInterface.getName());
			}
			if (!found)
			{
				missingInterfaces.add(name);
			}
		}

		// Dependencies are resolved by name in the project library. Without a project library,
		// every dependency counts as missing.
		Library projectLibrary = getProjectLibrary(block);
		for (Dependency dependency : element.getDependencies())
		{
			if (projectLibrary == null || getElement(projectLibrary, dependency.getName()) == null)
			{
				missingDependencies.add(dependency);
			}
		}

		// Safety mismatch comes first, then missing dependencies, then any interface difference. A
		// block without a safety type skips the safety check. Example: a block with one surplus
		// interface and one missing dependency gives MISSING_DEPENDENCIES, while surplusInterfaces
		// still holds that interface.
		if (block.getSafetytype() != null && block.getSafetytype() != getSafetyTypeOfElement(element))
		{
			return ValidStatus.SAFETY_TYPE_MISMATCH;
		}
		if (!missingDependencies.isEmpty())
		{
			return ValidStatus.MISSING_DEPENDENCIES;
		}
		if (!missingInterfaces.isEmpty() || !surplusInterfaces.isEmpty() || !invalidInterfaces.isEmpty())
		{
			return ValidStatus.INTERFACE_MISMATCH;
		}
		return ValidStatus.OK;
	}

	private static Library getProjectLibrary(AbstractBlock block)
	{
		IProject project = getEclipseProject(block);
		return project == null ? null : LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);
	}

	private static IProject getEclipseProject(AbstractBlock block)
	{
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(block);
		return pasProject == null ? null : pasProject.getEclipseProject();
	}

	/**
	 * Linear scan with exact, case-sensitive names. A null library or name gives null.
	 */
	private static LibraryElement getElement(Library library, String elementName)
	{
		if (library == null || elementName == null)
		{
			return null;
		}
		for (LibraryElement element : library.getElements())
		{
			if (elementName.equals(element.getElementName()))
			{
				return element;
			}
		}
		return null;
	}
}
