package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps information about the dimensions of an array. 
 */
public class ArrayDimensions {

	private List<Integer> dimensions = new ArrayList<Integer>();
	
	/**
	 * Constructor.
	 * @param dimensionRanges	Ranges of the dimensions. Must start with index 0.
	 */
	public ArrayDimensions(Iterable<? extends IRange> dimensionRanges) {
		/* Ranges must start with 0 */
		for (IRange r : dimensionRanges) {
			
			// Only zero-based ranges are accepted, so the size of a dimension is upper plus one.
			if (r.lower() != 0L)
				throw new IllegalArgumentException("All dimension ranges must start with 0.");
			
			// Example: range 0..4 gives a dimension of size 5. The bound is narrowed to int.
			dimensions.add((int) r.upper() + 1);
		}
	}
	
	/**
	 * Returns the size of the dimension at specified index.
	 * @param index		Index of the dimension.
	 * @return	Size of the dimension.
	 */
	public int getDimension(int index) {
		return dimensions.get(index);
	}
	
	/**
	 * @return	The number of dimensions. 
	 */
	public int getNumberOfDimensions() {
		return dimensions.size();
	}
	
	/**
	 * @return	The number of fields in the array.
	 */
	public int getElementCount() {
		int count = 1;
		// Product of all sizes; no dimensions gives 1. Example: [3, 4] gives 12. Large sizes
		// overflow int without warning.
		for (Integer d : dimensions)
			count = count * d;
		return count;
	}
	
	/**
	 * Calculates the index of an element in the array from an index list.
	 * @param indexList	List with the scalar index of the element in every dimension. 
	 * 					Must contain an index for every dimension and every index must
	 * 					be within the corresponding range. 
	 * @return	The index in this array.
	 */
	public int getIndexFromIndexList(List<Integer> indexList) {
		
		int offset = 0;
		int multiplier = 1;
		
		// Row-major order with the last index varying fastest. Example: dimensions [3, 4], indices
		// [2, 1] give 1 + 2*4 = 9.
		for (int i = indexList.size() - 1; i >= 0; i--) { // iterate dimensions reversely
			offset += indexList.get(i) * multiplier;
			multiplier *= dimensions.get(i);
		}
		
		return offset;
	}
	
	/**
	 * Calculates the index list from the offset in the array
	 * @param offset	The offset of the element in the array
	 * @return	The index list representing the element. The index list contains of a scalar index for every dimension.
	 */
	public List<Integer> getIndexListFromIndex(int offset) {
		
		List<Integer> indexList = new ArrayList<Integer>();
		
		// Inverse of the row-major mapping. Example: offset 9 in [3, 4] gives [2, 1]. Offsets
		// beyond the element count wrap in the first dimension.
		for (int i = dimensions.size() - 1; i >= 0; i--) {
			int dimLength = dimensions.get(i);
			indexList.add(offset % dimLength);
			offset /= dimLength;
		}
		
		// Digits are collected from the last dimension first, so the list is reversed into
		// dimension order.
		Collections.reverse(indexList);
		return indexList;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("[");
		for (int i = 0; i < dimensions.size(); i++) {
			boolean lastDim = i == dimensions.size() - 1;
			sb.append(new Range(0L, dimensions.get(i) - 1).toString()).append(lastDim ? "" : ", ");
		}
		sb.append("]");
		return sb.toString();
	}
}
