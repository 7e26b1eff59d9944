/*
 * Builds the dotted prefix for the variables of a page definition by walking its parents upward
 * until one is not a PObject.
 */
package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import org.eclipse.emf.ecore.EObject;

/**
 * Paths of the variables of the multi pages.
 */
public final class ICMUtils
{
	private static final char SEPARATOR = '.';

	private ICMUtils()
	{
	}

	/**
	 * The path of the objects above the page definition, from the project down, each name
	 * followed by a dot; the page definition's own name and those of its variables follow it.
	 */
	public static String getPath(PageDefinition pageDefinition)
	{
		StringBuilder path = new StringBuilder();
		// A null page definition, or one whose parent is not a PObject, gives an empty path.
		EObject parent = pageDefinition == null ? null : pageDefinition.getParent();
		while (parent instanceof PObject)
		{
			// Inserting the dot first and then the name, both at index 0, leaves "name." in front
			// of what was already built. A definition under A, which is under P, yields "P.A.".
			path.insert(0, SEPARATOR).insert(0, ((PObject) parent).getName());
			parent = ((PObject) parent).getParent();
		}
		return path.toString();
	}
}
