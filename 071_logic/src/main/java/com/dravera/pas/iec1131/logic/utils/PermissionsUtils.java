package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Decides whether editor features are allowed on a POU from its library membership and protection
 * status.
 */
public class PermissionsUtils {
	
	/**
	 * checks if the user has permission to edit a POU for a certain feature
	 * @param pou 
	 * @param theFeature: which functionality
	 * @return
	 */
	public static boolean canDo(POU pou, FeatureEnumeration theFeature){
		// Anything that is not a Program is always permitted.
		if (pou instanceof Program){
			Program programPOU = (Program) pou;
			// A Program without a protection property is treated as unprotected, as in the
			// POUProtectionUtils checks.
			ProtectionStatus status = programPOU.getPouProtectionProperty() == null ? null
					: programPOU.getPouProtectionProperty().getProtectionStatus();
			// Library POUs lose these features whatever their protection status; the status checks
			// below can still forbid more.
			if (pou.isInLibrary()) {
				switch (theFeature) {
				case OPENING_EDITOR:
				case COMPARE:
				case REFACTOR:
				case QUICK_FIX:
				case CROSS_REFERENCE:
					return false;
				default:
					break;
				}
			}
			// Read protection forbids every feature, library or not.
			if (ProtectionStatus.READ.equals(status) || ProtectionStatus.READ_CERTIFY.equals(status)){
				return false;
			}
			else if (ProtectionStatus.WRITE.equals(status)){
				// Write protection blocks only changing features; viewing features stay allowed.
				switch (theFeature){
				case EDIT_THE_EDITOR:
				case REFACTOR:
				case QUICK_FIX:
					return false;
				default:
					break;
				}
			}
		}
		return true;
	}
	
	/**
	 * Check if the object is in the context of the current project
	 * @param pVersion
	 * @return
	 */
	public static boolean isInActiveProject(PBaseObject pVersion) {		
		IProjectManager man = PlatformLogicPlugin.getProjectManager();
		
		// A null object is never in the active project.
		if (pVersion != null && man.isObjectInActiveProject(pVersion))
			return true;
		return false;
	}		
}
