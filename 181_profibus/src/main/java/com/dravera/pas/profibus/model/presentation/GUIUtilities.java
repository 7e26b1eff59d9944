package com.dravera.pas.profibus.model.presentation;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.handlers.ProfibusDeleteModuleHandler;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.swt.widgets.List;

/**
 * Static helpers that map module type strings to byte sizes and run module add and delete for the
 * editor.
 */
public class GUIUtilities {

    /**
     * 
     * @param module - The module type string such as 8IX or IW, IB etc to determine what the module size will be
     * @return The size of the module
     */
    public static int getModuleSize(String module) {
	// Unknown types return 0, so callers cannot tell an unknown module from a sized one. For
	// example "IWA" gives 2 and "ID" gives 4.
	int size = 0;
	// Array types are matched with contains and plain types with equals, so any name holding "IBA"
	// or "OBA" counts as one byte per element.
	if (module.equals("8IX") || module.equals("8OX") || module.equals("IB") || module.equals("OB") || module.contains("IBA") || module.contains("OBA"))
	    size = 1;
	else if (module.equals("IW") || module.equals("OW") || module.contains("IWA") || module.contains("OWA"))
	    size = 2;
	else if (module.equals("ID") || module.equals("OD"))
	    size = 4;
	return size;
    }

    /**
     * @param module - The module type string such as 8IX or IW, IB etc to determine if the module is of array type (named A)
     * @return true is the module is an array false otherwise
     */
    public static boolean isArrayModule(String module) {
	boolean isArrayModule = false;
	// Any capital A anywhere in the name counts, so a type such as "IWA" is an array.
	if (module.contains("A"))
	    isArrayModule = true;
	return isArrayModule;
    }

    /**
     * @param profibusConfiguration
     * @param moduleName
     * @return the number of bytes remaining the profibus
     * @throws Exception
     */
    public static int getRemainingBytes(ProfibusConfiguration profibusConfiguration, String moduleName) throws Exception {
	// Input and output each have a budget of 244 bytes. With 240 input bytes used, an input module
	// gets 4.
	int remainingBytes = 0;
	if (moduleName.equals("8IX") || moduleName.equals("IB") || moduleName.equals("IW") || moduleName.equals("ID") || moduleName.contains("IBA") || moduleName.contains("IWA")) {
	    remainingBytes = 244 - ProfibusDomainLogic.getInputByteCount(profibusConfiguration);
	} else if (moduleName.equals("8OX") || moduleName.equals("OB") || moduleName.equals("OW") || moduleName.equals("OD") || moduleName.contains("OBA") || moduleName.contains("OWA")) {
	    // The result can be negative if the configuration already uses more than 244 output bytes.
	    remainingBytes = 244 - ProfibusDomainLogic.getOutputByteCount(profibusConfiguration);
	} else
	    throw new Exception("Unrecognised Module in getRemainingBytes");

	return remainingBytes;
    }

    /**
     * Does nothing when no module type is selected in the list. Only the first selected entry is
     * added.
     */
    public static void addModule(ProfibusConfiguration profibusConfiguration, List moduleList, int numberOfElements, int moduleArraySize) {
	EvaluationContext evalContext = new EvaluationContext(null, profibusConfiguration);
	Map<String, Object> eventVars = new HashMap<String, Object>();
	List selectedList = moduleList;
	int index = selectedList.getSelectionIndex();
	if (index == -1)
	    return;
	String moduleType = selectedList.getSelection()[0];

	try {
	    // Failures are logged and swallowed, so the caller is not told whether the add worked.
	    ProfibusEditUtil.addModule(profibusConfiguration, null, moduleType, moduleArraySize, numberOfElements, null);
	} catch (Exception e) {
	    ExceptionLogger.logException(e);
	}
    }

    /**
     * The handler reads the modules to delete from the evaluation context's default variable.
     */
    public static void deleteProfibusModules(ProfibusConfiguration profibusConfiguration, java.util.List<ProfibusModule> modulesToDelete) {
	EvaluationContext evalContext = new EvaluationContext(null, modulesToDelete);
	Map<String, String> eventVars = new HashMap<String, String>();
	ExecutionEvent exEvent = new ExecutionEvent(null, eventVars, null, evalContext);
	ProfibusDeleteModuleHandler deleteHandler = new ProfibusDeleteModuleHandler();
	try {
	    deleteHandler.execute(exEvent);
	} catch (ExecutionException e) {
	    ExceptionLogger.logException(e);
	    // Rethrown unchecked after logging, so a failed delete stops the caller.
	    throw new RuntimeException(e);
	}
    }
}
