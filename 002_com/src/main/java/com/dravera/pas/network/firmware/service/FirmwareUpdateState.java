/*
 * Phases of an update in progress order. Each phase's name string is compared with the phase text
 * in incoming progress messages. Reboot through Verify override runtimePhaseString with localized
 * text, and Idle and Sent fall back to unknown text. The ordinal also drives progressRate.
 */
package com.dravera.pas.network.firmware.service;

import com.dravera.pas.network.firmware.internal.resources.PluginTexts;

public enum FirmwareUpdateState {
	Idle("Phase Idle"),
	Sent("Phase Sent"),
	Reboot("Phase Reboot")
	{
		@Override
		public String runtimePhaseString()
		{
			return PluginTexts.FirmwareUpdate_phase_reboot;
		}
	},
	Download("Phase Download")
	{
		@Override
		public String runtimePhaseString()
		{
			return PluginTexts.FirmwareUpdate_phase_download;
		}
	},
	FirmwareUpdate("Phase FirmwareUpdate")
	{
		@Override
		public String runtimePhaseString()
		{
			return PluginTexts.FirmwareUpdate_phase_firmwareUpdate;
		}
	},
	Verify("Phase Verification")
	{
		@Override
		public String runtimePhaseString()
		{
			return PluginTexts.FirmwareUpdate_phase_verify;
		}
	};

	private String name;

	private FirmwareUpdateState(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	public String runtimePhaseString()
	{
		return PluginTexts.FirmwareUpdate_phase_unknown;
	}
	
	public int progressRate(int rate)
	{
		// With 6 states the divisor is 5. Download has ordinal 3, so rate 100 gives 3/5*100 = 60.
		// Idle gives 0 and Verify gives the full rate.
		double c_rate = (double)this.ordinal() / (FirmwareUpdateState.values().length-1) * rate;
		return (int)c_rate;
	}
}
