/*
 * Turns cross-reference result data into UI categories, offering at most one IEC 1131 variable
 * category per call.
 */
package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.iec1131.gui.crossreference.logic.IEC1131VariableCrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;

import java.util.ArrayList;
import java.util.List;

public class IEC1131CrossReferenceProvider implements ICrossReferenceService
{

    public List<ICrossReferenceCategory> getCrossReferenceUIResults(List<ICrossReferenceResultData> dataObjects)
    {
        List<ICrossReferenceCategory> objs = new ArrayList<ICrossReferenceCategory>();
        
        for(ICrossReferenceResultData iCrossReferenceResultData : dataObjects)
        {
            if (iCrossReferenceResultData instanceof IEC1131VariableCrossReferenceResultData)
            {
                // Only the first variable result that has contents becomes a category; the loop
                // then breaks, so later matches are ignored, and an input with no such entry
                // yields an empty list.
                if (iCrossReferenceResultData.hasContents())
                {
                    objs.add(new IEC1131CrossReferenceCategory(iCrossReferenceResultData));
                    break;
                }
            }
        }
        
        return objs;
    }

}
