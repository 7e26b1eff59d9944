/*
 * Sets the comment of the module at a zero-based Position in the device's configuration. Both
 * parameters are required, the position is range-checked and the comment is length-validated
 * before anything is written. Only modules of the CCA type actually receive the comment.
 */
package com.dravera.pas.profinet.integration.command;

import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.integration.AbstractProfinetPASAPICommand;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.model.model.util.ProfinetValidator;

import java.util.Map;

public class PAS_Dynamic_ProfinetModuleSetComment extends AbstractProfinetPASAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.profinet.module.set.comment";
	}

	@Override
	public String getClassName() {
		return this.getClass().getName();
	}

	@Override
	public Map<String, Object> doProfinetCommand(ProfinetConfiguration profinetConfig) {

		Integer position = (Integer) this.getParamData().get("Position");
		String comment = (String) this.getParamData().get("Comment");

		if (position == null) {

			return createNegativeResult("The 'Position' may not be null");
		}
		if (comment == null) {

			return createNegativeResult("The 'Comment' may not be null");
		}

		// Position 0 on an empty configuration succeeds without any change. Otherwise the position
		// must be an existing index, so with three modules only 0, 1 and 2 are accepted.
		if ((position.intValue() == 0) && (profinetConfig.getModules().isEmpty())) {

			return createPositiveResult("Nothing to do!");
		}

		if ((position.intValue() < 0) || (position.intValue() >= profinetConfig.getModules().size())) {

			return (createNegativeResult(String.format(
					"Cannot set comment on the virtual module at position '%s' on the profinet configuration of device '%s' as it is out of range!",
					new Object[] { position, ProfinetModelUtils.getDeviceName(profinetConfig) })));
		}

		// The comment is checked with the model validator's long-string rule before any module is
		// touched, so a rejected comment leaves the configuration unchanged.
		if (!ProfinetValidator.INSTANCE.validateLongString(comment, null, null)) {

			return createNegativeResult(String.format(
					"Cannot set comment on the virtual module at position '%s', as comment may be too long!",
					new Object[] { position }));
		}

		IProfinetModule module = (IProfinetModule) profinetConfig.getModules().get(position.intValue());

		// Only a ProfinetModuleCCA gets the comment. For any other module type nothing is written,
		// yet the command still reports Success.
		if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(module)) {
			ProfinetModuleCCA ccaModule = (ProfinetModuleCCA) module;
			ProfinetEditUtil.setComment(ccaModule, comment);
		}

		return createPositiveResult("Success");
	}
}
