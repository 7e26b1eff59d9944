package com.dravera.pas.hwconfig.ui.internal.billing.engine;

import com.dravera.pas.hwconfig.ui.internal.billing.engine.csv.PartsListCSVWriter;
import com.dravera.pas.hwconfig.ui.internal.billing.info.InformationBean;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;

/**
 * Manager of the Bill Of Material
 *
 *
 */
public class BOMManager {     
    
    /**
     * The logger is resolved when the class loads, before the singleton is created.
     */
    private static final Logger LOGGER = PlatformCorePlugin.getLogger(BOMManager.class);
    
    /**
     * The holder idiom creates the instance lazily and thread-safely on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        private static BOMManager INSTANCE = new BOMManager();
    }
            
    public static BOMManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final String _resourcePath; 

    private BOMManager() {    
        // The resource path is derived from the install location; a missing folder is only logged,
        // never fatal.
        File file = new File(Platform.getInstallLocation().getURL().getFile());
        _resourcePath = file.getAbsolutePath() + File.separator + "Resources"; 
        
        if (!(new File(_resourcePath).exists())) {
            LOGGER.error("Report Resource Path [" + _resourcePath + "] does not exist!");
        }
    }

    /**
     * This is the main method that will be called to print the bill of materials.
     * It returns a flag for the project to determine success or failure.
     * 
     * @param monitor - used to report progress
     * @param values - the collection of information
     * @param outputFile - output filename for the report.
     * @return - true if successful, otherwise false.
     */
    public boolean printWithResult(IProgressMonitor monitor, 
            Collection<InformationBean> values, String outputFile) {
        
        boolean isSuccessful = true;
        
        try {
            // Only IOException is turned into false; runtime exceptions still propagate to the
            // caller.
            PartsListCSVWriter.write(monitor, values, outputFile);
        } catch (IOException excep) {
            ExceptionLogger.handledException("Could not execute the " + 
                    "creation of the BOM", excep);
            isSuccessful = false;
        }
        
        return isSuccessful;
    }

}
