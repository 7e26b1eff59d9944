/*
 * Builds the compiler frontend and its matching runtime configuration generator for a given
 * compiler ID, so one ID always yields a consistent pair: COMP1 gives Frontend with
 * RuntimeConfigurationGenerator, and COMP2 gives Frontend2 with RuntimeConfigurationGenerator2.
 */
package com.dravera.ssp.compiler.frontend.controllers;

import com.dravera.ssp.compiler.common.errors.CompilerInterfaceException;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.frontend.interfaces.ICCodeGeneratorFactory;
import com.dravera.ssp.compiler.frontend.interfaces.ICompiler;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigurationGenerator;
import com.dravera.ssp.compiler.frontend.runtimeConfiguration.controllers.RuntimeConfigurationGenerator;
import com.dravera.ssp.compiler.frontend2.controllers.Frontend2;
import com.dravera.ssp.compiler.frontend2.runtimeConfiguration.controllers.RuntimeConfigurationGenerator2;

/**
 *  This class should instantiate the required Compiler Frontend
 */

public class FrontendControllerFactory implements IFrontendFactory {

    /**
     * Only the COMP2 frontend receives the C code generator factory; for COMP1 it is ignored and
     * may be null. Any other ID throws CompilerInterfaceException, and a null ID throws
     * NullPointerException at the switch, so the method never returns null.
     */
    public ICompiler createFrontend(CompilerID compilerID, ICCodeGeneratorFactory cCodeGeneratorFactory) {
        ICompiler frontend = null;

        switch (compilerID) {
            case COMP1 -> frontend = new Frontend();
            case COMP2 -> frontend = new Frontend2(cCodeGeneratorFactory);
            default -> throw new CompilerInterfaceException(String.format("[Error] '%s' is an invalid compiler ID, frontend controller not instantiated", compilerID.toString()));
        }

        return frontend;
    }

    /**
     * Uses the same ID mapping and failure rules as createFrontend, so calling both with one ID
     * gives two parts of the same compiler.
     */
    @Override
    public IRuntimeConfigurationGenerator createRuntimeConfigurationGenerator(CompilerID compilerID) {
        IRuntimeConfigurationGenerator configGenerator = null;

        switch (compilerID) {
            case COMP1 -> configGenerator = new RuntimeConfigurationGenerator();
            case COMP2 -> configGenerator = new RuntimeConfigurationGenerator2();
            default -> throw new CompilerInterfaceException(String.format("[Error] '%s' is an invalid compiler ID, frontend controller not instantiated", compilerID.toString()));
        }

        return configGenerator;
    }
}
