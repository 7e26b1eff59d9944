/*
 * Exports one POU, found by name, as a user-defined library element package written under a folder
 * the caller names. startCommand reads pouName, csMode and ElementPath from the command parameters
 * and wraps the POU in an export model. It then fills a new library element with metadata, partly
 * taken from the model and partly fixed, attaches it to the model and has the model write it. The
 * reply map carries MethodResult, ElementPath once the write returns, and MethodMessage on
 * failure; inspectCommand and stopCommand do nothing and return null.
 */
package com.dravera.pas.librarymanagement.integration;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.ProgrammingLanguageType;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;
import com.dravera.pas.librarymanagement.ui.export.model.ExportResult;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Exports a POU as a library element.
 */

public class PAS_ExportLibElement extends BasePASAPICommand {

    /**
     * Ctor.
     */
    public PAS_ExportLibElement() {
    }

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.exportLibElement";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> startCommand() {

        Activator.getLogger().debug("Start PAS_addElement :: startCommand () method.");

        Map<String, Object> result = new HashMap<String, Object>();

        String pouName = (String) getParamData().get("pouName");
        
        String csMode = (String) getParamData().get("csMode");
        
        // Stays null unless writeElement returns, so an exception anywhere in the try block also
        // trips the status check after it.
        ExportResult exportResult = null;

        try {

            Program pou = ProjectNavigation.getPOUByName(pouName);

            ExportLibraryElementModel model = new ExportLibraryElementModel(pou);

            // Only the text "true", in any letter case, enables CS mode; a missing csMode
            // parameter throws a NullPointerException here, which the catch turns into a failed
            // result.
            model.setCSMode(csMode.equalsIgnoreCase("true"));

            // The POU name serves as both the element name and the tool interface name.
            String elemName = pouName;

            LibraryElement elem = LibraryManagementFactory.eINSTANCE.createLibraryElement();
            elem.setType(model.getProgram().getDisplayName());
            elem.setElementType(model.getElementType());
            elem.setElementName(elemName);
            elem.setFsChecksum(model.getDisplayChecksum());
            elem.setToolInterfaceName(elemName);

            // From here most metadata is fixed: user-defined location, version 1.0.0, always
            // visible in the palette, and a set description, minimum firmware version,
            // manufacturer and LD language.
            elem.setElementlocation(ElementLocationType.USER_DEFINED.getLiteral());
            elem.setElementLocationType(ElementLocationType.USER_DEFINED);
            elem.setVersion("1.0.0");
            elem.setPaletteVisibility(PaletteVisibility.ALWAYS);
            elem.setDescription("Test Block 1");
            elem.setMinFirmwareVersion("1.10.0");
            elem.setManufacturerName("AcmeTest");
            elem.setUsedProgrammingLanguage(ProgrammingLanguageType.LD.getName());
            elem.setUsedEditors(ProgrammingLanguageType.LD.getName());

            // The safety state is derived from the program itself, not fixed.
            elem.setSafetyState(LibraryElementUtils.getSafetyType(model.getProgram()));

            // Replaces the LD editor value set above with the editors the model reports for the
            // program.
            elem.setUsedEditors(model.getUsedEditors());
            elem.setMinPASVersion(model.getMinPASVersion());
            elem.setCustomerExclusive("");
            elem.setDeploymentRestriction("");

            // Attaches the filled element so the model's write step below works on this element.
            model.setLibraryElement(elem);

            String pathToExportedLibElement = (String) getParamData().get("ElementPath");

            IPath parentFolderPath = new Path(pathToExportedLibElement);

            IPath elementPath = model.makeElementZipPath(parentFolderPath);
            
            // Creates the target folder and any missing parents before writing; the zip path above
            // is only computed, not created.
            new File(pathToExportedLibElement).mkdirs();
            exportResult = model.writeElement(parentFolderPath);
            // The reply holds the IPath object itself, not a string.
            result.put("ElementPath", elementPath);
            result.put("MethodResult", true);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            result.put("MethodResult", false);
            result.put("MethodMessage", e.toString());
        }

        // Check the export status.
        if (exportResult == null || !exportResult.isSuccessful()) {
            // Overrides a MethodResult of true when the model reports an unsuccessful write; after
            // an exception it replaces the exception text in MethodMessage with this generic
            // message.
            result.put("MethodResult", false);
            result.put("MethodMessage", "Couldn't export the pou to the Library :" + pouName);
        }

        Activator.getLogger().debug("PAS_exportLibElement::startCommand() - Finish.");
        return result;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }

}
