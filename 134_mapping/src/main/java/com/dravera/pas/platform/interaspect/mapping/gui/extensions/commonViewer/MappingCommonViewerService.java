/*
 * Singleton GMF service that collects viewer filters for a mapping type and side from providers
 * contributed to the commonViewerProvider extension point of the mapping GUI plugin. getFilters
 * wraps its arguments in a GetViewerFiltersMappingCommonViewerOperation, runs it on the providers
 * with the FORWARD strategy, and merges every list the providers return into one filter list.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Service for MappingCommonViewer Functionalities.
 *
 */
public class MappingCommonViewerService extends Service implements
        MappingCommonViewerProvider {
    private static final String NAMESPACE = "com.dravera.pas.platform.interaspect.mapping.gui";
    private static final String EXTENSION_POINT_NAME = "commonViewerProvider";
    /**
     * Built during class initialization, so the extension point is read once, on first use of the
     * class.
     */
    private static final MappingCommonViewerService instance = new MappingCommonViewerService();

    /**
     * Get instance.
     *
     * @return The singleton instance.
     *
     */
    public static MappingCommonViewerService getInstance() {
        return instance;
    }

    /**
     * Constructor.
     */
    private MappingCommonViewerService() {
        super(true, false);
        // Registers the providers declared under this namespace and extension point name so that
        // execute can run operations on them.
        configureProviders(NAMESPACE, EXTENSION_POINT_NAME);
    }

    @Override
    public List<AbstractMappingCommonViewerFilter> getFilters(
            final CompleteMappingEditorConstants.MappingType mappingType, final MappingSide side) {
        return executeCumulative(new GetViewerFiltersMappingCommonViewerOperation(
                mappingType, side));
    }

    /**
     * Executes the operation in a cumulative fashion.
     *
     * @param operation the operation to execute
     * @return the list of filters
     */
    private List<AbstractMappingCommonViewerFilter> executeCumulative(
            final IOperation operation) {
        // Never returns null; with no providers or no list results the caller gets an empty list.
        final List<AbstractMappingCommonViewerFilter> returnable = new ArrayList<AbstractMappingCommonViewerFilter>();
        final List<?> results = this.execute(ExecutionStrategy.FORWARD,
                operation);
        // Non-list results and list elements that are not AbstractMappingCommonViewerFilter are
        // skipped; for example results [f1, f2] and [f3, "x"] yield [f1, f2, f3], in the order
        // execute returned them.
        for (final Object object : results) {
            if (object instanceof List) {
                final List<?> lst = (List<?>) object;
                for (final Object filter : lst) {
                    if (filter instanceof AbstractMappingCommonViewerFilter) {
                        returnable
                                .add((AbstractMappingCommonViewerFilter) filter);
                    }
                }
            }
        }
        return returnable;
    }
}
