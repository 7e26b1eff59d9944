/*
 * Publishes two source variables for workbench expressions: the language code of the JVM default
 * locale and that of the diagnostics locale from LanguageSwitchHelper.
 */
package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;

public class CurrentLocaleSourceProvider extends AbstractSourceProvider
{

	@Override
	public void dispose()
	{
		// Do nothing
	}

	@Override
	public Map<String, String> getCurrentState()
	{
		// Both start as English so a failed lookup still yields a value; if only the diagnostics
		// call throws, the tool locale is already set and diagnostics stays English.
		Locale currentToolLocale = Locale.ENGLISH;
		Locale currentDiagLocale = Locale.ENGLISH;
		try
		{
			currentToolLocale=Locale.getDefault();
			currentDiagLocale=com.dravera.pas.platform.logic.util.LanguageSwitchHelper.getDiagnosticsLocale();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		Map<String, String> map = new HashMap<String, String>(2);
		map.put("com.dravera.pas.platform.locale", currentToolLocale.getLanguage());
		map.put("com.dravera.pas.platform.locale.diagnostics", currentDiagLocale.getLanguage());
		return map;
	}

	@Override
	public String[] getProvidedSourceNames()
	{
		// These names must match the keys put into the map by getCurrentState.
		return new String[]{ "com.dravera.pas.platform.locale",  "com.dravera.pas.platform.locale.diagnostics"	};
	}

}
