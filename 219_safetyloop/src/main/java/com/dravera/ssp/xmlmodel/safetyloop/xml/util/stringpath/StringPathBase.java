/*
 * Shared storage and comparison for string paths: each subclass fills the protected stack, and
 * segments are read by index from the bottom, so segment 0 is the first one pushed.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath;

import java.util.Stack;

public abstract class StringPathBase implements StringPathView {
    protected Stack<String> items;

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public String getSegment(int index) {
        return items.get(index);
    }

    public Stack<String> getStack() {
        // Returns the live stack rather than a copy, so pushes or pops made through it change this
        // path.
        return items;
    }

    // Equal size and equal segments, compared from the last segment back to the first
    @Override
    public boolean matches(StringPathView path) {
        // A length mismatch fails before any segment is read, so [a,b] against [a,b,c] returns
        // false at once.
        if( items.size() != path.getSize() )
            return false;

        // A null segment in this path throws NullPointerException here.
        for( int i=items.size()-1; i>=0; --i )
            if( items.get(i).equals(path.getSegment(i)) == false )
                return false;

        return true;
    }
}
