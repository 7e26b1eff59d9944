/*
 * Reads the encrypted price list shipped in the plug-in bundle back into a Catalogue and relabels
 * its items in the current language. loadPriceList resolves Price List/priceList.ppl inside the
 * bundle to a local file and loads it with the same encoding and AES cipher the generator used. It
 * checks that the second content object is a PVersionObject with the expected author and name. It
 * then takes the first object as the catalogue and swaps each item id for its Messages label.
 * Failures are logged and leave an empty catalogue as the result rather than throwing.
 */
package com.dravera.pas.platform.cost.logic.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.logic.Activator;
import com.dravera.pas.platform.cost.logic.internal.resources.Messages;
import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.model.PVersionObject;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * A simple utility class which loads a previously serialized instance of
 * the price list.
 */
public class PriceListLoader {
    private static final String UTF_8 = "UTF-8"; //$NON-NLS-1$

    /**
     * Content positions fixed by the generator's save order: catalogue first, version object
     * second.
     */
    private final int RESOURCE_INDEX = 0;
    private final int VERSION_ID_INDEX = 1;

    private static final String fileName = "priceList"; //$NON-NLS-1$
    private static final String fileExtension = ".ppl"; //$NON-NLS-1$
    protected static final String file = fileName + fileExtension;
    /**
     * Path relative to the bundle root, resolved through FileLocator in loadPriceList.
     */
    private static final String PATH = "/Price List/"+file; //$NON-NLS-1$
    private static Logger logger = null;

    /**
     * Creates the logger on first use and reuses it afterwards.
     */
    private static Logger getLogger() {
        if (null == logger) {
            logger = PlatformCorePlugin.getLogger(PriceListLoader.class);
        }

        return logger;
    }

    public Catalogue loadPriceList() {
        // Kept as the result whenever the file is missing, invalid or fails to load, so callers
        // get an empty catalogue rather than null.
        Catalogue catalogue = CostFactory.eINSTANCE.createCatalogue();
        
        ResourceSet resourceSet = new ResourceSetImpl();
        try {
            resourceSet.getLoadOptions().put("ENCODING", UTF_8); //$NON-NLS-1$
                // A failure while building the cipher is only logged; loading still goes on with
                // whatever options were already set.
                resourceSet.getLoadOptions().put("CIPHER", new AESCipherImpl("CIPHER_KEY_PLACEHOLDER")); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (Exception e1) {
            ExceptionLogger.logException(e1);
            getLogger().error("PriceListLoader: Error de-ciphering file.", new RuntimeException("File Loader: Critical file error!")); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Lets createResource below pick the XMI factory for the ppl extension.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ppl", new XMIResourceFactoryImpl()); //$NON-NLS-1$
        
        // Fallback URI from the bare bundle path. It stays in use if the lookup below fails, and
        // the existence check then decides what happens.
        URI uri = URI.createFileURI(PATH);
        
        try {
            // find returns null when the entry is absent from the bundle; that surfaces as the
            // NullPointerException handled below, as does a missing plug-in instance.
            URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path(PATH), null);
            // toFileURL yields a local file URL, extracting the entry first if the bundle is
            // packed, so java.io.File can check it.
            String urlPath = FileLocator.toFileURL(url).getPath();
            uri = URI.createFileURI(urlPath);
        } catch (IOException e1) {
            ExceptionLogger.logException(e1);
            getLogger().error("PriceListLoader: Error accessing price list file.", new RuntimeException("File Loader: Critical file error!")); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (NullPointerException np) {
            ExceptionLogger.logException(np);
            getLogger().error("PriceListLoader: Error locating price list file.", new RuntimeException("File Loader: Critical file error!")); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            getLogger().error("PriceListLoader: Error invalid file.", new RuntimeException("File Loader: Critical file error!")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        Resource resource = resourceSet.createResource(uri); 
        
        File file = new File(uri.toFileString());
        if (file.exists()) {
            try {
                Map<Object, Object> options = new HashMap<Object, Object>();
                options.put("ENCODING", UTF_8); //$NON-NLS-1$
                    options.put("CIPHER", new AESCipherImpl("CIPHER_KEY_PLACEHOLDER")); //$NON-NLS-1$ //$NON-NLS-2$
                // Decrypts and parses the file; a mismatched cipher or damaged content throws and
                // ends in the catch below.
                resource.load(options);
                
                // Fewer than two content objects make get throw, which also ends in the catch with
                // an empty catalogue. A version object with a different author or name leaves the
                // empty catalogue unchanged.
                if (validPriceListFile((EObject) resource.getContents().get(VERSION_ID_INDEX))) {
                    catalogue = (Catalogue) resource.getContents().get(RESOURCE_INDEX);

                    Map<String, String> translationMap = new HashMap<String, String>();

                    translationMap = populateTranslationMap(translationMap);
                    catalogue = translateCatalogue(catalogue, translationMap);
                }

            } catch (Exception e) {
                ExceptionLogger.logException(e);
                getLogger().error("PriceListLoader: Error loading price list file.", new RuntimeException("File Loader: Critical file error!")); //$NON-NLS-1$ //$NON-NLS-2$
                return catalogue;
            }
        } else {
            getLogger().error("File Loader: File does not exist", new RuntimeException("File Loader: File does not exist!")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        return catalogue;
    }

    /**
     * Accepts only a PVersionObject whose author and name equal the CommonFileElements values the
     * generator writes. A null author throws NullPointerException, which loadPriceList catches.
     */
    private boolean validPriceListFile(EObject validationResource){
            if (validationResource instanceof PVersionObject) {
                PVersionObject documentVersionInfo = (PVersionObject) validationResource;
                if (documentVersionInfo.getAuthor().equals(CommonFileElements.CREATED_BY) 
                        && documentVersionInfo.getName().equals(CommonFileElements.CREATED_FOR)) {
                    return true;
                }
            }
        
        return false;
    }

    /**
     * Clears and refills the given map, keyed by the exact id strings the generator writes: 15
     * entries for its 15 items. If a key here differs from the generator's text, that item stays
     * untranslated.
     */
    private Map<String, String> populateTranslationMap(Map<String, String> translationMap) {
        translationMap.clear();

        translationMap.put("PAS Multi Editor", Messages.PAS_Multi_Editor_LABEL); //$NON-NLS-1$
        translationMap.put("IL Editor", Messages.PAS_IL_Editor_LABEL); //$NON-NLS-1$
        translationMap.put("LD Editor", Messages.PAS_LD_Editor_LABEL); //$NON-NLS-1$
        translationMap.put("STL Editor", Messages.PAS_STL_Editor_LABEL); //$NON-NLS-1$
        translationMap.put("SFC Editor", Messages.PAS_SFC_Editor_LABEL); //$NON-NLS-1$
        translationMap.put("Compliance Editor", Messages.PAS_Compliance_Editor_LABEL); //$NON-NLS-1$
        translationMap.put("Version Control System", Messages.PAS_Version_Control_System_LABEL); //$NON-NLS-1$
        translationMap.put("Modbus/TCP", Messages.PAS_ModbusTCP_LABEL); //$NON-NLS-1$
        translationMap.put("PROFIBUS-DP Slave", Messages.PAS_Profibus_DP_Slave_LABEL); //$NON-NLS-1$
        translationMap.put("Raw UDP", Messages.PAS_Raw_UP_LABEL); //$NON-NLS-1$
        translationMap.put("Raw TCP", Messages.PAS_Raw_TCP_LABEL); //$NON-NLS-1$
        translationMap.put("OPC Server", Messages.PAS_OPC_Server_LABEL); //$NON-NLS-1$
        translationMap.put("EtherNet/IP Adapter", Messages.PAS_EthernetIP_Adapter_LABEL); //$NON-NLS-1$
        translationMap.put("PROFINET IO DEVICE", Messages.PAS_Profinet_IO_Device_LABEL); //$NON-NLS-1$
        translationMap.put("Label Printing", Messages.PAS_Label_Printing_LABEL); //$NON-NLS-1$

        
        
        return translationMap;
    }

    /**
     * Rewrites items in place; for example, an item with id Raw UDP gets the value of
     * Messages.PAS_Raw_UP_LABEL as its id. Ids with no entry are logged and kept as they are.
     */
    private Catalogue translateCatalogue(Catalogue catalogue, Map<String, String> translationMap) {
        for (ChargeableItem entry : catalogue.getChargeableItem()) {
            if (translationMap.containsKey(entry.getId())) {
                entry.setId(translationMap.get(entry.getId()));
            }
            else {
                getLogger().error("No translation defined for item " + entry.getId() + " in price list"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
            // The generator writes no name: the label is the item's name too, which the licence
            // calculation lists and counts the items of a project by.
            entry.setName(entry.getId());
        }
        return catalogue;
    }
}
