/*
 * Builds one declaration line from the request's parameters and hands it to the inherited addType
 * for the named type definition. It then asks EditPOUUtils.getLineNoForType whether the type
 * section now declares the name, so success needs both the insertion and that lookup to agree.
 * Missing parameters, an unknown type definition and any RuntimeException all end in a
 * MethodResult of false with a message. The whole command runs in startCommand alone.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds an element "TypeName : Type := InitialValue;" to the type definition named
 * "TypeDefnName" of the active project, inserted as PAS_modifyTypeDefinition inserts lines, and
 * checks that the type section then declares it.
 */
public class PAS_addType extends PAS_modifyTypeDefinition {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.addType";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_addType :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		try {
			// TypeDefnName, TypeName and Type are required; InitialValue is optional and may be
			// absent from the map.
			String typeDefnName = (String) getParamData().get("TypeDefnName");
			String typeName = (String) getParamData().get("TypeName");
			String type = (String) getParamData().get("Type");
			String initialValue = (String) getParamData().get("InitialValue");

			if (typeDefnName == null || typeName == null || type == null) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
				return methodResult;
			}

			TypeDefinitions typeDefinition = ProjectNavigation.getTypeDefinitionByName(typeDefnName);
			if (typeDefinition == null) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "The type definition " + typeDefnName + " does not exist");
				return methodResult;
			}

			// For TypeName "speed", Type "INT" and InitialValue "5" the line is "\tspeed : INT :=
			// 5;" plus the platform's line separator; an InitialValue that is null or only blanks
			// leaves out the " := " part, giving "\tspeed : INT;".
			StringBuffer line = new StringBuffer("\t");
			line.append(typeName).append(" : ").append(type);
			if (initialValue != null && initialValue.trim().length() > 0) {
				line.append(" := ").append(initialValue);
			}
			line.append(";").append(System.lineSeparator());

			boolean result = addType(typeDefinition, line.toString(), Boolean.FALSE);
			String message = "";
			// -1 from getLineNoForType means the name is not declared, so an insertion that
			// reported success but left no declaration still fails; on success the message stays
			// empty.
			if (result && EditPOUUtils.getLineNoForType(typeDefinition, typeName) == -1) {
				result = false;
				message = "The type has not been added to the AST";
			}

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", message);
		}
		catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
		}

		Activator.getLogger().debug("End PAS_addType :: startCommand () method.");
		return methodResult;
	}

	/**
	 * Nothing is left to poll or stop once startCommand has made the change, so both return null.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
