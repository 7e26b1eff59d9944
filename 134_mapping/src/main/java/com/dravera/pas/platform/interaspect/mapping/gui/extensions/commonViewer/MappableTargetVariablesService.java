package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This class allows to access service implementations of the interface
 * {@link IMappableTargetVariablesProvider}.
 */
public class MappableTargetVariablesService extends Service implements
        IMappableTargetVariablesProvider {
    /** The singleton instance for this class. */
    private static final MappableTargetVariablesService INSTANCE = new MappableTargetVariablesService();

    /** Identifier for the plugin which manages service implementations. */
    private static final String PLUGIN_ID = "com.dravera.pas.platform.interaspect.mapping.gui";

    /** Identifier to find extension points managing service implementations. */
    private static final String EXTENSION_ID = "mappableTargetVariablesProvider";

    /**
     * Creates a new instance.
     */
    private MappableTargetVariablesService() {
        // Providers are read from the plug-in's mappableTargetVariablesProvider extension point
        // once, when the singleton is created.
        super(true, false);
        configureProviders(PLUGIN_ID, EXTENSION_ID);
    }

    /**
     * Returns the singleton instance.
     *
     * @return The singleton instance for this class.
     */
    public static MappableTargetVariablesService getInstance() {
        return INSTANCE;
    }

    @Override
    public List<IMAbstractVariable> getMappableTargetVariables(
            final CommonViewer viewer, final Object object) {
        final IOperation op = new GetMappableTargetVariablesOperation(viewer,
                object);
        // The FORWARD strategy visits providers in priority order and gathers each provider's
        // result into this list.
        final List<?> result = execute(ExecutionStrategy.FORWARD, op);
        // only the first list result is used
        for (final Object jo : result) {
            // Non-list results, including null from providers that do not handle the request, are
            // skipped, and later lists are ignored.
            if (jo instanceof List) {
                final List<IMAbstractVariable> variables = new LinkedList<IMAbstractVariable>();
                // Elements that are not IMAbstractVariable are dropped, so the copy can be shorter
                // than the provider's list.
                for (final Object variable : ((List<?>) jo)) {
                    if (variable instanceof IMAbstractVariable) {
                        variables.add((IMAbstractVariable) variable);
                    }
                }
                return variables;
            }
        }
        // Null, not an empty list, when no provider returned a list; callers must check for it.
        return null;
    }
}
