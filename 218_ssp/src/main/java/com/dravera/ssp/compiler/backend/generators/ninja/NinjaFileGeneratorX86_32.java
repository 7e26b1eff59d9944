/*
 * Configures the generator for 32-bit x86: it runs clang, passes -cc1 flags for an i686 ELF triple
 * on a pentium4 CPU with SSE disabled at -O2, and reports x86_32_elf for the cache's target check.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorX86_32 extends ANinjaFileGeneratorA {

	public NinjaFileGeneratorX86_32(String dstDir, CompilerVariations variations) {
		super(dstDir, variations);
	}

	@Override
	protected String getCompilerCommand() {
		return "clang";
	}

	@Override
	protected String getTargetFlags() {
		return "-O2 -D TARGET_CPU_X86 -Werror-implicit-function-declaration -momit-leaf-frame-pointer -Xclang -triple=i686-pc-unknown-elf -fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow -fno-builtin -mno-sse -fpack-struct=4 -fbracket-depth=1024 -Wframe-larger-than=0 -fwrapv";
	}

	@Override
	protected String getCc1Flags() {

		// Passed verbatim as cflags; "-target-feature -sse" keeps SSE instructions out of the
		// objects, and the include flags leave only the generated headers visible.
		return "-triple=i686-pc-unknown-elf -emit-obj -mincremental-linker-compatible -disable-free -disable-llvm-verifier -discard-value-names -mrelocation-model static -mthread-model posix -mllvm -warn-stack-size=0 -fno-jump-tables -fmath-errno -masm-verbose -mconstructor-aliases -target-cpu pentium4 -target-feature -sse -dwarf-column-info -debugger-tuning=gdb -momit-leaf-frame-pointer -D TARGET_CPU_X86 -O2 -Werror-implicit-function-declaration -Wno-constant-conversion -Wno-integer-overflow -fbracket-depth 1024 -ferror-limit 19 -fmessage-length 160 -fwrapv -fno-builtin -fno-use-cxa-atexit -fobjc-runtime=gcc -fpack-struct=4 -fdiagnostics-show-option -fcolor-diagnostics -vectorize-loops -vectorize-slp -nobuiltininc -nostdinc++ -nostdsysteminc";
	}

	@Override
	protected ECpuArchitecture getCpuArchitecture() {
		// Objects cached for another architecture fail the target comparison and are rebuilt.
		return ECpuArchitecture.x86_32_elf;
	}

}
