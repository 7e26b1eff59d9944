/*
 * Configures the generator for PowerPC: it runs clang, passes -cc1 flags for the ppc CPU with hard
 * float at -O2 and loop and SLP vectorizing, and reports ppc5200B_elf for the cache's target
 * check.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorPPC extends ANinjaFileGeneratorA {

	public NinjaFileGeneratorPPC(String dstDir, CompilerVariations variations) {
		super(dstDir, variations);
	}

	@Override
	protected String getCompilerCommand() {
		return "clang";
	}

	@Override
	protected String getTargetFlags() {
		return "-O2 --target=powerpc -Werror-implicit-function-declaration -D TARGET_CPU_PPC -fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow -fno-builtin -fpack-struct=4 -fbracket-depth=1024 -Wframe-larger-than=0 -fwrapv";
	}

	@Override
	protected String getCc1Flags() {
		// Passed verbatim as cflags; -nostdsysteminc and -nobuiltininc leave only the generated
		// headers on the include path.
		return "-triple powerpc -emit-obj -disable-free -disable-llvm-verifier -discard-value-names -mrelocation-model static -mthread-model posix -mllvm -warn-stack-size=0 -fno-jump-tables -mdisable-fp-elim -fmath-errno -masm-verbose -mconstructor-aliases -target-cpu ppc -mfloat-abi hard -dwarf-column-info -debugger-tuning=gdb -D TARGET_CPU_PPC -O2 -Werror-implicit-function-declaration -Wno-constant-conversion -Wno-integer-overflow -fbracket-depth 1024 -ferror-limit 19 -fmessage-length 160 -fwrapv -fno-builtin -fno-signed-char -fobjc-runtime=gcc -fpack-struct=4 -fdiagnostics-show-option -fcolor-diagnostics -vectorize-loops -vectorize-slp -nobuiltininc -nostdinc++ -nostdsysteminc";
	}

	@Override
	protected ECpuArchitecture getCpuArchitecture() {
		// Switching the architecture for an existing output directory invalidates every cached
		// object.
		return ECpuArchitecture.ppc5200B_elf;
	}

}
