/*
 * Orders dataflow elements by their index text, read as an integer after trimming.
 */
package com.dravera.ssp.xmlmodel.safetyloop.reader;

import com.dravera.ssp.xmlmodel.safetyloop.dataflow.AbstractElement;

import java.util.Comparator;

class IndexComparator implements Comparator
{
    final DataFlowIdMapper owner;
    
    IndexComparator(DataFlowIdMapper p)
    {
        owner = p;
    }

    public int compareIndex(AbstractElement lhs, AbstractElement rhs)
    {
        // Numeric comparison puts "9" before "10", which a string comparison would reverse;
        // non-numeric text throws NumberFormatException.
        Integer left = Integer.valueOf(lhs.getIndex().trim());
        Integer right = Integer.valueOf(rhs.getIndex().trim());

        if(left.intValue() < right.intValue())
        {
            return -1;
        }
        if(left.intValue() > right.intValue())
        {
            return 1;
        }
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return compareIndex((AbstractElement)o1, (AbstractElement)o2);
    }

}
