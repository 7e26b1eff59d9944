/*
 * Configures the incremental Ninja generator for 32-bit x86 ELF using clang. getLinkerFlags gives
 * the -cc1 options written as cflags: an i686 triple, a pentium4 CPU with SSE turned off, static
 * relocation, and frame pointers kept only in non-leaf functions. getCompilerFlags uses the same
 * triple through -Xclang with -mno-sse. x86_32_elf is stored in the POU cache, so a target change
 * counts as stale.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.incremental;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorX86_32 extends ANinjaIncrementalFileGenerator {

	public NinjaFileGeneratorX86_32(final String outputDirectory, final CompilerVariations variations, final String projectName) {
		super(outputDirectory, variations, projectName);
	}

	@Override
	protected String getTargetName() {
		return "clang";
	}

	@Override
	protected String getCompilerFlags() {
		return "-O2 " + "-D TARGET_CPU_X86 -Werror-implicit-function-declaration "
			+ "-momit-leaf-frame-pointer -Xclang -triple=i686-pc-unknown-elf " + "-fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow "
			+ "-fno-builtin -mno-sse " + "-fpack-struct=4 " + "-fbracket-depth=1024 "
			+ "-Wframe-larger-than=0 " + "-fwrapv";
	}

	@Override
	protected String getLinkerFlags() {
		// SSE is disabled here with "-target-feature -sse", matching -mno-sse in the driver flags.
		return "-triple=i686-pc-unknown-elf "
			+ "-emit-obj -mincremental-linker-compatible -disable-free -disable-llvm-verifier -discard-value-names "
			+ "-mrelocation-model static -mthread-model posix -fwarn-stack-size=0 -fno-jump-tables -fmath-errno "
			+ "-mconstructor-aliases -target-cpu pentium4 -target-feature -sse -debugger-tuning=gdb "
			+ "-mframe-pointer=non-leaf -D TARGET_CPU_X86 -O2 -Werror-implicit-function-declaration -Wno-constant-conversion -Wno-integer-overflow "
			+ "-fbracket-depth 1024 -ferror-limit 19 -fmessage-length=160 -fwrapv -fno-builtin -fno-use-cxa-atexit -fobjc-runtime=gcc -fpack-struct=4 "
			+ "-fcolor-diagnostics -vectorize-loops -vectorize-slp -nobuiltininc -nostdinc++ -nostdsysteminc";
	}

	@Override
	protected ECpuArchitecture getCpuArchitecture() {
		return ECpuArchitecture.x86_32_elf;
	}
}
