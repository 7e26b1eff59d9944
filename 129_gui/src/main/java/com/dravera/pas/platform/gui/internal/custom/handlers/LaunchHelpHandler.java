package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gef.ui.views.palette.PaletteView;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * This class implements the Window Help Command
 *
 */
public class LaunchHelpHandler extends AbstractHandler {
    /**
     * Name of the help file with out the spoken language nor the extension it
     * will get appended to make the local help file
     **/
    private final static String HELP_FILE_PREFIX = "PAS4000_Help_"; //$NON-NLS-1$

    /** extension for help files */
    private final static String HELP_FILE_EXTENSION = ".chm"; //$NON-NLS-1$

    /** Name of the folder where the help files resides */
    private final static String HELP_ROOT_FOLDER = "help"; //$NON-NLS-1$

    /** The values passed to the different launchHelpParam calls **/
    public interface HelplauncherDLL extends Library {
        /**
         * HH_DISPLAY_TOPIC and HH_HELP_FINDER share the value 0, so passing either one gives the
         * same command.
         */
        int HH_DISPLAY_TOPIC        =  0;
        int HH_HELP_FINDER          =  0;  // WinHelp equivalent
        int HH_DISPLAY_TOC          =  1;
        int HH_DISPLAY_INDEX        =  2;
        int HH_DISPLAY_SEARCH       =  3;
        int HH_SET_WIN_TYPE         =  4;
        int HH_GET_WIN_TYPE         =  5;
        int HH_GET_WIN_HANDLE       =  6;
        int HH_ENUM_INFO_TYPE       =  7;  // Get Info type name, call repeatedly to enumerate, -1 at end
        int HH_SET_INFO_TYPE        =  8;  // Add Info type to filter.
        int HH_SYNC                 =  9;
        int HH_RESERVED1            = 10;
        int HH_RESERVED2            = 11;
        int HH_RESERVED3            = 12;
        int HH_KEYWORD_LOOKUP       = 13;
        int HH_DISPLAY_TEXT_POPUP   = 14;  // display string resource id or text in a popup window
        int HH_HELP_CONTEXT         = 15;  // display mapped numeric value in dwData
        int HH_TP_HELP_CONTEXTMENU  = 16;  // text popup help, same as WinHelp HELP_CONTEXTMENU
        int HH_TP_HELP_WM_HELP      = 17;  // text popup help, same as WinHelp HELP_WM_HELP
        int HH_CLOSE_ALL            = 18;  // close ALL windows opened with HtmlHelp
        int HH_ALINK_LOOKUP         = 19;  // ALink version of HH_KEYWORD_LOOKUP
        int HH_GET_LAST_ERROR       = 20;
        int HH_ENUM_CATEGORY        = 21;  // get category name, call repeatedly to enumerate, -1=failure
        int HH_ENUM_CATEGORY_IT     = 22;  // get category info type members, call repeatedly to enumerate, -1=failure
        int HH_RESET_IT_FILTER      = 23;  // clear the information type filter
        int HH_SET_INCLUSIVE_FILTER = 24;  // set inclusive filtering method for information types and categories
        int HH_SET_EXCLUSIVE_FILTER = 25;  // set exclusive filtering method for information types and categories
        int HH_INITIALIZE           = 28;  // Initializes the help system.
        int HH_UNINITIALIZE         = 29;  // Uninitializes the help system.
        int HH_PRETRANSLATEMESSAGE  = 0xfd;
        int HH_SET_GLOBAL_PROPERTY  = 0xfc;

        /**
         * The native library is loaded when the interface is first initialized; if "Helplauncher"
         * cannot be found, that initialization fails and every later use of INSTANCE fails too.
         */
        HelplauncherDLL INSTANCE = (HelplauncherDLL) Native.loadLibrary("Helplauncher", HelplauncherDLL.class); //$NON-NLS-1$

        /**
         * Returns 0 when the requested display could not be made, and launchContextSensitiveHelp
         * relies on this to fall back to the table of contents.
         */
        int launchHelpParam(String helpPath, Integer helpType, Integer param);
    }

    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(LaunchHelpHandler.class);
        }
        return logger;
    }

    /*************************************************************************
     * Implementations for AbstractHandler
     *************************************************************************/

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // go and get the active part in the workbench
        IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getPartService().getActivePart();

        // determine the topic key
        String topicKey = getValidPartTopic(part);

        // launch the context sensitive help
        launchContextSensitiveHelp(topicKey);

        return null;
    }

    /************************************************************************
     * Private method
     *************************************************************************/
    /**
     * This method checks whether the source part
     * is a PAS compliant Plug-in and has a help topic defined
     * @param part - source part (view, multi-page editor, editor)
     * @return the help topic key, may return <null>, if no help ID is found
     */
    private String getValidPartTopic(IWorkbenchPart part) {
        String topicKey = null;
        // The id stays -1 until a lookup in topicindex.properties succeeds, and each later
        // fallback step runs only while it is still -1.
        int id = -1;
        IWorkbenchPart activePart;

        // since the entire sash form is almost never the active part we need to
        // find the source part between the project tree and the palette.
        if (part instanceof PaletteView) {
            // When the palette is active, the help topic comes from the active editor instead; if
            // there is no active editor, the palette view itself is used.
            activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
            .getActivePage().getActiveEditor();

            // did you really get it?
            if (activePart != null) {
                part = activePart;
            }
        }

        // determine what kind of source part we are dealing with
        if (part instanceof EditorPart) {
            IEditorInput input = ((EditorPart)part).getEditorInput();

            // go for the help topic
            if (input instanceof IContextHelpProvider) {
                // A key from the editor input wins over one from the part, but only if
                // topicindex.properties maps it; otherwise it is overwritten below.
                topicKey = ((IContextHelpProvider)input).getHelpID();
                id = LaunchHelpHandler.topicIDForTheme(topicKey);
            }
        }

        // if the topic is not found, look into the part itself for the Help
        // topic
        if (id == -1) {
            // go for the help topic
            if (part instanceof IContextHelpProvider) {
                topicKey = ((IContextHelpProvider)part).getHelpID();
                id = LaunchHelpHandler.topicIDForTheme(topicKey);
            }
        }

        // if the topic is not found, try to put together one with the SITE_ID_...
        if (id == -1) {
            // the topic wasn't found, anything is possible
            if (part != null) {
                // build an ID based on the site ID and MultiEditor page
                int activePageIndex = 0;
                if (part instanceof MultiPageEditorPart) {
                    // The page index narrows the key, for example "SITE_ID_<site id>_2" for the
                    // third page; all other parts use page 0.
                    activePageIndex = ((MultiPageEditorPart)part).getActivePage();
                }
                topicKey = "SITE_ID_" + part.getSite().getId() + "_" + activePageIndex; //$NON-NLS-1$ //$NON-NLS-2$
                id = LaunchHelpHandler.topicIDForTheme(topicKey);

                //not found, try without the page index
                if (id == -1) {
                    //build the key ourselves with the SITE_ID
                    topicKey = "SITE_ID_" + part.getSite().getId(); //$NON-NLS-1$
                    // If this lookup also fails, the unmapped key is still returned, and
                    // launchContextSensitiveHelp then falls back to "help_contents".
                    id = LaunchHelpHandler.topicIDForTheme(topicKey);
                }
            }
        }

        // Null only when part is null or none of the steps produced a key, and
        // launchContextSensitiveHelp throws on null.
        return topicKey;
    }

    /**
     * get the path where the help is located
     * @return the path to the help
     */
    private static String getHelpPath() {
        String path;
        // The URL is converted to a File so that on Windows the returned path uses platform
        // separators.
        String eclipsePath = new File(
                Platform.getInstallLocation().getURL().getFile()).getAbsolutePath();

        path = eclipsePath + File.separator + HELP_ROOT_FOLDER;

        return path;
    }

    /**
     * get the path of the best local Help file
     * @return the path to the local best help file
     */
    private static String chmPath() {
        File f;

        // hunt for the file in the default language
        f = new File(getHelpPath() + File.separator + HELP_FILE_PREFIX + Locale.getDefault().getLanguage() + HELP_FILE_EXTENSION);

        // if it is not found go for the english version
        if (!f.exists()) {
            // Falls back to the English file, for example PAS4000_Help_en.chm, when the file for
            // the default locale's language is missing.
            f = new File(getHelpPath() + File.separator + HELP_FILE_PREFIX + Locale.ENGLISH.getLanguage() + HELP_FILE_EXTENSION);
        }

        // Fails with an AssertionFailedException when neither language file exists, so no path to
        // a missing file is handed to the native call.
        Assert.isTrue(f.exists());

        return f.toString();
    }

    /**
     * launch the help for the given mapping tag
     * @param topicKey the help mapping tag
     */
    public static void launchContextSensitiveHelp(String topicKey) {
        // log the open Help request
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User clicked help > context " + topicKey); //$NON-NLS-1$ //$NON-NLS-2$

        // The request is logged before this check, so a null key still shows up in the user action
        // log.
        if (topicKey == null) {
            throw new RuntimeException("Help MAPPING tag not specified!"); //$NON-NLS-1$
        }

        // hunt for the chm file
        String chmPath = chmPath();

        // find the topic ID
        int topicID = topicIDForTheme(topicKey);

        //show the help contents if no topic id could be found
        if (topicID == -1) {
            // An unknown key opens the "help_contents" topic; only when that is unmapped too does
            // the plain topic display below run.
            topicID = topicIDForTheme("help_contents"); //$NON-NLS-1$
        }

        // try to display a local topic first
        if (topicID == -1) {
            // display the table of contents
            HelplauncherDLL.INSTANCE.launchHelpParam(chmPath,  HelplauncherDLL.HH_DISPLAY_TOPIC, 0);
        } else {
            // try to get to the MAPPING TAG
            int hwnd = HelplauncherDLL.INSTANCE.launchHelpParam(chmPath,  HelplauncherDLL.HH_HELP_CONTEXT, topicID);

            // didn't get the MAPPING TAG
            if (hwnd == 0) {
                // display the table of contents
                HelplauncherDLL.INSTANCE.launchHelpParam(chmPath,  HelplauncherDLL.HH_DISPLAY_TOPIC, 0);
            }
        }
    }

    /**
     * get the appropriate ID for the given theme
     * @param helpTopicMapID the help topic key
     * @return theme ID, -1 if not found
     */
    public static int topicIDForTheme(String helpTopicMapID) {
        if (helpTopicMapID == null) {
            return -1;
        }

        int topicID = -1;

        // The index is reread from the bundle on every call, so each help request may load it more
        // than once.
        URL url = PlatformUIPlugin.getDefault().getBundle().getEntry("/help/topicindex.properties"); //$NON-NLS-1$
        InputStream is = null;
        try {
            // Open a stream on that URL
            is = url.openConnection().getInputStream();

            // Properties
            Properties p = new Properties();

            // Load the IDs and keys as specified in the file
            p.load(is);

            //Load the ID
            String value = (String)p.get(helpTopicMapID.toLowerCase());
            if(value != null) {
                // A value that is not a number is logged and the method returns -1, the same as
                // for an unknown key.
                topicID = Integer.parseInt(value);
            }
        } catch(NumberFormatException nf) {
            // something went wrong check your strings
            ExceptionLogger.logException(nf);
        } catch (IOException e) {
            // coundn't open the stream
            ExceptionLogger.logException(e);
        } finally {
            //make sure we close the stream
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException f) {
                // A failure to close the stream is only recorded; any topic ID already parsed is
                // still returned.
                ExceptionLogger.handledException("irrelevant", f); //$NON-NLS-1$
            }
        }
        return topicID;
    }
}
