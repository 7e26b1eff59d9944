/*
 * Loads hardware configuration palette entries and device-type module lists from CSV files in the
 * bundle when the class is first initialized, then answers lookups on them through one shared,
 * stateless instance. Four palette files are read in a fixed order. Each row becomes an item
 * tagged with its file's variant, and all items go into one list that getNode scans. A type
 * palette file maps device types to integer lists. The class also queries the device description
 * service for module bus support and derives hex MD5 ids.
 */
package com.dravera.pas.hwconfig.config;

import au.com.bytecode.opencsv.CSVReader;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.model.util.PluginTexts;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

public class HwconfigConfigUtil {
    /**
     * Static fields initialize in textual order. A RuntimeException from parsing the palette files
     * surfaces as an ExceptionInInitializerError on first use of the class.
     */
    private static final HwconfigConfigUtil _hwconfigConfigUtil = new HwconfigConfigUtil();
    private static final String PRE_FIX = "Palette_LABEL_";
    private static List<HwconfigConfigItem> _configItems = parsePaletteFiles();

    private static Map<String, List<Integer>> _supportedPalette = createSupportedPalette();
    private HwconfigConfigUtil() {
    }

    public static HwconfigConfigUtil getInstance() {
        return _hwconfigConfigUtil;
    }

    public List<HwconfigConfigItem> getConfigItems() {
        return _configItems;
    }

    /**
     * get the hardwareconfig palette entry for the given name
     * @param name name of palette entry
     * @return element for given name or null
     */
    public HwconfigConfigItem getNode(final String name) {
        // Case-insensitive linear scan that returns the first match. The default palette is loaded
        // first, so a name found in several palette files resolves to its default-variant entry.
        List<HwconfigConfigItem> configItems = getConfigItems();
        for (HwconfigConfigItem configItem : configItems) {
            if (configItem.getName().equalsIgnoreCase(name)) {
                return configItem;
            }
        }
        return null;
    }

    public boolean deviceSupportsModuleBus(Device theDevice) {
        // The service is looked up by interface name. Without a registered service, the device
        // counts as not supporting the module bus.
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        if (ddfService != null) {
            return ddfService.isCapabilitySupported(theDevice.getOrderNo(),
                                                    theDevice.getReleaseCycleNumber(),
                                                    IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY);
        } else {
            return false;
        }
    }

    public List<Integer> getSupportedModules(String deviceType) {
        // Returns null, not an empty list, for a device type missing from the type palette.
        return _supportedPalette.get(deviceType);
    }

    private static List<HwconfigConfigItem> createConfigItems(String paletteFileName, VariantType variant) {
        try {
            final List<HwconfigConfigItem> beanList = new ArrayList<>();
            final URL tmpUrl = FileLocator.find(Activator.getDefault().getBundle(), new Path(paletteFileName), null);
            File file = new File(FileLocator.toFileURL(tmpUrl).getPath());
            CSVReader reader = new CSVReader(new FileReader(file));

            final List<String[]> csvConfigNodes = reader.readAll();
            reader.close();
            // Columns are id, name, file name, type, drawer label key and palette index. For
            // example, 12,Name,name.xml,T,$IO,4 gives id 12, a drawer text from key
            // Palette_LABEL_IO and index 4. Rows whose untrimmed first cell is empty or starts
            // with # are skipped.
            for (final String[] line : csvConfigNodes) {
                if (line != null && (line[0].equals("") || line[0].startsWith("#"))) {
                    continue;
                }
                int id = 0;
                String name = null;
                String fileName = null;
                String type = null;
                String drawer = null;
                String stackName = null;
                int paletteIndex = 0;

                if (line.length > 3) {
                    // A non-numeric id is not caught here, so it aborts loading of every palette.
                    id = Integer.parseInt(line[0].trim());
                    name = line[1].trim();
                    fileName = line[2].trim();
                    type = line[3].trim();
                }
                if (line.length > 4) {
                    drawer = getLocalizedText(line[4].trim());
                }
                if (line.length > 5) {
                    String index = line[5].trim();

                    try {
                        // An unparsable index is logged and becomes 0, the same value as a missing
                        // column.
                        paletteIndex = Integer.parseInt(index);
                    } catch (NumberFormatException nfe) {
                        ExceptionLogger.handledException("Ignore NFE", nfe);
                        paletteIndex = 0;
                    }
                }
                // Rows with four or fewer columns yield no item. Items built here always have a
                // null stack name.
                if (line.length > 3) {
                    HwconfigConfigItem newConfigItem = new HwconfigConfigItem(name, fileName, type, drawer, stackName, id, variant, paletteIndex);
                    beanList.add(newConfigItem);
                }
            }
            return beanList;

        } catch (MalformedURLException e) {
            ExceptionLogger.logException(e);
        } catch (IOException e) {
            ExceptionLogger.logException(e);
        }
        // Reached only after a logged URL or I/O error. A missing palette file therefore fails
        // class initialization instead of giving a partial list.
        throw new RuntimeException();
    }

    private static List<HwconfigConfigItem> parsePaletteFiles() {
        final List<HwconfigConfigItem> beanList = new ArrayList<>();

        beanList.addAll(createConfigItems("/csv/defaultPalette.csv", VariantType.DEFAULT_VARIANT));
        beanList.addAll(createConfigItems("/csv/ruggedPalette.csv", VariantType.RUGGED_VARIANT));
        beanList.addAll(createConfigItems("/csv/railPalette.csv", VariantType.RAIL_VARIANT));
        beanList.addAll(createConfigItems("/csv/pss67Palette.csv", VariantType.PSS67_AIX_VARIANT));

        return beanList;
    }

    private static String getLocalizedText(String key) {
        // cut the leading marker character
        key = key.substring(1);
        // The key must be non-empty. The text after its first character is appended to
        // Palette_LABEL_.
        return PluginTexts.getString(PRE_FIX + key);
    }

    private static Map<String, List<Integer>> createSupportedPalette() {
        Map<String, List<Integer>> result = new HashMap<>();
        try {
            URL tmpUrl = FileLocator.find(Activator.getDefault().getBundle(), new Path("/csv/typePalette.csv"), null);
            File file = new File(FileLocator.toFileURL(tmpUrl).getPath());
            CSVReader reader = new CSVReader(new FileReader(file));

            final List<String[]> csvConfigNodes = reader.readAll();
            reader.close();
            // Each row maps its first cell to the remaining cells as integers: A,3,7 gives A ->
            // [3, 7]. A key-only row gives an empty list, and a repeated key replaces the earlier
            // row.
            for (final String[] line : csvConfigNodes) {
                if (line.length >= 1) {
                    String key = line[0].trim();

                    if (key.startsWith("#") || key.isEmpty()) {
                        continue;
                    }
                    List<Integer> integers = new ArrayList<>();
                    for (int i = 1, isize = line.length; i < isize; i++) {
                        integers.add(Integer.parseInt(line[i].trim()));
                    }
                    result.put(key, integers);
                }
            }
        } catch (MalformedURLException e) {
            // Unlike the palette files, a failure here is only logged, and the map built so far is
            // returned, possibly empty.
            ExceptionLogger.logException(e);
        } catch (IOException e) {
            ExceptionLogger.logException(e);
        }
        return result;
    }

    /**
     * generate an md5 based id to add the base module to the plan
     * @param value the values which are used to generate the id
     * @return the calculated id
     */
    public static String generateModuleId(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Signum 1 reads the 16-byte digest as non-negative. The hex string drops leading
            // zeros and can be shorter than 32 characters. The bytes use the platform default
            // charset.
            BigInteger bi = new BigInteger(1, md.digest(value.getBytes()));
            return bi.toString(16);
        } catch (NoSuchAlgorithmException ex) {
            ExceptionLogger.logException(ex);
        }
        // Falls back to the input itself when MD5 is unavailable.
        return value;
    }
}
