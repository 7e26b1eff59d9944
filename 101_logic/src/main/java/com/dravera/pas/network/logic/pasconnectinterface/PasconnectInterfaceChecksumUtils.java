package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The checksum of a project's PASconnect interface that the project comparison shows: MD5 over the variables' ids
 * and addresses, in address order; for a comparison of the FS part only the variables deployed on FS count.
 */
public class PasconnectInterfaceChecksumUtils {

	private PasconnectInterfaceChecksumUtils() {
	}

	/**
	 * @return the checksum as hex text, null for a project without a PASconnect interface
	 */
	public static String getPasconnectInterfaceChecksum(IPasProject pasProject, boolean onFS) {
		if (PasconnectInterfaceController.shouldIgnoreProject(pasProject)) {
			return null;
		}
		List<String> entries = new ArrayList<String>();
		for (PasconnectInterfaceVar var : PasconnectInterfaceController.getInstance(pasProject)
				.getPasconnectInterfaceContainer().getVariables()) {
			if (onFS && (var.getLink() == null || !DeploymentUtilities.isOnFS(pasProject, var.getLink()))) {
				continue;
			}
			entries.add(var.getLogicalAddress() + '\u0000' + var.getId());
		}
		Collections.sort(entries);
		StringBuilder sb = new StringBuilder();
		for (String entry : entries) {
			sb.append(entry).append('\n');
		}
		return MD5Calculator.toHexString(MD5Calculator.toMD5(sb.toString()));
	}
}
