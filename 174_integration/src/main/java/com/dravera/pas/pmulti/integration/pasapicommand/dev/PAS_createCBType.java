/*
 * Creates a component block type under the requested name and counts it a success only when the
 * returned page definition has exactly that name.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.HashMap;
import java.util.Map;

public class PAS_createCBType extends BasePMultiAPICommand{

    @Override
    public Map<String, Object> startCommand() {
    	String cbTypeName = (String)getParamData().get("cbTypeName");
        PageDefinition pageDef = createCBType(cbTypeName);

        Map<String, Object> methodResult = new HashMap<String, Object>();
        // The actual name is echoed back, or null when nothing was created, so a caller can see a
        // name that differs from the one requested.
        methodResult.put("cbTypeName", pageDef != null ? pageDef.getName() : null);

        if(pageDef != null){
			// The comparison is case-sensitive.
			if(cbTypeName.equals(pageDef.getName())){
				methodResult.put("MethodResult", true);
			}
			else{
				methodResult.put("MethodResult", false);
			}
		}
		else{
			methodResult.put("MethodResult", false);
		}

        return methodResult;
    }

    @Override
    public String getCommandNamespace() {
    	return "pas.server.api.project.createCBType";
    }
}
