/*
 * Singleton GMF service that builds shared-table parts for the ICM from providers contributed to
 * the sharedTableProvider extension point: column names, column widths, column sortability, a
 * label provider and a viewer sorter. Each getter wraps its arguments in the matching operation,
 * runs it with the FORWARD strategy and expects at most one provider result. If there is no
 * result, the three column getters return an empty list and the label provider and sorter getters
 * return null. Two or more results throw UnsupportedOperationException, so only one provider may
 * answer for a given table type.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collections;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.jface.viewers.IBaseLabelProvider;

/**
 * Intercomponent CompleteMappingEditor shared tables service.
 */
public class ICMSharedTableService extends Service implements
        ICMSharedTableProvider {
    /** The singleton instance. */
    private static final ICMSharedTableService instance = new ICMSharedTableService();

    /**
     * Constructor.
     */
    private ICMSharedTableService() {
        super(true, false);
        // Providers are read from the extension registry once, when the singleton is built during
        // class initialization.
        configureProviders("com.dravera.pas.platform.interaspect.mapping.gui",
                "sharedTableProvider");
    }

    /**
     * Returns the singleton instance of this class.
     *
     * @return The singleton instance.
     */
    public static ICMSharedTableService getInstance() {
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getColNames(final MappingSideType type) {
        final GetColNamesICMSharedTableOperation op = new GetColNamesICMSharedTableOperation(
                type);
        final List<?> result = execute(ExecutionStrategy.FORWARD, op);

        if (result.isEmpty()) {
            return Collections.emptyList();
        }

        // If two providers answer for the same side type, result has size 2 and this throws rather
        // than choosing one.
        if (result.size() > 1) {
            throw new UnsupportedOperationException(
                    "Should only have one result!!!");
        }

        // The cast is unchecked, so a provider returning a list of another element type is only
        // caught when an element is read as a String.
        return (List<String>) result.get(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Integer> getColSizes(final MappingSideType type) {
        final GetColSizesICMSharedTableOperation op = new GetColSizesICMSharedTableOperation(
                type);
        final List<?> result = execute(ExecutionStrategy.FORWARD, op);

        if (result.isEmpty()) {
            return Collections.emptyList();
        }

        if (result.size() > 1) {
            throw new UnsupportedOperationException(
                    "Should only have one result!!!");
        }

        return (List<Integer>) result.get(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Boolean> getColSortablity(final MappingSideType type) {
        final GetColSortablityICMSharedTableOperation op = new GetColSortablityICMSharedTableOperation(
                type);
        final List<?> result = execute(ExecutionStrategy.FORWARD, op);

        if (result.isEmpty()) {
            return Collections.emptyList();
        }

        if (result.size() > 1) {
            throw new UnsupportedOperationException(
                    "Should only have one result!!!");
        }

        return (List<Boolean>) result.get(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IBaseLabelProvider getLabelProvider(final IPasProject pasProject,
            final MappingSideType type) {
        final GetLabelProviderICMSharedTableOperation op = new GetLabelProviderICMSharedTableOperation(
                pasProject, type);
        final List<?> result = execute(ExecutionStrategy.FORWARD, op);

        // Unlike the column getters, an absent provider yields null here, so callers must check
        // before using the label provider.
        if (result.isEmpty()) {
            return null;
        }

        if (result.size() > 1) {
            throw new UnsupportedOperationException(
                    "Should only have one result!!!");
        }

        // A single result that is not an IBaseLabelProvider makes this cast throw
        // ClassCastException.
        return (IBaseLabelProvider) result.get(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ICMSharedTableViewerSorter getViewerSorter(
            final IPasProject pasProject, final MappingSideType type) {
        final GetViewerSorterICMSharedTableOperation op = new GetViewerSorterICMSharedTableOperation(
                pasProject, type);
        final List<?> result = execute(ExecutionStrategy.FORWARD, op);

        if (result.isEmpty()) {
            return null;
        }

        if (result.size() > 1) {
            throw new UnsupportedOperationException(
                    "Should only have one result!!!");
        }

        return (ICMSharedTableViewerSorter) result.get(0);
    }
}
