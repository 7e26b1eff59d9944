/*
 * Supplies a single tech info entry, the build number, whose value joins three strings from the
 * version utilities with no separator.
 */
package com.dravera.pas.platform.gui;

import com.dravera.pas.platform.core.version.BuildNumberUtil;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.techinfoprovider.ITechInfoDetails;
import com.dravera.pas.platform.logic.techinfoprovider.ITechInfoProvider;
import com.dravera.pas.platform.logic.techinfoprovider.TechInfoDetails;

import java.util.ArrayList;

public class InternalBuild implements ITechInfoProvider{

	@Override
	public Iterable<ITechInfoDetails> getTechInfoForDomain() {
		// The list always holds exactly one entry, so callers iterating it see only the build
		// number.
		ArrayList<ITechInfoDetails> techDetailsList = new ArrayList<ITechInfoDetails>();
		ITechInfoDetails buildNumber = getBuildNumber();
		techDetailsList.add(buildNumber);
		return techDetailsList;
	}

	public ITechInfoDetails getBuildNumber(){
		ITechInfoDetails techDetails = null;
		new BuildNumberUtil();
		new BuildVersionUtil();
		String infoTechVersion = BuildVersionUtil.getTechInfoVersion();
		String intBuild = BuildNumberUtil.getBuildNumber();
		
		// The value is version, then build number, then branch label, concatenated directly; for
		// example "V", "12" and "B" give "V12B".
		techDetails = new TechInfoDetails(PASMessages.TechInfoProvider_BUILD_NUM,
				infoTechVersion + intBuild + BuildVersionUtil.getBranchLabel());
		return techDetails;

	}
	
}
