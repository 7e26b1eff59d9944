/*
 * Adds a ladder point interface to the page wrapped by the named component block type. It counts
 * as a success only when the created interface carries exactly the requested name.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import java.util.HashMap;
import java.util.Map;

public class PAS_createLadderPoint extends BasePMultiAPICommand{

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<String, Object>();

		String cbTypeName = (String)getParamData().get("cbTypeName");
		String ladderPointName = (String)getParamData().get("ladderPointName");
		// Category and safety type are looked up from their string parameters through the enums'
		// get methods.
		InterfaceCategory category = InterfaceCategory.get((String)getParamData().get("category"));
		String dataType = (String)getParamData().get("dataType");
		Safetytype safetyType = Safetytype.get((String)getParamData().get("safetyType"));
		// isInput is false for any text other than "true" in any letter case; ladderIndex must be
		// decimal text, since parseInt throws NumberFormatException on null or non-numeric input.
		boolean isInput = Boolean.parseBoolean((String)getParamData().get("isInput"));
		int ladderIndex = Integer.parseInt((String)getParamData().get("ladderIndex"));
		// type must not be null, because its wrapped page definition is read directly on the next
		// call.
		ComponentBlockType type = getCbType(cbTypeName);

		BlockInterface iface = createLadderPoint(type.getWrappedObject().getPage(), category, safetyType, dataType,
				ladderPointName, isInput, ladderIndex);

		if(iface != null && ladderPointName.equals(iface.getName())){
			methodResult.put("MethodResult", true);
		}
		else{
			methodResult.put("MethodResult", false);
		}
		return methodResult;
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createLadderPoint";
	}
}
