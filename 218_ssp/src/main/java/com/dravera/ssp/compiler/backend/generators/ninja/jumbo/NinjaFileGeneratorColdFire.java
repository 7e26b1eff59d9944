/*
 * Sets up the jumbo ninja generator for a ColdFire V4e target built with the m68k-elf-gcc cross
 * compiler, supplying only the tool name, flags and CPU architecture.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.jumbo;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorColdFire extends ANinjaJumboFileGenerator
{
    public NinjaFileGeneratorColdFire(final String outputDirectory, final CompilerVariations variations)
    {
        super(outputDirectory, variations);
    } // NinjaFileGeneratorColdFire

    @Override
    protected String getTargetName()
    {
        return "m68k-elf-gcc";
    } // getTargetName

    @Override
    protected String getCompilerFlags()
    {
        // The -fcall-used-* flags mark d0-d2 and a0-a1 as clobbered by calls, -mpcrel uses
        // PC-relative addressing, and --stack-usage writes a stack report for each function.
        return "-Werror-implicit-function-declaration -D TARGET_CPU_MCF -mcfv4e -malign-int -O1 -freorder-blocks -fexpensive-optimizations -fcall-used-d0 -fcall-used-d1 -fcall-used-d2 -fcall-used-a0 -fcall-used-a1 -mpcrel -fstrict-overflow --stack-usage -fno-merge-constants";
    } // getCompilerFlags

    @Override
    protected String getLinkerFlags()
    {
        // This target supplies no -cc1 option string.
        return null;
    } // getLinkerFlags

    @Override
    protected ECpuArchitecture getCpuArchitecture()
    {
        return ECpuArchitecture.cf5480_elf;
    } // getCpuArchitecture
} // NinjaFileGeneratorColdFire
