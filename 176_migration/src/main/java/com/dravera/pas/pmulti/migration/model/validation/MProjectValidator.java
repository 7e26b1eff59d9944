/*
 * Declares validate() for a whole project, plus checks on five lists (programs, pous, components,
 * deployments, devices) and on one MInfo value.
 */
package com.dravera.pas.pmulti.migration.model.validation;

import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MDeployment;
import com.dravera.pas.pmulti.migration.model.MDevice;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MPou;
import com.dravera.pas.pmulti.migration.model.MProgram;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MProject}.
 */
public interface MProjectValidator {
	boolean validate();

	/**
	 * Each list check receives the EList itself. The interface sets no rule for an empty list or a
	 * null reference, so implementations decide how each is judged.
	 */
	boolean validatePrograms(EList<MProgram> value);
	boolean validatePous(EList<MPou> value);
	boolean validateComponents(EList<MComponent> value);
	boolean validateDeployments(EList<MDeployment> value);
	boolean validateDevices(EList<MDevice> value);
	boolean validateInfo(MInfo value);
}
