package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Intercomponent ShardedTableOperation that returns the label provider used
 * by the shared table.
 * {@link org.eclipse.gmf.runtime.common.core.service.IOperation}.<br>
 * Used by ICMSharedTableService to define an operation for
 * {@link ICMSharedTableProvider}.
 */
public class GetLabelProviderICMSharedTableOperation extends
        AbstractICMSharedTableOperation implements IOperation {
    /** The PasProject associated with this shared table's label provider. */
    private final IPasProject pasProject;

    /**
     * Constructor.
     *
     * @param pasProject The PasProject the shared table is created in
     * @param type The table type, source or sink
     */
    public GetLabelProviderICMSharedTableOperation(final IPasProject pasProject,
            final MappingSideType type) {
        super(type);
        this.pasProject = pasProject;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.common.core.service.IOperation#execute(org.eclipse.gmf.runtime.common.core.service.IProvider)
     */
    @Override
    public Object execute(final IProvider provider) {
        // Both the project and the side type are forwarded unchanged; the provider may return
        // null.
        return ((ICMSharedTableProvider) provider).getLabelProvider(pasProject,
                getType());
    }
}
