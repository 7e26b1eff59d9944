/*
 * Supplies the root shortcut bar item for the PAS project model. The meta model URL used for
 * reading comes from MetaDataReaderProvider rather than from getMetaModelUrl. Class names are read
 * into the list given by setValidElements only while a refresh is pending, and whatever the list
 * holds is returned as an array.
 */
package com.dravera.pas.platform.gui.internal.component;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;
import com.dravera.pas.platform.logic.internal.pasproject.meta.provider.MetaDataReaderProvider;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.net.URL;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class PasProjectShortCutBarElement extends AbstractShortcutBarItem {
	
	private static Logger logger = null;

	/**
	 * Creates the logger on first use and caches it in the static field.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PasProjectShortCutBarElement.class);
		}
		return logger;
	}
	
	private ArrayList<String> validElements;

	/**
	 * Static, so one pending-refresh flag is shared by every instance; setValidElements on any
	 * instance re-arms it.
	 */
	private static boolean refreshValidElements = true;
	
	@Override
	public String getMetaModelUrl() {
		return "/com/dravera/pas/platform/logic/internal/pasproject/meta/sspobjects.xml";
	}

	@Override
	public boolean isRootElement() {
		return true;
	}
	
	@Override
	public void setValidElements(ArrayList<String> pArray){
		validElements = pArray;
		refreshValidElements = true;
	}

	@SuppressWarnings({ "restriction" })
	@Override
	public String[] getValidFilterElements() {
		if (refreshValidElements) {
			try {
				MetaDataReaderProvider pasProjectMetaDataReader = new MetaDataReaderProvider();
				URL urlPasProject = pasProjectMetaDataReader.getSSPObjectURL();
				String[] filterClasses = MetaDataReader
						.getClassNames(urlPasProject);
				for (int i = 0; i < filterClasses.length; i++)
					validElements.add(filterClasses[i]);

				// Cleared only after the names are added; a failed read leaves it set, so the next
				// call tries again.
				refreshValidElements = false;
			} catch (Exception exp) {
				ExceptionLogger.logException(exp);
				getLogger().error("cannot retrieve meta information for pas project model", exp);
			}
		}
		String[] validElementsArray = new String[validElements.size()];
		int i = 0;
		for (String element : validElements)
			validElementsArray[i++] = element;
		return validElementsArray;
	}
}
