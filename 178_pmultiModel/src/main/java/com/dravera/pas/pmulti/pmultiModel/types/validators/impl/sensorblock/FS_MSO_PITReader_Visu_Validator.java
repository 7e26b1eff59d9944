package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

import org.eclipse.core.runtime.IStatus;

/**
 * Singleton validator for this sensor block type; the constructor is private, so all callers share
 * the single INSTANCE.
 */
public class FS_MSO_PITReader_Visu_Validator extends SensorBlockValidator {
	
	private static final FS_MSO_PITReader_Visu_Validator INSTANCE = new FS_MSO_PITReader_Visu_Validator();
	
	private FS_MSO_PITReader_Visu_Validator() {}
	
	public static FS_MSO_PITReader_Visu_Validator getValidator(){
		return INSTANCE;
	}
	
    /**
     * Returns an OK status for the MSO2 and Lock interfaces, otherwise the result of the super validator implementation.
     * 
     * @param block
     *            The abstract block in which visibility has to be changed.
     * @param name
     *            Name of the input interface for which visibility is changed.
     * @param visible
     *            boolean flag set to true or false by validator class.
     * @return The status of the validation process.
     */
    @Override
    public IStatus validateUpdateInputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
        // These two interface names are accepted with any visibility and skip the superclass
        // checks entirely. The comparison is exact and case-sensitive, and a null name falls
        // through to super.
        if ("MSO2".equals(name) || "Lock".equals(name)) {
            return StatusManager.getInstance().getOKStatus();
        } else {
            return super.validateUpdateInputInterfaceVisible(block, name, visible);
        }
    }
    
    
    
    /**
     * 
     * @return The same global singleton.
     */
    public static SensorBlockValidator getInstance() {
        return getValidator();
	}
}
