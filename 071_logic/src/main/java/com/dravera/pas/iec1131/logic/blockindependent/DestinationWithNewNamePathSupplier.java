/*
 * Picks the destination path for a pasted node: a POU whose lowercased name is a key in the
 * old-to-new name map goes under the parent path at a folder built from its new name, and any
 * other node gets the default destination.
 */
package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.iec1131.logic.copynpaste.DefaultDestinationPathSupplier;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class DestinationWithNewNamePathSupplier extends DefaultDestinationPathSupplier {

	private Map<String, String> _oldNewNameMap;

	public DestinationWithNewNamePathSupplier(Map<String, String> oldNewNameMap) {
		_oldNewNameMap = oldNewNameMap;
	}

	@Override
	public IPath apply(PBaseObject node, IPath parentPath) {
		// Keys must be lowercase; a POU named "Motor" matches the key "motor".
		if (node instanceof POU && _oldNewNameMap.containsKey(((POU)node).getName().toLowerCase())){
			String newName = _oldNewNameMap.get(((POU)node).getName().toLowerCase());
			newName = POUController.buildFolderName(node, newName);
			return parentPath.append(newName);
		}
		return super.apply(node, parentPath);
	}
}
