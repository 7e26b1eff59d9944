/*
 * Turns each PROFIBUS diagnostic enum constant into its translated display text from Messages, for
 * showing diagnostics in the UI.
 */
package com.dravera.pas.profisafe.ui.internal.resources;

import com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum;

public class ProfibusDiagnosticsTranslationUtil {
	
	private ProfibusDiagnosticsTranslationUtil(){}

	public static String getDisplayName(ProfibusDiagnoticsEnum pde)
	{
		// A null argument throws a NullPointerException at the switch instead of reaching the
		// default branch.
		switch (pde) {
		case DEVICE_ERROR:
			return Messages.DeviceError;

		case MODULE_BUS_ERROR: 
			return Messages.ModuleBusError;

		case FSS_NP_ERROR: 
			return Messages.FSSNpError;

		case STS_NP_ERROR: 
			return Messages.STSNpError;

		case INVALID_DATA: 
			return Messages.InvalidData;

		case DEVICE_WARNING: 
			return Messages.DeviceWarning;

		case FS_FORCE:
			return Messages.FSForce;

		case ST_FORCE:
			return Messages.STForce;

		// Any constant without a case gets this fixed English text, which is not translated.
		default:	
			return "Undefined Diagnostic";
		}
	}
}
