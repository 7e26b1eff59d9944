/*
 * Turns a single Profinet diagnostic on or off. The diagnostic is named by its DiagKey literal and
 * the new state comes from DiagEnable. Both are checked before ProfinetEditUtil changes the
 * configuration.
 */
package com.dravera.pas.profinet.integration.command;

import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.integration.AbstractProfinetPASAPICommand;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;

import java.util.Map;

public class PAS_Dynamic_ProfinetSetDiagnostic extends AbstractProfinetPASAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.profinet.set.diagnostic";
	}

	@Override
	public String getClassName() {
		return this.getClass().getName();
	}

	@Override
	public Map<String, Object> doProfinetCommand(ProfinetConfiguration profinetConfig) {

		String diagnosticKey = (String) this.getParamData().get("DiagKey");
		Boolean diagnosticValue = (Boolean) this.getParamData().get("DiagEnable");

		if (diagnosticValue == null) {

			return (createNegativeResult("The 'DiagEnable' may not be 'null'."));
		}

		// A missing or unknown key yields a message listing every diagnostic literal, each
		// followed by ", ". With two literals, for example, the list reads "first, second, ".
		if ((diagnosticKey == null) || (ProfinetDiagnosticEnum.get(diagnosticKey) == null)) {

			String validDiagnosticKeys = "";

			for (ProfinetDiagnosticEnum pEnum : ProfinetDiagnosticEnum.values()) {
				validDiagnosticKeys = validDiagnosticKeys + pEnum.getLiteral() + ", ";
			}

			return (createNegativeResult(String.format("The 'DiagKey' may not be '%s', valid values are - %s.",
					new Object[] { diagnosticKey, validDiagnosticKeys })));
		}

		// At this point the key is a known literal. The result map built next already shows the
		// new flag, because populateProfinetState reads the diagnostic group.
		ProfinetEditUtil.setProfinetDiagnostic(profinetConfig, diagnosticKey, diagnosticValue.booleanValue());
		return (createPositiveResult("Success"));
	}
}
