/*
 * Loads the drive capabilities properties bundled in this plug-in through a platform:/plugin URL.
 * The device argument is never read, so every device gets the same properties.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.IPropertyProvider;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

/**
 * Reads the drive capabilities properties file of the STOBER drive.
 * 
 */
public class StoberDrivePropertyProvider implements IPropertyProvider {

    @Override
    public Properties getProperties(MotionDevice device) {
        Properties prop = new Properties();

        try {
            URL url = new URL("platform:/plugin/com.dravera.pas.motion.safetycard.stober.logic/driveCapabilities/STOBERDRIVE.properties");

            URLConnection urlConnection = url.openConnection();

            InputStream inputStream = urlConnection.getInputStream();
            prop.load(inputStream);
        } catch (IOException e) {
            // On an I/O error the failure is only logged, and whatever was loaded so far is
            // returned. If the file could not be opened at all, the result is empty.
            MotionLogger.logError("Error loading drive capabilities", "com.dravera.pas.motion.common.logic", e);
        }

        return prop;
    }
}
