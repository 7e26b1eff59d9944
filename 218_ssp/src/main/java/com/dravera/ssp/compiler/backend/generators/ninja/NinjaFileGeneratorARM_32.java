/*
 * Configures the generator for 32-bit ARM: it runs clang, passes -cc1 flags for a Cortex-A9 ARMv7
 * target with the soft-float ABI at -O1, and reports arm_32_elf, which the cache compares against.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorARM_32 extends ANinjaFileGeneratorA {

	public NinjaFileGeneratorARM_32(String dstDir, CompilerVariations variations) {
		super(dstDir, variations);
	}

	@Override
	protected String getCompilerCommand() {
		return "clang";
	}

	@Override
	protected String getTargetFlags() {
		return "-O1 --target=armv7a-none-eabi -mcpu=cortex-a9 -mlong-calls -Werror-implicit-function-declaration -mno-unaligned-access -D TARGET_CPU_ARM -fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow -fno-builtin -fbracket-depth=1024 -Wframe-larger-than=0 -fpack-struct=4 -fwrapv";
	}

	@Override
	protected String getCc1Flags() {
		// Because these are -cc1 flags, triple, CPU, features and ABI are spelled out;
		// -nostdsysteminc and -nobuiltininc keep system headers out, so only the generated headers
		// are found.
		return "-triple armv7-none-eabi -emit-obj -disable-free -disable-llvm-verifier -discard-value-names -mrelocation-model static -mthread-model posix -mllvm -warn-stack-size=0 -fno-jump-tables -mdisable-fp-elim -fmath-errno -no-integrated-as -mconstructor-aliases -nostdsysteminc -target-cpu cortex-a9 -target-feature +soft-float-abi -target-feature -crc -target-feature +dsp -target-feature -ras -target-feature -dotprod -target-feature -hwdiv-arm -target-feature -hwdiv -target-feature +long-calls -target-feature +strict-align -target-abi aapcs -mfloat-abi soft -fallow-half-arguments-and-returns -dwarf-column-info -debugger-tuning=gdb -D TARGET_CPU_ARM -O1 -Werror-implicit-function-declaration -Wno-constant-conversion -Wno-integer-overflow -fbracket-depth 1024 -ferror-limit 19 -fmessage-length 160 -fwrapv -fno-builtin -fno-signed-char -fobjc-runtime=gcc -fpack-struct=4 -fdiagnostics-show-option -fcolor-diagnostics -nobuiltininc -nostdinc++ -nostdsysteminc";
	}

	@Override
	protected ECpuArchitecture getCpuArchitecture() {
		// A cached object built for any other architecture fails the target check and is deleted
		// before the build.
		return ECpuArchitecture.arm_32_elf;
	}

}
