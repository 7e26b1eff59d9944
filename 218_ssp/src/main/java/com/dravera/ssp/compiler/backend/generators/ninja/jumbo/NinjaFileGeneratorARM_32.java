/*
 * Sets up the jumbo ninja generator for 32-bit ARM (Cortex-A9, ELF) built with clang: it supplies
 * only the compiler name, two flag strings and the CPU architecture, and all file generation is
 * inherited.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.jumbo;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorARM_32 extends ANinjaJumboFileGenerator
{
    public NinjaFileGeneratorARM_32(final String outputDirectory, final CompilerVariations variations)
    {
        super(outputDirectory, variations);
    } // NinjaFileGeneratorARM_32

    @Override
    protected String getTargetName()
    {
        return "clang";
    } // getTargetName

    @Override
    protected String getCompilerFlags()
    {
        // Driver flags: no unaligned memory accesses, long calls, no jump tables or builtins,
        // wrapping signed overflow and 4-byte struct packing; TARGET_CPU_ARM lets shared C sources
        // pick ARM-specific code.
        return "-O2 --target=armv7a-none-eabi -mcpu=cortex-a9 -mlong-calls -Werror-implicit-function-declaration -mno-unaligned-access -D TARGET_CPU_ARM -fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow -fno-builtin -fbracket-depth=1024 -Wframe-larger-than=0 -fpack-struct=4 -fwrapv";
    } // getCompilerFlags

    @Override
    protected String getLinkerFlags()
    {
        // Frontend (-cc1) options that writeNinjaFile puts into cflags; they fix the armv7 triple,
        // the soft-float AAPCS ABI, strict alignment and long calls, and compile at -O1 rather
        // than the -O2 of getCompilerFlags.
        return "-triple armv7-none-eabi -emit-obj -disable-free -disable-llvm-verifier -discard-value-names -mrelocation-model static -mthread-model posix -mllvm -warn-stack-size=0 -fno-jump-tables -mdisable-fp-elim -fmath-errno -no-integrated-as -mconstructor-aliases -nostdsysteminc -target-cpu cortex-a9 -target-feature +soft-float-abi -target-feature -crc -target-feature +dsp -target-feature -ras -target-feature -dotprod -target-feature -hwdiv-arm -target-feature -hwdiv -target-feature +long-calls -target-feature +strict-align -target-abi aapcs -mfloat-abi soft -fallow-half-arguments-and-returns -dwarf-column-info -debugger-tuning=gdb -D TARGET_CPU_ARM -O1 -Werror-implicit-function-declaration -Wno-constant-conversion -Wno-integer-overflow -fbracket-depth 1024 -ferror-limit 19 -fmessage-length 160 -fwrapv -fno-builtin -fno-signed-char -fobjc-runtime=gcc -fpack-struct=4 -fdiagnostics-show-option -fcolor-diagnostics -nobuiltininc -nostdinc++ -nostdsysteminc";
    } // getLinkerFlags

    @Override
    protected ECpuArchitecture getCpuArchitecture()
    {
        return ECpuArchitecture.arm_32_elf;
    } // getCpuArchitecture
} // NinjaFileGeneratorARM_32
