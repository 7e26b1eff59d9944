/*
 * Fixed path built from its arguments in order, so the first argument becomes segment 0, and no
 * arguments give an empty path.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath;

import java.util.Stack;

public class VarargStringPath extends StringPathBase {
    public VarargStringPath(String... items) {
        this.items = new Stack<>();
        for( String item : items )
            this.items.push(item);
    }
}
