/*
 * Applies the adapter settings in one validated step: the cycle time parameter, "Auto" when
 * absent, is checked first, and only afterwards are the identity default and the cycle time
 * written.
 */
package com.dravera.pas.ethip.pasapi;

import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;

import java.util.Map;

/**
 * Sets up the device as EtherNet/IP adapter: whether its identity object holds the product's
 * default information ("defaultIdentityObjectInfo") and its cycle time ("cycleTimeValue", "Auto"
 * when not given, or milliseconds).
 */
public class PAS_EthernetIPSetAdapter extends AbstractBaseEthipAPI {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.EthernetIPSetAdapter"; //$NON-NLS-1$
	}

	@Override
	protected Map<String, Object> doEthip(EthipConfiguration configuration) {
		String cycleTimeValue = (String) getParamData().get("cycleTimeValue");
		// A missing cycle time means automatic calculation.
		if (cycleTimeValue == null) {
			cycleTimeValue = "Auto"; //$NON-NLS-1$
		}
		// Checked before anything is written, so a refused value such as "Sometimes" leaves the
		// stored cycle time as it was.
		Map<String, Object> error = validationError(EthipValidationUtils.canSetCycleTime(configuration, cycleTimeValue));
		if (error != null) {
			return error;
		}
		EthipEditUtil.setProductDefault(configuration, (Boolean) getParamData().get("defaultIdentityObjectInfo"));
		// "auto" in any case selects automatic mode and leaves the stored number untouched.
		if ("Auto".equalsIgnoreCase(cycleTimeValue)) { //$NON-NLS-1$
			EthipEditUtil.setAutoCycleTime(configuration, true);
		} else {
			// The value is trimmed before parsing, so " 10 " stores 10, and the number is stored
			// before automatic mode is turned off.
			EthipEditUtil.setCycleTime(configuration, Integer.parseInt(cycleTimeValue.trim()));
			EthipEditUtil.setAutoCycleTime(configuration, false);
		}
		return createPositiveResult(""); //$NON-NLS-1$
	}
}
