package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * Filter to allow FS MSO PITreader keypad block to appear on the activity tab of the
 * Property Sheet when appropriate.
 *
 */
public class FS_MSO_PITreader_KeypadFilter
        extends AbstractFilter {
    /**
     * @param object
     * @return true if the object is a FS MSO PITreader keypad block
     */
    public boolean select(Object object) {
        // Only block type 86 matches; any other element or null gives false.
        Object element = unwrap(object);
        if (element != null) {
            if ((element instanceof AbstractBlock) &&
                (((AbstractBlock) element).getBlockType() == 86)) {
                // MSO-FS-PITreader parameter the "Activity"
                // category
                return true;
            }
        }
        return false;
    }
}
