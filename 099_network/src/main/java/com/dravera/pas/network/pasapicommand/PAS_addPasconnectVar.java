package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.MappingUtils;
import com.dravera.pas.platform.passerver.utils.NameSpaceFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * adds a PASconnect interface variable to the PASconnect interface.
 * <table border="1" width="100%" cellpadding="3" cellspacing="0" > 
 * <tbody>
 * <tr>
 * <td><b>PASconnect command</b></td>
 * <td><b>CLASS name</b></td>
 * </tr>
 * <tr>
 * <td>PAS_addPasconnectVar</td>
 * <td>PAS_addPasconnectVar</td>
 * </tr>
 * </tbody>
 * </table>
 * <b>Command features:</b><br><br>
 * <table border="1" width="100%" cellpadding="3" cellspacing="0"> 
 * <tbody>
 * <tr>
 * <td><b>Argument(s)</b></td>
 * <td><b>Type</b></td>
 * <td><b>Description</b></td>
 * <td><b>Example</b></td>
 * </tr>
 * <tr>
 * <td>variable</td>
 * <td>String</td>
 * <td>The name of the variable which should be added to the list of PASconnect interface variables.</td>
 * <td></td>
 * </tr>
 * <tr>
 * </tbody>
 * </table> 
 * <table border="1" width="100%" cellpadding="3" cellspacing="0"> 
 * <tbody>
 * <tr>
 * <td><b>Return Value</b></td>
 * <td><b>Description</b></td>
 * </tr>
 * <td>
 * A HashMap with information about success, and a human readable message if the variable could not be added.<br><br>
 * Example: <br><i>{MethodResult=true,MethodMessage=""}</i>
 * </td>
 * <td> Whether the variable could be added to the PASconnect interface.  
 * </td>
 * </tr>
 * </tbody>
 * </table>
 * <table border="1" width="100%" cellpadding="3" cellspacing="0"> 
 * <tbody>
 * <tr>
 * <td><b>Scope</b></td>
 * <td><b>Safety features</b></td>
 * <td><b>Robustness</b></td>
 * <td><b>Access control</b></td>
 * <td><b>Notifications</b></td>
 * </tr>
 * <td>PASconnect</td>
 * <td>No</td>
 * <td>High</td>
 * <td>None</td>
 * <td>None</td>
 * </tr>
 * </tbody>
 * </table>
 */

public class PAS_addPasconnectVar extends BasePASAPICommand
{

    @Override
    public String getCommandNamespace()
    {
        // Command key for this class; it must stay the same for clients that call the command by
        // this namespace.
        return "pas.server.api.offline.addPasconnectVar";
    }

    @Override
    public Map<String, Object> startCommand()
    {
        Map<String, Object> methodResult = new HashMap<String, Object>();
        
        // A missing or empty "variable" fails here, before any project lookup, and the caller gets
        // MethodResult false.
        String varString = (String) getParamData().get("variable");
        if (varString == null || varString.isEmpty())
        {
            return createResult("Expected \"variable\" parameter not found");
        }
        
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                .getActivePasProject();
        
        String errorMessage = addPasconnectVariable(varString, pasProject);
        methodResult = createResult(errorMessage);
        
        return methodResult;
        
    }
    
    /**
     * A null message means success with an empty MethodMessage. Any non-null message, even an
     * empty one, gives MethodResult false.
     */
    private Map<String, Object> createResult(String errorMessage)
    {
        Map<String, Object> methodResult = new HashMap<String, Object>();
        
        Boolean successful = new Boolean(errorMessage == null);
        String methodMessage = successful.booleanValue() ? "" : errorMessage;
        methodResult.put("MethodResult", successful);
        methodResult.put("MethodMessage", methodMessage);
        
        return methodResult;
    }

    private String addPasconnectVariable(String varString, IPasProject pasProject)
    {
        // Only a project in PASconnect subproject mode can take interface variables, so every
        // other project is rejected before any lookup.
        if (!PASconnectUtils.isPASconnectSubProject(pasProject))
        {
            return "Project is not in PASconnect subproject mode.";
        }
        
        String result = null;
        // The caller's text is kept so the "not externally mappable" message names what was sent,
        // not the resolved link.
        String originalVarString = varString;
        // A "prj::" name is a namespace path and must be turned into the variable's link string,
        // because the mappable map is keyed by that link.
        if (varString.startsWith("prj::"))
        {
            final String namespaceName = NameSpaceFormatter.addRTPToPouName(varString);
            IMAbstractVariable foundVar = MappingUtils.getImVarFromNamespace(namespaceName);
            // A namespace that resolves to no variable stops here with its own message, so the map
            // lookup never runs on an unresolved name.
            if (foundVar == null)
            {
                return new StringBuilder(varString)
                        .append(" could not be resolved to a variable").toString();
            }
            varString = foundVar.getLink().toString();
        }
        
        PasconnectInterfaceController controller = PasconnectInterfaceController
                .getInstance(pasProject);
        Map<String, IPASconnectVar> map = controller.getMappableVariables();
        
        // A name missing from the mappable variables gives an error and nothing is added. A found
        // name is wrapped in a new interface variable before it is added.
        IPASconnectVar pasConnectVar = map.get(varString);
        if (pasConnectVar != null)
        {
            controller.addVariable(controller.createPasconnectInterfaceVar(pasConnectVar));
        }
        else
        {
            return new StringBuilder(originalVarString)
                    .append(" is not an externally mappable variable").toString();
        }
        // Always null at this point, which createResult reports as success.
        return result;
    }

}
