package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Intercomponent ShardedTableOperation. Convenience class for making
 * shared tables in the ICM.
 * {@link org.eclipse.gmf.runtime.common.core.service.IOperation}.<br>
 * Used by ICMSharedTableService to define an operation for
 * {@link ICMSharedTableProvider}.
 */
public abstract class AbstractICMSharedTableOperation implements
        IOperation {
    /** The type of table that is being created, source or sink. */
    private MappingSideType _type;

    /**
     * Constructor.
     *
     * @param type The table type, source or sink
     */
    public AbstractICMSharedTableOperation(final MappingSideType type) {
        // Every shared table operation carries the side type so that the provider can return
        // settings for the source table or for the sink table.
        super();
        _type = type;
    }

    /**
     * Returns the table type being created.
     *
     * @return The table type, source or sink
     */
    public MappingSideType getType() {
        return _type;
    }
}
