/*
 * Decides whether an input or output model object may be edited. It looks up the module that owns
 * the object and checks that module's device ID and kind, along with the object's position in the
 * module's list. Null is never editable, and objects that are neither inputs nor outputs are
 * always editable.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.helper;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

public class FSDiagramUtils {
    
	/**
	 * Function to tell if the object should be edited in the
	 * diagram or not.  The Testpulse buttons
	 * are not editable if this method returns false.
	 * @param object
	 * @return true=editable
	 */

	public static boolean isEditable(Object object){
		boolean returnValue = true;
		if(object==null)
			return false;
		
		if (HwconfigPackage.eINSTANCE.getOutput().isInstance(object)) {
			Output digitalOutput = (Output)object; 

			Module module = HwconfigModelUtils.getModule(digitalOutput);
			
			// Outputs of modules with these two device IDs are read only, whatever their position
			// in the list.
			if(module != null && 
					(3075/* 0xc03 */ == module.getMetaData().getDeviceId() || 3584/* 0xe00 */ == module.getMetaData().getDeviceId())) {
				returnValue = false;
			}
			else if (null != module && HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId())) {
				// For FCU modules the first two outputs are locked: an output at index 1 gives
				// false, while one at index 2 stays editable.
				if (((IOModule) module).getOutputs().indexOf(digitalOutput)==0 || ((IOModule) module).getOutputs().indexOf(digitalOutput)==1 )
					returnValue = false;
			}	
			else if (null != module && HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance(module)) {
				returnValue = false;
			}
		} else if (HwconfigPackage.eINSTANCE.getInput().isInstance(object)) {
			Input fsDigitalInput = (Input)object; 

			Module module = HwconfigModelUtils.getModule(fsDigitalInput);
			
			// For device ID 3584 only the second input, the one at index 1, is read only.
			if(null != module && 3584/* 0xe00 */ == module.getMetaData().getDeviceId()
			   && (((IOModule)module).getInputs()).indexOf(fsDigitalInput)==1){
				returnValue=false;
			}
		}
		
		return returnValue;
	}
}
