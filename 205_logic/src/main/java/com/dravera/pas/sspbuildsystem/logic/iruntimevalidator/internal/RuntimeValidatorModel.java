/*
 * Wraps one contributed runtime-validator extension. The constructor instantiates the class named
 * by the element's "class" attribute, and isValid forwards each check to that instance. When the
 * attribute is absent or instantiation fails, every entity is reported as invalid.
 */
package com.dravera.pas.sspbuildsystem.logic.iruntimevalidator.internal;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.logic.Activator;
import com.dravera.pas.sspbuildsystem.logic.iruntimevalidator.IRuntimeValidatorInterface;
import com.dravera.pas.sspbuildsystem.model.IEntity;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Represents a runtime validator configuration element and delegates the
 * validation to the contributed validator class.
 *
 *
 */
public class RuntimeValidatorModel implements IRuntimeValidatorInterface {

    /**
     * Stays null when no delegate could be created.
     */
    private IRuntimeValidatorInterface validator = null;

    /**
     * Constructor
     *
     * @param element configuration element
     */
    public RuntimeValidatorModel(IConfigurationElement element) {
        // Retrieve the class attribute
        if (element.getAttribute("class") != null) {
            try {
                // The cast assumes the contributed class implements IRuntimeValidatorInterface.
                this.validator = (IRuntimeValidatorInterface) element.createExecutableExtension("class");
            }
            catch (CoreException e) {
                // The failure goes to both the platform exception log and the plugin logger, and
                // construction still completes.
                ExceptionLogger.logException(e);
                Activator.getLogger().error(e.getMessage(), e);
            }
        }
    }

    @Override
    public boolean isValid(IEntity project) {
        // Defaults to false, so a missing delegate counts as incompatible.
        boolean valid = false;
        if (this.validator != null) {
            valid = this.validator.isValid(project);
        }
        return valid;
    }
}
