/*
 * Orders elements by their element names using String.compareTo, so sorting is lexicographic and
 * case-sensitive.
 */
package com.dravera.ssp.compiler.frontend.runtimeConfiguration.algorithms;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;

import java.util.Comparator;

class AlphabeticalSortOrder<T extends IBaseElement> implements Comparator<T> {
    @Override
    public int compare(IBaseElement o1, IBaseElement o2) {
        // Example: "Beta" sorts before "alpha" because uppercase letters have lower character
        // codes.
        return o1.getElementName().compareTo(o2.getElementName());
    }
}
