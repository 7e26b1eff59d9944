package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

/**
 * Provides the variables mappable by a given function block.
 *
 * @see IMAbstractVariable.
 */
public interface IMappableVariablesProvider {
    /**
     *
     * @param project
     * @param functionBlock
     * @return list of IMAbstractVariables of the Functionblock
     */
    Collection<IMAbstractVariable> getMappableVariables(IPasProject project,
            String functionBlock);
}
