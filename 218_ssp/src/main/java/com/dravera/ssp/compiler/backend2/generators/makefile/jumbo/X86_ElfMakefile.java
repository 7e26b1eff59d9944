/*
 * Sets up the makefile generator for 32-bit x86 ELF with i686-elf-gcc and flags that define
 * TARGET_CPU_X86; unlike the ARM and ColdFire variants, it asks for no stack-usage files.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile.jumbo;

import com.dravera.ssp.compiler.common.CompilerVariations;

public class X86_ElfMakefile extends AMakeFileGenerator {

    public X86_ElfMakefile(String workingDirectory, CompilerVariations pCompilerVariations) {
        super(workingDirectory, pCompilerVariations);
    }

    @Override
    protected String getCompilerName() {
        return "i686-elf-gcc";
    }

    @Override
    protected String getCompilerFlags() {
        return "-Werror-implicit-function-declaration " + "-D TARGET_CPU_X86 " + "-O1 " + "-fno-jump-tables " + "-fno-merge-constants";
    }

}
