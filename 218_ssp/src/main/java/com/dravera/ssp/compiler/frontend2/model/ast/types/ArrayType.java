package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.ast.Type;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * This class represents a array type.
 * 
 *
 */
public class ArrayType extends Type {

	private static final long SERIAL_VERSION = -4487202497690724429L;

	/**
	 * Dimensions keep insertion order, so index 0 in getDim is the first added range.
	 */
	private final LinkedList<Range> dims = new LinkedList<Range>();

	private Type base = null;

	/**
	 * Constructor for Array type.
	 */
	public ArrayType() {
		// 1101 is the array type code; isFailsafe uses the same value to recognise nested arrays.
		super(1101);
	}

	/**
	 * Adds a specified range to the type description.
	 * 
	 * @param range
	 *            Range to add.
	 */
	public void addDim(final Range range) {
		this.dims.add(range);
	}

	/**
	 * Retrieves the range at a specified index.
	 * 
	 * @param index
	 *            Index to access.
	 * @return Range at the list index.
	 */
	public Range getDim(final int index) {
		return this.dims.get(index);
	}

	/**
	 * Get the number of defined array (sub-)dimensions.
	 * 
	 * @return number of dimensions.
	 */
	public int getNumDims() {
		return this.dims.size();
	}

	/**
	 * Sets the base (element) type of the array.
	 * 
	 * @param base
	 *            Type to be the inner type.
	 */
	public void setBase(final Type base) {
		this.base = base;
	}

	/**
	 * Retrieves the inner type of the array.
	 * 
	 * @return Inner type.
	 */
	public Type getBase() {
		return this.base;
	}

        @Override
        public String toString() {
            // Renders, for example, two ranges 0..3 and 1..2 as "<token>[0..3,1..2] OF <base>";
            // base must be set or this throws.
            Token t = new Token(getType());
            StringBuilder ranges = new StringBuilder(t.toString() + "[");
            
            ListIterator<Range> rangeI = dims.listIterator();
            
            while (rangeI.hasNext()){
                Range range = rangeI.next();
                ranges.append(range.lower() + ".." + range.upper());
                // Separator goes only between ranges, never after the last one.
                if (rangeI.hasNext()) {
                    ranges.append(",");
                }
            }
            ranges.append("] OF " + base.toString());
            return ranges.toString();
        }

        /**
	 *
	 * @return 	True if the innermost non-array base type lies in the type code range 1500..1514,
         * otherwise false.
	 */
	@Override
	public boolean isFailsafe() {
		boolean failsafe = false;
		
		Type baseType = getBase();
		// Unwraps nested arrays until a non-array base is reached; a null base at any level
		// throws.
		while (baseType.getType() == 1101) {
			baseType = ((ArrayType)baseType).getBase();
		}
		
		// Both bounds are inclusive, so codes 1500 and 1514 count as failsafe.
		if ((baseType.getType() >= 1500 
			&& baseType.getType() <= 1514)) {
			failsafe = true;
		}
		
		return failsafe;
	}
}
