/*
 * Writes application parameters to a UTF-8 text file as one tab-separated line per parameter:
 * group, instance path, type, value and comment. export also records the target's parent folder in
 * the plugin's dialog settings. getLastUsedExportFolder and setLastUsedExportFolder share a single
 * settings key.
 */
package com.dravera.pas.iec1131.aparameters.utilities;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogSettings;

/**
 * Provides functionality to export/import the Application Parameters from/to a text file.
 */
public class APExportImportUtilities {

    /**
     * Instance paths are rendered in the USER_PRG display format.
     */
    public static void export(IPasProject pasProject, List<ApplicationParameter> applicationParameters, File exportToFile) {
        export(pasProject, applicationParameters, exportToFile, ILinkResolver.DisplayFormat.USER_PRG);
    }

    public static void export(IPasProject pasProject, List<ApplicationParameter> applicationParameters, File exportToFile, ILinkResolver.DisplayFormat displayFormat) {
        // Null or empty input, and a null or directory target, are rejected with unchecked
        // exceptions before anything is stored or written.
        if (applicationParameters == null || applicationParameters.isEmpty()) {
            throw new RuntimeException("No Application Parameters for export");
        }
        if (exportToFile == null || exportToFile.isDirectory()) {
            throw new RuntimeException("Not a file. Can't export"); //$NON-NLS-1$
        }
        File lastUsedFolder = exportToFile.getParentFile();
        // The folder is stored before the file is written, so it stays recorded even if the write
        // fails.
        setLastUsedExportFolder(lastUsedFolder.getAbsolutePath());
        StringBuilder aParamsSB = new StringBuilder();

        for (ApplicationParameter parameter : applicationParameters) {
            // Parameters whose container is not an APGroup get this fixed group name.
            String groupName = "__DEFAULT__";		// do not translate into the LANGUAGE!
            EObject eContainer = parameter.eContainer();
            if (eContainer instanceof APGroup) {
                APGroup group = (APGroup) eContainer;
                groupName = group.getName();
            }
            aParamsSB.append(groupName);


            // Every null path, type, value or comment becomes an empty column, so each line always
            // has five tab-separated columns. For example, a parameter with no comment ends in a
            // tab followed directly by the line separator.
            aParamsSB.append("\t");
            String instancePath = LinkResolverService.getInstance()
                    .getDisplayableFormat(pasProject,
                            displayFormat,
                            parameter.getInstanceLink());
            aParamsSB.append(instancePath != null ? instancePath : "");

            aParamsSB.append("\t");
            String type = parameter.getInstanceLink().getType();
            aParamsSB.append(type != null ? type : "");

            aParamsSB.append("\t");
            String value = parameter.getValue();
            aParamsSB.append(value != null ? value : "");

            aParamsSB.append("\t");
            String comment = parameter.getComment();
            aParamsSB.append(comment != null ? comment : "");

            // The platform line separator is used, so files written on Windows and Unix differ in
            // line endings.
            aParamsSB.append(System.lineSeparator());
        }

        // The whole text is built in memory first. FileOutputStream replaces any existing file
        // content, and try-with-resources closes the writer and the stream even when writing
        // fails.
        try (OutputStream output = new FileOutputStream(exportToFile);
             OutputStreamWriter osWriter = new OutputStreamWriter(output, StandardCharsets.UTF_8)) {
            osWriter.write(aParamsSB.toString());
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the last folder that was used for export of application parameters.
     *
     * @return export folder path or null
     */
    public static String getLastUsedExportFolder() {
        IDialogSettings dialogSettings = AParametersPlugin.getDefault().getDialogSettings();
        // The same key written by setLastUsedExportFolder, so this returns the parent folder of
        // the last export target.
        return dialogSettings.get("AP_LAST_USED_EXPORT_IMPORT_FOLDER");
    }

    /**
     * Sets the given folder path as the folder that was used for export/import of application parameters.
     *
     * @param folderPath path to the folder.
     */
    public static void setLastUsedExportFolder(String folderPath) {
        IDialogSettings dialogSettings = AParametersPlugin.getDefault().getDialogSettings();
        dialogSettings.put("AP_LAST_USED_EXPORT_IMPORT_FOLDER", folderPath);
    }

}
