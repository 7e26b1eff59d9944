/*
 * Finds the handler that should open a file passed on the command line by matching its extension
 * against contributions to one Eclipse extension point, and then passes all the arguments to that
 * handler. getSupportedFileHandler walks the registered configuration elements in registry order.
 * A contribution marked as default becomes the provisional result, and the first contribution
 * whose extension matches exactly replaces it and ends the search. handleFileArguments is the
 * entry point: it uses only the first argument to choose the handler.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.extensions.IMotionSupportedArgsHandler;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class MotionSupportedFileExtensionHelper {

    /**
     * Extension point whose configuration elements are scanned; each element is read for its
     * isDefault, fileextension and class attributes.
     */
    private static final String EXTENSION_POINT_ID = "com.dravera.pas.motion.common.gui" + //$NON-NLS-1$
            ".pasmotionsupportedfilehandler"; //$NON-NLS-1$
    private static final String EXTENSION_POINT_IS_DEFAULT = "isDefault";
    private static final String EXTENSION_POINT_FILE_EXT_ATTRIBUTE = "fileextension"; //$NON-NLS-1$
    private static final String EXTENSION_POINT_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$
    private static final String DEFAULT_HANDLER_FEXT = ".ini";

    /**
     * Find a {@link IMotionSupportedArgsHandler} to open the given file. If no registered handler
     * matches the file extension, the default handler is used.
     */
    public static IMotionSupportedArgsHandler getSupportedFileHandler(String filename) {

        MotionLogger.logInfo("Searching for handler if " + filename + " is supported", "com.dravera.pas.motion.common.gui");

        IMotionSupportedArgsHandler fileHandler = null;

        IExtensionRegistry registry = Platform.getExtensionRegistry();
        // Resolved on every call, so handlers contributed by plug-ins are picked up without any
        // caching here.
        IConfigurationElement[] config = registry.getConfigurationElementsFor(EXTENSION_POINT_ID);
        try {

            // make sure that only 1 isDefault
            int numDefaultExtensionsFound = 0;
            for (IConfigurationElement e : config) {

                // The same extension is derived again on each pass; for "drive.ini" it is ".ini",
                // with the dot included.
                String fileExtension = extractFileExtension(filename);
                String supportedFileExtension = e.getAttribute(EXTENSION_POINT_FILE_EXT_ATTRIBUTE);

                // Only the exact text "true" marks a default, because it is compared with
                // Boolean.TRUE.toString() and is case-sensitive.
                if (e.getAttribute(EXTENSION_POINT_IS_DEFAULT).equals(Boolean.TRUE.toString())) {

                    // Pre-increment counts this element before the test, so the second default
                    // seen throws at once. Defaults that come after a matching element are never
                    // reached because of the break below.
                    if (++numDefaultExtensionsFound > 1) {
                        throw new RuntimeException("More than 1 registered default file handler");
                    }

                    // A new handler instance is created for each default found; it is kept only if
                    // it implements the handler interface.
                    final Object handler = e.createExecutableExtension(EXTENSION_POINT_CLASS_ATTRIBUTE);
                    if (handler instanceof IMotionSupportedArgsHandler) {
                        MotionLogger.logInfo(
                                "setting StoberFileHandler as default, will be used as fallback if no other file handlers are found",
                                "com.dravera.pas.motion.common.gui");
                        fileHandler = (IMotionSupportedArgsHandler) handler;
                    }
                }

                MotionLogger.logInfo("Examining supported file extension " + supportedFileExtension,
                        "com.dravera.pas.motion.common.gui");

                // The comparison is exact and case-sensitive and includes the leading dot, so
                // ".INI" does not match ".ini". Empty or missing extensions on either side never
                // match.
                if (fileExtension != null && !fileExtension.isEmpty()
                        && supportedFileExtension != null && !supportedFileExtension.isEmpty()
                        && fileExtension.equals(supportedFileExtension)) {
                    final Object o = e.createExecutableExtension(EXTENSION_POINT_CLASS_ATTRIBUTE);
                    if (o instanceof IMotionSupportedArgsHandler) {
                        fileHandler = (IMotionSupportedArgsHandler) o;
                        MotionLogger.logInfo(
                                "Found supported file extension " + e.getAttribute(EXTENSION_POINT_CLASS_ATTRIBUTE),
                                "com.dravera.pas.motion.common.gui");
                        // The first match wins and overrides any default set earlier; later
                        // elements, including later defaults, are not examined.
                        break;
                    }
                }
            }
        } catch (final CoreException ex) {
            // Creating an extension failed; the handler set before the failure, possibly a
            // default, is still returned.
            MotionLogger.logError(ex);
        }

        return fileHandler;
    }

    /**
     * Fires up a corresponding handler to open the file given on the command line.
     * Only args[0] is used to find the handler; the handler gets all arguments.
     * 
     * @param args String[] array of command line args
     */
    public static void handleFileArguments(String[] args) {

        // An empty argument array does nothing; no handler is looked up.
        if (args.length > 0) {
            IMotionSupportedArgsHandler fileHandler = getSupportedFileHandler(args[0]);
            if (fileHandler != null) {
                fileHandler.handleArgs(args);
            } else {
                MotionLogger.logWarning("No supported file handler for file: " + args[0]);
            }
        }
    }

    /**
     * Takes everything from the last dot, dot included: "a.tar.gz" gives ".gz". A name with no
     * dot, or null, gives "", which never matches any registered extension.
     */
    private static String extractFileExtension(String filename) {
        String extension = ""; // default return "" rather than null

        if (filename != null) {
            int dotIndex = filename.lastIndexOf('.');
            if (dotIndex != -1) {
                extension = filename.substring(dotIndex);
            }
        }

        return extension;
    }
}
