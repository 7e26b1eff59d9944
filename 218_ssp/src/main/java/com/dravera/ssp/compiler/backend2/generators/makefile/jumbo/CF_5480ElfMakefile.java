/*
 * Sets up the makefile generator for ColdFire V4e with m68k-elf-gcc. The flags define
 * TARGET_CPU_MCF, treat registers d0 to d2, a0 and a1 as clobbered by calls, and use PC-relative
 * addressing. Through --stack-usage, gcc also writes a .su stack-usage file per object.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile.jumbo;

import com.dravera.ssp.compiler.common.CompilerVariations;

public class CF_5480ElfMakefile extends AMakeFileGenerator {

    public CF_5480ElfMakefile(String workingDirectory, CompilerVariations pCompilerVariations) {
        super(workingDirectory, pCompilerVariations);
    }

    @Override
    protected String getCompilerName() {
        return "m68k-elf-gcc";
    }

    @Override
    protected String getCompilerFlags() {
        return "-Werror-implicit-function-declaration " + "-D TARGET_CPU_MCF " + "-mcfv4e " + "-malign-int " + "-O1 " + "-freorder-blocks " + "-fexpensive-optimizations " + "-fcall-used-d0 "
                + "-fcall-used-d1 " + "-fcall-used-d2 " + "-fcall-used-a0 " + "-fcall-used-a1 " + "-mpcrel " + "-fstrict-overflow " + "--stack-usage " + "-fno-merge-constants";
    }
}
