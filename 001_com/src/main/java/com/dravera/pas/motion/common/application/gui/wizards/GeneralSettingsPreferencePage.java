package com.dravera.pas.motion.common.application.gui.wizards;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.about.BuildVersion;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Optional;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Application scope preference page for general settings.
 */
public class GeneralSettingsPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{

    // ===========================
    // Constants
    // ===========================

    public static final String GENERAL_DEFAULT_LOCATION = "DefaultLocation";
    public static final String PAS_MOTION_VERSON_PREFEX = "PASmotionV";
    public static final String HOME_DIR_KEY = "user.home";
    public static final String VERSION_LABEL_NOT_SET = "_Version_label_not_set";
    public static final String PROPERTY_KEY_DEFAULT_PROJECT_LOCATION = "osgi.instance.area";

    // ===========================
    // Members
    // ===========================

    private DirectoryFieldEditor _defaultProjectDirectory;
    
    // ===========================
    // Methods
    // ===========================

    public GeneralSettingsPreferencePage()
    {
        // FLAT lays each field editor out directly in the page grid, with no grouping.
        super(FLAT);
    }

    @Override
    protected void createFieldEditors()
    {
        // The editor is bound to the GENERAL_DEFAULT_LOCATION key. Its value is loaded from the
        // store only after this method returns, so it shows the value written at the end of this
        // method.
        _defaultProjectDirectory = new DirectoryFieldEditor(
                GENERAL_DEFAULT_LOCATION, 
                Messages.Default_Proj_Location,
                getFieldEditorParent());

        addField(_defaultProjectDirectory);

        // Get the stored path, if empty an empty string is returned.
        String defaultLocation = getPreferenceStore().getString(GENERAL_DEFAULT_LOCATION);

        // Determine default location from property or fall back on user home directory
        String generatedDefaultLocation = null;
        // The generated path is computed even when a path is stored, because it is also registered
        // as the store default below.
        Optional<String> optionalString = getDefaultLocationFromProperty();
        if (optionalString.isPresent())
        {
            generatedDefaultLocation = optionalString.get();
        }
        else
        {
            generatedDefaultLocation = getDefaultLocationPathFallback();
        }

        // If the stored path is empty use the default.
        if (defaultLocation == null  ||  defaultLocation.isEmpty()) 
        {
            defaultLocation = generatedDefaultLocation;
        }
        // The default is what Restore Defaults brings back. setValue then writes the stored path,
        // or the generated one when nothing was stored, so later reads of the key are not empty.
        getPreferenceStore().setDefault(GENERAL_DEFAULT_LOCATION, generatedDefaultLocation);
        getPreferenceStore().setValue(GENERAL_DEFAULT_LOCATION, defaultLocation);
    }


    /**
     * Reads the default project location from the property {@link #PROPERTY_KEY_DEFAULT_PROJECT_LOCATION},
     * which is expected to hold a file URI.
     *
     * @return default location determined from property. Empty if the property is not set or invalid.
     */
    public static Optional<String> getDefaultLocationFromProperty()
    {
        Optional<String> result = Optional.empty();
        String defaultLocationPropertyValue = System.getProperty(GeneralSettingsPreferencePage.PROPERTY_KEY_DEFAULT_PROJECT_LOCATION);
        if (defaultLocationPropertyValue != null)
        {
            try
            {
                // new URI throws URISyntaxException for malformed text. new File(URI) throws
                // IllegalArgumentException unless the URI is an absolute, hierarchical "file" URI
                // without authority, query or fragment. Example: "file:/C:/work" gives "C:\work"
                // on Windows.
                URI uri = new URI(defaultLocationPropertyValue);
                File file = new File(uri);
                result = Optional.of(file.getAbsolutePath());
            }
            catch (IllegalArgumentException | URISyntaxException e)
            {
                // This is only logged; the result stays empty, so the caller falls back on the
                // home directory path.
                MotionLogger.getLog().log(new Status(Status.ERROR, "com.dravera.pas.motion.common.logic", "Failed to get default project location"));
            }
        }
        return result;
    }
    

    /**
     * @return default path based on user home directory plus version label.
     */
    public static String getDefaultLocationPathFallback()
    {
        // Example: home "/home/u" and label "x2.0" give "/home/u/PASmotionV2.0".
        String defaultLocationPath = System.getProperty(HOME_DIR_KEY) + File.separator +  PAS_MOTION_VERSON_PREFEX; //$NON-NLS-1$
        String versionLabel = BuildVersion.getVersionLabel();

        // Checked first because substring(1) throws on an empty label.
        if (versionLabel.isEmpty())
        {
            MotionLogger.logWarning("Version label is unset!");
            defaultLocationPath = defaultLocationPath + VERSION_LABEL_NOT_SET; //$NON-NLS-1$
        }
        else
        {
            defaultLocationPath = defaultLocationPath + versionLabel.substring(1); // Cut off the leading character
        }
        return defaultLocationPath;
    }


    @Override
    public void init(IWorkbench workbench)
    {
        // Set preference store.
        setPreferenceStore(PlatformUI.getPreferenceStore());
    }

}
