/*
 * Maps each safety function enum value to the component type of the same name, with SBC2 folded
 * into SBC.
 */
package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

/**
 * Utility class to create {@link SafetyComponentType} from {@link SafetyFunctionType}.
 *
 *
 */
public class SafetyComponentTypeUtil {

	/**
	 * Create {@link SafetyComponentType} from {@link SafetyFunctionType}.
	 *
	 * @param _type
	 *            {@link SafetyFunctionType}
	 * @return the corresponding {@link SafetyComponentType}
	 */
	public static SafetyComponentType getSafetyComponentType(SafetyFunctionType _type) {
		// Stays null for any function type without a case below, because the default branch leaves
		// it unchanged; callers must handle a null result.
		SafetyComponentType compComponentType = null;

		// Switching on a null argument throws NullPointerException.
		switch (_type) {
			case SS1:
				compComponentType = SafetyComponentType.SS1;
				break;
			case SS2:
				compComponentType = SafetyComponentType.SS2;
				break;
			case SOS:
				compComponentType = SafetyComponentType.SOS;
				break;
			case SLS:
				compComponentType = SafetyComponentType.SLS;
				break;
			case SSR:
				compComponentType = SafetyComponentType.SSR;
				break;
			case SDI:
				compComponentType = SafetyComponentType.SDI;
				break;
			// Both SBC and SBC2 map to the single component type SBC, so this mapping cannot be
			// reversed for these two values.
			case SBC2:
			case SBC:
				compComponentType = SafetyComponentType.SBC;
				break;
			case SLP:
				compComponentType = SafetyComponentType.SLP;
				break;
			case SLI:
				compComponentType = SafetyComponentType.SLI;
				break;
			case SBT:
				compComponentType = SafetyComponentType.SBT;
				break;

			// The _M variants keep their own component types rather than collapsing onto the plain
			// ones, e.g. SLS_M gives SLS_M, not SLS.
			case SOS_M:
				compComponentType = SafetyComponentType.SOS_M;
				break;
			case SLS_M:
				compComponentType = SafetyComponentType.SLS_M;
				break;
			case SSR_M:
				compComponentType = SafetyComponentType.SSR_M;
				break;
			case SDI_M:
				compComponentType = SafetyComponentType.SDI_M;
				break;
			case SLP_M:
				compComponentType = SafetyComponentType.SLP_M;
				break;
			case SLI_M:
				compComponentType = SafetyComponentType.SLI_M;
				break;
			case SSO:
				compComponentType = SafetyComponentType.SSO;
				break;

			case SRL:
				compComponentType = SafetyComponentType.SRL;
				break;
			case STO:
				compComponentType = SafetyComponentType.STO;
				break;
			default:
				break;
		}

		return compComponentType;
	}

}
