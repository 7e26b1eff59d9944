package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;

import java.util.List;

/**
 * Provide common viewer filters based on mapping type.
 *
 */
public interface MappingCommonViewerProvider {
    /**
     * Get filters for current mapping type.
     *
     * @param mappingType
     * @param side the mapping side
     * @return list of filters
     */
    List<AbstractMappingCommonViewerFilter> getFilters(
            CompleteMappingEditorConstants.MappingType mappingType, MappingSide side);

}
