/*
 * Adds an element package from a file path to a library chosen by ID. startCommand reads Library
 * and ElementPath from the parameters and looks the library up through the shared library manager.
 * It passes the path through a migration check, loads the element from the resulting path and adds
 * it to the library. Each outcome is reported in the reply map as MethodResult with a
 * MethodMessage; inspectCommand and stopCommand return null.
 */
package com.dravera.pas.librarymanagement.integration;

import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.migration.LibraryMigrationUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Imports a element to the library.
 */

public class PAS_addElement extends BasePASAPICommand {

    /**
     * Ctor.
     */
    public PAS_addElement() {
    }

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.addElement";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> startCommand() {

        Activator.getLogger().debug("Start PAS_addElement :: startCommand () method.");

        Map<String, Object> result = new HashMap<String, Object>();

        String libaryID = (String) getParamData().get("Library");

        String elementPath = (String) getParamData().get("ElementPath");

        ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();

        Library library = manager.getLibraryById(libaryID);

        // An unknown ID skips loading entirely and reports the ID back in the message.
        if (library != null) {

            try {
                IPath inPath = new Path(elementPath);
                // The migration step returns either the input path object or a different one; only
                // a different object counts as an intermediate package.
                IPath path = LibraryMigrationUtil.testAndMigrateElement(inPath);

                // The intermediate file is kept until the JVM exits, so loadElement below can
                // still read it.
                if ((path != null) && (path != inPath)) {
                    // delete the intermediate package.
                    path.toFile().deleteOnExit();
                }

                // A null path from the migration step is passed on unchanged; any failure in
                // loading or adding lands in the catch.
                LibraryElement element = LibraryElementUtils.loadElement(path, null);

                LibraryManagement.getDefault().getLibraryManager().addLibraryElement(library, element);

                result.put("MethodResult", true);
                // Success reports an empty message rather than leaving the key out.
                result.put("MethodMessage", "");
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                result.put("MethodResult", false);
                result.put("MethodMessage", e.toString());
            }
        } else {

            result.put("MethodResult", false);
            result.put("MethodMessage", "Couldn't find library with ID:" + libaryID);
        }

        Activator.getLogger().debug("PAS_addElement::startCommand() - Finish.");
        return result;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }

}
