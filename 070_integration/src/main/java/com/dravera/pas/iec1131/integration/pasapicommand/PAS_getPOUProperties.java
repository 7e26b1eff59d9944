/*
 * Implements the project API command that reports the metadata of a named POU in the active
 * project. startCommand passes the POUName parameter to the private lookup, merges the returned
 * properties into the result and adds a true MethodResult. Any exception, including a missing POU,
 * becomes a false result whose message is the exception text. The property map holds the creation
 * and modification dates, the author, the protection state with who protected the POU and when,
 * and the code CRC and hierarchy CRC computed by CRCUtils.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The command which gets the properties of a POU.
 */
@SuppressWarnings("nls")
public class PAS_getPOUProperties extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.getPOUProperties";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_getPOUProperties::startCommand() - Start.");
		String pouName      = (String)getParamData().get("POUName");
		
		Map<String, Object> result = new HashMap<String, Object>();

		try {
			Map<String, Object> props = getPOUProperties(pouName);
			// The property keys never clash with MethodResult or MethodMessage, which are added
			// afterwards.
			result.putAll(props);
			result.put("MethodResult", Boolean.TRUE);
			result.put("MethodMessage", "");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", e.getMessage());
		}
		
		Activator.getLogger().debug("PAS_getPOUProperties::startCommand() - Finish.");
		return result;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	
	private Map<String, Object> getPOUProperties(String pouName) throws Exception {
		// Searches only the active project's model for the POU name.
		Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel();		
		POU pou = ProjectNavigation.getPOUByName(project, pouName);
		if (pou == null) {
			// This message is what the caller receives as MethodMessage, through startCommand's
			// catch.
			throw new Exception("POU with the specified name does not exist.");
		}
		return getPOUProperties(pou);
	}

	private Map<String, Object> getPOUProperties(POU pou) {
		Map<String, Object> properties = new HashMap<>();
		properties.put("CreationDate", pou.getCreationDate());
		properties.put("LastModificationDate", pou.getLastModificationDate());
		properties.put("Author", pou.getAuthor());

		// The cast requires the POU to be a Program; any other POU type throws ClassCastException,
		// which startCommand turns into a false result.
		Program program = (Program) pou;
		POUProtectionProperty protectProp = program.getPouProtectionProperty();
		properties.put("ProtectionState", protectProp.getProtectionStatus());
		properties.put("ProtectedBy", protectProp.getProtectedBy());
		properties.put("DateProtected", protectProp.getProtectedDate());
		
		// Add CRC info:
		IEC1131TEDUtils.PouCrc crc = CRCUtils.calculateCRC(program);
		properties.put("CRC", crc.getCodeCrc());
		properties.put("HIERCRC", crc.getHierCrc());
		

		return properties;
	} 	
}
