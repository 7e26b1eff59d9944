/*
 * Base for shortcut bar entries: a subclass supplies a meta-model resource path, and the default
 * hooks accept every display, ignore selection events and report no root element.
 */
package com.dravera.pas.platform.gui.shortcutBar;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.meta.MetaDataReader;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import java.net.URL;
import java.util.ArrayList;

public abstract class AbstractShortcutBarItem {

	public abstract String getMetaModelUrl();
	public boolean isRootElement(){
		return false;
	}
	public void setValidElements(ArrayList<String> pArray){}
	public boolean canDisplay(){
		return true;
	}
	public void itemSelected(){}
	public void itemDeselected(){}
	public String[] getValidFilterElements(){
		String[] validElements = null;
		try {
			// The path is resolved against the subclass's own class; any exception is logged three
			// ways and null is returned.
			URL urlPlatform = getClass().getResource(getMetaModelUrl());
			validElements = MetaDataReader.getClassNames(urlPlatform);
		} catch (Exception exp) {
			ExceptionLogger.logException(exp);
			exp.printStackTrace();
			FrameworkEditPlugin.getPlugin().log(exp);
		}
		return validElements;
	}	
}
