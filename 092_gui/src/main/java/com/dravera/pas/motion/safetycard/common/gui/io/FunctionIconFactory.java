/*
 * Loads SWT icons for safety function types as PNG files from this plugin's icon folder, named
 * from the type's toString value, and logs a warning when no file is found.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

public class FunctionIconFactory {
	
	public static enum ICON_SIZE {
		SMALL,
		LARGE
	}
	
	private static final String IMAGES_SAFETYFUNCTIONS_FOLDER_PATH = "images/safetyfunctions/icons/";
	private static final String PLUGIN_PATH = "com.dravera.pas.motion.safetycard.common.gui";
	private static final String IMG_EXTENSION = ".png";
	
	public static Image createIcon(Object type, ICON_SIZE iconSize) {
		// type must be non-null, since its toString value names the file.
		Image image = null;
		String imageName = type.toString();
		String pathAndImage = IMAGES_SAFETYFUNCTIONS_FOLDER_PATH + imageName + IMG_EXTENSION;
		
		if(iconSize == ICON_SIZE.SMALL) {
			// For the small size every "_M" is removed and "16x16" is appended. For example, type
			// text "ABC_M" gives images/safetyfunctions/icons/ABC16x16.png, and LARGE gives
			// images/safetyfunctions/icons/ABC_M.png.
			imageName = imageName.replaceAll("_M", "");
			pathAndImage = IMAGES_SAFETYFUNCTIONS_FOLDER_PATH + imageName + "16x16" + IMG_EXTENSION;
		}
		
		image = ResourceManager.getPluginImage(PLUGIN_PATH, pathAndImage);
		// A missing icon is not an error: the warning is logged and null goes back to the caller,
		// who must handle it.
		if(image == null) {
			MotionLogger.logWarning("Cannot create Icon for " + type + ". Expected icon with safetyfunctiontype literal for its name.");
		}
		return image;
	}

}
