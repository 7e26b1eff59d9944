/*
 * Holds a named, typed set of initializer objects twice: an ordered list that defines output order
 * and equality, and a lowercased name index for lookup. add keeps both in step; sortByList and
 * sort reorder only the list, so the index stays valid. copy builds a new template through add
 * with clones of every object.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class InitializerTemplate implements CommonInitializerTemplate
{
	/** Serial version UID. */
	private static final long serialVersionUID = 6814834245478312959L;

	/** Logger instance. */
	private static final Logger logger = Logger.getLogger(InitializerTemplate.class);

	private ETypeData typeEnum = null;

	private String name = "";

	/**
	 * Order matters: getInitializerObjects, equals and toString all follow it.
	 */
	private ArrayList<IInitializerObject> objects = new ArrayList<IInitializerObject>();

	/** All initialized objects by name. */
	private final TreeMap<String, IInitializerObject> objectsByName = new TreeMap<>();

	public String getTypeTemplateReference()
	{
		return this.name;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public ETypeData getTypeEnum()
	{
		return typeEnum;
	}

	public boolean hasObjects()
	{
		return this.objects.size() > 0;
	}

	@Override
	public void add(IInitializerObject pinitializerObject)
	{
		objects.add(pinitializerObject);
		if (pinitializerObject.getElementName() != null)
		{
			// Objects without a name go only into the list; a repeated name replaces the earlier
			// map entry while both objects stay in the list.
			objectsByName.put(
				StringCache.intern(pinitializerObject.getElementName().toLowerCase()), pinitializerObject);
		}
	}

	@Override
	public String toString()
	{
		String sb = "" + this.name + "\n"
					+ typeEnum
					+ "\n"
					+ objects.toString()
					+ "\n\n";
		return sb;
	}

	public InitializerTemplate(String pname, ETypeData ptypeEnum)
	{
		this.name = StringCache.intern(pname);
		this.typeEnum = ptypeEnum;

	}

	@Override
	public int compareTo(IBaseTemplate arg0)
	{
		return this.getName().compareToIgnoreCase(arg0.getName());
	}

	@Override
	public <T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> walker)
	{
		if (walker != null)
		{
			walker.traverseInitializerTemplate(this);
		}
	}

	/* Reorders the initializer objects according to the given list of names. */
	@Override
	public boolean sortByList(List<String> sortedList)
	{
		IInitializerObject initObject;

		// The first pass resolves every name before anything changes, so a missing name returns
		// false with the list untouched.
		ArrayList<IInitializerObject> newList = new ArrayList<IInitializerObject>();
		for (String initName : sortedList)
		{
			initObject = getInitializerObjectByName(initName);
			if (initObject != null)
				newList.add(initObject);
			else
			{
				logger.error(String.format("[Internal error] initializer with name %s not found", initName));
				return false;
			}
		}

		// When the names cover every object, the resolved list simply replaces the old one.
		if (newList.size() == objects.size())
		{
			objects = newList;
			return true;
		}
		int remainedObjetsIndex = 0;
		// Otherwise each named object is moved to the front in the given order and the rest keep
		// their relative order after them: [a, b, c] with names [c, a] becomes [c, a, b].
		for (String initName : sortedList)
		{
			initObject = getInitializerObjectByName(initName);
			if (initObject != null)
			{
				objects.remove(initObject);
				objects.add(remainedObjetsIndex++, (IInitializerObjectIntern) initObject);
			}
			else
			{
				logger.error(String.format("[Internal error] initializer with name %s not found", initName));
				return false;
			}
		}

		return true;
	}

	@Override
	public IInitializerObject getInitializerObjectByName(String initName)
	{
		// Lowercases the query to match the keys stored by add; unknown names give null.
		return objectsByName.get(initName.toLowerCase());
	}

	@Override
	public InitializerTemplate copy()
	{
		InitializerTemplate copiedTemplate = new InitializerTemplate(name, typeEnum);
		if (objects != null && objects.size() > 0)
		{
			for (IInitializerObject currentInitializer : objects)
			{
				// Clones go through add, so the copy's name index points at the clones, not at the
				// originals.
				copiedTemplate.add(currentInitializer.clone());
			}
		}
		return copiedTemplate;
	}

	@Override
	public List<IInitializerObject> getInitializerObjects()
	{
		// Returns a read-only snapshot; later add or sort calls do not show through it.
		List<IInitializerObject> myList = new ArrayList<IInitializerObject>();
		myList.addAll(this.objects);

		return Collections.unmodifiableList(myList);
	}

	public void sort(Comparator<IInitializerObject> pComparator)
	{
		// Reorders only the list; lookups by name are unaffected.
		Collections.sort(this.objects, pComparator);
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((objects == null) ? 0 : objects.hashCode());
		result = prime * result + ((objectsByName == null) ? 0 : objectsByName.hashCode());
		// Lowercases the name so the hash agrees with the case-insensitive name check in equals.
		result = prime * result + ((name == null) ? 0 : name.toLowerCase().hashCode());
		result = prime * result + ((typeEnum == null) ? 0 : typeEnum.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean result;

		if (this == obj)
		{
			result = true;
		}
		else if (obj == null || !(obj instanceof IInitializerTemplate))
		{
			result = false;
		}
		else
		{
			IInitializerTemplate other = (IInitializerTemplate) obj;
			result =
					this.typeEnum == other.getTypeEnum()
							&& this.name.equalsIgnoreCase(other.getName())
							&& this.objects.equals(other.getInitializerObjects());
		}

		return result;
	}
}
