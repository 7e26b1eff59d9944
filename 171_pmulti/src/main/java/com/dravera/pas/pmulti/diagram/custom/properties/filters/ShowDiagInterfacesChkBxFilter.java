/*
 * Decides whether the diagnostic-interfaces check box is shown for a selected property-sheet
 * element. select unwraps the selection and accepts it only if it is an AbstractBlock whose block
 * type is in a fixed list. It then asks isValidLatestVersionBlock, which rejects a block that
 * PropertyUtils reports as both a new version with changed properties and an invalid latest
 * version.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * Filter to show the diagnostic interfaces check box on the
 * Property Sheet for the supported block types.
 *
 */
public class ShowDiagInterfacesChkBxFilter extends AbstractFilter {


    /**
     * Method to select blocks.
     */
    public boolean select(Object object) {
        // A null result from unwrap skips every check and ends at false.
        Object element = unwrap(object);
        if (element != null) {
            // The type list is tested before the version check, so PropertyUtils is called only
            // for listed types. For example, type 47 passes the list and then depends on the
            // version check, while type 3 is rejected without any PropertyUtils call.
            if ((element instanceof AbstractBlock) &&
                (((AbstractBlock) element).getBlockType() == 47 ||
                 ((AbstractBlock) element).getBlockType() == 51 ||
                 ((AbstractBlock) element).getBlockType() == 43 ||
                 ((AbstractBlock) element).getBlockType() == 44 ||
                 ((AbstractBlock) element).getBlockType() == 45 ||
                 ((AbstractBlock) element).getBlockType() == 46 ||
                 ((AbstractBlock) element).getBlockType() == 48 ||
                 ((AbstractBlock) element).getBlockType() == 52 ||
                 ((AbstractBlock) element).getBlockType() == 49 ||
                 ((AbstractBlock) element).getBlockType() == 50 ||
                 ((AbstractBlock) element).getBlockType() == 1 ||
                 ((AbstractBlock) element).getBlockType() == 2 ||
                 ((AbstractBlock) element).getBlockType() == 4 ||
                 ((AbstractBlock) element).getBlockType() == 8 ||
                 ((AbstractBlock) element).getBlockType() == 5 ||
                 ((AbstractBlock) element).getBlockType() == 10 ||
                 ((AbstractBlock) element).getBlockType() == 12 ||
                 ((AbstractBlock) element).getBlockType() == 25 ||
                 ((AbstractBlock) element).getBlockType() == 18 ||
                 ((AbstractBlock) element).getBlockType() == 42 ||
                 ((AbstractBlock) element).getBlockType() == 53 ||
                 ((AbstractBlock) element).getBlockType() == 56 ||
                 ((AbstractBlock) element).getBlockType() == 55 ||
                 ((AbstractBlock) element).getBlockType() == 54 ||
                 ((AbstractBlock) element).getBlockType() == 57 ||
                 ((AbstractBlock) element).getBlockType() == 62 ||
                 ((AbstractBlock) element).getBlockType() == 61 ||
                 ((AbstractBlock) element).getBlockType() == 70 ||
                 ((AbstractBlock) element).getBlockType() == 63 ||
                 ((AbstractBlock) element).getBlockType() == 69 ||
                 ((AbstractBlock) element).getBlockType() == 202 ||
                 ((AbstractBlock) element).getBlockType() == 77 ||
                 ((AbstractBlock) element).getBlockType() == 78 ||
                 ((AbstractBlock) element).getBlockType() == 75 ||
                 ((AbstractBlock) element).getBlockType() == 76 ||
                 ((AbstractBlock) element).getBlockType() == 79 ||
                 ((AbstractBlock) element).getBlockType() == 85 ||
                 ((AbstractBlock) element).getBlockType() == 84 ||
                 ((AbstractBlock) element).getBlockType() == 87
                 )
                && isValidLatestVersionBlock((AbstractBlock) element)) {

                return true;
            }
        }
        // Reached for null, non-block and unlisted elements, and for listed blocks that fail the
        // version check.
        return false;
    }

    /**
     * return false if it's an invalid block
     * @param block
     * @return
     */
    private boolean isValidLatestVersionBlock(AbstractBlock block) {
        // Both conditions must hold to reject, and the && means isInValidLatestVersionBlock is
        // consulted only for blocks the first check already flags.
        if (PropertyUtils.isBlocksOfNewVersionWithChangedProperties(block) &&
            PropertyUtils.isInValidLatestVersionBlock(block)) {
            return false;
        }
        // Any block not flagged by both checks counts as valid, including one the first check does
        // not flag at all.
        return true;
    }

}
