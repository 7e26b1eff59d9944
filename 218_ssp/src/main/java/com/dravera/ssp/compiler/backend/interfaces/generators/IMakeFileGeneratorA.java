/*
 * Collects ICR code files and instance header files, then runs the build through execute, which
 * returns a boolean; each of the three operations may throw a BackendControllerException.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;

/**
 * Interface Version A.
 */
public interface IMakeFileGeneratorA {

    public void addIcrCode(IIcrCodeFile icrCodeFile) throws BackendControllerException;

    public void addHeader(IInstanceHeaderFile header) throws BackendControllerException;

    public boolean execute() throws BackendControllerException;
}
