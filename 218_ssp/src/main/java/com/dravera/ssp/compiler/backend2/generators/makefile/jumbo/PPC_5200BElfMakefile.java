package com.dravera.ssp.compiler.backend2.generators.makefile.jumbo;

import com.dravera.ssp.compiler.common.CompilerVariations;

public class PPC_5200BElfMakefile extends AMakeFileGenerator {

    /**
     * constructor for the PPC 5200B makefile
     *
     * @param targetDirectory The corresponding target directory.
     * @param compilerVariations Contains settings and flags of the compiler caller.
     */
    public PPC_5200BElfMakefile(String targetDirectory, CompilerVariations compilerVariations) {
        super(targetDirectory, compilerVariations);
    }

    @Override
    protected String getCompilerName() {
        return "ppc-elf-gcc";
    }

    @Override
    protected String getCompilerFlags() {
        // Identical flags to the incremental makefile; if they differ, the two build modes
        // generate different relocations.
        return "-Werror-implicit-function-declaration -D TARGET_CPU_PPC -mcpu=603e -mlongcall";
    }
}
