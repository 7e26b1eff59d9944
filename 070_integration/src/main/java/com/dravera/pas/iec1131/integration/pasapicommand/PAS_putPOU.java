/*
 * Replaces the declaration and code sections of an existing POU, found by the "Name" parameter.
 * The "var" and "code" parameters are either literal source text or file paths or URLs. If either
 * one resolves to a location, both must name existing regular files, whose contents are read and
 * passed to putPOU. putPOU applies the new sections to the model and saves the POU inside an
 * operation on the workspace editing domain. For non-LD POUs it then checks the rebuilt document
 * against the supplied text. The result map carries MethodResult, MethodMessage, SafetyType and,
 * on the text path, the reloaded var and code sections.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.integration.utils.EditorsIntegrationSetUp;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.text.IDocument;

public class PAS_putPOU extends BasePASAPICommand {

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.putPOU";
    }

    @Override
    public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
        // Adds nothing to the base initialisation; the parameters are read later through
        // getParamData in startCommand.
        return super.initialise(paramData, mgr);
    }

    @Override
    public Map<String, Object> startCommand() {

        String _errorMsg = "";
        Activator.getLogger().debug("Start PAS_putPOU :: startCommand () method.");
        System.err.println("Got to the start of PAS_putPOU");

        Map<String, Object> methodResult = new HashMap<String, Object>();
        // MethodResult starts as true, and each failure branch overwrites it with false.
        methodResult.put("MethodResult", true);

        String pouName = (String) getParamData().get("Name");
        Program pou = ProjectNavigation.getPOUByName(pouName);
        // A missing POU ends the command at once, so this reply has no SafetyType entry.
        if (pou == null) {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "PAS_putPOU :: the POU does not exist");
            return methodResult;
        }

        String var = (String) getParamData().get("var");
        String code = (String) getParamData().get("code");

        // Each parameter is first tried as a location. For example, var "VAR x:INT; END_VAR" with
        // code "/tmp/c.st" (an existing file) gives varURL null and codeURL non-null, so isFile is
        // true. The text side then has no file and the reply is "The File location is not
        // correct."
        URL varURL = getFileURL(var);
        URL codeURL = getFileURL(code);

        boolean isFile = varURL != null || codeURL != null;
        if (isFile) {
            File varFile = getFile(varURL);
            File codeFile = getFile(codeURL);
            // getFileURL accepts a path when only an ancestor exists, so this check on the actual
            // file is still needed before reading.
            if (varFile == null || codeFile == null) {
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", "The File location is not correct.");
                Activator.getLogger()
                        .debug("PAS_modifyPOU failed:: " + "startCommand () method : File location is not correct");
                return methodResult;
            }
            // modifyPOU reads both files and delegates to putPOU; an unreadable file and a failed
            // text check both end up here.
            if (!modifyPOU(pou, varURL, codeURL)) {
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", _errorMsg);
                return methodResult;
            }
        } else {
            // Text path: the parameter strings are applied as they are, and a null parameter skips
            // its check in putPOU.
            if (putPOU(pou, var, code)) {
                methodResult.put("MethodResult", true);
                // After a successful write, the sections are read back from the POU's var and
                // source files. The caller therefore receives the stored text, not the text it
                // sent.
                IFile file = pou.getFolder().getFile(pou.getVarFileLocation());
                methodResult.put("var", HalPouSourceUtils.loadFileContents(pou.getId(),
                        EditorSections.VAR_SECTION.name(), file, new StringBuffer()));
                IFile codefile = pou.getFolder().getFile(pou.getSourceFileLocation());
                methodResult.put("code", HalPouSourceUtils.loadFileContents(pou.getId(),
                        EditorSections.CODE_SECTION.name(), codefile, new StringBuffer()));
                methodResult.put("SafetyType", pou.getSafetytype().getLiteral());
            } else {
                methodResult.put("MethodResult", false);
            }

        }

        // Reached on every path after the POU lookup, including a failed text-path write, so
        // SafetyType is always present from here on.
        methodResult.put("SafetyType", pou.getSafetytype().getLiteral());

        methodResult.put("MethodMessage", _errorMsg);
        Activator.getLogger().debug("End PAS_putPOU :: startCommand () method.");
        return methodResult;

    }

    /**
     * This method attempts to resolve a URL to an existing regular file.
     *
     * @param url The URL to resolve.
     * @return File reference or null if not resolvable.
     */
    public static File getFile(URL url) {
        if (url == null) {
            return null;
        }
        // Only the path part of the URL is used; protocol and host are ignored and the path is
        // looked up on the local file system.
        String fileLoc = url.getFile();
        File file = new File(fileLoc);
        if (!file.exists()) {
            return null;
        }
        // Directories are rejected, so FileReader in readFileIntoString only ever receives a
        // regular file.
        if (!file.isFile()) {
            return null;
        } else {
            return file;
        }
    }

    /**
     * Convert a file name as string to a URL pointing to the file.
     *
     * @param path  The path to the file.
     * @return URL pointing to this file, null if the path was bad.
     */
    public static URL getFileURL(String path) {
        // A null or blank value counts as "no location". If both values are like this,
        // startCommand treats them as source text.
        if (path == null || "".equals(path.trim())) {
            return null;
        }

        URL url = null;
        try {
            // A path whose file, or an ancestor within ten levels, exists becomes a file: URL.
            // Anything else must parse as a full URL such as "file:/tmp/a.st". Text with no
            // protocol makes the constructor throw, and the method returns null.
            File f = getFile(path);
            if (f != null) {
                url = new URL("file", "", f.getPath());
            } else {
                url = new URL(path);
            }
        } catch (MalformedURLException e) {
            // A malformed value is logged and means "not a location"; it is not reported to the
            // caller.
            ExceptionLogger.handledException("Not important", e);
        }

        return url;
    }

    /**
     * This method attempts to resolve a string file path to a File reference. If the path itself does not
     * exist, up to ten levels of parents are checked; the File for the given path is returned as soon as one of
     * them exists.
     *
     * @param path File path to resolve.
     * @return File reference or null if not possible to resolve.
     */
    private static File getFile(String path) {
        File currentPath = new File(path);
        // For example, "/a/b/c.st" where only "/a" exists succeeds on the third check, giving a
        // File for the missing "/a/b/c.st". A name without a separator has no parent and yields
        // null on the next pass.
        for (int i = 0; i < 10; i++) {
            if (currentPath == null) {
                return null;
            }
            if (currentPath.exists()) {
                return new File(path);
            }
            currentPath = currentPath.getParentFile();
        }
        return null;
    }

    public boolean modifyPOU(Program pou, URL varURL, URL codeURL) {
        // Both files are read in full before anything changes, so a read failure leaves the POU
        // untouched.
        String varContent = readFileIntoString(varURL);
        String codeContent = readFileIntoString(codeURL);
        if (varContent == null || codeContent == null) {
            return false;
        }

        return putPOU(pou, varContent, codeContent);
    }

    public static boolean putPOU(Program pou, String varContent, String codeContent) {

        PlatformLogicPlugin.getProjectManager().getActivePasProject();

        // The model update and save run as one operation on the workspace editing domain, labelled
        // "Replace POU code".
        IUndoableOperation operation = new NoUndoEMFOperation(
                PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Replace POU code") {

            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
                    throws ExecutionException {

                // The interface model is filled from the new text before saving, so the saved
                // files hold the new sections.
                EditorsIntegrationSetUp.populateInterfaceModelFromPOU(pou, varContent, codeContent);
                EditorsIntegrationSetUp.savePOU(pou);

                return Status.OK_STATUS;
            }
        };

        try {

            // No progress monitor or adaptable is passed. An ExecutionException is logged and
            // turned into false.
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException((Exception) e);
            e.printStackTrace();
            return false;
        }
        // LD POUs skip the text check; all other languages are compared against the complete POU
        // document.
        if (pou.getLanguage() != POULanguage.LD) {
            IDocument doc = SourceFileUtils.getCompletePOUDocument(pou);

            if (doc != null) {

                String source = doc.get();
                // The var text must be the start of the document and the code text must appear
                // somewhere in it. A null document, or null arguments, skip the check and count as
                // success.
                if ((varContent != null && !source.startsWith(varContent))
                        || (codeContent != null && !source.contains(codeContent))) {
                    return false;

                }
            }
        }

        return true;
    }

    private String readFileIntoString(URL url) {
        File f = getFile(url);
        // Fails with an assertion exception if the URL does not name an existing regular file;
        // startCommand checks this before calling modifyPOU.
        Assert.isNotNull(f);
        String retString = null;
        FileReader readIn;
        BufferedReader reader;
        StringBuffer fileData;
        try {
            int numRead = 0;
            char[] buf = new char[1024];

            fileData = new StringBuffer(1000);
            readIn = new FileReader(f);
            reader = new BufferedReader(readIn);
            // Reads in chunks of up to 1024 characters until read returns -1. A 2500-character
            // file, for example, can arrive as 1024, 1024 and 452. FileReader decodes with the
            // platform default charset.
            while ((numRead = reader.read(buf)) != -1) {
                fileData.append(buf, 0, numRead);
            }
            reader.close();

            retString = fileData.toString();
            return retString;
        } catch (Exception e) {
            // Any read failure is logged and null is returned, which makes modifyPOU return false.
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

        return retString;
    }
}
