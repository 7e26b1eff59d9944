package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Intercomponent ShardedTableOperation that returns the viewer sorter component
 * of the shared table.
 * {@link org.eclipse.gmf.runtime.common.core.service.IOperation}.<br>
 * Used by ICMSharedTableService to define an operation for
 * {@link ICMSharedTableProvider}.
 */
public class GetViewerSorterICMSharedTableOperation extends
        AbstractICMSharedTableOperation implements IOperation {
    /** The PasProject the associated with this shared table. */
    private final IPasProject pasProject;

    /**
     * Constructor.
     *
     * @param pasProject The PasProject the shared table is created in
     * @param type The table type, source or sink
     */
    public GetViewerSorterICMSharedTableOperation(final IPasProject pasProject,
            final MappingSideType type) {
        super(type);
        this.pasProject = pasProject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object execute(final IProvider provider) {
        // The project is forwarded because the sorter the provider returns is tied to a project.
        return ((ICMSharedTableProvider) provider).getViewerSorter(pasProject,
                getType());
    }
}
