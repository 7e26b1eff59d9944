/*
 * Sets up the incremental executor for 32-bit x86 ELF: compiler i686-elf-gcc with the flags below,
 * no stack-usage files, and target x86_32_elf. PouInfoCache also stamps that target on placeholder
 * entries for POUs that are not in the cache.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile.incremental;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class X86_ElfIncrementalMakefile extends AIncrementalMakeFileExecutor {

    public X86_ElfIncrementalMakefile(String workingDirectory, CompilerVariations pCompilerVariations) {
        super(workingDirectory, pCompilerVariations);
    }

    @Override
    protected String compilerName() {
        return "i686-elf-gcc";
    }

    @Override
    protected String compilerFlags() {
        return "-Werror-implicit-function-declaration " + "-D TARGET_CPU_X86 " + "-O1 " + "-fno-jump-tables " + "-fno-merge-constants";
    }

    @Override
    protected boolean usesStackUsageFiles() {
        return false;
    }

    @Override
    protected ECpuArchitecture getTarget() {
        return ECpuArchitecture.x86_32_elf;
    }

}
