package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;

/**
 * Filter to allow function blocks, except a fixed set of excluded block types,
 * to appear on the FS Status,FS Subscribe FS,FS Event Log category of the
 * Property Sheet when appropriate. 
 *
 */
public class FsStFilter extends AbstractFilter{
    
     /** This method is to select the the blocks for the 
     * FS Status,FS Subscribe FS,FS Event Log category of the tab
     */
   public boolean select(Object toTest){        
            // A FunctionBlock with any type outside the excluded set is accepted. Type 1000 is
            // rejected as well.
            Object object = unwrap(toTest);
        // The null check is redundant, because instanceof already yields false for null.
        if(object != null && object instanceof FunctionBlock){
            int blkType = ((AbstractBlock)object).getBlockType();
            if((blkType != 51 && blkType != 52 && blkType != 32 
                   && blkType != 59 && blkType != 60 && blkType != 33
                   && blkType != 84 && blkType != 85 && blkType != 74
                   && blkType != 73)){
                // Type 1000 is rejected separately from the excluded list, so both places must be
                // checked when changing exclusions.
                if (blkType == 1000){
                return false;
            }
            return true;
        }
        return false;
    }
        // Reached for null and for anything that is not a FunctionBlock.
        return false;
     
    }

}
