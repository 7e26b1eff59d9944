/*
 * Base class for GMF service operations of the mapping common viewer. It stores the mapping type
 * and mapping side given at construction and exposes them through getters, and each subclass's
 * execute passes them on to a provider. Both values are set once in the constructor and not
 * changed afterwards, and null is not rejected.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
*
*         Abstract MappingCommonViewer Operation.
*
*/
public abstract class AbstractMappingCommonViewerOperation implements
        IOperation {
    private CompleteMappingEditorConstants.MappingType _mappingType;
    private MappingSide _side;

    /**
     * Constructor
     *
     * @param mappingType
     * @param side
     */
    public AbstractMappingCommonViewerOperation(final CompleteMappingEditorConstants.MappingType mappingType,
            final MappingSide side) {
        this._mappingType = mappingType;
        this._side = side;
    }

    /**
     * Get mapping type
     *
     * @return the mappingType
     */
    public CompleteMappingEditorConstants.MappingType getMappingType() {
        return this._mappingType;
    }

    /**
     * @return the side
     */
    public MappingSide getSide() {
        return this._side;
    }

}
