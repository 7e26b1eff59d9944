package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.List;

import org.eclipse.ui.navigator.CommonViewer;

/**
 * Provides the variables mappable by a given function block.
 *
 * @see IMAbstractVariable.
 */
public interface IMappableTargetVariablesProvider {
    /**
     * Returns a list of all mappable target variables for a given function
     * block.
     *
     * @param viewer
     *
     * @param element an element of {@link IStructuredSelection}
     *
     * @return all mappable target variables for the given function block.
     */
    public List<IMAbstractVariable> getMappableTargetVariables(
            CommonViewer viewer, Object element);
}
