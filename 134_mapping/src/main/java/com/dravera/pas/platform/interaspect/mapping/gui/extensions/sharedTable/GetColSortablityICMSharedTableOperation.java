package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Intercomponent ShardedTableOperation that returns the boolean list of
 * sortable columns of the shared table.
 * {@link org.eclipse.gmf.runtime.common.core.service.IOperation}.<br>
 * Used by ICMSharedTableService to define an operation for
 * {@link ICMSharedTableProvider}.
 */
public class GetColSortablityICMSharedTableOperation extends
        AbstractICMSharedTableOperation implements IOperation {

    /**
     * Constructor.
     *
     * @param type The table type, source or sink
     */
    public GetColSortablityICMSharedTableOperation(final MappingSideType type) {
        super(type);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object execute(final IProvider provider) {
        // The cast is unchecked, so a provider of another type fails here with ClassCastException.
        return ((ICMSharedTableProvider) provider).getColSortablity(getType());
    }
}
