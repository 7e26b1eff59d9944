/*
 * Registers the parameter validators with the shared APReconciler whenever a project-activation
 * event arrives. The fifteen validator instances are created once per contributor. The same
 * collection is handed over on every activation, in the order listed, from
 * SfcStepVariableValidator to DeploymentValidator.
 */
package com.dravera.pas.iec1131.aparameters.error.validator;

import com.dravera.pas.iec1131.aparameters.control.error.APErrorValidator;
import com.dravera.pas.iec1131.aparameters.control.error.APReconciler;
import com.dravera.pas.iec1131.aparameters.error.validator.vc.ConstantVariableValidator;
import com.dravera.pas.iec1131.aparameters.error.validator.vc.ExtendedVariableValidator;
import com.dravera.pas.iec1131.aparameters.error.validator.vc.ExtensionVariableValidator;
import com.dravera.pas.iec1131.aparameters.error.validator.vc.ExternalVariableValidator;
import com.dravera.pas.iec1131.aparameters.error.validator.vc.InOutVariableValidator;
import com.dravera.pas.iec1131.aparameters.error.validator.vc.LocatedVariableValidator;
import com.dravera.pas.iec1131.aparameters.error.validator.vc.RetainPersistentVariableValidator;
import com.dravera.pas.iec1131.aparameters.error.validator.vc.SfcStepVariableValidator;
import com.dravera.pas.iec1131.aparameters.error.validator.vc.TempVariableValidator;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;

import java.util.Arrays;
import java.util.Collection;

public class ValidatorContributor implements IPasEventListener {

	/**
	 * Arrays.asList returns a fixed-size list, so validators cannot be added or removed at
	 * runtime. A new validator has to be placed in this call.
	 */
	private Collection<APErrorValidator> validators = Arrays.asList(new SfcStepVariableValidator(), new ConstantVariableValidator(), new ExtendedVariableValidator(), new ExtensionVariableValidator(),
			new ExternalVariableValidator(), new InOutVariableValidator(), new LocatedVariableValidator(), new RetainPersistentVariableValidator(), new TempVariableValidator(), new EdgeVariableValidator(),
			new NonProgramOrGlobalValidator(), new LinkResolvingValidator(), new ProtectionValidator(), new InvalidValueValidator(), new DeploymentValidator());

	@Override
	public void handleEvent(IPasEvent event) {
		// The event type is matched by exact, case-sensitive string equality. Every other event is
		// ignored.
		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
			APReconciler.INSTANCE.addValidators(validators);

		}
	}

}
