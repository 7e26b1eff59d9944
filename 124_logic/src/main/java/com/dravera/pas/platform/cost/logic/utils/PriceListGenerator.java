/*
 * Builds the price catalogue from fixed item tables and writes it, encrypted, to a single XMI
 * file. main creates an empty Catalogue. PriceListElements then turns each PriceListItem of the
 * feature, communication and pay-per-use arrays into a ChargeableItem with a PASunit cost. The
 * catalogue then goes to encryptAndPersistPriceListFile, which puts the catalogue first and a
 * PVersionObject second into one resource and saves it with an AES cipher. PriceListLoader depends
 * on both that content order and the author and name stored in the version object.
 */
package com.dravera.pas.platform.cost.logic.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PVersionObject;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * A simple utility class which generates a serialized, encrypted instance of
 * the price list. The deliverable price list file should be added in the
 * directory 'Price List/...'.
 */
public class PriceListGenerator {
    /**
     * Passed as the ENCODING save option; the loader sets the same encoding when reading.
     */
    private static final String UTF_8 = "UTF-8"; //$NON-NLS-1$

    // Feature Category
    private static final PriceListItem multiEditor = new PriceListItem(ItemCategories.FEATURE, 200, null, "PAS Multi Editor", null, false, null); //$NON-NLS-1$ 
    /**
     * Arguments follow the constructor order (category, cost, description, id, name, payPerUse,
     * version), so the display text goes into id and name stays null. The loader looks up this id
     * in its translation map, so each string here must match a key there exactly.
     */
    private static final PriceListItem ilEditor = new PriceListItem(ItemCategories.FEATURE, 100, null, "IL Editor", null, false, null); //$NON-NLS-1$ 
    private static final PriceListItem ldEditor = new PriceListItem(ItemCategories.FEATURE, 100, null, "LD Editor", null, false, null); //$NON-NLS-1$
    private static final PriceListItem sfcEditor = new PriceListItem(ItemCategories.FEATURE, 200, null, "SFC Editor", null, false, null); //$NON-NLS-1$
    private static final PriceListItem stlEditor = new PriceListItem(ItemCategories.FEATURE, 100, null, "STL Editor", null, false, null); //$NON-NLS-1$
    private static final PriceListItem complianceEditor = new PriceListItem(ItemCategories.FEATURE, 250, null, "Compliance Editor", null, false, null); //$NON-NLS-1$
    private static final PriceListItem versionControlSystem = new PriceListItem(ItemCategories.FEATURE, 500, null, "Version Control System", null, false, null); //$NON-NLS-1$
    /**
     * Array order fixes the order in which these items are appended to the catalogue.
     */
    private static final PriceListItem[] featureItems = { multiEditor, ilEditor, ldEditor, sfcEditor, stlEditor, complianceEditor, versionControlSystem };

    // Communications Category
    private static final PriceListItem modbus = new PriceListItem(ItemCategories.COMMUNICATION, 100, null, "Modbus/TCP", null, false, null); //$NON-NLS-1$
    /**
     * A cost of 0 still produces a PASunit with amount 0; the item is not left without a cost.
     */
    private static final PriceListItem profibus = new PriceListItem(ItemCategories.COMMUNICATION, 0, null, "PROFIBUS-DP Slave", null, false, null); //$NON-NLS-1$
    private static final PriceListItem updRaw = new PriceListItem(ItemCategories.COMMUNICATION, 0, null, "Raw UDP", null, false, null); //$NON-NLS-1$
    private static final PriceListItem tcpRaw = new PriceListItem(ItemCategories.COMMUNICATION, 0, null, "Raw TCP", null, false, null); //$NON-NLS-1$
    private static final PriceListItem opcServer = new PriceListItem(ItemCategories.COMMUNICATION, 500, null, "OPC Server", null, false, null);
    /**
     * The true here becomes the item's payPerInstance flag, so this communication item is flagged
     * per instance even though its category is not PAY_PER_USE.
     */
    private static final PriceListItem ethernetIP = new PriceListItem(ItemCategories.COMMUNICATION, 500, null, "EtherNet/IP Adapter", null, true, null); //$NON-NLS-1$
    private static final PriceListItem profinet = new PriceListItem(ItemCategories.COMMUNICATION, 500, null, "PROFINET IO DEVICE", null, true, null); //$NON-NLS-1$
    private static final PriceListItem[] communicationItems = { modbus, profibus, updRaw, tcpRaw, opcServer, ethernetIP, profinet };

    // Pay per use category
    private static final PriceListItem labelPrinting = new PriceListItem(ItemCategories.PAY_PER_USE, 10, null, "Label Printing", null, true, null); //$NON-NLS-1$
    /**
     * Single entry; its category is PAY_PER_USE and its per-instance flag is also true.
     */
    private static final PriceListItem[] payPerUseItems = { labelPrinting };

    private static final String fileName = "priceList"; //$NON-NLS-1$
    private static final String fileExtension = ".ppl"; //$NON-NLS-1$
    private static final String file = fileName + fileExtension;
    /**
     * Absolute output file; with a Windows File.separator this is C:\Temp\priceList.ppl. The
     * loader reads the same file name from inside its bundle, not from this location.
     */
    private static final String PATH = "C:" + File.separator + "Temp" + File.separator + file; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ NON-NLS-4$

    /**
     * Plain holder for one row of the price table; its fields are copied one-for-one into a
     * ChargeableItem.
     */
    private static class PriceListItem {
        public ItemCategories _category = null;
        public int _cost = 0;
        public String _description = null;
        public String _id = null;
        public String _name = null;
        public boolean _payPerUse = false;
        public String _version = null;

        public PriceListItem(ItemCategories category, int cost, String description, String id, String name, boolean payPerUse, String version) {
            this._category = category;
            this._cost = cost;
            this._description = description;
            this._id = id;
            this._name = name;
            this._payPerUse = payPerUse;
            this._version = version;
        }
    }

    private static class PriceListElements {
        /**
         * Converts each feature row into a new ChargeableItem and gives every item its own new
         * PASunit holding the cost. It appends each item to the catalogue's item list; the two
         * methods below repeat this for their own arrays.
         */
        private void generateFeaturePriceList(Catalogue catalogue) {
            for (PriceListItem listItem : featureItems) {
                ChargeableItem featureItem = CostFactory.eINSTANCE.createChargeableItem();
                featureItem.setCategory(listItem._category);
                PASunit pasUnit = CostFactory.eINSTANCE.createPASunit();
                pasUnit.setAmount(listItem._cost);
                featureItem.setCost(pasUnit);
                featureItem.setDescription(listItem._description);
                featureItem.setId(listItem._id);
                featureItem.setName(listItem._name);
                featureItem.setPayPerInstance(listItem._payPerUse);
                featureItem.setVersion(listItem._version);
                catalogue.getChargeableItem().add(featureItem);
            }
        }

        private void generateCommunicationPriceList(Catalogue catalogue) {
            for (PriceListItem listItem : communicationItems) {
                ChargeableItem communicationItem = CostFactory.eINSTANCE.createChargeableItem();
                communicationItem.setCategory(listItem._category);
                PASunit pasUnit = CostFactory.eINSTANCE.createPASunit();
                pasUnit.setAmount(listItem._cost);
                communicationItem.setCost(pasUnit);
                communicationItem.setDescription(listItem._description);
                communicationItem.setId(listItem._id);
                communicationItem.setName(listItem._name);
                communicationItem.setPayPerInstance(listItem._payPerUse);
                communicationItem.setVersion(listItem._version);
                catalogue.getChargeableItem().add(communicationItem);
            }
        }

        /**
         * Runs last in main, so pay-per-use items end the list.
         */
        private void generatePayPerUsePriceList(Catalogue catalogue) {
            for (PriceListItem listItem : payPerUseItems) {
                ChargeableItem payPerUseItem = CostFactory.eINSTANCE.createChargeableItem();
                payPerUseItem.setCategory(listItem._category);
                PASunit pasUnit = CostFactory.eINSTANCE.createPASunit();
                pasUnit.setAmount(listItem._cost);
                payPerUseItem.setCost(pasUnit);
                payPerUseItem.setDescription(listItem._description);
                payPerUseItem.setId(listItem._id);
                payPerUseItem.setName(listItem._name);
                payPerUseItem.setPayPerInstance(listItem._payPerUse);
                payPerUseItem.setVersion(listItem._version);
                catalogue.getChargeableItem().add(payPerUseItem);
            }
        }
    }

    /**
     * The order of the three generate calls decides the item order in the saved list: 7 features,
     * then 7 communication items, then 1 pay-per-use item, 15 in all.
     */
    public static void main(String args[]) {
        Catalogue catalogue = CostFactory.eINSTANCE.createCatalogue();
        PriceListElements priceListElements = new PriceListElements();
        priceListElements.generateFeaturePriceList(catalogue);
        priceListElements.generateCommunicationPriceList(catalogue);
        priceListElements.generatePayPerUsePriceList(catalogue);

        encryptAndPersistPriceListFile(catalogue);

        // Reached only when the save succeeded, since encryptAndPersistPriceListFile rethrows
        // every failure as a RuntimeException.
        System.out.println("Price list file generated at: " + PATH); //$NON-NLS-1$
    }

    /**
     * Writes the catalogue and a version marker into one resource and saves it encrypted. Any
     * exception, including a parse error on the creation date, is logged and rethrown unchecked.
     */
    private static void encryptAndPersistPriceListFile(Catalogue catalogue) {
        try {
            URI uri = URI.createFileURI(PATH);

            ResourceSet resourceSet = new ResourceSetImpl();
            // Maps the ppl extension to the XMI factory. createResource picks its factory by the
            // URI's extension, so without this entry no resource would be created for
            // priceList.ppl.
            resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ppl", new XMIResourceFactoryImpl()); //$NON-NLS-1$
            Resource resource = resourceSet.createResource(uri);

            // The catalogue becomes content index 0, which the loader reads as RESOURCE_INDEX.
            resource.getContents().add(catalogue);
                Catalogue resourceCatalogue = (Catalogue) resource.getContents().get(0);
                resourceCatalogue.getChargeableItem().addAll(catalogue.getChargeableItem());


            // Add the date and validation object to the resource so we can validate it when we reload.
            PVersionObject pversionObject = FrameworkFactory.eINSTANCE.createPVersionObject();

            // A random UUID gives each generated file a different version id; the loader checks
            // only author and name, not this id.
            pversionObject.setId(UUID.randomUUID().toString());
            pversionObject.setName(CommonFileElements.CREATED_FOR);
            DateFormat date = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
            // Parsed with the default locale's short date-time pattern. A string that does not
            // match throws ParseException, which the generic catch below turns into a
            // RuntimeException.
            pversionObject.setCreationDate(date.parse(CommonFileElements.CREATED_DATE));
            pversionObject.setAuthor(CommonFileElements.CREATED_BY);

            // Added after the catalogue, so it lands at index 1, the loader's VERSION_ID_INDEX.
            resource.getContents().add(pversionObject);

            Map<Object, Object> saveOptions = new HashMap<Object, Object>();
                saveOptions.put("ENCODING", UTF_8); //$NON-NLS-1$
                // The loader builds its AESCipherImpl from the same argument; the two must stay
                // equal for the saved file to load.
                saveOptions.put("CIPHER", new AESCipherImpl("CIPHER_KEY_PLACEHOLDER") ); //$NON-NLS-1$ //$NON-NLS-2$
            resource.save(saveOptions);

        } catch (IOException e) {
            // Logged and rethrown so that main stops before printing its success message.
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }
}
