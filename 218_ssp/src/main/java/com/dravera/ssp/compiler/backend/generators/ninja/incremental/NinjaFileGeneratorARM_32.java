/*
 * Configures the incremental Ninja generator for 32-bit ARM using clang. getLinkerFlags supplies
 * the -cc1 options that the base class writes as cflags: a Cortex-A9 target, soft-float AAPCS ABI,
 * strict alignment, long calls and freestanding includes. getCompilerFlags gives the matching
 * clang driver options. The arm_32_elf target is stored in the POU cache and compared there, so
 * objects built for another target count as stale.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.incremental;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorARM_32 extends ANinjaIncrementalFileGenerator {

	public NinjaFileGeneratorARM_32(final String outputDirectory, final CompilerVariations variations, final String projectName) {
		super(outputDirectory, variations, projectName);
	}

	@Override protected String getTargetName() {
		return "clang";
	}

	@Override
	protected String getCompilerFlags() {
		// Both flag sets define TARGET_CPU_ARM, pack structs to 4 bytes and use wrapping signed
		// overflow (-fwrapv).
		return "-O2 --target=armv7a-none-eabi -mcpu=cortex-a9 " 
			+ "-mlong-calls -Werror-implicit-function-declaration "
			+ "-mno-unaligned-access -D TARGET_CPU_ARM " 
			+ "-fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow -fno-builtin -fbracket-depth=1024 "
			+ "-Wframe-larger-than=0 -fpack-struct=4 -fwrapv";
	}

	@Override
	protected String getLinkerFlags() {
		// This string is emitted as "cflags = ..." and placed after "clang -cc1" in the compile
		// rule.
		return  "-triple armv7-none-eabi -emit-obj "
			+"-disable-free -disable-llvm-verifier -discard-value-names -mrelocation-model static " 
			+"-mthread-model posix -mllvm -warn-stack-size=0 -fno-jump-tables -mdisable-fp-elim -fmath-errno "
			+"-no-integrated-as -mconstructor-aliases -nostdsysteminc -target-cpu cortex-a9 "
			+"-target-feature +soft-float-abi -target-feature -crc -target-feature +dsp -target-feature -ras "
			+"-target-feature -dotprod -target-feature -hwdiv-arm -target-feature -hwdiv -target-feature +long-calls "
			+"-target-feature +strict-align -target-abi aapcs -mfloat-abi soft -fallow-half-arguments-and-returns "
			+"-dwarf-column-info -debugger-tuning=gdb -D TARGET_CPU_ARM -O1 -Werror-implicit-function-declaration "
			+"-Wno-constant-conversion -Wno-integer-overflow -fbracket-depth 1024 -ferror-limit 19 -fmessage-length 160 "
			+"-fwrapv -fno-builtin -fno-signed-char -fobjc-runtime=gcc -fpack-struct=4 -fdiagnostics-show-option "
			+"-fcolor-diagnostics -nobuiltininc -nostdinc++ -nostdsysteminc";
	}

	@Override
	protected ECpuArchitecture getCpuArchitecture() {
		return ECpuArchitecture.arm_32_elf;
	}
}
