package com.dravera.pas.sspbuildsystem.logic.iruntimevalidator;

import com.dravera.pas.sspbuildsystem.model.IEntity;

/**
 * Contributed validators decide whether a runtime fits the selected build system configuration.
 */
public interface IRuntimeValidatorInterface {

    /**
     * Check compatibility of the runtime with some selected build system
     * configuration
     *
     * @param project
     *            - entity to check
     *
     * @return whether the selected runtime compatible with this build system
     *         configuration
     */
    public boolean isValid(IEntity project);
}
