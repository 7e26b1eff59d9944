/*
 * Supplies the root shortcut bar item for the platform model. It names a meta model XML bundled on
 * the classpath and, when asked for filter elements, reads that file's class names into the list
 * handed over by setValidElements, then returns the list's contents as an array.
 */
package com.dravera.pas.platform.gui.internal.component;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;
import com.dravera.pas.platform.model.meta.MetaDataReader;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import java.net.URL;
import java.util.ArrayList;

public class ComponentShortcutBarElement extends AbstractShortcutBarItem {
	
	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/platform/model/meta/sspobjects.xml";
	private ArrayList<String> validElements;

	@Override
	public String getMetaModelUrl() {
		return SSP_OBJECTS_FILE;
	}

	@Override
	public boolean isRootElement() {
		return true;
	}
	
	@Override
	public void setValidElements(ArrayList<String> pArray){
		validElements = pArray;
	}

	@Override
	public String[] getValidFilterElements() {
		try {
		URL urlPlatform = getClass().getResource(getMetaModelUrl());
		String[] filterClasses = MetaDataReader.getClassNames(urlPlatform);
		// Names are appended to the list passed in, after whatever it already holds, so
		// setValidElements must have been called first.
		for (int i = 0; i < filterClasses.length; i++)
			validElements.add(filterClasses[i]);
		}
		catch (Exception exp) {
			// If the file cannot be read, the failure is logged and the method still returns
			// whatever the list already holds.
			ExceptionLogger.logException(exp);
			exp.printStackTrace();
			FrameworkEditPlugin.getPlugin().log(exp);
		}
		String[] validElementsArray = new String[validElements.size()];
		int i = 0;
		for (String element : validElements)
			validElementsArray[i++] = element;
		return validElementsArray;
	}
}
