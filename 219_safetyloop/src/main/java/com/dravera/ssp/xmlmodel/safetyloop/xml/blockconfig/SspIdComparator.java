/*
 * Orders VariableRange objects by the compareTo of their getId values. The raw compare casts both
 * arguments, so any other element type fails with a ClassCastException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.blockconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableRange;

import java.util.Comparator;

public class SspIdComparator implements Comparator
{
    public int compareById(final VariableRange o1, final VariableRange o2) {
        return o1.getId().compareTo(o2.getId());
    }
    
    @Override
    public int compare(final Object o1, final Object o2) {
        return this.compareById((VariableRange)o1, (VariableRange)o2);
    }
}
