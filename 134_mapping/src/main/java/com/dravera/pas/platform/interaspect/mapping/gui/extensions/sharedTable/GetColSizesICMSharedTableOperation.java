package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Intercomponent ShardedTableOperation that returns the column sizes of the
 * shared table.
 * {@link org.eclipse.gmf.runtime.common.core.service.IOperation}.<br>
 * Used by ICMSharedTableService to define an operation for
 * {@link ICMSharedTableProvider}.
 */
public class GetColSizesICMSharedTableOperation extends
        AbstractICMSharedTableOperation implements IOperation {

    /**
     * Constructor.
     *
     * @param type The table type, source or sink
     */
    public GetColSizesICMSharedTableOperation(final MappingSideType type) {
        super(type);
    }

    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.common.core.service.IOperation#execute(org.eclipse.gmf.runtime.common.core.service.IProvider)
     */
    @Override
    public Object execute(final IProvider provider) {
        // The widths must line up index by index with the column names and the sortability flags
        // from the same provider.
        return ((ICMSharedTableProvider) provider).getColSizes(getType());
    }
}
