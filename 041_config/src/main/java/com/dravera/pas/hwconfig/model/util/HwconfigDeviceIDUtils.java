/*
 * Classifies modules by their 16 bit device id alone, with no model object involved. family takes
 * the high byte of the id. hasFlag decides per family whether the input or output bit of the low
 * byte counts, or whether the family always has both. The public predicates either combine a
 * family test with hasIO or compare whole ids with the named constants. Every member is static and
 * keeps no state, so the checks can be called in any order.
 */
package com.dravera.pas.hwconfig.model.util;

/**
 * The kind of a hardware configuration module, read from the device id of its meta data
 * (ModuleMetaData.getDeviceId(), the "deviceId" of the module catalogue).
 * <p>
 * A device id is a 16 bit number: the high byte is the module family, the low byte the variant.
 * <ul>
 * <li>0x01 standard digital IO (0x0111 16 DI, 0x0112 16 DO, 0x0113 8 DI/8 DO compact),</li>
 * <li>0x02 standard analogue IO (analogue, counter, SSI and serial modules),</li>
 * <li>0x04 PVM analogue IO,</li>
 * <li>0x0A failsafe analogue IO,</li>
 * <li>0x0B PROFIsafe modules,</li>
 * <li>0x0C failsafe digital IO,</li>
 * <li>0x0D failsafe BSW power modules,</li>
 * <li>0x0E failsafe digital IO with test pulses (0x0E00),</li>
 * <li>0x0F failsafe compact modules: 0x0F00 FCU, 0x0F10 FAU, 0x0F20/0x0F24 KFEI, 0x0F22/0x0F23 EFAI.</li>
 * </ul>
 * In the families 0x01, 0x02, 0x04, 0x0A, 0x0C and 0x0D bit 0x01 of the variant marks inputs and bit
 * 0x02 outputs; the modules of the families 0x0B, 0x0E and 0x0F have inputs and outputs. Head, power
 * and base modules and the other families have no IO of these kinds.
 */
public final class HwconfigDeviceIDUtils {

	private static final int ST_DIGITAL = 0x01;
	private static final int ST_ANALOGUE = 0x02;
	private static final int PVM_ANALOGUE = 0x04;
	private static final int FS_ANALOGUE = 0x0A;
	private static final int FS_PROFISAFE = 0x0B;
	private static final int FS_DIGITAL = 0x0C;
	private static final int FS_BSW = 0x0D;
	private static final int FS_DIGITAL_TESTPULSE = 0x0E;
	private static final int FS_COMPACT = 0x0F;

	/**
	 * Variant bits are tested against the whole id; they lie in bits 0 and 1, so the family byte
	 * never affects them.
	 */
	private static final int INPUTS = 0x01;
	private static final int OUTPUTS = 0x02;

	/**
	 * Whole ids of single modules are compared for exact equality, so another variant of the same
	 * family does not match.
	 */
	public static final int ST_16DI = 0x0111;
	public static final int ST_16DO = 0x0112;
	public static final int ST_8DI8DO = 0x0113;
	public static final int FCU = 0x0F00;
	public static final int FAU = 0x0F10;
	public static final int KFEI = 0x0F20;
	public static final int KFEI_CV = 0x0F24;
	public static final int EFAI = 0x0F22;
	public static final int EFAI_V2 = 0x0F23;

	private HwconfigDeviceIDUtils() {
	}

	private static int family(int deviceId) {
		// Shifts out the variant and masks to 8 bits, so only bits 8 to 15 count: 0x0F22 gives
		// 0x0F, and bits above 15 are dropped.
		return (deviceId >> 8) & 0xFF;
	}

	private static boolean hasFlag(int deviceId, int flag) {
		// Families with variant bits answer from the bit. The always-IO families answer true
		// whatever the bit. Every other family answers false. For 0x0111 the family is 0x01;
		// 0x0111 & INPUTS is 1, so it has inputs, and 0x0111 & OUTPUTS is 0, so it has no outputs.
		// 0x0113 has both.
		switch (family(deviceId)) {
		case ST_DIGITAL:
		case ST_ANALOGUE:
		case PVM_ANALOGUE:
		case FS_ANALOGUE:
		case FS_DIGITAL:
		case FS_BSW:
			return (deviceId & flag) != 0;
		case FS_PROFISAFE:
		case FS_DIGITAL_TESTPULSE:
		case FS_COMPACT:
			return true;
		default:
			return false;
		}
	}

	/** Whether the module has inputs. */
	public static boolean hasInputs(int deviceId) {
		return hasFlag(deviceId, INPUTS);
	}

	/** Whether the module has outputs. */
	public static boolean hasOutputs(int deviceId) {
		return hasFlag(deviceId, OUTPUTS);
	}

	/** Whether the module has inputs or outputs. */
	public static boolean hasIO(int deviceId) {
		// True when either bit is set or the family always has IO; the family predicates add this
		// test to keep modules without IO out.
		return hasInputs(deviceId) || hasOutputs(deviceId);
	}

	/** Standard digital IO modules, the 16 channel compact ones included. */
	public static boolean isSTDigitalIOModule(int deviceId) {
		return family(deviceId) == ST_DIGITAL && hasIO(deviceId);
	}

	/** Standard analogue IO modules (analogue, counter, SSI and serial modules). */
	public static boolean isSTAnalogueIOModule(int deviceId) {
		return family(deviceId) == ST_ANALOGUE && hasIO(deviceId);
	}

	public static boolean isPVMAnalogueIOModule(int deviceId) {
		return family(deviceId) == PVM_ANALOGUE && hasIO(deviceId);
	}

	public static boolean is16DIModule(int deviceId) {
		return deviceId == ST_16DI;
	}

	public static boolean is16DOModule(int deviceId) {
		return deviceId == ST_16DO;
	}

	public static boolean is8DI8DOModule(int deviceId) {
		return deviceId == ST_8DI8DO;
	}

	/** Failsafe digital IO modules, those with test pulses included. */
	public static boolean isFSDigitalIOModule(int deviceId) {
		int family = family(deviceId);
		// The test-pulse modules always pass hasIO, since hasFlag returns true for every id of
		// their family.
		return (family == FS_DIGITAL || family == FS_DIGITAL_TESTPULSE) && hasIO(deviceId);
	}

	public static boolean isFSDigitalIOModuleWithTestPulse(int deviceId) {
		// No hasIO test is needed because hasFlag is true for every id of this family, so the
		// result equals isFSDigitalIOModule for these ids.
		return family(deviceId) == FS_DIGITAL_TESTPULSE;
	}

	/** Failsafe digital IO modules and BSW power modules. */
	public static boolean isFSDigitalIOBSWModule(int deviceId) {
		return isFSDigitalIOModule(deviceId) || (family(deviceId) == FS_BSW && hasIO(deviceId));
	}

	/** Failsafe modules of every family. */
	public static boolean isFSModule(int deviceId) {
		int family = family(deviceId);
		// The range 0x0A to 0x0F covers the failsafe analogue, PROFIsafe, digital, BSW, test-pulse
		// and compact families. 0x0B, 0x0E and 0x0F pass for every variant, the others only with
		// an IO bit set: 0x0E00 passes, 0x0C00 does not.
		return family >= FS_ANALOGUE && family <= FS_COMPACT && hasIO(deviceId);
	}

	public static boolean isDigitalModule(int deviceId) {
		// Digital here includes the BSW power modules through isFSDigitalIOBSWModule, but not the
		// failsafe compact family 0x0F.
		return isSTDigitalIOModule(deviceId) || isFSDigitalIOBSWModule(deviceId);
	}

	public static boolean isAnalogueModule(int deviceId) {
		// Failsafe analogue is tested inline; the compact EFAI ids of family 0x0F do not count as
		// analogue here.
		return isSTAnalogueIOModule(deviceId) || isPVMAnalogueIOModule(deviceId)
				|| (family(deviceId) == FS_ANALOGUE && hasIO(deviceId));
	}

	public static boolean isFCUModule(int deviceId) {
		return deviceId == FCU;
	}

	public static boolean isFAUModule(int deviceId) {
		return deviceId == FAU;
	}

	public static boolean isKFEIModule(int deviceId) {
		// Both KFEI ids count, so callers need not tell them apart; isEFAIModule does the same for
		// its two ids.
		return deviceId == KFEI || deviceId == KFEI_CV;
	}

	public static boolean isEFAIModule(int deviceId) {
		return deviceId == EFAI || deviceId == EFAI_V2;
	}
}
