/*
 * Loads module and base module configurations per product class from YAML files in the bundle on
 * first request, and caches each variant list in one of two maps. getModuleConfig and
 * getBaseModuleConfig walk a chain of fallback variants when the requested one is missing, ending
 * at the default variant. The availability checks test only the exact variant. A missing file, a
 * read error and a missing default configuration all surface as RuntimeExceptions.
 */
package com.dravera.pas.hwconfig.config;

import com.dravera.pas.device.model.utils.StaticDataFileReader;
import com.dravera.pas.hwconfig.config.bean.BaseModuleConfig;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;
import com.dravera.pas.hwconfig.config.bean.VariantList;
import com.dravera.pas.hwconfig.config.bean.internal.BaseModuleConfigImpl;
import com.dravera.pas.hwconfig.config.bean.internal.ModuleConfigImpl;
import com.dravera.pas.hwconfig.config.bean.internal.VariantListImpl;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.yaml.snakeyaml.TypeDescription;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.constructor.CustomClassLoaderConstructor;

/**
 * Provides the static module and base module configurations loaded from the bundle's yaml files.
 *
 */
public class StaticHardwareConfigProvider {
    /**
     * Keyed by product class, filled lazily by the load methods and never cleared.
     */
    private final Map<String, VariantList<ModuleConfig>> modules = new HashMap<>();
    private final Map<String, VariantList<BaseModuleConfig>> baseModules = new HashMap<>();

    public ModuleConfig getModuleConfig(String productClass, String variant) {
        return getConfig(productClass, variant, getModuleVariants(productClass));
    }

    public BaseModuleConfig getBaseModuleConfig(String productClass, String variant) {
        return getConfig(productClass, variant, getBaseModuleVariants(productClass));
    }

    /**
     * Falls back to a more general variant if the requested one is not configured.
     *
     * @param productClass  Product Class of the base or plugged module
     * @param variant         Variant of the base or plugged module
     * @param variants       Variant list of the base or plugged module
     * @param <T>            Either {@link BaseModuleConfig} or {@link ModuleConfig}
     * @return Return the base or plugged modules selected variant
     */
    private static <T> T getConfig(String productClass, String variant, VariantList<T> variants) {
        // The fallback chains are: M12 rail to rail to rugged to default; M12 rugged to rugged to
        // default; any other non-default variant straight to default. A missing M12 rail config
        // with only a default present recurses three times and returns the default.
        T config = variants.getVariantConfig(variant);
        if (config == null) {
            if (VariantType.M12_RAIL_VARIANT.getLiteral().equals(variant)) {
                config = getConfig(productClass, VariantType.RAIL_VARIANT.getLiteral(), variants);
            } else if (VariantType.RAIL_VARIANT.getLiteral().equals(variant)) {
                config = getConfig(productClass, VariantType.RUGGED_VARIANT.getLiteral(), variants);
            } else if (VariantType.M12_RUGGED_VARIANT.getLiteral().equals(variant)) {
                config = getConfig(productClass, VariantType.RUGGED_VARIANT.getLiteral(), variants);
            } else if (!VariantType.DEFAULT_VARIANT.getLiteral().equals(variant)) {
                config = getConfig(productClass, VariantType.DEFAULT_VARIANT.getLiteral(), variants);
            }
            // Only the innermost call, for the default variant, can get here with nothing left to
            // try. Its exception propagates, so outer calls never reach this check with null.
            if (config == null) {
                throw new RuntimeException("The default configuration for the product " + productClass + " doesn't exist.");
            }
        }
        return config;
    }

    public boolean isModuleVariantAvailable(String productClass, String variant) {
        // Exact match without fallback. It still loads and caches the product's file, so an
        // unknown product class throws instead of returning false.
        if (getModuleVariants(productClass).getVariantConfig(variant) != null) {
            return true;
        }
        return false;
    }

    public boolean isBaseModuleVariantAvailable(String productClass, String variant) {
        if (getBaseModuleVariants(productClass).getVariantConfig(variant) != null) {
            return true;
        }
        return false;
    }

    private VariantList<ModuleConfig> getModuleVariants(String productClass) {
        // A cache miss loads and stores the file. The load throws before storing when the file is
        // missing, so a failing product class is retried on every call.
        VariantList<ModuleConfig> config = modules.get(productClass);
        if (config == null) {
            config = loadModuleConfig(productClass);
        }
        return config;
    }

    private VariantList<BaseModuleConfig> getBaseModuleVariants(String productClass) {
        VariantList<BaseModuleConfig> config = baseModules.get(productClass);
        if (config == null) {
            config = loadBaseModuleConfig(productClass);
        }
        return config;
    }

    private VariantList<BaseModuleConfig> loadBaseModuleConfig(final String productClass) {
        // Base module files sit in a separate subfolder from module files with the same product
        // class name.
        final String path = "/data/static/base-modules/" + productClass + ".yaml";

        // The cast matches the element class handed to load, which the type description uses for
        // the values of the variants map.
        @SuppressWarnings("unchecked") VariantList<BaseModuleConfig> variants = (VariantList<BaseModuleConfig>) load(path, BaseModuleConfigImpl.class);
        baseModules.put(productClass, variants);
        return variants;
    }

    private VariantList<ModuleConfig> loadModuleConfig(final String productClass) {
        final String path = "/data/static/" + productClass + ".yaml";

        @SuppressWarnings("unchecked") VariantList<ModuleConfig> variants = (VariantList<ModuleConfig>) load(path, ModuleConfigImpl.class);
        modules.put(productClass, variants);
        return variants;
    }

    private static VariantList<?> load(final String path, final Class<?> variantType) {
        // getEntry resolves the path against the bundle and returns null when the entry is absent.
        final URL url = Activator.getDefault().getBundle().getEntry(path);
        if (url == null) {
            throw new RuntimeException(path + " cannot be found.");
        }

        final TypeDescription mapType = new TypeDescription(VariantListImpl.class);
        // Declares the variants property as a map from variant name to the given config class, so
        // its values are built as that class rather than as plain maps.
        mapType.putMapPropertyType("variants", String.class, variantType);
        // the classes of the file are this bundle's: the parser finds them through its class loader
        final Constructor constructor = new CustomClassLoaderConstructor(VariantListImpl.class, VariantListImpl.class.getClassLoader());
        constructor.addTypeDescription(mapType);

        VariantList<?> variants = null;
        try {
            // The contents are parsed only after the reader's verify() returns without throwing.
            File file = new File(FileLocator.toFileURL(url).getPath());
            StaticDataFileReader fileReader = new StaticDataFileReader(file);
            fileReader.verify();
            variants = (VariantList<?>) new Yaml(constructor).load(fileReader.getFileContents());
        } catch (IOException e) {
            // I/O errors are rethrown unchecked, like the missing-file case.
            throw new RuntimeException(e);
        }
        return variants;
    }
}
