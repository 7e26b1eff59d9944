/*
 * Turns a list of cross-reference results into mapping UI categories, producing at most one
 * category per call.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingCrossReferenceResultData;

import java.util.ArrayList;
import java.util.List;

public class MappingCrossReferenceProvider implements ICrossReferenceService {
    public List<ICrossReferenceCategory> getCrossReferenceUIResults( List<ICrossReferenceResultData> dataObjects ) {

        List<ICrossReferenceCategory> objs = new ArrayList<ICrossReferenceCategory>();

        // Results of other types are skipped. The first mapping result that has contents becomes
        // the only category and the loop stops. Two non-empty mapping results therefore still
        // yield one entry, and an empty or all-empty input yields an empty list.
        for ( ICrossReferenceResultData iCrossReferenceResultData : dataObjects ) {
            if ( !( iCrossReferenceResultData instanceof MappingCrossReferenceResultData ) ) {
                continue;
            }
            MappingCrossReferenceResultData data = ( MappingCrossReferenceResultData ) iCrossReferenceResultData;
            if ( data.hasContents() ) {
                objs.add( new MappingCrossReferenceCategory( data ) );
                break;
            }
        }

        return objs;

    }

}
