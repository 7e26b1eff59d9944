/*
 * Sets up the jumbo ninja generator for 32-bit x86 ELF (i686) code compiled with clang, supplying
 * only the tool name, flag strings and CPU architecture.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.jumbo;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorX86_32 extends ANinjaJumboFileGenerator
{
    public NinjaFileGeneratorX86_32(final String outputDirectory, final CompilerVariations variations)
    {
        super(outputDirectory, variations);
    } // NinjaFileGeneratorX86_32

    @Override
    protected String getTargetName()
    {
        return "clang";
    } // getTargetName

    @Override
    protected String getCompilerFlags()
    {
        // -mno-sse keeps SSE instructions out of the generated code and -Xclang passes the i686
        // ELF triple straight to the frontend; TARGET_CPU_X86 selects x86 paths in shared C code.
        return "-O2 -D TARGET_CPU_X86 -Werror-implicit-function-declaration -momit-leaf-frame-pointer -Xclang -triple=i686-pc-unknown-elf -fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow -fno-builtin -mno-sse -fpack-struct=4 -fbracket-depth=1024 -Wframe-larger-than=0 -fwrapv";
    } // getCompilerFlags

    @Override
    protected String getLinkerFlags()
    {
        // The -cc1 options that writeNinjaFile puts into cflags; they target a pentium4 CPU with
        // the sse feature switched off, which matches -mno-sse, and do not use __cxa_atexit to
        // register static destructors.
        return "-triple=i686-pc-unknown-elf -emit-obj -mincremental-linker-compatible -disable-free -disable-llvm-verifier -discard-value-names -mrelocation-model static -mthread-model posix -mllvm -warn-stack-size=0 -fno-jump-tables -fmath-errno -masm-verbose -mconstructor-aliases -target-cpu pentium4 -target-feature -sse -dwarf-column-info -debugger-tuning=gdb -momit-leaf-frame-pointer -D TARGET_CPU_X86 -O2 -Werror-implicit-function-declaration -Wno-constant-conversion -Wno-integer-overflow -fbracket-depth 1024 -ferror-limit 19 -fmessage-length 160 -fwrapv -fno-builtin -fno-use-cxa-atexit -fobjc-runtime=gcc -fpack-struct=4 -fdiagnostics-show-option -fcolor-diagnostics -vectorize-loops -vectorize-slp -nobuiltininc -nostdinc++ -nostdsysteminc";
    } // getLinkerFlags

    @Override
    protected ECpuArchitecture getCpuArchitecture()
    {
        return ECpuArchitecture.x86_32_elf;
    } // getCpuArchitecture
} // NinjaFileGeneratorX86_32
