/*
 * Models an array type as an ordered list of subranges, one per dimension, plus a reference to the
 * element type. The dimensions object is built on first request by running a CalcArrayElements
 * walker over this node, then cached. Byte size, dimension count, interface strings and matches
 * read the subrange bounds directly. Element counts multiply through nested arrays by following
 * the element type while it is itself an array. Interface strings encode each bound pair, then a
 * lowercase element signature in which complex element types are replaced by an MD5 hex digest.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.CalcArrayElements;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;

import java.util.ArrayList;

public class ArrayType extends AType
{
	private static final long	serialVersionUID	= -7565420082419173942L;

	/**
	 * Filled by addSubrange in declaration order; the index in this list is the dimension index
	 * that matches compares.
	 */
	private final ArrayList<RangeExpression> subranges = new ArrayList<>();

	private TypeReference				elementType;

	/**
	 * Stays null until getDimensions first runs, then holds the cached result for the life of the
	 * object.
	 */
	private ArrayDimensions				dimensions				= null;


	public ArrayType()
	{
		super(ETypes.ARRAY);
	}


	/**
	 * acceptWalker dispatches to traverseArrayType(this), so the walker sees this node and
	 * collects the per-dimension values that ArrayDimensions is built from.
	 */
	private void calculateDimensions()
	{
		final CalcArrayElements calc = new CalcArrayElements();
		acceptWalker(calc);
		dimensions = new ArrayDimensions(calc.getDimValues());
	}


	/**
	 * Recurses once per nesting level: if this level holds 2 elements and its element array holds
	 * 3, the result is 2 * 3 = 6.
	 */
	public long getElementCount()
	{
		// Remark if Nested: get SubType -> cast to ArrayType -> get its elem count -> multiply with elem count.

		return getElementCountWithoutNested() * (isNestedArray() ? (((ArrayType) getUnderlyingType()).getElementCount()) : 1);
	}


	public long getElementCountWithoutNested()
	{
		return getDimensions().getElementCount();
	}


	/**
	 * Lazy: the first call pays for the walker run, and later calls return the same object.
	 */
	public ArrayDimensions getDimensions()
	{
		if (dimensions == null)
		{
			calculateDimensions();
		}
		return dimensions;
	}


	@Override
	public void acceptWalker(final IAstWalker walker)
	{
		walker.traverseArrayType(this);
	}


	/**
	 * This is the element type.
	 * 
	 * E.g.: TYPE x ARRAY(1,3,4) OF XYZType
	 * 
	 * It returns XYZType
	 */
	public IType getUnderlyingType()
	{
		// Stays null when no element reference is set; isNestedArray checks the reference before
		// reaching this point.
		IType type = null;

		// Null if no element type has been set.
		if (elementType != null)
		{
			type = elementType.getReferencedType();
		}

		return type;
	}


	/**
	 * Returns the reference to the underlying type (element type).
	 * 
	 * @see ArrayType#getUnderlyingType()
	 */
	public TypeReference getElementTypeReference()
	{
		return this.elementType;
	}


	public void setElementTypeReference(final TypeReference elementType)
	{
		this.elementType = elementType;
	}


	public void addSubrange(final RangeExpression range)
	{
		this.subranges.add(range);
	}


	@Override
	public String toString()
	{
		// Output has the form "name : ARRAY <dimensions> OF elementName"; calling getDimensions
		// here can trigger the walker run.
		final StringBuilder sb = new StringBuilder();
		if (getTypeName() != null)
		{
			sb.append(getTypeName()).append(" : ");
		}

		sb.append("ARRAY ").append(getDimensions()).append(" OF ");
		if (elementType != null)
		{
			sb.append(elementType.getName());
		}
		return sb.toString();
	}


	public boolean isNestedArray()
	{
		if (elementType == null)
		{
			return false;
		}
		else
		{
			// True only when the element reference resolves to a type whose qualifier is ARRAY.
			return (getUnderlyingType()).getTypeQualifier() == ETypes.ARRAY;
		}
	}


	/**
	 * Any derived?
	 */
	@Override
	public boolean isAnyDerived()
	{
		return true;
	}


	/**
	 * Complex type?
	 */
	@Override
	public boolean isComplex()
	{
		return true;
	}


	/** This returns the byte size of the memory consumpion of the type. */
	@Override
	public int getTypeSize()
	{
		// calculate size of each element
		final int elemSize = this.getUnderlyingType().getTypeSize();

		// build array size
		long arraySize = 1;
		// Starting from 1 means an array with no subranges counts as one element, so its size
		// equals elemSize; with ranges 1..3 and 0..4 and 4-byte elements the size is 60.
		for (final RangeExpression r : getRanges())
		{
			// Each dimension contributes upper minus lower plus one, e.g. ranges 1..3 and 0..4 give
			// 3 * 5 = 15 elements.
			arraySize *= r.getUpperBound() - r.getLowerBound() + 1;
		}

		// return memory size
		return (int) arraySize * elemSize;
	}


	public int getNumberOfDimensions()
	{
		return subranges.size();
	}


	public ArrayList<RangeExpression> getRanges()
	{
		return subranges;
	}


	/**
	 * With ranges 1..3 and 0..4 and an elementary element named INT, the result is
	 * "[#array#@$1,3$0,4$int]"; with no ranges the "$" separators are left out entirely.
	 */
	@Override
	public String getInterfaceString() throws InternalCompilerException
	{
		final StringBuilder sb = new StringBuilder();

		sb.append("[#ARRAY#@");

		if (subranges.size() != 0)
		{
			for (final RangeExpression subrange : subranges)
			{
				sb.append("$");
				sb.append(subrange.getLowerBound());
				sb.append(",");
				sb.append(subrange.getUpperBound());
			}
			sb.append("$");
		}

		// Unwrapping a redefined element type makes the signature depend on the type it redefines,
		// not on its alias.
		IType elemType = this.getElementTypeReference().getReferencedType();
		// We unwrap the type if it is a redefined type.
		if (elemType instanceof RedefinedType)
		{
			elemType = ((RedefinedType) elemType).getUnderlyingType();
		}

		if (elemType != null)
		{
			// Complex element types contribute the MD5 hex of their own lowercased interface
			// string, keeping the signature length fixed; enum and elementary types append their
			// own string, and any other type appends its name.
			if (elemType.isComplex())
			{
				sb.append(Md5Calculator.encodeHexString(Md5Calculator.calcMD5(elemType.getInterfaceString().toLowerCase())));
			}
			else if (elemType instanceof EnumerationType)
			{
				sb.append(elemType.getInterfaceString().toLowerCase());
			}
			else if (elemType instanceof ElementaryType)
			{
				sb.append(elemType.getInterfaceString().toLowerCase());
			}
			else
			{
				sb.append(elemType.getTypeName());
			}
		}

		sb.append("]");

		return sb.toString().toLowerCase();
	}


	/**
	 * Same layout as getInterfaceString, but every element contribution comes from the data access
	 * string, so a safe elementary element adds its SAFE-prefixed name.
	 */
	@Override
	public String getDataAccessInterfaceString() throws InternalCompilerException
	{
		final StringBuilder sb = new StringBuilder();

		sb.append("[#ARRAY#@");

		if (subranges.size() != 0)
		{
			for (final RangeExpression subrange : subranges)
			{
				sb.append("$");
				sb.append(subrange.getLowerBound());
				sb.append(",");
				sb.append(subrange.getUpperBound());
			}
			sb.append("$");
		}

		IType elemType = this.getElementTypeReference().getReferencedType();
		// We unwrap the type if it is a redefined type.
		if (elemType instanceof RedefinedType)
		{
			elemType = ((RedefinedType) elemType).getUnderlyingType();
		}

		if (elemType != null)
		{
			if (elemType.isComplex())
			{
				sb.append(Md5Calculator.encodeHexString(Md5Calculator.calcMD5(elemType.getDataAccessInterfaceString().toLowerCase())));
			}
			else if (elemType instanceof EnumerationType)
			{
				sb.append(elemType.getDataAccessInterfaceString().toLowerCase());
			}
			else if (elemType instanceof ElementaryType)
			{
				sb.append(elemType.getDataAccessInterfaceString().toLowerCase());
			}
			else
			{
				sb.append(elemType.getTypeName());
			}
		}

		sb.append("]");

		return sb.toString().toLowerCase();
	}


	@Override
	public boolean matches(final IType t)
	{
		// Requires an equal element type reference and the same number of dimensions; the loop
		// then demands identical lower and upper bounds at every index.
		if (t instanceof ArrayType && t.getTypeQualifier() == this.getTypeQualifier() && ((ArrayType) t).getElementTypeReference().equals(this.getElementTypeReference())
				&& ((ArrayType) t).getRanges().size() == this.getRanges().size())
		{
			for (int i = 0; i < this.getRanges().size(); i++)
			{
				if (((RangeExpression) ((ArrayType) t).getRanges().get(i)).getLowerBound() != this.getRanges().get(i).getLowerBound() || ((RangeExpression) ((ArrayType) t).getRanges().get(i)).getUpperBound() != this.getRanges().get(i)
						.getUpperBound())
				{
					return false;
				}
			}
			return true;
		}

		return false;
	}


	@Override
	public int getNestingLevel(final INestingCalculation nestingCalculate)
	{
		// The nesting level comes from the strategy object, which receives this array as the
		// argument.
		return nestingCalculate.calcNestingLevel(this);
	}
}
