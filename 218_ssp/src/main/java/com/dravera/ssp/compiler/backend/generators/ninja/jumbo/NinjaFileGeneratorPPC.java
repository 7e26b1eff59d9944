/*
 * Sets up the jumbo ninja generator for a 32-bit PowerPC ELF target compiled with clang; only the
 * tool name, flag strings and CPU architecture differ from the inherited behaviour.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.jumbo;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorPPC extends ANinjaJumboFileGenerator
{
    public NinjaFileGeneratorPPC(final String outputDirectory, final CompilerVariations variations)
    {
        super(outputDirectory, variations);
    } // NinjaFileGeneratorPPC

    @Override
    protected String getTargetName()
    {
        return "clang";
    } // getTargetName

    @Override
    protected String getCompilerFlags()
    {
        // These driver flags match the other clang targets (no jump tables or builtins, -fwrapv,
        // 4-byte packing) and define TARGET_CPU_PPC for target-specific C code.
        return  "-O2 --target=powerpc -Werror-implicit-function-declaration -D TARGET_CPU_PPC -fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow -fno-builtin -fpack-struct=4 -fbracket-depth=1024 -Wframe-larger-than=0 -fwrapv";
    } // getCompilerFlags

    @Override
    protected String getLinkerFlags()
    {
        // The -cc1 options that writeNinjaFile places in cflags: powerpc triple, generic ppc CPU,
        // hard-float ABI, -O2, and loop and SLP vectorization.
        return "-triple powerpc -emit-obj -disable-free -disable-llvm-verifier -discard-value-names -mrelocation-model static -mthread-model posix -mllvm -warn-stack-size=0 -fno-jump-tables -mdisable-fp-elim -fmath-errno -masm-verbose -mconstructor-aliases -target-cpu ppc -mfloat-abi hard -dwarf-column-info -debugger-tuning=gdb -D TARGET_CPU_PPC -O2 -Werror-implicit-function-declaration -Wno-constant-conversion -Wno-integer-overflow -fbracket-depth 1024 -ferror-limit 19 -fmessage-length 160 -fwrapv -fno-builtin -fno-signed-char -fobjc-runtime=gcc -fpack-struct=4 -fdiagnostics-show-option -fcolor-diagnostics -vectorize-loops -vectorize-slp -nobuiltininc -nostdinc++ -nostdsysteminc";
    } // getLinkerFlags

    @Override
    protected ECpuArchitecture getCpuArchitecture()
    {
        return ECpuArchitecture.ppc5200B_elf;
    } // getCpuArchitecture
} // NinjaFileGeneratorPPC
