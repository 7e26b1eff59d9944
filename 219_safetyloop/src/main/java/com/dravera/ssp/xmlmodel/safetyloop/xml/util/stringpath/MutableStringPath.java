/*
 * Path whose last segment can be added or removed, so it can follow a position as it moves deeper
 * or shallower.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath;

import java.util.Stack;

public class MutableStringPath extends StringPathBase {
    public MutableStringPath() {
        items = new Stack<>();
    }

    public void push(String value) {
        items.push(value);
    }

    public String pop() {
        // Throws EmptyStackException when the path has no segments.
        return items.pop();
    }
}
