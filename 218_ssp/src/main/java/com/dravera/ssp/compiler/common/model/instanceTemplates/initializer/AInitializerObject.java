/*
 * Holds the state shared by initializer objects: a lowercased element name, a data type, an
 * optional numeric value, a leaf flag and an optional range. Subclasses add equals, cloning and
 * reference-name handling, and reuse equalsContent, whose per-field helpers treat two nulls as
 * equal. Names are lowercased whenever they are set, so later lookups and comparisons can ignore
 * case. Templates place these objects by their range, and a walker visits them through
 * acceptWalker.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.math.BigDecimal;
import java.util.Objects;

public abstract class AInitializerObject implements IInitializerObjectIntern
{
	/** Serial version UID. */
	private static final long serialVersionUID = -3414095389629500879L;

	/** This is just the element name of this initializer given by the source code. */
	protected String elementName;

	/** The data type of the initializer. */
	protected ETypeData typeEnum = ETypeData.UNDEFINED;

	/** Given value for leaf elements.
	 * Can be a float in a Number. */
	protected Number value;

	/**
	 * True when the object carries a value itself rather than a reference; subclasses print the
	 * value only when this is set.
	 */
	protected boolean leaf = false;

	protected IRange range;


	protected AInitializerObject(String pname)
	{
		// A null name leaves elementName null; otherwise it is lowercased, so "Foo" and "foo"
		// become the same name.
		if (pname != null)
			this.elementName = StringCache.intern(pname.toLowerCase());
	}

	/**
	 * Copies field by field; value and range are shared references, not duplicated.
	 */
	protected AInitializerObject(AInitializerObject pother)
	{
		this.elementName = pother.elementName;
		this.leaf = pother.leaf;
		this.typeEnum = pother.typeEnum;
		this.value = pother.value;
		this.range = pother.range;
	}

	protected AInitializerObject()
	{
	}

	@Override
	public String getElementName()
	{
		return elementName;
	}

	@Override
	public ETypeData getTypeEnum()
	{
		return typeEnum;
	}

	public String getValue()
	{
		// Gives "" when no value is set, so callers can concatenate the result without a null
		// check.
		String result = "";
		if (value != null)
		{
			result = value.toString();
		}

		return result;
	}

	public Number getValueObject()
	{
		return value;
	}

	@Override
	public IRange getRange()
	{
		// Falls back to Range.zero() when no range was set instead of handing out the null field.
		return (range != null) ? range : Range.zero();
	}

	@Override
	public abstract String getReferenceName();

	@Override
	public void setElementName(String name)
	{
		// A null name is ignored and the old name is kept.
		if (name != null)
			this.elementName = StringCache.intern(name.toLowerCase());
	}

	@Override
	public void setValue(Number pvalue)
	{
		value = pvalue;
	}

	@Override
	public void setLeaf(boolean pleaf)
	{
		this.leaf = pleaf;
	}

	@Override
	public void setTypeEnum(ETypeData ptypeEnum)
	{
		this.typeEnum = ptypeEnum;
	}

	@Override
	public abstract void setReferenceName(String pstructureName);

	@Override
	public void setRange(IRange prange)
	{
		this.range = prange;
	}

	@Override
	public boolean isLeaf()
	{
		return leaf;
	}

	@Override
	public <T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> walker)
	{
		if (walker != null)
		{
			walker.traverseInitializerObject(this);
		}
	}

	@Override
	public abstract AInitializerObject clone();

	@Override
	public int hashCode()
	{
		return Objects.hash(elementName, typeEnum, value, leaf, range);
	}

	/**
	 * Compares by decimal text, so an Integer 5 and a Long 5 match, but BigDecimal.equals also
	 * compares scale: 1 against 1.0 gives "1" and "1.0", which differ.
	 */
	protected boolean equalsNumbers(Number o1, Number o2)
	{
		boolean result = false;
		if (o1 == null && o2 == null)
		{
			result = true;
		}
		else if (o1 != null && o2 != null)
		{
			BigDecimal bd1 = new BigDecimal(o1.toString());
			BigDecimal bd2 = new BigDecimal(o2.toString());
			result = bd1.equals(bd2);
		}
		return result;
	}

	/**
	 * Ignores case; null equals only null.
	 */
	protected boolean equalsStrings(String o1, String o2)
	{
		boolean result = false;
		if (o1 == null && o2 == null)
		{
			result = true;
		}
		else if (o1 != null && o2 != null)
		{
			result = o1.equalsIgnoreCase(o2);
		}
		return result;
	}

	protected boolean equalsRanges(IRange o1, IRange o2)
	{
		boolean result = false;
		if (o1 == null && o2 == null)
		{
			result = true;
		}
		else if (o1 != null && o2 != null)
		{
			result = o1.equals(o2);
		}
		return result;
	}

	protected boolean equalsContent(AInitializerObject other)
	{
		final boolean result = equalsStrings(elementName, other.elementName)
						&& typeEnum == other.typeEnum
						&& equalsNumbers(value, other.value)
						&& leaf == other.leaf
						&& equalsRanges(range, other.range);
		return result;
	}
}
