/*
 * Orders elements by their element names with String.compareTo, so the order is case-sensitive
 * ("Zeta" sorts before "alpha"), and a null name throws NullPointerException.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;

import java.util.Comparator;

/**
 * Alphabetical sort order for instance templates.
 */

class AlphabeticalSortOrder<T extends IBaseElement> implements Comparator<T> {
    @Override
    public int compare(IBaseElement o1, IBaseElement o2) {

        String string1 = o1.getElementName();
        String string2 = o2.getElementName();

        return string1.compareTo(string2);
    }
}
