package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for collecting all User added POUs from a folder.
 * 
 * 
 */
public class FolderBasedFilteringPOUCollector {

    /**
     * Extract all POUs that are not in a library from a folder and all its sub folders.
     * @param contextFolder the folder to collect the POUs from
     * @return the list of all non-library POUs in the folder and its sub folders
     */
    public ArrayList<ProgramImpl> getAllChildrenFromFolders(IEC1131Container contextFolder) {

        ArrayList<ProgramImpl>  innerElements = new ArrayList<>();

        List<PBaseObject> contextList = contextFolder.getChildren();

        for (PBaseObject listItem : contextList) {
            if (listItem instanceof IEC1131Container) {
                // Recurses into sub folders depth-first, so their POUs are added in folder order.
                innerElements.addAll(getAllChildrenFromFolders((IEC1131Container)listItem));
            } else if (listItem instanceof ProgramImpl) {
        		// Library POUs are skipped; any other child type is ignored.
        		if (!((ProgramImpl)listItem).isInLibrary()) {
        			innerElements.add((ProgramImpl)listItem);
        		}
            }
        }

        return innerElements;
    }

}
