/*
 * Holds the outcome of runtime configuration generation: the runtime configuration, the frontend
 * input data, and a list of problems. The list is created lazily on the first added error, so a
 * result with no errors never allocates it. getErrors and isOk both treat the missing list as
 * meaning no errors.
 */
package com.dravera.ssp.compiler.frontend.runtimeConfiguration.controllers;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendInputData;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.Collection;

public class RuntimeConfigGeneratorOutput implements IRuntimeConfigGeneratorOutput {
    private static final long serialVersionUID = -4265133967783087238L;

    private IRuntimeConfiguration runtimeConfiguration;

    private IFrontendInputData frontendInputData;

    /**
     * Null until one of the add methods runs.
     */
    private ArrayList<IProblem> errors;

    public IRuntimeConfiguration getRuntimeConfiguration() {
        return this.runtimeConfiguration;
    }

    public void setRuntimeConfiguration(
            final IRuntimeConfiguration safetyConfiguration) {
        this.runtimeConfiguration = safetyConfiguration;
    }

    public IFrontendInputData getFrontendInputData() {
        return this.frontendInputData;
    }

    /**
     * Stores the value that getFrontendInputData returns.
     */
    public void setFrontendBufferedData(
            final IFrontendInputData frontendBufferedData) {
        this.frontendInputData = frontendBufferedData;
    }

    public void addError(final EProblemType errorType,
                         final String errorStatement) {
        final Problem problem = new Problem();
        problem.setProblemType(errorType);
        problem.setErrorText(errorStatement);
        // Every problem built from a type and text gets trace log entry 1 before it is stored.
        problem.addTraceLog(1);
        if (this.errors == null) {
            this.errors = new ArrayList<IProblem>(1);
        }
        this.errors.add(problem);
    }

    /**
     * The given problems are appended in their collection order after any already held.
     */
    public void addErrors(final Collection<IProblem> errors) {
        if (this.errors == null) {
            this.errors = new ArrayList<IProblem>(1);
        }
        this.errors.addAll(errors);
    }

    public void addError(final IProblem iProblem) {
        if (this.errors == null) {
            this.errors = new ArrayList<IProblem>(1);
        }
        this.errors.add(iProblem);
    }

    /**
     * With no errors, a new empty list is returned, so adding to it does not reach this object.
     * Otherwise the live list comes back, and changes to it show up in isOk.
     */
    public ArrayList<IProblem> getErrors() {
        if (this.errors == null) {
            return new ArrayList<IProblem>(0);
        }
        return this.errors;
    }

    /**
     * True when no error was ever added or the held list is empty.
     */
    public boolean isOk() {
        if (this.errors == null) {
            return true;
        }
        return this.errors.isEmpty();
    }
}
