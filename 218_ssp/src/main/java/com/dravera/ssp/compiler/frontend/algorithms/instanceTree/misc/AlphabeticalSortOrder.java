package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;

import java.util.Comparator;

/**
 * A comparator for sorting elements alphabetically by their name.
 */
class AlphabeticalSortOrder<T extends IBaseElement> implements Comparator<T>
{
    /**
     * Elements whose last name segment starts with "__valid" come first; otherwise the full names
     * are compared.
     */
    @Override
    public int compare(IBaseElement first, IBaseElement second)
    {
        // Names without a dot give a one-element array, so the last segment is the whole name.
        String[] split1 = first.getElementName().split("\\.");
        String[] split2 = second.getElementName().split("\\.");
        int retVal = 0;

        // When both or neither last segment starts with "__valid", the names are compared in full,
        // case-sensitively. For example "a.__valid" sorts before "a.b", and "x.__valid" and
        // "a.__valid" fall back to plain string order.
        if (split1[split1.length - 1].startsWith("__valid") && !split2[split2.length - 1].startsWith("__valid"))
        {
            retVal = -1;
        }
        else if (split2[split2.length - 1].startsWith("__valid") && !split1[split1.length - 1].startsWith("__valid"))
        {
            retVal = 1;
        }
        else
        {
            retVal = first.getElementName().compareTo(second.getElementName());
        }
        return retVal;
    }
}
