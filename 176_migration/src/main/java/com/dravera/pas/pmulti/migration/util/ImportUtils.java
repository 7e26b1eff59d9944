/*
 * Helpers for importing model data. They copy version metadata onto a model object, parse stored
 * timestamps in either of two text layouts, and find a component block type by name within a
 * project's program root.
 */
package com.dravera.pas.pmulti.migration.util;

import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImportUtils
{
	private static final String datePatternPreR13 = "yyyy-MM-dd HH:mm:ss.SSS";

	public static void updatePObjectInfo(PVersionObject pObject, Date creationDate, Date lastModificationDate, String author, String comment)
	{
		// A null target is silently ignored; null arguments are written through as they are.
		if (pObject != null)
		{
			pObject.setCreationDate(creationDate);
			pObject.setLastModificationDate(lastModificationDate);
			pObject.setAuthor(author);
			pObject.setComment(comment);
		}
	}

	public static Date parseDate(String dateValue)
	{
		// The formatter locale comes from the platform setting when one is set, otherwise from the
		// JVM default. New formatters are built on each call, so no formatter state is shared
		// between callers.
		String localeName = Utils.getCurrentLocale();
		Locale locale = localeName != null ? new Locale(localeName) : Locale.getDefault();
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS", locale);

		DateFormat dateFormatPre13 = new SimpleDateFormat(datePatternPreR13, locale);

		try
		{
			if(dateValue == null)
			{
				return null;
			}
			// The layout with a dash between date and time is tried first. Only a ParseException
			// sends the value on to the space-separated layout, and if that also fails the method
			// returns null instead of throwing.
			return dateFormat.parse(dateValue);
		}
		catch(ParseException e)
		{
			// Fall back to the pre-R13 pattern
			try
			{
				return dateFormatPre13.parse(dateValue);
			}
			catch(ParseException e1)
			{
			}
		}

		return null;
	}

	/**
	 * Finds the Component Block Type with the given name for the specified
	 * project.
	 */
	public static ComponentBlockType findCbType(Project project, String typeName)
	{
		PasMultiProgram multiProgram = MultiModelUtils.getMultiRoot(project);
		for (PBaseObject pObject : multiProgram.getComponentBlockTypesContainer().getChildren())
		{
			// Children that are not component block types are skipped. The first name that matches
			// while ignoring case is returned, or null when none matches.
			if (pObject instanceof ComponentBlockType)
			{
				ComponentBlockType cbType = (ComponentBlockType) pObject;
				if (cbType.getName().equalsIgnoreCase(typeName))
				{
					return cbType;
				}
			}
		}
		return null;
	}
}
