/*
 * Stores initializers for an array keyed by index ranges, so one object can cover many elements.
 * add files each object under a copy of its own range; getInitializerObjects expands every range
 * into one clone per index, each named by its flat index. getInitializerObjectByName turns an
 * "array.i.j" descriptor into an index list, checks it against the dimensions, maps it to a flat
 * index and returns the stored object whose range contains that index.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayDimensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArrayInitializerTemplate implements CommonInitializerTemplate
{
	/** Serial versionUID. */
	private static final long serialVersionUID = 2448028146253012016L;



	/** Name of this template. */
	protected String name = "";

	/**
	 * Gives the size of each dimension and converts an index list into a flat index.
	 */
	protected final ArrayDimensions dimensions;

	/**
	 * Insertion-ordered, so expanded object lists follow the order of add calls.
	 */
	protected RangeMap<IInitializerObject> elementMap = new RangeMap<>();


	public ArrayInitializerTemplate(String pname, ArrayDimensions pdimensions)
	{
		this.name = StringCache.intern(pname);
		this.dimensions = pdimensions;
	}

	/**
	 * Puts the same object instances into the new map; nothing is cloned here, unlike
	 * InitializerTemplate.copy.
	 */
	public ArrayInitializerTemplate(ArrayInitializerTemplate other)
	{
		this(other.name, other.dimensions);
		this.elementMap.putAll(other.elementMap);
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public ETypeData getTypeEnum()
	{
		return ETypeData.ARRAY;
	}

	public RangeMap<IInitializerObject> getElementMap()
	{
		return elementMap;
	}

	@Override
	public List<IInitializerObject> getInitializerObjects()
	{
		return Collections.unmodifiableList(getObjectList());
	}

	@Override
	public IInitializerObject getInitializerObjectByName(String pname)
	{
		checkIdentifier(pname);

		// substring(6) strips the six-character "array." prefix; "Array.1.2" yields "1.2" and then
		// the list [1, 2].
		List<Integer> indices = parseIndices(pname.substring(6));
		checkIndexList(indices);

		// Must come after checkIndexList, which ensures one index per dimension and each index
		// below its dimension size.
		final int index = dimensions.getIndexFromIndexList(indices);
		IInitializerObject result = elementMap.getByIndex(index);

		if (result != null)
		{
			// Renames the stored object itself, which may stand for a whole range, to the
			// requested descriptor, lowercased by the setter.
			result.setElementName(pname);
		}

		return result;
	}

	@Override
	public void add(IInitializerObject pinitializerObject)
	{
		// Map semantics apply: a key equal to an existing range replaces the earlier object.
		elementMap.put(pinitializerObject.getRange(), pinitializerObject);
	}

	public boolean hasObjects()
	{
		return !elementMap.isEmpty();
	}

	@Override
	public <T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> walker)
	{
		if (walker != null)
		{
			walker.traverseInitializerTemplate(this);
		}
	}

	@Override
	public ArrayInitializerTemplate copy()
	{
		return new ArrayInitializerTemplate(this);
	}

	@Override
	public int compareTo(IBaseTemplate other)
	{
		return this.getName().compareToIgnoreCase(other.getName());
	}

	@Override
	public boolean sortByList(List<String> list) {
		return true;
	}

	public void sort(Comparator<IInitializerObject> comparator)
	{
		// Does nothing.
	}

	@Override
	public String toString()
	{
		String sb = this.name + "\n"
					+ "ARRAY\n"
					+ elementMap
					+ "\n\n";
		return sb;
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean result;

		if (this == obj)
		{
			result = true;
		}
		else if (obj == null || getClass() != obj.getClass())
		{
			result = false;
		}
		else
		{
			ArrayInitializerTemplate other = (ArrayInitializerTemplate) obj;
			// Compares the expanded per-index lists from getInitializerObjects rather than the raw
			// range maps.
			result = this.name.equalsIgnoreCase(other.name)
					&& this.getInitializerObjects().equals(other.getInitializerObjects());
		}

		return result;
	}

	@Override
	public int hashCode()
	{
		int hash = 0;
		for (int i = 0; i < name.length(); ++i)
		{
			// Folds each character lowercased in the manner of String.hashCode, so names differing
			// only in case hash the same, matching the equalsIgnoreCase in equals; elements do not
			// affect the hash.
			hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(name.charAt(i)));
		}
		return hash;
	}

	//////////
	// private methods
	//////////
	/** Adds all initObjects which are specified by the given map entry to the object list. */
	private void addObjectsForEntry(List<IInitializerObject> objectList, Map.Entry<Range, IInitializerObject> entry)
	{
		final IRange range = entry.getKey();
		final IInitializerObject initObject = entry.getValue();

		// Bounds are inclusive: a range 2..4 produces three clones, for indices 2, 3 and 4.
		for (long index = range.lower(); index <= range.upper(); index++)
		{
			// Cloning leaves the shared range object unchanged while each copy gets its own name
			// and single-index range.
			IInitializerObject newObject = initObject.clone();
			final String descriptor = ArrayIndexHandler.elementDescriptorFromIndex(dimensions, (int) index);

			newObject.setElementName(descriptor);
			newObject.setRange(new Range(index));

			objectList.add(newObject);
		}
	}

	/** Returns the a list of all initializer objects of the element map.
	 *  Objects in ranges will be split and returned as single objects.
	 *  However the element names and ranges will be individually correct. */
	private List<IInitializerObject> getObjectList()
	{
		List<IInitializerObject> objectList = new ArrayList<>();

		for (Map.Entry<Range, IInitializerObject> currentEntry : elementMap.entrySet())
		{
			addObjectsForEntry(objectList, currentEntry);
		}

		return objectList;
	}

	/** Parses the index part of an array descriptor, e.g. 0.0.0 of Array.0.0.0,
	 *  and returns the corresponding indices as list.
	 *   - It does not check the array range. */
	private List<Integer> parseIndices(String str)
	{
		List<Integer> result = new ArrayList<>();
		// Integer.parseInt throws NumberFormatException for any part that is not a number, such as
		// the empty part in "1..2".
		final String[] indexStrings = str.split("\\.");
		for (int i = 0; i < indexStrings.length; ++i)
		{
			result.add(Integer.parseInt(indexStrings[i]));
		}

		return result;
	}

	private boolean isInRange(List<Integer> indexList)
	{
		boolean result = true;

		for (int i = 0; i < indexList.size(); ++i)
		{
			final int index = indexList.get(i);
			// Only the upper bound is checked: with dimensions [3, 4], the index list [2, 4] fails
			// because 4 is not below 4.
			if (index >= this.dimensions.getDimension(i))
			{
				result = false;
				break;
			}
		}

		return result;
	}

	private boolean isValidIndexList(List<Integer> indexList)
	{
		boolean result = (this.dimensions.getNumberOfDimensions() == indexList.size());
		result = result && isInRange(indexList);
		return result;
	}

	/** Checks the given identifier.
	 *  @exception IllegalArgumentException If an unsupported identifier is passed. */
	private void checkIdentifier(String pidentifier)
	{
		// The prefix test ignores case, so "ARRAY.0" is accepted.
		if (!pidentifier.toLowerCase().startsWith("array."))
		{
			throw new IllegalArgumentException(
				String.format("Invalid initializer identifier \"%s\".", pidentifier));
		}
	}

	/** Checks the given index list if valid for this initializer.
	 *  @exception IllegalArgumentException If index list is invalid. */
	private void checkIndexList(List<Integer> indexList)
	{
		if (!isValidIndexList(indexList))
		{
			throw new IllegalArgumentException("Invalid initializer index.");
		}
	}

	protected class RangeMap<T> extends LinkedHashMap<Range, T>
	{
		/** Serial version UID. */
		private static final long serialVersionUID = 6511063867841106943L;

		public T put(IRange prange, T pobject)
		{
			// Wraps any IRange in a new Range so every key has the map's key type.
			return this.put(new Range(prange), pobject);
		}

		/** Returns a value of a map object if its range envelopes the value. */
		public T getByIndex(long pindex)
		{
			T result = null;

			for (Map.Entry<Range, T> currentObject : this.entrySet())
			{
				// Linear scan in insertion order; the first range containing the index wins, and
				// no match gives null.
				if (currentObject.getKey().contains(pindex))
				{
					result = currentObject.getValue();
					break;
				}
			}

			return result;
		}
	}
}
