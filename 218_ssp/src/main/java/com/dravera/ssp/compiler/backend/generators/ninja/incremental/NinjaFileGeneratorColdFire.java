/*
 * Configures the incremental Ninja generator for ColdFire with m68k-elf-gcc, supplying GCC driver
 * flags for the cfv4e core and storing cf5480_elf as the cached target. getLinkerFlags returns
 * null, and that value is what the base class appends as cflags.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.incremental;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class NinjaFileGeneratorColdFire extends ANinjaIncrementalFileGenerator {

	public NinjaFileGeneratorColdFire(final String outputDirectory, final CompilerVariations variations, final String projectName) {
		super(outputDirectory, variations, projectName);
	}

	@Override
	protected String getTargetName() {
		return "m68k-elf-gcc";
	}

	@Override
	protected String getCompilerFlags() {
		// Registers d0–d2 and a0–a1 are marked call-clobbered, and --stack-usage requests
		// per-function stack reports.
		return "-Werror-implicit-function-declaration " + "-D TARGET_CPU_MCF " + "-mcfv4e " + "-malign-int " + "-O1 "
			+ "-freorder-blocks " + "-fexpensive-optimizations " + "-fcall-used-d0 " + "-fcall-used-d1 " + "-fcall-used-d2 "
			+ "-fcall-used-a0 " + "-fcall-used-a1 " + "-mpcrel " + "-fstrict-overflow " + "--stack-usage " + "-fno-merge-constants";
	}

	@Override
	protected String getLinkerFlags() {
		return null;
	}

	@Override
	protected ECpuArchitecture getCpuArchitecture() {
		return ECpuArchitecture.cf5480_elf;
	}
}
