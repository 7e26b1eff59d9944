package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Intercomponent Mapping specific Implementation of
 * {@link org.eclipse.gmf.runtime.common.core.service.IOperation}. <br>
 * Used by
 * {@link MappableTargetVariablesService}
 * to define an Operation for
 * {@link IMappableTargetVariablesProvider} .
 */
public class GetMappableTargetVariablesOperation implements IOperation {
    /**
     * Held only to be handed on to the provider; this operation never reads the viewer or object
     * itself.
     */
    private CommonViewer viewer;
    private Object object;

    /**
     * Constructor
     */
    public GetMappableTargetVariablesOperation(final CommonViewer viewer,
            final Object object) {
        this.object = object;
        this.viewer = viewer;
    }

    /**
     * Returns the object.
     *
     * @return The object.
     */
    public Object getObject() {
        return this.object;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.gmf.runtime.common.core.service.IOperation#execute(org.eclipse
     * .gmf.runtime.common.core.service.IProvider)
     */
    public Object execute(final IProvider provider) {
        // Providers of any other type get null, and the calling service then skips that result
        // because it keeps only List results.
        if (provider instanceof IMappableTargetVariablesProvider) {
            return ((IMappableTargetVariablesProvider) provider)
                    .getMappableTargetVariables(this.viewer, this.object);
        }
        // A null result here stands for "not handled by this provider".
        return null;
    }
}
