/*
 * Builds a device's data broker runtime model from a data broker configuration document.
 * transformXMLToRuntime creates the broker and attaches it to the device. When the document is
 * marked fail-safe, it then fills the broker in a fixed order: first the productions and
 * consumptions gathered from the device's task entities, then the dependencies and mappings read
 * from the XML, which resolve names against those gathered lists. Along the way, the names and
 * indices of fail-safe items are appended to crcCollector, so that text depends on the order of
 * entities, tasks and XML entries.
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
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.v1.com.config.db.CONSUMPTIONMAPPINGLIST;
import com.dravera.ssp.xmlmodel.v1.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST;
import com.dravera.ssp.xmlmodel.v1.com.config.db.SSPCMDBCONFIG;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

public class DataBrokerXMLReader_V10
{

	private static Logger _logger = null;
	/**
	 * Text built up by the read methods during one transform; reset at the start of each call, so
	 * nothing from an earlier device carries over.
	 */
	private StringBuilder crcCollector;

	public void transformXMLToRuntime(SSPDocumentType databroker, PilzDevice device)
	{
		crcCollector = new StringBuilder();
		final DataBroker dbEntity = initialiseDataBrokerEntity(device);
		populateDataBroker(databroker, dbEntity, device);
	}

	/**
	 * Registers the new broker on the device both as a framework entity and as its data broker
	 * before any content is read.
	 */
	private DataBroker initialiseDataBrokerEntity(PilzDevice parentDevice)
	{
		final DataBroker dbModel = DBFactory.eINSTANCE.createDataBroker();
		dbModel.setEntityName(SystemEntityNames.DATA_BROKER_ENTITY);
		dbModel.setParentDevice(parentDevice);
		parentDevice.getSystemFrameWorkEntities().add(dbModel);
		parentDevice.setDataBroker(dbModel);
		return dbModel;	
	}
	
	
	private void populateDataBroker(SSPDocumentType doc, DataBroker databroker, PilzDevice device) {
		// The document content must be an SSPCMDBCONFIG; any other payload fails this cast with a
		// ClassCastException.
		final SSPCMDBCONFIG dbConfig = (SSPCMDBCONFIG) doc.getDocumentContent().getDocumentContentAny().getAny();
		databroker.setConfigurationDocumentName(doc.getDocumentHeader().getDocumentName());
		// Only an exact, case-sensitive match with the fail-safe name sets the flag; otherwise the
		// flag keeps its prior value and, if false, nothing below is read.
		if(dbConfig.getFsst().equals(Fsst.FS.getName()))
		{
			databroker.setContainsFailSafeData(true);
		}
		if (databroker.isContainsFailSafeData())
		{
			// Must run first: the two later reads look up productions and consumptions by name in
			// the lists this call fills.
			readProductionsAndConsumptionsFromRuntime(databroker, dbConfig, device);
			readConsumptionProductionDependencies(databroker, dbConfig, device);
			readConsumptionMappings(databroker, dbConfig, device);
		}
	}

	private void readConsumptionMappings(DataBroker databroker, SSPCMDBCONFIG xml, PilzDevice device)
	{
		final CONSUMPTIONMAPPINGLIST mappingList = xml.getCONSUMPTIONMAPPINGLIST();
		for (CONSUMPTIONMAPPINGLIST.ConsumptionMapping mapping : mappingList.getConsumptionMapping())
		{
			final ConsumptionMapping shadowMapping = DBFactory.eINSTANCE.createConsumptionMapping();
			// May be null when no gathered consumption has this name; the mapping is still added
			// with a null consumption.
			final Consumption con = this.findConsumption(mapping.getTConsumptionID().getSSPIDName().getValue(), databroker.getConsumptions());
			shadowMapping.setConsumption(con);
			boolean fsConsumption = false;
			if(mapping.getTConsumptionID().getFsst().equalsIgnoreCase(Fsst.FS.getName()))
			{
				fsConsumption = true;
			}
			
			boolean setUpFSMapping = false;
			for (CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement element : mapping.getListOfConsumptionElements().getConsumptionElement())
			{
				final ConsumptionMappingElement shadow = DBFactory.eINSTANCE.createConsumptionMappingElement();
				boolean hasFSProductions = false;
				shadow.setConsumptionElementIndex((int) element.getIndex().getValue());
				final List<CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement> productionElements = element.getProductionElement();
				// An element with exactly two production elements is flagged as part of an agree;
				// one or three leave the flag unset.
				setAsAgreeMapping(shadow, productionElements);
				for (CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement pe : productionElements)
				{
					final ConsumptionMappingElementProductionElement cmep = DBFactory.eINSTANCE.createConsumptionMappingElementProductionElement();
					cmep.setProductionElementIndex((int) pe.getIndex().getValue());
					final Production produc = this.findProduction(pe.getTProductionID().getSSPIDName().getValue(), databroker.getProductions());
					cmep.setProduction(produc);
					// The production element is kept even when its name matches no gathered
					// production, but only found ones can add to the fail-safe text.
					if(produc != null)
					{
						// The fail-safe flag is read from the element's index, not from its
						// production ID as for the mapping's consumption.
						if(pe.getIndex().getFsst().equalsIgnoreCase(Fsst.FS.getName()))
						{
							hasFSProductions = true;
							crcCollector.append(produc.getProductionName());
							crcCollector.append(cmep.getProductionElementIndex());
						}
					}
					shadow.getProductionElements().add(cmep);
				}
				// For fail-safe productions "P1" at index 0 and "P2" at index 1 under consumption
				// element index 3, the text gains "P10P213".
				if(hasFSProductions)
				{
					crcCollector.append(shadow.getConsumptionElementIndex());
					setUpFSMapping = true;
				}
				shadowMapping.getConsumptionMappingElements().add(shadow);
			}
			// The consumption name is appended last, and only when some element had a fail-safe
			// production, the consumption was found and the mapping's consumption ID is fail-safe.
			if(setUpFSMapping)
			{
				if(con != null)
				{
					if(fsConsumption)
					{
						crcCollector.append(shadowMapping.getConsumption().getConsumptionName());
					}
				}
			}
			databroker.getConsumptionMappings().add(shadowMapping);
		}
	}

	private void setAsAgreeMapping(ConsumptionMappingElement shadow, List<CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement> productionElements) {
		if(productionElements.size() == 2) {
			shadow.setPartOfAgree(true);
		}
		
	}

	private void readProductionsAndConsumptionsFromRuntime(DataBroker databroker, SSPCMDBCONFIG xml, PilzDevice device)
	{
		for (ISystemEntity iSysEntity : device.getSystemEntities())
		{
			// Only SSPSystemEntity instances contribute; null task, production or consumption
			// lists are skipped.
			if (SSPSystemEntity.class.isAssignableFrom(iSysEntity.getClass()))
			{
				final SSPSystemEntity systemEntity = (SSPSystemEntity) iSysEntity;
				if (systemEntity.getTasks() != null)
				{
					for (Task task : systemEntity.getTasks())
					{
						final EList<Production> productions = task.getProductions();
						if (productions != null)
						{
							for (Production prod : productions)
							{
								// Duplicates are detected by exact, case-sensitive name and the
								// first instance seen is kept; the later name lookups ignore case.
								if (!productionAlreadyExistsIn(prod, databroker.getProductions()))
								{
									databroker.getProductions().add(prod);
									// Here fsst is an enum compared to Fsst.FS, whereas the XML
									// values are strings compared to its name.
									if(prod.getFsst().equals(Fsst.FS))
									{
										crcCollector.append(prod.getProductionName());
									}
								}
							}
						}
						final EList<Consumption> consumptions = task.getConsumptions();
						if (consumptions != null)
						{
							for (Consumption con : consumptions)
							{
								if (!consumptionAlreadyExistsIn(con, databroker.getConsumptions()))
								{
									databroker.getConsumptions().add(con);
									if(con.getFsst().equals(Fsst.FS))
									{
										crcCollector.append(con.getConsumptionName());
									}
								}
							}
						}
					}
				}
			}
		}
	}

	private boolean consumptionAlreadyExistsIn(Consumption con, List<Consumption> conList)
	{
		for (Consumption listCon : conList)
		{
			if (listCon.getConsumptionName().equals(con.getConsumptionName()))
			{
				return true;
			}
		}
		return false;
	}

	private boolean productionAlreadyExistsIn(Production prod, List<Production> prodList)
	{
		for (Production listProd : prodList)
		{
			if (listProd.getProductionName().equals(prod.getProductionName()))
			{
				return true;
			}
		}
		return false;
	}

	private void readConsumptionProductionDependencies(DataBroker databroker, SSPCMDBCONFIG xml, PilzDevice device)
	{
		final CONSUMPTIONPRODUCTIONDEPENENCYLIST depList = xml.getCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		for (CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy dep : depList.getConsumptionProductionDependancy())
		{
			// Dependencies not marked fail-safe are skipped and never added to the broker.
			if(dep.getFsst().equals(Fsst.FS.getName()))
			{
				final ConsumptionProductionDependency cpd = DBFactory.eINSTANCE.createConsumptionProductionDependency();
				final String consumptionName = dep.getTConsumptionID().getSSPIDName().getValue();
				final Consumption con = findConsumption(consumptionName, databroker.getConsumptions());
				cpd.setConsumption(con);
				boolean setProduction = false;
				CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions xmlList = dep.getListOfProductions();
				for(final SSPIDTypeDC tProductionID: xmlList.getTProductionID()) {
					final Production pro = findProduction(tProductionID.getSSPIDName().getValue(), databroker.getProductions());
					// Unknown production names are dropped here, unlike in the mappings; the
					// dependency itself is still added even when its consumption is null.
					if(pro != null)
					{
						cpd.getProductions().add(pro);
						if (pro.getFsst().equals(Fsst.FS))
						{
							setProduction = true;
							crcCollector.append(pro.getProductionName());
						}
					}
				}
				// For fail-safe productions "A" and "B" and consumption "C", the text gains "ABC";
				// with no fail-safe production the consumption name is not appended.
				if(setProduction)
				{
					if(cpd.getConsumption() != null)
					{
						crcCollector.append(cpd.getConsumption().getConsumptionName());
					}
				}
				databroker.getConsumptionProductionDependencies().add(cpd);
			}
		}
	}

	/**
	 * Returns the first consumption whose name matches ignoring case, or null when none does;
	 * findProduction below works the same way for productions.
	 */
	private Consumption findConsumption(String name, EList<Consumption> consumptions)
	{
		for (Consumption con : consumptions)
		{
			if (con.getConsumptionName().equalsIgnoreCase(name))
			{
				return con;
			}
		}
		return null;
	}

	private Production findProduction(String name, EList<Production> productions)
	{
		for (Production production : productions)
		{
			if (production.getProductionName().equalsIgnoreCase(name))
			{
				return production;
			}
		}
		return null;
	}
}
