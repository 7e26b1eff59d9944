/*
 * Configures the incremental make executor for the cf5480_elf target with the m68k-elf-gcc cross
 * compiler and stack-usage output.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile.incremental;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class CF_5480ElfIncrementalMakefile extends AIncrementalMakeFileExecutor {

    public CF_5480ElfIncrementalMakefile(String workingDirectory, CompilerVariations compilerVariations) {
        super(workingDirectory, compilerVariations);
    }

    @Override
    protected String compilerName() {
        return "m68k-elf-gcc";
    }

    @Override
    protected String compilerFlags() {        
        // Each fragment ends with a space so the concatenated flags stay separate in the CFLAGS
        // line; the -fcall-used options tell gcc that those registers may be clobbered by calls.
        return "-Werror-implicit-function-declaration -D TARGET_CPU_MCF "
                        + "-mcfv4e "
                        + "-malign-int "
                        + "-O1 "
                        + "-freorder-blocks "
                        + "-fexpensive-optimizations "
                        + "-fcall-used-d0 "
                        + "-fcall-used-d1 "
                        + "-fcall-used-d2 "
                        + "-fcall-used-a0 "
                        + "-fcall-used-a1 "
                        + "-mpcrel "
                        + "-fstrict-overflow --stack-usage -fno-merge-constants";
    }

    @Override
    protected boolean usesStackUsageFiles() {
        // Matches the --stack-usage flag above, which makes gcc emit the .su files the base class
        // tracks.
        return true;
    }
    
    @Override
    protected ECpuArchitecture getTarget(){
        return ECpuArchitecture.cf5480_elf;
    }
}
