/*
 * Holds the changed regions of the left and right text as two arrays, which are stored and handed
 * out as given, without copying.
 */
package com.dravera.pas.platform.gui.compare.text;

import org.eclipse.jface.text.IRegion;

public class DiffRegions
{

    private final IRegion[] _left;

    private final IRegion[] _right;

    public DiffRegions( IRegion[] left, IRegion[] right )
    {
        _left = left;
        _right = right;
    }

    public IRegion[] getLeft()
    {
        return _left;
    }

    public IRegion[] getRight()
    {
        return _right;
    }

}
