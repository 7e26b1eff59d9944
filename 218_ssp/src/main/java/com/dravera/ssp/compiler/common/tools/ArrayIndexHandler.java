package com.dravera.ssp.compiler.common.tools;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayDimensions;

import java.util.List;

/**
 * Index conversions for row-major arrays. Example: bounds [1..2][3..5] with index 4 give the
 * indices {1,1}, or "2.4" with offsets added.
 */
public final class ArrayIndexHandler 
{
	/**** 
	 * builds a dotted representation of a particular element in an array, e.g. 4.3.1 for a[][][] or arr[1..10][3..7][4..5]]
	 * assumes row-major order!!!
	 * 
	 * @param bounds bounds vector
	 * @param index linearized index 
	 * @param removeOffset if true then the offset, e.g. [3..7][3..7] will not be added resulting in 0-based textual array index
	 * @return the textual representation of the array element index
	 */	
	public static String getDimStringFromIndex(final IRange[] bounds, final int index, final boolean removeOffset)
	{
		StringBuffer strbuff = new StringBuffer();
		// Expects a non-empty bounds array; an empty one fails in unflattenIndex.
		int[] dimIndices = unflattenIndex(index, getDimensionSizes(bounds));
		
		if (!removeOffset)
		{
			int dimCount = 0;
			for(IRange range : bounds)
			{
				// Adds each dimension's lower bound to turn the 0-based indices into declared
				// indices.
				dimIndices[dimCount] += range.lower();
				dimCount++;
			}
		}
		
		for(int s: dimIndices)
		{
			strbuff.append(s);
			strbuff.append(".");
		}
		
		// remove last dot
		if (strbuff.length() > 0)
		{
			strbuff.deleteCharAt(strbuff.length() - 1);
		}
		return strbuff.toString();
	}
	
	/**
	 * key method to convert linearized index to a vector of indices
	 * @param globalIndex Linearized index 
	 * @param extents Vector of dimension sizes
	 * @return Vector of dimension indices
	 */
	private static int[] unflattenIndex(int globalIndex, final int[]extents) 
	{
		final int dim=extents.length; 
		final int dim1=dim-1;
		final int[] idx = new int[dim];
		// Each step divides by the product of the later extents. Example: extents {2,3} and index
		// 4 give 4/3 = 1 with remainder 1, so the result is {1,1}.
		for (int i=0;i<dim1;i++)
		{
			int sub = 1;
			for (int j=i+1;j<dim;j++) 
				sub *= extents[j];
			idx[i] = globalIndex / sub; 
			globalIndex = globalIndex - idx[i]*sub;
		}
		// The modulo wraps an index past the last element into range, instead of failing.
		idx[dim1] = globalIndex % extents[dim1];
		return idx;
	}
	
	/**
	 * 
	 * @param bounds ranges of the dimensions
	 * @return array of all sizes of all dimensions
	 */
	private static int[] getDimensionSizes(final IRange[] bounds) 
	{
		int i = 0;
		final int[] sizes = new int[bounds.length];
		for(final IRange range : bounds) 
			sizes[i++] = (int)range.size();
		return sizes;
	}
	
	/**
	 * Returns 0 for null or empty bounds, not 1. Example: [0..3][1..2] gives 4*2 = 8.
	 */
	public static long getElements(final IRange[] bounds)
	{
		long result = 0;
		if (bounds != null && bounds.length > 0)
		{
			result = 1;
			for (final IRange range : bounds) 
				result *= range.upper() - range.lower() + 1;
		}
		return result;
	}
	
	public static long getElements(final List<Range> bounds)
	{
		long result = 0;
		if (bounds != null && bounds.size() > 0)
		{
			result = 1;
			for (final Range range : bounds) 
				result *= range.upper() - range.lower() + 1;
		}
		return result;
	}
	
	/** 
	 * helper method which appends a '.'-separated list of indices to a string
	 * @param sb builder to append to
	 * @param indices indices to append
	 */
	public static void appendDotSeparatedIndices(final StringBuilder sb, final List<Integer> indices)
	{
		for (final int index: indices)
		{
			final long longIndex = index;
			sb.append('.'); sb.append(longIndex); // normally we don't need long but this way StringBuilder.append has less ambiguity
		}
	}
	
	public static String elementDescriptorFromIndex(final ArrayDimensions dims, final int linearIndex)
	{
		final StringBuilder sb = new StringBuilder("array");
		final List<Integer> IndexList = dims.getIndexListFromIndex(linearIndex);
		appendDotSeparatedIndices(sb, IndexList);
		return sb.toString();
	}
}
