/*
 * Supplies the location of the devices entry inside this plug-in, resolved through FileHelper.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.helper.FileHelper;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IDeviceXMLFileLocationProvider;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

public class StoberDeviceXMLFileLocationProvider implements IDeviceXMLFileLocationProvider {

    @Override
    public File getXMLFileLocation() {
        try {
            return FileHelper.getPluginFile("devices", "com.dravera.pas.motion.safetycard.stober.logic");
        } catch (URISyntaxException | IOException e) {
            MotionLogger.logError(e);
            throw new RuntimeException(e);
        }
    }
}
