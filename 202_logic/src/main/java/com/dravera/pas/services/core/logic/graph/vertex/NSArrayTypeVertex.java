package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

import java.util.Collection;

/**
 * Represents an array datatype on a logic node structure graph.
 * Not all of the methods on this class are exposed through their
 * signature, because of this it is important to use {@link ITypeVertex#applyIn(INSVertexVisitor)}
 * and {@link ITypeVertex#applyOut(INSVertexVisitor)} where possible
 * to enable a particular visitor to conduct its operations on the
 * most specific class type.
 */
public class NSArrayTypeVertex extends NSSimpleTypeVertex
{
    /**
     * One range per dimension. setCurrentIndexLocation checks the index count against this array's
     * length, so ranges must be set before any non-null index location.
     */
    private IRange[] _ranges;
    private String _referenceName;
    /**
     * Holds the caller's collection as passed. Later changes the caller makes to it show through
     * here, and they bypass the size check in setCurrentIndexLocation.
     */
    private Collection<Long> _currentIndexLocation;

    public NSArrayTypeVertex(String name)
    {
        super(name);
    }

    @Override
    public void applyIn(INSVertexVisitor visitor)
    {
        // Dispatches to the array-specific callback so visitors can use the ranges, reference name
        // and index location that the general type callbacks do not expose.
        visitor.inArrayTypeVertex(this);
    }

    @Override
    public void applyOut(INSVertexVisitor visitor)
    {
        visitor.outArrayTypeVertex(this);
    }

    /**
     * @param ranges the ranges of the array
     */
    public void setRanges(IRange[] ranges)
    {
        // The current index location is not rechecked here. Replacing the ranges with a different
        // number of dimensions leaves an earlier index location that no longer matches.
        _ranges = ranges;
    }

    /**
     * @return the ranges of the array
     */
    public IRange[] getRanges()
    {
        return _ranges;
    }

    /**
     * @return the reference name, i.e. the alias type of the array vertex or <code>null</code> if not set by {@link #setReferenceName(String)}
     */
    public String getReferenceName()
    {
        return _referenceName;
    }

    /**
     * @param referenceName the reference name (i.e. the alias type of the array vertex)
     */
    public void setReferenceName(String referenceName)
    {
        _referenceName = referenceName;
    }

    /**
     * Gets the current index location. For example,
     * a 5-dimensional array with ranges [0 to 1], [2 to 3], [5 to 6],
     * [MININT to MAXINT], [-20 to 20] would have an index collection
     * in the order specified by the dimensions, so at height in the
     * first dimension, width in the second, etc., and so on. The array
     * here would have indexes {1, 2, 6, MININT, 0} to show the index
     * [1][2][6][MININT][0].
     *
     * @return specified index location or <code>null</code> if not set by {@link #setCurrentIndexLocation(Collection)}.
     */
    public Collection<Long> getCurrentIndexLocation()
    {
        return _currentIndexLocation;
    }

    /**
     * Sets the current index location. For example,
     * a 5-dimensional array with ranges [0 to 1], [2 to 3], [5 to 6],
     * [MININT to MAXINT], [-20 to 20] would have an index collection
     * in the order specified by the dimensions, so at height in the
     * first dimension, width in the second, etc., and so on. The array
     * here would have indexes {1, 2, 6, MININT, 0} to show the index
     * [1][2][6][MININT][0].
     *
     * To use integer types simply pass like this:
     *
     * <pre>
     *     int index1 = 5;
     *     int index2 = 1;
     *     Collection<Long> indexes = Arrays.asList(Long.valueOf(index1), Long.valueOf(index2));
     * </pre>
     *
     * If the indexes collection does not match up with the dimensions
     * of this vertex, i.e., its ranges, then this method throws an
     * {@link IllegalArgumentException}.
     *
     * @param indexLocation the index location or <code>null</code>
     */
    public void setCurrentIndexLocation(Collection<Long> indexLocation)
    {
        // A null location clears the value without touching the ranges. A non-null location throws
        // NullPointerException if no ranges were set, and IllegalArgumentException if its size
        // differs from the number of dimensions. Only the count is checked: an index outside its
        // range, such as 7 for [0 to 1], is accepted.
        if(null != indexLocation && indexLocation.size() != _ranges.length)
        {
            throw new IllegalArgumentException("The specified index location did not match the expected dimensions of this array type vertex.");
        }

        // Stored by reference, so the value read back is the same collection that was passed in.
        _currentIndexLocation = indexLocation;
    }
}
