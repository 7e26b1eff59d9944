package com.dravera.ssp.compiler.backend2.generators.makefile.incremental;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class PPC_5200BElfIncrementalMakefile extends AIncrementalMakeFileExecutor {

    /**
     * Constructs the MakeFileExecutor.
     *
     * @param buildListFilePath The path of the build list file to be processed.
     * @param compilerVariations Contains flags and settings set by the compiler caller.
     * @param allowDependencyTracking Whether dependency tracking is allowed.
     */
    public PPC_5200BElfIncrementalMakefile(String buildListFilePath, CompilerVariations compilerVariations, boolean allowDependencyTracking) {
        super(buildListFilePath, compilerVariations);
    }

    @Override
    protected String compilerName() {
        // Must match the compiler name and flags of PPC_5200BElfMakefile so that incremental and
        // jumbo builds produce compatible objects.
        return "ppc-elf-gcc";
    }

    @Override
    protected String compilerFlags() {
        // -mlongcall makes calls go through full addresses, which produces the ADDR16_HA/LO
        // relocation pairs that the code generator merges.
        return "-Werror-implicit-function-declaration -D TARGET_CPU_PPC -mcpu=603e -mlongcall";
    }

    @Override
    protected boolean usesStackUsageFiles() {
        // Always false, regardless of the allowDependencyTracking argument passed to the
        // constructor.
        return false;
    }

    @Override
    protected ECpuArchitecture getTarget() {
        return ECpuArchitecture.ppc5200B_elf;
    }
}
