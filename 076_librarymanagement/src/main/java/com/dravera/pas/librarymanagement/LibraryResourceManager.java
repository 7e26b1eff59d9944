package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.util.resources.DiagTexts;
import com.dravera.pas.librarymanagement.util.resources.LegacyResources;
import com.dravera.pas.librarymanagement.util.resources.Text;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.eclipse.emf.common.util.URI;

/**
 * Manages text resources of elements located in resource
 * files contained in resource directories present in subfolders of library folder
 * 
 * 
 */

public class LibraryResourceManager
{

    /**
     * Key prefix constant
     */
    public static final String KEY_PREFIX = "MSG_PFB_";

    /**
     * Holds the English texts and is registered in mapOfLangMaps under "en", so lookups through
     * the map and this field see the same entries.
     */
    private Map<String, String> englishText;
    /**
     * Holds the German texts and is registered under "de", the same way as englishText.
     */
    private Map<String, String> germanText;
    /**
     * Shared by all instances. initialiseAllResources reads one file per entry in this order, and
     * getSupportedLanguages returns these entries.
     */
    private static List<Locale> localeList = new ArrayList<Locale>();
    // JAXBContext for the diagnostic text files, created lazily.
    private static JAXBContext _jc;

    static
    {
        localeList.add(Locale.ENGLISH);
        localeList.add(Locale.GERMAN);
        localeList.add(new Locale("es"));
        localeList.add(new Locale("fr"));
        localeList.add(new Locale("it"));
        localeList.add(new Locale("ja"));
        localeList.add(new Locale("pt"));
        localeList.add(new Locale("zh"));

    }

    public static final String DIAG_DIR = "diagnostics";
    public static final String TRANSLATION_FILE_EXTN = "_text.xml";

    // Maps each language code to its map of texts.
    private Map<String, Map<String, String>> mapOfLangMaps = null;

    public LibraryResourceManager()
    {
        // The English and German maps exist from construction on. Other languages get a map only
        // when their first text is added.
        initializeTexts();
    }

    /**
     * Replaces the English and German maps with new ones filled with the legacy texts. Maps of
     * other languages are kept as they are.
     */
    public void initializeTexts()
    {
        getMapOfLangsMap(); // initialize maps
        englishText = new HashMap<String, String>();
        mapOfLangMaps.put(Locale.ENGLISH.getLanguage(), englishText);
        germanText = new HashMap<String, String>();
        mapOfLangMaps.put(Locale.GERMAN.getLanguage(), germanText);

        LegacyResources.addEnglishTexts(englishText);
        LegacyResources.addGermanTexts(germanText);

    }

    /**
     * Add the resource to the map of the given locale's language.
     * 
     * @param key
     * @param value
     * @param langLocale
     */
    private void addResource(String key, String value, Locale langLocale)
    {
        // Maps are keyed by language code only, so a locale such as "fr_CA" shares the "fr" map.
        Map<String, String> map = (Map<String, String>)getMapOfLangsMap().get(langLocale.getLanguage());
        // Create the map if it is not available for the specified locale
        if (map == null)
        {
            map = new HashMap<String, String>();
            mapOfLangMaps.put(langLocale.getLanguage(), map);
            // Add english text
            if (langLocale != Locale.GERMAN && langLocale != Locale.ENGLISH)
            {
                LegacyResources.addEnglishTexts(map);
            }
        }
        map.put(key, value);

    }

    /**
     * Read the resource file translations for a specific language and add them to the corresponding locale map of
     * resources.
     * 
     * @param resource
     * @param locale
     */
    private void readResourceFileForLocale(URI resource, Locale locale)
    {
        // The resource path ends in <elementDir>/diagnostics/<lang>_text.xml, so this segment is
        // the element directory name, e.g. "Foo_1" for .../Foo_1/diagnostics/fr_text.xml.
        String uniqueResourceID = resource.segment(resource.segmentCount() - 3);
        DiagTexts texts = null;
        FileInputStream fis = null;
        StringBuffer buffer = new StringBuffer();
        try
        {
            // One JAXB context is created on first use and then shared by all instances.
            if (_jc == null)
            {
                _jc = JAXBContext.newInstance("com.dravera.pas.librarymanagement.util.resources");
            }

            File f = new File(resource.toFileString());

            // A missing file adds nothing and raises no error.
            if (f.exists())
            {
                fis = new FileInputStream(f);

                texts = (DiagTexts)_jc.createUnmarshaller().unmarshal(fis);
                for (Iterator it = texts.getText().iterator(); it.hasNext();)
                {
                    Text text = (Text)it.next();
                    buffer = new StringBuffer();
                    buffer.append(KEY_PREFIX);
                    buffer.append(text.getId());
                    buffer.append("_");
                    // Drops the part after the last '_' of the directory name, so "Foo_1" with
                    // text id 12 gives key "MSG_PFB_12_Foo". A directory name without '_' makes
                    // substring throw, and that exception is not caught here.
                    buffer.append(uniqueResourceID.substring(0, uniqueResourceID.lastIndexOf('_')));

                    // A later file or entry with the same key overwrites the earlier value in that
                    // language's map.
                    addResource(buffer.toString(), text.getContent(), locale);
                }
            }
        }
        catch (JAXBException jaxbx)
        {
            // Errors are logged and not rethrown. Entries added before the failure stay in the
            // map.
            ExceptionLogger.logException(jaxbx);
            jaxbx.printStackTrace();
        }
        catch (FileNotFoundException fnfe)
        {
            ExceptionLogger.logException(fnfe);
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    ExceptionLogger.logException(e);
                }

            }
        }
    }

    /**
     * Method to get resource value for the given key and locale.
     * 
     * @param key - key associated with the corresponding value
     * @param locale - {@link Locale}
     * @return String associated with the key
     */
    public String getResourceValue(String key, Locale locale)
    {
        // Returns null both for an unknown language and for an unknown key.
        Map<String, String> map = (Map<String, String>)getMapOfLangsMap().get(locale.getLanguage());

        if (map != null)
        {
            return map.get(key);
        }

        return null;
    }

    /**
     * Method to get all the resource texts for the given locale.
     * 
     * @param locale - {@link Locale}
     * @return Map of resource keys corresponding to their message contents
     */
    public Map<String, String> getTextResources(Locale locale)
    {

        Map<String, String> map = (Map<String, String>)getMapOfLangsMap().get(locale.getLanguage());
        if (map != null)
        {
            // This is the live map, so changes made by the caller change the manager's texts, and
            // clearMapOfLangMaps empties it.
            return map;
        }
        else
        {
            // This empty map is not registered, so entries put into it are lost.
            return new HashMap<String, String>();
        }
    }

    /**
     * Get the resource key for place objects
     * 
     * @param keySegment
     * @param pouNameInLower
     * @return the resource key
     */
    public static String generateResourceKey(String keySegment, String pouNameInLower)
    {
        // return <PREFIX><KEY_SEGMENT>_<POU_NAME_IN_LOWER>
        return String.format("%s%s_%s", KEY_PREFIX, keySegment, pouNameInLower);
    }

    /**
     * Load all Resource files for the library element and add the resources to the resource map.
     * 
     * @param element
     * @param projectLib
     */
    public void initialiseAllResources(PObject element, Library projectLib)
    {
        // The folder that contains the element's resource file.
        URI dir = element.eResource().getURI().trimSegments(1);

        // no need to refresh the project if the location of the element is different from library location.
        if (!dir.trimSegments(1).equals(projectLib.eResource().getURI().trimSegments(1)))
        {
            return;
        }

        dir.toFileString();
        // check whether the locale specific text file available or not?, if not available reads the english text for it
        // and register it to the map.
        for (Locale locale : localeList)
        {
            String fileName = locale.getLanguage() + TRANSLATION_FILE_EXTN;
            URI resources = dir.appendSegment(DIAG_DIR).appendSegment(fileName);
            File file = new File(resources.toFileString());
            // A language without its own file is filled from the English file, so its map holds
            // English content under its own language code.
            if (!file.exists())
            {
                // for all other languages loads the english one.
                resources = dir.appendSegment(DIAG_DIR).appendSegment(Locale.ENGLISH.getLanguage() + TRANSLATION_FILE_EXTN);
            }

            // Loads into the manager held by the LibraryManagement singleton, which need not be
            // this instance.
            LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager().readResourceFileForLocale(resources, locale);

        }
    }

    /**
     * Method that returns the currently supported languages by the platform.
     * 
     * @return {@link Set} of {@link Locale}
     */
    public Set<Locale> getSupportedLanguages()
    {
        // Returns a copy, so callers cannot change the static list.
        return new HashSet<Locale>(localeList);
    }

    /**
     * Method used to get the map of languages along with there resources. Ensures null safety.
     * 
     * @return Map<String, Map<String, String>> containing the Languages and their corresponding Localization maps.
     */
    private Map<String, Map<String, String>> getMapOfLangsMap()
    {
        if (mapOfLangMaps == null)
        {
            mapOfLangMaps = new HashMap<String, Map<String, String>>();
        }

        return mapOfLangMaps;
    }

    /**
     * Clears all language maps.
     */
    public void clearMapOfLangMaps()
    {
        // Empties the inner maps before dropping them, so maps handed out by getTextResources, and
        // the englishText and germanText fields, become empty too. Lookups return null until
        // initializeTexts runs again.
        for (Map<String, String> currMap : mapOfLangMaps.values())
        {
            currMap.clear();
        }

        mapOfLangMaps.clear();
    }
}
