/*
 * Configures the incremental Ninja generator for PowerPC using clang. getLinkerFlags gives the
 * -cc1 options the base class emits as cflags: static relocation, hard-float ABI, loop and SLP
 * vectorizing, and no system include paths. getCompilerFlags holds the matching driver options.
 * ppc5200B_elf is the target written to and compared against the POU cache.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.incremental;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorPPC extends ANinjaIncrementalFileGenerator {
	public NinjaFileGeneratorPPC(final String outputDirectory, final CompilerVariations variations, final String projectName) {
		super(outputDirectory, variations, projectName);
	}

	@Override protected String getTargetName() {
		return "clang";
	}

	@Override
	protected String getCompilerFlags() {
		return "-O2 --target=powerpc " + "-Werror-implicit-function-declaration " 
			+ "-D TARGET_CPU_PPC "+ "-fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow -fno-builtin "
			+ "-fpack-struct=4 " + "-fbracket-depth=1024 " 
			+ "-Wframe-larger-than=0 " + "-fwrapv";
	}

	@Override
	protected String getLinkerFlags() {
		// Unlike the ARM variant, this runs at -O2 with vectorizing enabled and a hard float ABI.
		return "-triple powerpc -emit-obj "
			+"-disable-free -disable-llvm-verifier -discard-value-names -mrelocation-model static "
			+"-mthread-model posix -mllvm -warn-stack-size=0 -fno-jump-tables -mdisable-fp-elim -fmath-errno "
			+"-masm-verbose -mconstructor-aliases -target-cpu ppc -mfloat-abi hard -dwarf-column-info "
			+"-debugger-tuning=gdb -D TARGET_CPU_PPC -O2 -Werror-implicit-function-declaration -Wno-constant-conversion "
			+"-Wno-integer-overflow -fbracket-depth 1024 -ferror-limit 19 -fmessage-length 160 -fwrapv -fno-builtin "
			+"-fno-signed-char -fobjc-runtime=gcc -fpack-struct=4 -fdiagnostics-show-option -fcolor-diagnostics "
			+"-vectorize-loops -vectorize-slp -nobuiltininc -nostdinc++ -nostdsysteminc";
	}

	@Override
	protected ECpuArchitecture getCpuArchitecture() {
		return ECpuArchitecture.ppc5200B_elf;
	}
}
