/*
 * Supplies the file location of the device XML data.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf;

import java.io.File;

public interface IDeviceXMLFileLocationProvider
{
	File getXMLFileLocation();
}
