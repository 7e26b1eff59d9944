/*
 * Maps a motion device's type to its picture in this plugin's images/devices folder. One type is
 * handed to ProtegoImageRetriever, and any type without its own case falls back to default.png.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Retrieves the SWT image for a device
 */
public class DeviceImageRetriever {
    /**
     * Bundle symbolic name given to ResourceManager, which loads and caches images from that
     * bundle.
     */
    private static final String PLUGIN_PATH = "com.dravera.pas.motion.common.gui";

    public static Image getImageForDevice(MotionDevice md) {
        // Stays null when the device or its type is null, so callers must cope with a null image.
        Image image = null;
        if (md != null && md.getDeviceType() != null) {
            DeviceType type = md.getDeviceType();

            switch (type) {
                case PRIMO16:
                    image = ResourceManager.getPluginImage(PLUGIN_PATH, "images/devices/pmcprimo16plus.png");
                    break;
                case PMCPRIMOC:
                    image = ResourceManager.getPluginImage(PLUGIN_PATH, "images/devices/pmcprimoc.png");
                    break;
                case PMCPRIMODRIVE2:
                    image = ResourceManager.getPluginImage(PLUGIN_PATH, "images/devices/pmcprimodrive2.png");
                    break;
                case PMCPRIMODRIVE3:
                    image = ResourceManager.getPluginImage(PLUGIN_PATH, "images/devices/pmcprimodrive3.png");
                    break;
                case PMCPROTEGOD:
                    // ProtegoImageRetriever chooses this image and receives the whole device
                    // rather than a fixed path.
                    image = ProtegoImageRetriever.getImageForProtego(PLUGIN_PATH, md);
                    break;
                case PMCTENDODD4:
                    image = ResourceManager.getPluginImage(PLUGIN_PATH, "images/devices/pmctendodd4.png");
                    break;
                case PMCTENDODD5:
                    image = ResourceManager.getPluginImage(PLUGIN_PATH, "images/devices/pmctendodd5.png");
                    break;
                case PMCPRIMOMC:
                    image = ResourceManager.getPluginImage(PLUGIN_PATH, "images/devices/pmcprimomc.png");
                    break;
                // Every DeviceType value not listed above gets the generic device picture.
                default:
                    image = ResourceManager.getPluginImage(PLUGIN_PATH, "images/devices/default.png");
                    break;

            }
        }
        return image;
    }
}
