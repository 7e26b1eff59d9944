/*
 * Operation that asks a provider for the viewer filters matching the stored mapping type and side;
 * MappingCommonViewerService runs it over its registered providers and merges the lists they
 * return.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * MappingCommonViewer Filter Operation
 */
public class GetViewerFiltersMappingCommonViewerOperation extends
        AbstractMappingCommonViewerOperation implements IOperation {
    /**
     * Constructor
     *
     * @param mappingType
     * @param side
     */
    public GetViewerFiltersMappingCommonViewerOperation(
            final CompleteMappingEditorConstants.MappingType mappingType, final MappingSide side) {
        super(mappingType, side);
    }

    @Override
	public Object execute(final IProvider provider) {
        // The cast assumes the service only hands this operation providers that implement
        // MappingCommonViewerProvider; any other provider makes it throw ClassCastException.
        return ((MappingCommonViewerProvider) provider).getFilters(
                getMappingType(), getSide());
    }
}
