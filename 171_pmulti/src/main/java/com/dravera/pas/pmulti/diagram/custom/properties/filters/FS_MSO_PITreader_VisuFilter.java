package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * Filter to allow FS_MSO_PITreader_Visu block to appear on the activity tab of the
 * Property Sheet when appropriate.
 *
 */
public class FS_MSO_PITreader_VisuFilter extends AbstractFilter {

    /**
     * select method
     * @param object
     * @return true if the object is a FS MSO PITreader visu block
     */
    public boolean select(Object object) {
        // Only block type 87 matches; any other element or null gives false.
        Object element = unwrap(object);
        if (element != null) {
            if ((element instanceof AbstractBlock) &&
                (((AbstractBlock) element).getBlockType() == 87)) {
                // MSO-FS-PITreader parameter the "Activity"
                // category
                return true;
            }
        }
        return false;

    }


}
