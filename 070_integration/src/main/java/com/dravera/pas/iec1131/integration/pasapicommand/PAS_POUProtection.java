/*
 * Shared base for API commands that apply read, write or read-certify protection to a single POU.
 * setPouProtection builds the matching protection controller for the POU's project and asks it
 * whether protection may proceed. It then passes in the certification details held in the fields,
 * finishes, and checks the POU's stored protection status against the one requested. Failures come
 * back as a false return, with the reason left in _errorMsg.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.protection.ACommonProtectionController;
import com.dravera.pas.iec1131.logic.protection.CertifyProtectionController;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.logic.protection.ProtectionContext1131;
import com.dravera.pas.iec1131.logic.protection.ReadProtectionController;
import com.dravera.pas.iec1131.logic.protection.WriteProtectionController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public abstract class PAS_POUProtection extends BasePASAPICommand {

	protected static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided";

	/**
	 * These certification fields start as empty strings; whatever they hold when setPouProtection
	 * runs is passed unchanged to the controller.
	 */
	protected String _certifiedBy = "";
	protected String _company = "";
	protected String _authority = "";
	protected String _number = "";
	protected String _justification = "";

	protected String _errorMsg = "";

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	protected boolean setPouProtection(Program pou, int status) {
		try {
			// The int is mapped to a ProtectionStatus; a status outside the three cases below
			// leaves o null, so the first controller call throws and the catch returns false.
			ProtectionStatus protectionStatus = ProtectionStatus.get(status);
			Object o = null;
			Project project = pou.getProject();
			switch (protectionStatus) {
			case READ:
				// Each controller gets a fresh one-element set holding only this POU.
				o = new ReadProtectionController(new HashSet<POU>(Collections.singletonList(pou)), project,
						protectionStatus, new ProtectionContext1131());
				break;
			case WRITE:
				o = new WriteProtectionController(new HashSet<POU>(Collections.singletonList(pou)), project,
						protectionStatus, new ProtectionContext1131());
				break;
			case READ_CERTIFY:
				o = new CertifyProtectionController(new HashSet<POU>(Collections.singletonList(pou)), project,
						protectionStatus);
				break;
			}
			POUProtectionRulesResult result = ((ACommonProtectionController) o).canProtectionContinue();
			// A null result, NO_ERROR and ANOTHER_TREE_REFERENCES_READ_PROT all let protection
			// continue; any other type stops before finish, with the controller's display text as
			// the error.
			if (result != null 
					&& result.getType() != POUProtectionRulesResultType.NO_ERROR
					&& result.getType() != POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT) {
				_errorMsg = ((ACommonProtectionController) o).getDisplayErrorString(result);
				// Error occurred
				return false;
			}

			((ACommonProtectionController) o).setCertificationInformation(_authority, _certifiedBy, null, _number,
					_company, _justification);
			((ACommonProtectionController) o).setProtectionInformation(_certifiedBy);
			((ACommonProtectionController) o).finish();

			// Perform a manual verification of status
			if(protectionStatus == pou.getPouProtectionProperty().getProtectionStatus()) {
				return true;
			}else {
				// finish returned without throwing, but the POU's protection property does not
				// show the requested status, so the run still counts as failed.
				_errorMsg = "Protection status is incorrect";
				return false;
			}
			
		} catch (Exception e) {
			// Exceptions from any step, controller construction and finish included, end here with
			// their message kept in _errorMsg.
			ExceptionLogger.logException(e);
			_errorMsg = e.getMessage();
			e.printStackTrace();
			Activator.getLogger().debug(_errorMsg);
			return false;
		}
	}
}
