/*
 * Sets up the makefile generator for 32-bit ARM ELF with arm-none-eabi-gcc for Cortex-A8. The
 * flags define TARGET_CPU_ARM for the C sources and pack structs to at most 4-byte alignment.
 * Through --stack-usage, gcc also writes a .su stack-usage file beside each object.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile.jumbo;

import com.dravera.ssp.compiler.common.CompilerVariations;

public class ARM32_ElfMakefile extends AMakeFileGenerator {

    public ARM32_ElfMakefile(String workingDirectory, CompilerVariations pCompilerVariations) {
        super(workingDirectory, pCompilerVariations);
    }

    @Override
    protected String getCompilerName() {
        return "arm-none-eabi-gcc";
    }

    @Override
    protected String getCompilerFlags() {
        return "-Werror-implicit-function-declaration " + "-D TARGET_CPU_ARM " + "-mcpu=cortex-a8 " + "-mlong-calls " + "-O1 " + "-fno-merge-constants " + "-fstrict-overflow " + "-Wno-overflow " + "-fpack-struct=4 " + "-fno-jump-tables " + "--stack-usage";
    }
}
