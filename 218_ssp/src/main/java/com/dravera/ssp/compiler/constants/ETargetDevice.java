/*
 * Resolves each target device to the CPU architecture used for one channel. getCPUArchitecture
 * checks whether the channel is CHANNEL_A and then picks from one of two switches, which differ
 * only for CPU1_0.
 */
package com.dravera.ssp.compiler.constants;

import com.dravera.ssp.compiler.common.errors.CompilerException;

public enum ETargetDevice {

    CPU1_0,
    CPU2_0,
    CPU2_1,
    X86_32;

    public ECpuArchitecture getCPUArchitecture(EChannelIDs ds) throws CompilerException {
        // This is a reference comparison, so any other channel, null included, takes the second
        // switch. For CPU1_0, channel A gives ppc5200B_elf and every other channel gives
        // cf5480_elf.
        if (ds == EChannelIDs.CHANNEL_A) {
            switch (this) {
                case CPU1_0:
                    return ECpuArchitecture.ppc5200B_elf;
                case CPU2_0:
                    return ECpuArchitecture.arm_32_elf;
                case CPU2_1:
                    return ECpuArchitecture.arm_32_elf;
                case X86_32:
                    return ECpuArchitecture.x86_32_elf;
                default:
                    // Only a constant added to the enum without a case here reaches this branch,
                    // and it then fails with CompilerException instead of returning null.
                    throw new CompilerException("Unknown or unsupported device target");
            }
        } else {
            switch (this) {

                case CPU1_0:
                    return ECpuArchitecture.cf5480_elf;
                case CPU2_0:
                    return ECpuArchitecture.arm_32_elf;
                case CPU2_1:
                    return ECpuArchitecture.arm_32_elf;
                case X86_32:
                    return ECpuArchitecture.x86_32_elf;
                default:
                    throw new CompilerException("Unknown or unsupported device target");
            }
        }
    }

}
