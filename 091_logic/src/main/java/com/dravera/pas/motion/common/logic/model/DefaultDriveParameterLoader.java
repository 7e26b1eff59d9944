/*
 * Loads a bundled default parameter dump into a motion device according to its type, then marks
 * the device as carrying defaults. The device type picks one of five plug-in relative .pdr paths.
 * FileHelper resolves the chosen path to a file path in this plug-in before DriveDumpImporter
 * applies it to the device. Devices of other types are left unchanged.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.importers.DriveDumpImporter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.helper.FileHelper;
import com.dravera.pas.motion.common.logic.util.GenericMotionDeviceUtil;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.runtime.Status;

public class DefaultDriveParameterLoader {

	private static final String DEFAULT_PMC_PRIMO_DRIVE2_PDR_PATH = "res/pdr/Default_PMCprimo_Drive2.pdr";
	private static final String DEFAULT_PMC_PRIMO_DRIVE3_PDR_PATH = "res/pdr/Default_PMCprimo_Drive3.pdr";
	private static final String DEFAULT_PMC_TENDO_DD4_PDR_PATH    = "res/pdr/Default_PMCtendo_DD4.pdr";
	private static final String DEFAULT_PMC_TENDO_DD5_PDR_PATH    = "res/pdr/Default_PMCtendo_DD5.pdr";
	private static final String DEFAULT_PMC_PROTEGO_D_PDR_PATH    = "res/pdr/Default_PMCprotego_D.pdr";

	public static void applyDefaultsParameters(final MotionDevice md){

		String defaultParametersReference;
		// The type comes from GenericMotionDeviceUtil rather than directly from the device.
		DeviceType mdType = GenericMotionDeviceUtil.getInstance().getDeviceType(md);
		
		
		defaultParametersReference = null;
		
		switch (mdType) {
		case PMCPRIMODRIVE2:
			defaultParametersReference = DEFAULT_PMC_PRIMO_DRIVE2_PDR_PATH;
			break;
		case PMCPRIMODRIVE3:
			defaultParametersReference = DEFAULT_PMC_PRIMO_DRIVE3_PDR_PATH;
			break;
		case PMCTENDODD4:
			defaultParametersReference = DEFAULT_PMC_TENDO_DD4_PDR_PATH;
			break;
		case PMCTENDODD5:
			defaultParametersReference = DEFAULT_PMC_TENDO_DD5_PDR_PATH;
			break;
		case PMCPROTEGOD:
			defaultParametersReference = DEFAULT_PMC_PROTEGO_D_PDR_PATH;
			break;

		default:
			break;
			
		}
		
		// Null means the type has no default file, so nothing is imported or flagged.
		if(defaultParametersReference != null){
			
			try {
		
			    String pdrFilePath = FileHelper.getPluginFilePath(defaultParametersReference, "com.dravera.pas.motion.common.logic");
    			
    			DriveDumpImporter ddi = new DriveDumpImporter(pdrFilePath, md);
    			ddi.doTask();
    			// Set only after doTask returns normally, so a failed import leaves the flag
    			// unset.
    			DefaultDriveParametersFlagger.setDefaultDriveParametersFlagOn(md);
				
			} catch (Exception e) {
				MotionLogger.getLog().log(new Status(Status.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
			}
			
		}
		
		
	}
	
	
}
