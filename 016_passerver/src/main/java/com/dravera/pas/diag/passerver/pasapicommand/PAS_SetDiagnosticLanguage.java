/*
 * Handles the set-diagnostic-language API request. It reads the requested language from the
 * parameter map, checks it against the known diagnostic locales, applies it to the active project
 * and then reads it back to confirm the change. The outcome is returned as a map holding a boolean
 * under "MethodResult" and a text under "MethodMessage". inspectCommand and stopCommand do nothing
 * and return null.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.passerver.internal.resources.Messages;
import com.dravera.pas.diag.ui.errorlog.eventlogservice.EventLogServiceImpl;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DiagLanguageUtils;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

public class PAS_SetDiagnosticLanguage extends BasePASAPICommand {
	/**
	 * Key under which the caller passes the language string in the parameter map.
	 */
	public final static String LANGUGAE_PARAM    		= "DiagLanguage"; //$NON-NLS-1$
	EventLogServiceImpl _eventLogSubscribeService = null;

	public PAS_SetDiagnosticLanguage() {

	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.setDiagnosticLanguage"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_createDiagnostic  :: startCommand () method."); //$NON-NLS-1$
		IPasProject pasproj = PlatformUIPlugin.getProjectManager().getActivePasProject();
		String language = (String) getParamData().get(LANGUGAE_PARAM);
		Map<String, Object> methodResult = new HashMap<>();
		// Success is assumed first, and each failure branch below overwrites both entries with its
		// own result and message.
		methodResult.put("MethodResult", true); //$NON-NLS-1$
		methodResult.put("MethodMessage", NLS.bind(Messages.Set_Diagnostic_Language, language)); //$NON-NLS-1$

		String identifierForLocale = DiagLanguageUtils.getIdentifierForLocale(language);
		// A null identifier means the language is not a known diagnostic locale; the message then
		// lists every locale the utility knows, and the project is left untouched.
		if(identifierForLocale == null)
		{
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", NLS.bind(Messages.Invalid_Language_Param, language, DiagLanguageUtils.getAllDiagLocales().toString())); //$NON-NLS-1$
		}
		else
		{
			DiagLanguageUtils.setDiagLang(pasproj, language);
			// Reading the primary language back checks that setDiagLang took effect; on a mismatch
			// the reply names both the requested and the actual language.
			String diagLang = DiagLanguageUtils.getPrimaryDiagLang(pasproj);
			if(!diagLang.equals(language))
			{
				methodResult.put("MethodResult", false); //$NON-NLS-1$
				methodResult.put("MethodMessage", NLS.bind(Messages.General_Error_Msg, language, diagLang)); //$NON-NLS-1$
			}
		}
		// The command is marked executed on the success path and on both failure paths alike.
		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_createDiagnostic  :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
