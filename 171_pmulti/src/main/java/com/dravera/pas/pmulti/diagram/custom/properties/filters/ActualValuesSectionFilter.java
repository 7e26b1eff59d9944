package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;

/**
 * ActualValuesSectionFilter shows "Actual Values" tab for following blocks selected by user.
 *
 */
public class ActualValuesSectionFilter
        extends AbstractFilter {

    /**
     * The tab appears only when the element is a SensorBlock, its type is in the list, and it
     * passes the version check.
     */
    public boolean select(Object object) {
        Object element = unwrap(object);
        if (element != null) {
            // The cast to AbstractBlock relies on SensorBlock being an AbstractBlock.
            if ((element instanceof SensorBlock) && (blockTypeMatches(((AbstractBlock) element).getBlockType())) &&
                isValidLatestVersionBlock((AbstractBlock) element)) {
                // Actual values for the FS blocks are shown in the
                // "Actual Values" category
                return true;
            }
        }
        return false;
    }

    /**
     * @param blockType
     * @return true if the block type has actual values
     */
    protected boolean blockTypeMatches(int blockType) {

        // Any type added here must also be a SensorBlock for select to accept it; the two lists
        // are checked separately.
        if ((blockType == 1) || (blockType == 2) ||
            (blockType == 8) || (blockType == 5) ||
            (blockType == 12) || (blockType == 48) ||
            (blockType == 4) ||
            (blockType == 42) ||
            (blockType == 18) ||
            (blockType == 25) ||
            (blockType == 10) || (blockType == 47) ||
            (blockType == 50) ||
            (blockType == 49) ||
            (blockType == 53) ||
            (blockType == 54) ||
            (blockType == 43) || (blockType == 46) ||
            (blockType == 56) ||
            (blockType == 55) ||
            (blockType == 57) ||
            (blockType == 58) ||
            (blockType == 61) || (blockType == 62) ||
            (blockType == 63) || (blockType == 70) ||
            (blockType == 69) || (blockType == 71) ||
            (blockType == 202) || (blockType == 78) ||
            (blockType == 75) || (blockType == 76) ||
            (blockType == 79) || (blockType == 44) ||
            (blockType == 45) ||
            (blockType == 86) ||
            (blockType == 87)) {
            // These function blocks has Actual values so shows the
            // Actual values Tab
            return true;
        }

        return false;

    }

    /**
     * return false if it's an invalid block
     * @param block
     * @return
     */
    private boolean isValidLatestVersionBlock(AbstractBlock block) {
        // A block is rejected only when both checks hold. A block that is not of the new version
        // always passes.
        if (PropertyUtils.isBlocksOfNewVersionWithChangedProperties(block) &&
            PropertyUtils.isInValidLatestVersionBlock(block)) {
            return false;
        }
        return true;
    }

}
