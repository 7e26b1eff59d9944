/*
 * Builds a shadow DataBroker for a device from a version 0.1 data broker configuration document.
 * transformXMLToRuntime creates the broker and attaches it to the device. Only when the document's
 * fsst equals the FS name does it fill the broker, in three ordered passes: productions and
 * consumptions taken from the tasks of the device's SSP system entities, then
 * consumption-production dependencies, then consumption mappings. The later passes resolve XML IDs
 * by name against the lists built in the first pass. Along the way, the names and indices of
 * fail-safe items are appended to a string collector kept for each call.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.db;

import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONMAPPINGLIST;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions;
import com.dravera.ssp.xmlmodel.com.config.db.SSPCMDBCONFIG;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

public class DataBrokerXMLReader_V01 {

	private static Logger _logger = null;

	/**
	 * This is reset at the start of each transformXMLToRuntime call, so it holds only the text for
	 * one document, in pass order. For example, a fail-safe production P1 followed by a fail-safe
	 * consumption C1 in one task adds "P1C1" during the first pass.
	 */
	private StringBuilder crcCollector;

	public void transformXMLToRuntime(SSPDocumentType databroker,
			PilzDevice device) {
		
		this.crcCollector = new StringBuilder();
		// The broker is attached to the device even when the document holds no fail-safe data; in
		// that case none of the three passes run and only the document name is set.
		DataBroker dbEntity = initialiseDataBrokerEntity(device);
		populateDataBroker(databroker, dbEntity, device);
	}

	private DataBroker initialiseDataBrokerEntity(PilzDevice parentDevice) {
		DataBroker dbModel = DBFactory.eINSTANCE.createDataBroker();
		dbModel.setEntityName(SystemEntityNames.DATA_BROKER_ENTITY);
		dbModel.setParentDevice(parentDevice);
		parentDevice.getSystemFrameWorkEntities().add(dbModel);
		parentDevice.setDataBroker(dbModel);

		return dbModel;
	}

	private void populateDataBroker(SSPDocumentType doc, DataBroker databroker,
			PilzDevice device) {
		SSPCMDBCONFIG dbConfig = (SSPCMDBCONFIG) doc.getDocumentContent()
				.getDocumentContentAny().getAny();

		databroker.setConfigurationDocumentName(doc.getDocumentHeader()
				.getDocumentName());
		
		
		// This compares case-sensitively with the FS literal name, unlike the mapping pass, which
		// ignores case.
		if (dbConfig.getFsst().equals(Fsst.FS.getName())) {
			databroker.setContainsFailSafeData(true);
		}
		
		// The order matters because dependencies and mappings look up productions and consumptions
		// by name in the lists filled by the first pass, and get null for any name not found
		// there.
		if (databroker.isContainsFailSafeData()) {
			readProductionsAndConsumptionsFromRuntime(databroker,
					dbConfig, device);
			readConsumptionProductionDependencies(databroker, dbConfig,
					device);
			readConsumptionMappings(databroker, dbConfig, device);
		}
	}

	private void readConsumptionMappings(DataBroker databroker,
			SSPCMDBCONFIG xml, PilzDevice device) {

		CONSUMPTIONMAPPINGLIST mappingList = xml.getCONSUMPTIONMAPPINGLIST();
		// Each XML mapping becomes one shadow mapping even when its consumption is not found; the
		// consumption is then null and its name is never collected.
		for (CONSUMPTIONMAPPINGLIST.ConsumptionMapping mapping : mappingList.getConsumptionMapping()) {
			ConsumptionMapping shadowMapping = DBFactory.eINSTANCE
					.createConsumptionMapping();
			Consumption con = findConsumption(mapping.getTConsumptionID()
					.getSSPIDName().getValue(), databroker.getConsumptions());
			shadowMapping.setConsumption(con);
			// The fail-safe state of the consumption comes from the fsst on its XML ID, compared
			// without regard to case.
			boolean fsConsumption = false;
			if (mapping.getTConsumptionID().getFsst()
					.equalsIgnoreCase(Fsst.FS.getName())) {
				fsConsumption = true;
			}
			boolean setUpFSMapping = false;
			for (ConsumptionElement element : mapping
					.getListOfConsumptionElements().getConsumptionElement()) {
				ConsumptionMappingElement shadow = DBFactory.eINSTANCE
						.createConsumptionMappingElement();

				// hasFSProductions covers only this element, while setUpFSMapping, once set by any
				// element, holds for the whole mapping.
				boolean hasFSProductions = false;

				shadow.setConsumptionElementIndex((int) element.getIndex()
						.getValue());
				
				// Set the mapping type to agree
				List<ProductionElement> productionElements = element.getProductionElement();
				// Only the count is checked: exactly two production elements mark the element as
				// part of an agree, whatever their fail-safe state, while one or three leave the
				// flag untouched.
				setAsAgreeMapping(shadow, productionElements);
				
		
				for (ProductionElement pe : productionElements) {
					ConsumptionMappingElementProductionElement cmep = DBFactory.eINSTANCE.createConsumptionMappingElementProductionElement();
					cmep.setProductionElementIndex((int)pe.getIndex().getValue());

					Production produc = findProduction(pe.getTProductionID()
							.getSSPIDName().getValue(), databroker
							.getProductions());
					cmep.setProduction(produc);

					// A production element counts as fail-safe by the fsst on its index, and only
					// if its production was found. It then adds the production name followed by
					// the element index, so "P1" with index 3 gives "P13". Elements whose
					// production is not found are still added, with a null production.
					if (produc != null
							&& pe.getIndex().getFsst()
									.equalsIgnoreCase(Fsst.FS.getName())) {
						hasFSProductions = true;
						crcCollector.append(produc.getProductionName());
						crcCollector.append(cmep.getProductionElementIndex());
					}
					shadow.getProductionElements().add(cmep);
				}
				// The consumption element index follows that element's fail-safe production text,
				// so element 0 fed by P1 at index 3 yields "P130".
				if (hasFSProductions) {
					crcCollector.append(shadow
							.getConsumptionElementIndex());
					setUpFSMapping = true;
				}
				shadowMapping.getConsumptionMappingElements().add(shadow);
			}
			// The consumption name closes the mapping's text only when some element had a
			// fail-safe production, the consumption was found, and its ID is fail-safe.
			if (setUpFSMapping && con != null && fsConsumption) {
				crcCollector.append(shadowMapping.getConsumption()
						.getConsumptionName());
			}
			databroker.getConsumptionMappings().add(shadowMapping);
		}
	}

	private void setAsAgreeMapping(ConsumptionMappingElement cme, List<ProductionElement> productionElements) {
		/* A consumption element fed by exactly two production elements is part of an agree */
		if (productionElements.size() == 2) {
			cme.setPartOfAgree(true);
		}
	}

	private void readProductionsAndConsumptionsFromRuntime(
			DataBroker databroker, SSPCMDBCONFIG xml, PilzDevice device) {
		// Only entities whose class is SSPSystemEntity or a subclass of it are read; all other
		// system entities are skipped.
		for (ISystemEntity iSysEntity : device.getSystemEntities()) {
			if(SSPSystemEntity.class.isAssignableFrom(iSysEntity.getClass())) {
			
			SSPSystemEntity systemEntity = (SSPSystemEntity) iSysEntity;
			if (systemEntity.getTasks() != null) {
				for (Task task : systemEntity.getTasks()) {
					EList<Production> productions = task.getProductions();
					if (productions != null) {
						for (Production prod : productions) {
							// Entries are deduplicated by exact, case-sensitive name, so only the
							// first production with a given name across all tasks is stored and
							// can add its name to the collector. Here fsst is compared as the Fsst
							// enum value, not as a name string.
							if (!productionAlreadyExistsIn(prod,
									databroker.getProductions())) {
								databroker.getProductions().add(prod);
								if (prod.getFsst().equals(Fsst.FS)) {
									crcCollector.append(prod
											.getProductionName());
								}
							}
						}
					}
					EList<Consumption> consumptions = task.getConsumptions();
					if (consumptions != null) {
						for (Consumption con : consumptions) {
							if (!consumptionAlreadyExistsIn(con,
									databroker.getConsumptions())) {
								databroker.getConsumptions().add(con);
								if (con.getFsst().equals(Fsst.FS)) {
									crcCollector.append(con
											.getConsumptionName());
								}
							}
						}
					}
				}
			}
			}
		}
	}

	private boolean consumptionAlreadyExistsIn(Consumption con,
			List<Consumption> conList) {
		for (Consumption listCon : conList) {
			if (listCon.getConsumptionName().equals(con.getConsumptionName())) {
				return true;
			}
		}
		return false;
	}

	private boolean productionAlreadyExistsIn(Production prod,
			List<Production> prodList) {
		for (Production listProd : prodList) {
			if (listProd.getProductionName()
					.equals(prod.getProductionName())) {
				return true;
			}
		}
		return false;
	}

	private void readConsumptionProductionDependencies(DataBroker databroker,
			SSPCMDBCONFIG xml, PilzDevice device) {
		
		CONSUMPTIONPRODUCTIONDEPENENCYLIST depList = xml
				.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		// Dependencies whose fsst is not the FS name are skipped entirely, so the broker keeps
		// only fail-safe dependencies.
		for (ConsumptionProductionDependancy dep : depList
				.getConsumptionProductionDependancy()) {
			if (dep.getFsst().equals(Fsst.FS.getName())) {
				ConsumptionProductionDependency cpd = DBFactory.eINSTANCE
						.createConsumptionProductionDependency();
				String consumptionName = dep.getTConsumptionID().getSSPIDName()
						.getValue();
				Consumption con = findConsumption(consumptionName, databroker
						.getConsumptions());
				cpd.setConsumption(con);
				boolean setProduction = false;
				ListOfProductions xmlList = dep.getListOfProductions();

				for (SSPIDTypeDC tProductionID : xmlList.getTProductionID()) {
					Production pro = findProduction(tProductionID
							.getSSPIDName().getValue(), databroker.getProductions());
					// Unknown production IDs are left out of the dependency. Only found
					// productions whose own fsst is FS add their name and allow the consumption
					// name to be added.
					if (pro != null) {
						cpd.getProductions().add(pro);
						if (pro.getFsst().equals(Fsst.FS)) {
							setProduction = true;
							crcCollector.append(pro.getProductionName());
						}
					}																					
					
				}
				// The consumption name follows this dependency's fail-safe production names, for
				// example "P1P2C1". A dependency whose consumption was not found is still stored,
				// with a null consumption.
				if (setProduction && cpd.getConsumption() != null) {
					crcCollector.append(cpd.getConsumption()
							.getConsumptionName());
				}
				databroker.getConsumptionProductionDependencies().add(cpd);
			}
		}
	}

	/**
	 * Both lookups ignore case, unlike the case-sensitive deduplication, and return the first
	 * match or null.
	 */
	private Consumption findConsumption(String name,
			EList<Consumption> consumptions) {
		for (Consumption con : consumptions) {
			if (con.getConsumptionName().equalsIgnoreCase(name)) {
				return con;
			}
		}
		return null;
	}

	private Production findProduction(String name,
			EList<Production> productions) {
		for (Production production : productions) {
			if (production.getProductionName().equalsIgnoreCase(name)) {
				return production;
			}
		}
		return null;
	}
}
