/*
 * Configures the incremental make executor for 32-bit ARM ELF output with the arm-none-eabi-gcc
 * cross compiler.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile.incremental;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class ARM32_ElfIncrementalMakefile extends AIncrementalMakeFileExecutor {

    public ARM32_ElfIncrementalMakefile(String workingDirectory, CompilerVariations compilerVariations) {
        super(workingDirectory, compilerVariations);
    }

    @Override
    protected String compilerName() {
        return "arm-none-eabi-gcc";
    }

    @Override
    protected String compilerFlags() {
        // --stack-usage makes gcc write one .su file per object, which is why usesStackUsageFiles
        // returns true and the base class deletes and records .su outputs.
        return "-Werror-implicit-function-declaration -D TARGET_CPU_ARM -mcpu=cortex-a8 -mlong-calls -O1 -fno-merge-constants -fstrict-overflow -Wno-overflow -fpack-struct=4 -fno-jump-tables --stack-usage";
    }

    @Override
    protected boolean usesStackUsageFiles() {
        return true;
    }

    @Override
    protected ECpuArchitecture getTarget() {
        return ECpuArchitecture.arm_32_elf;
    }
}
