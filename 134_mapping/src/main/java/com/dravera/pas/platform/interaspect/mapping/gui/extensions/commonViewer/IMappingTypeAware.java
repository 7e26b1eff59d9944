package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;

/**
 *
 * This is an optional interface that can be implemented by
 * mapping editors (and only mapping editors).
 *
 */
public interface IMappingTypeAware {
    /**
     * Set MappingType.
     *
     * @param type
     */
    void setMappingType(CompleteMappingEditorConstants.MappingType type);
}
