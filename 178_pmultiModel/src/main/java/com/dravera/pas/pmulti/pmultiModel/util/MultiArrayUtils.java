/*
 * Builds objects for single elements of array interfaces. createArrayElement derives a new
 * variable object from the array's variable. getArrayInterfaceForElement finds the array's
 * interface instance under the element link without its tail, through the project's
 * MultiInstanceController, and builds an element instance from it.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Elements of the array interfaces of multi blocks. An element's link is the array's link with the
 * index (and the element type) appended, as for the array proxies of the interface model.
 */
public final class MultiArrayUtils
{
	private MultiArrayUtils()
	{
	}

	/**
	 * The variable of element index of the array variable; type is the element type as text.
	 */
	public static MultiDomainObject createArrayElement(MultiDomainObject array, AIfaceDataType elementDatatype,
			String type, Integer index)
	{
		// Example: for index 3 the link is the array link plus a segment "3" carrying the element
		// type, and both names below get the suffix "[3]".
		Link link = new LinkBuilder(array.getLink()).add(String.valueOf(index), type).toLink();
		MultiDomainObject element = new MultiDomainObject(link, array.getPasProject(), array.getContainingPage(),
				array.getBlock());
		// The element gets its own copy of the data type, not the array's object. A null element
		// type leaves it null.
		element.setDatatype(elementDatatype == null ? null : EcoreUtil.copy(elementDatatype));
		element.setSafetytype(array.getSafetytype());
		// Safety type and direction flags are taken from the array unchanged, and the array is set
		// as the variable parent.
		element.setInput(array.isInput());
		element.setOutput(array.isOutput());
		String suffix = "[" + index + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		element.setInterfaceName(array.getInterfaceName() + suffix);
		// When the array has no display name, the element's display name is just the suffix, for
		// example "[3]".
		element.setDisplayName((array.getDisplayName() != null ? array.getDisplayName() : "") + suffix); //$NON-NLS-1$
		element.setVariableParent(array);
		return element;
	}

	/**
	 * The interface instance of an array element, made from the instance of its array; null when
	 * the array has no instance.
	 */
	public static TInterfaceInstance getArrayInterfaceForElement(Project project, Link elementLink)
	{
		// The array is looked up under the element link with its tail removed. When there is no
		// instance there, the result is null.
		TInterfaceInstance array = MultiInstanceController.getInstance(project)
				.findInterfaceInstance(elementLink.removeTail());
		if (array == null)
		{
			return null;
		}
		TInterfaceInstance element = new TInterfaceInstance(array, array.getBlockInterface(), array.getProject(),
				elementLink);
		// The element's name is the array's interface name with the link's instance part in
		// brackets. It shares the array's block interface and project.
		element.setInterfaceName(array.getInterfaceName() + "[" + elementLink.getInstance() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
		return element;
	}
}
