package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * This class is the command operation to restore POUs in the active PAS {@link Project}.
 * </p>
 * 
 * <p>
 * This command needs a <b>BackupFile</b> string to restore the POU content from.
 * </p>
 * 
 * 
 */
public class PAS_restorePOU extends PAS_POUProtection {

    /**
     * The name this command is reached under.
     */
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.restorePOU";
    }

    /**
     * {@inheritDoc startCommand}
     * 
     * <p>
     * This method needs a <b>BackupFile</b> string to restore the POU content. The loading is performed by
     * {@link FileBackup#readFromFile}.
     * </p>
     * 
     * @return A map with the following keys.
     *         <p>
     *         The <b>MethodResult</b> key is a boolean.
     *         </p>
     *         <p>
     *         The <b>MethodMessage</b> key is a string.
     *         </p>
     */
    @Override
    public Map<String, Object> startCommand() {
        // Start restore process.
        Activator.getLogger().debug("Start PAS_restorePOU :: startCommand () method.");

        Map<String, Object> methodResult = new HashMap<String, Object>();
        // Cleared so that a message from an earlier run cannot leak into this result.
        this._errorMsg = "";

        try {
            // get the parameters
            if (getParamData().get("BackupFile") != null) {
                // A BackupFile that is not a String throws ClassCastException, which is reported
                // through the catch.
                final String backupFile = (String) getParamData().get("BackupFile");
                boolean result = restorePou(backupFile);
                methodResult.put("MethodResult", result);
                methodResult.put("MethodMessage", this._errorMsg);
            } else {
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
                return methodResult;
            }

            // End restore process.
            Activator.getLogger().debug("End PAS_restorePOU :: startCommand () method.");

            return methodResult;
        } catch (RuntimeException ex) {
            ExceptionLogger.logException(ex);
            ex.printStackTrace();

            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", ex.getMessage());
            return methodResult;
        }
    }

    /**
     * @param backupFile
     *            The backup file name.
     * @return <code>True</code> if the restore is successful.
     * @see FileBackup#readFromFile
     */
    private boolean restorePou(String backupFile) {
        Project pasProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
        // Reads the active project. If no project is active, the call throws and the caller's
        // catch reports it.
        POUContainer pouContainer = (POUContainer) pasProject.getChild(POUContainer.class);
        if (pouContainer == null) {
            _errorMsg = ResourceMessages.PASAPI_ContainerNotExist;
            return false;
        }
        FileBackup backup = new FileBackup();
        // The text returned by readFromFile is the error. Whitespace alone counts as success, and
        // a null return would throw.
        _errorMsg = backup.readFromFile(pouContainer, backupFile).trim();
        // If the returned string is not empty the restore is considered not proceeded.
        return _errorMsg.isEmpty();
    }

}
