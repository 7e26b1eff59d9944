package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.jface.viewers.IBaseLabelProvider;

/**
 * Intercomponent CompleteMappingEditor shared table provider. Provides
 * functionality required by ICM entities to set up shared tables for use in
 * the ICM. This is a base interface and all classes that extend it should also
 * extend AbstractICMSharedTableOperation.
 *
 */
public interface ICMSharedTableProvider {
    /**
     * The names of the table headings. The names returned here must match the
     * sizes and sortability column numbers.
     *
     * @param type The table type
     * @return The table column headers
     */
    List<String> getColNames(MappingSideType type);

    /**
     * The pre-defined sizes for columns in the table. The sizes returned here
     * must match the names and sortability column numbers.
     *
     * @param type The table type
     * @return The table column widths
     */
    List<Integer> getColSizes(MappingSideType type);

    /**
     * The sortability of the columns in the table. The boolean list returned
     * here must match the names and sizes column numbers.
     *
     * @param type The table type
     * @return The table column sorting types
     */
    List<Boolean> getColSortablity(MappingSideType type);

    /**
     * The label provider for getting the column content.
     *
     * @param pasProject The PasProject the table is being created in
     * @param type The table type
     * @return The label provider
     *
     */
    IBaseLabelProvider getLabelProvider(IPasProject pasProject,
            MappingSideType type);

    /**
     * The viewer sorter component of the table.
     *
     * @param pasProject The PasProject the table is being created in
     * @param type The table type
     * @return The viewer sorter
     */
    ICMSharedTableViewerSorter getViewerSorter(IPasProject pasProject,
            MappingSideType type);
}
