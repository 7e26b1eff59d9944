/*
 * Carries a PROFIsafe device configuration through a round trip and checks the result.
 * transformXMLtoRuntime reads the build's SSP documents into a ProfisafeRuntimeConfiguration on
 * the device. transformRuntimeToEng rebuilds a ProfibusConfiguration in a shadow engineering
 * project from that runtime model. RTcompare and EngCompare write the safety-relevant fields of
 * the original and the reversed side as indented text through DumpHelper and throw on the first
 * differing line, and getCrc hashes the same runtime text into a checksum. The static
 * originalProjName is set by RTcompare and read by transformRuntimeToEng, so RTcompare must run
 * first.
 */
package com.dravera.pas.profisafe.runtime.safetyloop;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profisafe.runtime.model.ModelFactory;
import com.dravera.pas.profisafe.runtime.model.ProfisafeConsumption;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;
import com.dravera.pas.profisafe.runtime.model.ProfisafeProduction;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildInterface;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.RIODPSFSCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TDPSLAVECONFIGURATION;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSCONFIGBYTES;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSDPCONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TMODULECONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFECONFIGURATION;
import com.dravera.ssp.xmlmodel.v1.rio.generic.DocumentTranslationEntry;
import com.dravera.ssp.xmlmodel.v1.rio.generic.RioGenericConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Implements the reverse-build steps for PROFIsafe devices; the two allowInterception methods are
 * the points a subclass can override.
 */
public class ProfisafeReverseBuilder implements IReverseBuildInterface {

	/**
	 * Devices without PROFIsafe support are left untouched. The runtime configuration is created
	 * and attached before the loop, and the generic document name is looked up with it.
	 * parseRioGenericDoc uses the task that parseIoDoc creates, so the I/O document must come
	 * earlier in the list for the cycle-time check and the task links to happen.
	 */
	@Override
	public void transformXMLtoRuntime(BuildContext<?> buildContext, ArrayList<SSPDocumentType> docs, PilzDevice originalDevice) throws SafetyLoopException {
		IPasProject project = buildContext.getProject();
		if(!ProfibusDomainLogic.deviceSupportsProfisafe(project, originalDevice, false)){
			return;
		}
		ProfisafeRuntimeConfiguration profisafeSystemEntity = ModelFactory.eINSTANCE.createProfisafeRuntimeConfiguration();
		originalDevice.getSystemEntities().add(profisafeSystemEntity);
		profisafeSystemEntity.setParentDevice(originalDevice);

		String genericConfigDocName = ProfibusDomainLogic.getGenericDocName(project, profisafeSystemEntity);

		for (SSPDocumentType doc : docs) {
			if (doc.getDocumentHeader().getDocumentType().getSSPIDName().equals("ssp.platform.sw_domain::rio.dps.fs.config")) {
				parseIoDoc(profisafeSystemEntity, doc);
			}
			else if (doc.getDocumentHeader().getDocumentName().equals(genericConfigDocName)) {
				parseRioGenericDoc(profisafeSystemEntity, doc);
			}
			else if (doc.getDocumentHeader().getDocumentType().getSSPIDName().equals("ssp.platform.sw_domain::sfw.dab.config.v1")) {
				// sfw.dab.config documents are not processed
			}
		}
		// Here's where to intercept RT model if required.
		allowInterceptionOfProfisafeRuntimeConfiguration(profisafeSystemEntity);
	}

	/**
	 * Reads byte order, modules, failsafe tasks and submodule names from the I/O configuration
	 * document into the given configuration.
	 */
	private void parseIoDoc(ProfisafeRuntimeConfiguration profisafeSystemEntity, SSPDocumentType doc) {

		RIODPSFSCONFIGCONTENT fsConfigContent = (RIODPSFSCONFIGCONTENT) doc.getDocumentContent().getDocumentContentAny().getAny();
		TDPSLAVECONFIGURATION dpSlaveConfig = fsConfigContent.getDPslaveConfiguration();
		TFBUSDPCONFIG fbusDpConfig = dpSlaveConfig.getTFbusDPConfig();
		StringDC endianness = fbusDpConfig.getSFbusEndianess();
		// Only the exact lowercase string "big" turns byte swapping on; any other value leaves it
		// false.
		profisafeSystemEntity.setByteSwap(endianness.getValue().equals("big"));
		TFBUSASSEMBLY tfbusassembly = dpSlaveConfig.getTFbusAssembly();	
		TPROFISAFECONFIGURATION psafeCfg = fsConfigContent.getPROFIsafeConfiguration();
		int fModuleCount = 0;

		ProfisafeRuntimeFailsafeModule fModule = null;
		// Each module entry in the bus assembly becomes one runtime module, added in document
		// order.
		for(TMODULECONFIG tmoduleconfig : tfbusassembly.getTModuleConfig()){
			Object module = null; // Either ProfisafeRuntimeModudle or ProfisafeRuntimeFailsafeModule
			ProfisafeRuntimeModule psafeRuntimeModule = null; // Same as above but need a reference to it for later
			TFBUSCONFIGBYTES cfgBytes = tmoduleconfig.getTFbusConfigBytes();
			// Failsafe top-level modules are told apart by their slave module name.
			if(ProfibusDomainLogic.isFailsafeTopLevelModuleType(tmoduleconfig.getSPSS4000Name().getValue())){ // Handling F_modules
				module = ModelFactory.eINSTANCE.createProfisafeRuntimeFailsafeModule();
				fModuleCount++;
				fModule = (ProfisafeRuntimeFailsafeModule) module; // This is the local reference
				// The destination address comes from the single PROFIsafe parameter block, so
				// every failsafe module in the document gets the same value.
				fModule.setFDestAddr(psafeCfg.getTProfisafeParams().getU16FDestAddr().getValue());
				{   // One task is created for the failsafe module
					// Each failsafe module adds its own task, named after the configuration and
					// given the slave's cycle time; later code reads only the first task.
					Task task = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createTask();
					task.setParentEntity(profisafeSystemEntity);
					profisafeSystemEntity.getTasks().add(task);
					task.setTaskName(profisafeSystemEntity.getEntityName());
					task.setCycleTime(dpSlaveConfig.getU32CycleTime().getValue());
				}
				// Grab ConfigBytes too while in hand
				for(INT8UST octet : cfgBytes.getU8Octet()){
					// Failsafe modules keep their config bytes as a list instead of using the
					// numbered octet setters.
					fModule.getConfigBytes().add((int) octet.getValue());
				}
			} else { // The simple case of a plain-vanilla module.
				module = ModelFactory.eINSTANCE.createProfisafeRuntimeModule();
				// Octet numbering starts at 1, so the first config byte goes to setOctet1.
				int n=1;
				for(INT8UST octet : cfgBytes.getU8Octet()){
					// set_rt_octetN is basically destructuring the ConfigBytes into
					// the separate OctetN attributes
					set_rt_octetN(n++, (ProfisafeRuntimeModule) module, octet);
				}
			}
			// psafeRuntimeModule is always null here, so it takes the module just created,
			// whichever kind it is.
			if (psafeRuntimeModule==null) { psafeRuntimeModule = (ProfisafeRuntimeModule) module; }
			psafeRuntimeModule.setMasterModuleName(tmoduleconfig.getSGSDName().getValue());
			psafeRuntimeModule.setSlaveModuleName(tmoduleconfig.getSPSS4000Name().getValue());
			profisafeSystemEntity.getModules().add(psafeRuntimeModule);
		}
		if(psafeCfg!=null){
			// Submodule names are added to fModule, which at this point is the last failsafe
			// module met in the loop.
			for(StringDC subModName : psafeCfg.getTProfisafeAssembly().getSSubmodule()){
				ProfisafeRuntimeModule subModule = ModelFactory.eINSTANCE.createProfisafeRuntimeModule();
				subModule.setSlaveModuleName(subModName.getValue());
				fModule.getSubModules().add(subModule);
			}
		}
	}

	protected void parseRioGenericDoc(ProfisafeRuntimeConfiguration profisafeSystemEntity, SSPDocumentType doc) throws SafetyLoopException {
		// The content is cast directly, so a document matched by name must hold a
		// RioGenericConfiguration.
		RioGenericConfiguration genericConfiguration = (RioGenericConfiguration)doc.getDocumentContent().getDocumentContentAny().getAny();
		// A fresh generic configuration is set before the helpers below, which add to it.
		profisafeSystemEntity.setRioGenericConfiguration(ModelFactory.eINSTANCE.createProfisafeRioGenericConfiguration());
		getDocumentTranslationList(genericConfiguration, profisafeSystemEntity);
		getDataFlow(genericConfiguration, profisafeSystemEntity);
		// The ticker comes from the first task, which exists only if the I/O document was parsed
		// earlier.
		if (profisafeSystemEntity.getTasks().size() > 0) {
			profisafeSystemEntity.getRioGenericConfiguration().setCycleTimeTicker(profisafeSystemEntity.getTasks().get(0).getCycleTime());
		}
	}

	private void getDocumentTranslationList(RioGenericConfiguration genericConfiguration, ProfisafeRuntimeConfiguration profisafeSystemEntity) {
		// Only each entry's external ID name is copied; entries keep document order.
		for(DocumentTranslationEntry docTranslationEntry : genericConfiguration.getDocumentTranslationList().getDocumentTranslation()){
			ProfisafeDocumentTranslationEntry entry = ModelFactory.eINSTANCE.createProfisafeDocumentTranslationEntry();
			entry.setExternalID(docTranslationEntry.getExternalId().getSSPIDName().getValue());
			profisafeSystemEntity.getRioGenericConfiguration().getDocumentTranslationList().add(entry);
		}
	}

	/**
	 * Shared by consumption and production elements; the callers add the fields that differ
	 * between the two.
	 */
	private Element docElement2RtElement(SSPElementDC docElement) {
		Element rtElement = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();
		String elementNameFromXml = docElement.getName().getValue();
		rtElement.setElementName(elementNameFromXml);
		// The safety type is lowercased before the enum lookup, so a document value in any letter
		// case maps to the same literal.
		rtElement.setFsst(Fsst.getByName(docElement.getFsst().toLowerCase()));
		rtElement.setIndex((int) docElement.getIndex().getValue());
		// The element type is stored as the name of the document's enum constant.
		rtElement.setType(docElement.getType().getValue().name());
		return rtElement;
	}

	private void getDataFlow(RioGenericConfiguration genericConfiguration, ProfisafeRuntimeConfiguration profisafeSystemEntity) throws SafetyLoopException {
		SSPDataflowBlockDC dataflowBlockDC = genericConfiguration.getDataFlow();
		Task task = null;
		if (profisafeSystemEntity.getTasks().size() > 0) {
			task = profisafeSystemEntity.getTasks().get(0);
			// Only the first ticker of the cycle-time list is compared, and a mismatch with the
			// first task stops the reverse build.
			final long cycleTime = genericConfiguration.getCycleTimeList().getCycleTimeTicker().get(0).getValue().getValue();
			if (cycleTime != task.getCycleTime()) {
				throw new SafetyLoopException("Cycle time from RIO config cycle time list should match cycle time from the " + 
								task.getTaskName() + " task that was reversed earlier");
			}
		}
		for(SSPConsumptionDC consumptionDC : dataflowBlockDC.getConsumptionList().getConsumption()){
			// Entries whose safety type equals DocumentUtils.ST, ignoring case, are skipped, so
			// only the remaining ones reach the runtime model.
			if(consumptionDC.getFsst().equalsIgnoreCase(DocumentUtils.ST)){
				continue;
			}
			ProfisafeConsumption consumption = ModelFactory.eINSTANCE.createProfisafeConsumption();
			// Without a task the consumption is still built but linked to none; when a task
			// exists, the link is set in both directions.
			if (task != null) {
				task.getConsumptions().add(consumption);
				consumption.getParentTasks().add(task);
			}
			consumption.setFsst(Fsst.getByName(consumptionDC.getFsst().toLowerCase()));
			consumption.setConsumptionName(consumptionDC.getTConsumptionID().getSSPIDName().getValue());
			consumption.setGraceTime(consumptionDC.getGraceTime().getValue());

			for (SSPConsumptionDC.ListOfElements.Element docElement : consumptionDC.getListOfElements().getElement()) {
				Element rtElement = docElement2RtElement(docElement);
				// Consumed elements also carry their invalidity reaction, looked up by the
				// document's numeric code.
				rtElement.setInvalidityReaction(InvalidityReaction.get((int) docElement.getInvalidityReaction().getValue()));
				consumption.getElements().add(rtElement);
				rtElement.setParentDataFlowNode(consumption);
			}
		}
		for(SSPProductionDC productionDC : dataflowBlockDC.getProductionList().getProduction()){
			if(productionDC.getFsst().equalsIgnoreCase(DocumentUtils.ST)){
				continue;
			}
			ProfisafeProduction production = ModelFactory.eINSTANCE.createProfisafeProduction();
			if (task != null) {
				task.getProductions().add(production);
				production.getParentTasks().add(task);
			}
			production.setFsst(Fsst.getByName(productionDC.getFsst().toLowerCase()));
			production.setProductionName(productionDC.getTProductionID().getSSPIDName().getValue());
			production.setValidTime(productionDC.getDefaultValidTime().getValue());

			for (SSPProductionDC.ListOfElements.Element docElement : productionDC.getListOfElements().getElement()) {
				Element rtElement = docElement2RtElement(docElement);
				long docValidBit = docElement.getValidBit().getValue();
				// The all-ones value 4294967295 marks an element without a valid bit, which is
				// stored as null.
				if (docValidBit == 4294967295L) { // ie. UINT32 maxvalue
					rtElement.setValidBit(null);
				} else {
					// Otherwise the valid bit is a bare element holding only the index; for
					// example, 7 gives an element with index 7 and no name or type.
					Element rtValidBit = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();
					rtValidBit.setIndex((int)docValidBit);
					rtElement.setValidBit(rtValidBit);
				}
				production.getElements().add(rtElement);
				rtElement.setParentDataFlowNode(production);
			}
		}
	}

	/**
	 * Calls setOctet plus n by reflection, so n = 3 calls setOctet3(int). A module with more
	 * config bytes than setters makes getMethod fail. Every reflective failure is logged and
	 * rethrown unchecked, which ends the whole reverse build.
	 */
	private void set_rt_octetN(int n, ProfisafeRuntimeModule module, INT8UST octet) {
		try {
			Method setter = ProfisafeRuntimeModule.class.getMethod("setOctet"+n, int.class);
			setter.invoke(module, octet.getValue());
		} catch (SecurityException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public FSChecksums getCrc(BuildContext<?> buildContext,PilzDevice dev) {
		try {
			// PC devices and devices without PROFIsafe support get the zeroed constant checksum.
			if (ProfibusDomainLogic.LittleHelpers.isPC.evaluate(dev) || !ProfibusDomainLogic.deviceSupportsProfisafe(buildContext.getProject(), dev, false) ) {
				return FSChecksums.ZEROED_IMMUTABLE;
			}
			String dump = this.dumpRtProfisafeDevice(dev);
			// Our checksum must be of the "reversed" configuration so mock external ProjName
			dump  = dump.replaceAll("prj\\:\\:\\w*", "prj\\:\\:XYZ");
			// An empty dump, as for a device with no configuration or no failsafe module, also
			// gives the zeroed checksum rather than a hash of nothing.
			if (dump.isEmpty()) {
				return FSChecksums.ZEROED_IMMUTABLE;
			}
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			// getBytes without arguments encodes with the platform default charset.
			md5.update(dump.toString().getBytes());
			byte bytes[] = md5.digest();
			ByteBuffer bb = ByteBuffer.wrap(bytes);  //Create a wrapper for our byte array so we may extract the integer easily    
			Integer crc = bb.getInt();     //Read the first 4 bytes of the byte array as an integer
			// ByteBuffer is big-endian by default, so a digest starting 01 02 03 04 yields
			// 16909060; the second checksum field is always 0.
			return new FSChecksums(crc,0);
		} catch (Exception e) {
			// Any failure, including the reflective lookups during the dump, surfaces as an
			// unchecked exception.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes one line per call into the caller's StringBuilder, prefixed by the current indent.
	 * Values are lowercased, so a change in letter case alone does not count as a difference.
	 */
	class DumpHelper {

		private StringBuilder s = null;
		public DumpHelper(StringBuilder s){
			this.s = s;
		}

		Object lastObject = null;
		StringBuilder indent = new StringBuilder();
		/**
		 * indent and unindent must be paired: the brace line is written at the outer level, and
		 * the indent grows or shrinks by two spaces.
		 */
		public void indent() {
			s.append(indent + "{\n");
			indent.append("  ");
		}
		public void unindent() {
			indent.delete(0,2);
			s.append(indent + "}\n");
		}
		public void heading(String heading) {
			s.append(indent +heading+"\n");
		}
		public void dump(Object o, String label) {
			// Null is printed as the word null. The label is written as given and only the value
			// is lowercased, so label CycleTime with value 8000 gives "CycleTime: 8000".
			if (o == null) o = "null";
			this.s.append(indent+label+": "+o.toString().toLowerCase()+"\n");
		}
		/**
		 * Reads the field through a public getter found by reflection, trying "get" plus the name
		 * first and then "is" plus the name; ByteSwap resolves to isByteSwap when no getByteSwap
		 * exists. If neither exists, NoSuchMethodException reaches the caller.
		 */
		public <T extends EObject> void dump(T o, String fieldName) throws IllegalArgumentException, IllegalAccessException, SecurityException, InvocationTargetException, NoSuchMethodException {
			Method getter;
			try {
				 getter = o.getClass().getMethod("get"+fieldName);
			} catch (NoSuchMethodException e) {
				// Ignore this for 'is'
				ExceptionLogger.handledException("Ignore this for 'is'", e);
				getter = o.getClass().getMethod("is"+fieldName);
			}
			Object val = getter.invoke(o);
			if (val==null) {
				val = "null";
			}
			// The string goes to the Object overload, since a String is not an EObject.
			this.dump(val.toString().toLowerCase(), fieldName);
		}
		/**
		 * Writes the named fields in the order given, one line each.
		 */
		public <T extends EObject> void dump(T o, String... fieldNames) throws IllegalArgumentException, IllegalAccessException, SecurityException, NoSuchMethodException, InvocationTargetException {
			for (String fieldName : fieldNames) {
				this.dump(o, fieldName);
			}
		}
	}

	/**
	 * Static, so it is shared by all instances. It is set at the start of each RTcompare, read by
	 * transformRuntimeToEng to rewrite paths, and null until RTcompare has run once.
	 */
	private static String originalProjName = null;
	
	/**
	 * Returns the runtime dump of dev as one string, empty when the device has no runtime
	 * configuration or no failsafe module.
	 */
	protected String dumpRtProfisafeDevice(PilzDevice dev) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		StringBuilder s = new StringBuilder();
		DumpHelper h = new DumpHelper(s);

		dumpRtProfisafeDevice(h, dev);
		return s.toString();
	}

	protected void dumpRtProfisafeConfig(DumpHelper h, ProfisafeRuntimeConfiguration cfg) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		
		// A missing configuration writes nothing, which the comparisons see as empty text.
		if (cfg == null) {
			return;
		}
		boolean containsSafeData = false;
		// Only failsafe modules and their submodule names are written, so plain modules affect
		// neither the checksum nor the comparison.
		for (ProfisafeRuntimeModule module : cfg.getModules()) {
			if (module instanceof ProfisafeRuntimeFailsafeModule) {
				containsSafeData = true;
				ProfisafeRuntimeFailsafeModule fModule = (ProfisafeRuntimeFailsafeModule)module;
				h.dump(fModule, "SlaveModuleName", "FDestAddr");
				h.indent();
				for (ProfisafeRuntimeModule subModule : fModule.getSubModules()) {
					h.dump(subModule, "SlaveModuleName");
				}
				h.unindent();
			}
		}
		// Byte swap and cycle time are written only when a failsafe module exists; the cycle time
		// is taken from the first task, which parseIoDoc creates for each failsafe module.
		if (containsSafeData) {
			h.dump(cfg,"ByteSwap");
			Task task = cfg.getTasks().get(0);
			h.dump(task,"CycleTime");
		}
	}

	protected void dumpRtProfisafeDevice(DumpHelper h, PilzDevice dev) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The configuration is looked up on the device by class and may be null.
		ProfisafeRuntimeConfiguration cfg = (ProfisafeRuntimeConfiguration)dev.getSystemEntity(ProfisafeRuntimeConfiguration.class);
		this.dumpRtProfisafeConfig(h, cfg);
		return;
	}

	/**
	 * Hook called with the finished runtime model. The caller ignores the return value, so an
	 * override takes effect only by changing the given object.
	 */
	public ProfisafeRuntimeConfiguration allowInterceptionOfProfisafeRuntimeConfiguration(ProfisafeRuntimeConfiguration psafeCfg) {
		// Do nothing by default, but allow interception as required
		return psafeCfg;
	}

	/**
	 * Hook called at the end of the engineering command; its return value is also ignored, so an
	 * override must change pbusCfg itself.
	 */
	public ProfibusConfiguration allowInterceptionOfProfibusConfiguration(ProfibusConfiguration pbusCfg) {
		// Do nothing by default, but allow interception as required
		return pbusCfg;
	}

	@Override
	public boolean RTcompare(BuildContext<?> buildContext, PilzDevice originalDev, PilzDevice matchingShadowDev) throws SafetyLoopException {
		try {
			IPasProject project = buildContext.getProject();
			// Stored before any early return, so transformRuntimeToEng gets the original project
			// name even for PC devices.
			originalProjName = project.getModel().getName();
			// PC devices, devices without PROFIsafe support and devices without a runtime
			// configuration pass without comparison. The method never returns false; a mismatch
			// throws instead.
			if (ProfibusDomainLogic.LittleHelpers.isPC.evaluate(originalDev)) {
				return true;
			}
			if(!ProfibusDomainLogic.deviceSupportsProfisafe(project, originalDev, false)){
				return true;
			}
			if(matchingShadowDev == null){
				throw new SafetyLoopException("No matching device found for " + originalDev.getDeviceName());
			}
			ProfisafeRuntimeConfiguration psafeCfgOrig = (ProfisafeRuntimeConfiguration)originalDev.getSystemEntity(ProfisafeRuntimeConfiguration.class);
			if(psafeCfgOrig == null){ return true; }
			// A missing shadow configuration dumps as empty text, so it differs from an original
			// that has failsafe modules.
			ProfisafeRuntimeConfiguration psafeCfgShadow = (ProfisafeRuntimeConfiguration)matchingShadowDev.getSystemEntity(ProfisafeRuntimeConfiguration.class);
			StringBuilder orig = new StringBuilder();
			this.dumpRtProfisafeConfig(new DumpHelper(orig), psafeCfgOrig);
			StringBuilder shad = new StringBuilder();
			this.dumpRtProfisafeConfig(new DumpHelper(shad), psafeCfgShadow);
			// Only the first differing line of the reversed dump is named in the exception, while
			// both full dumps go to the log.
			String diff = diff(orig.toString(), shad.toString());
			if (!diff.isEmpty()) {
				String m = "Runtime model safety comparison failed for device " + originalDev.getDeviceName() + " [" + diff +"]";
				this.getLogger().error(m + ":\nOriginal:\n" + orig.toString() + "\nReversed:\n" + shad.toString());
				throw new SafetyLoopException(m);
			}     		
			return true;
		}
		catch (SafetyLoopException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Parses the array size from the part of the given module name that follows its first three characters.
	 * @param dpModuleName - the dpModuleName name corresponding to the requested datatype
	 * @return requested array size
	 * @throws NumberFormatException, if the rest of the name is not a number
	 */
	private static int parseArraySizeFromName(String dpModuleName) throws NumberFormatException {
		int arraySize = 1; // by default
		// A name such as "xyz16" gives 16; a name shorter than three characters throws
		// StringIndexOutOfBoundsException instead.
		arraySize = Integer.parseInt(dpModuleName.substring(3, dpModuleName.length()));
		return arraySize;
	}

	@Override
	public void transformRuntimeToEng(BuildContext<?> buildContext, PilzDevice rtDev,
			Project EngShadowProject) {
		IPasProject project = buildContext.getProject();
		final String shadowProjName = EngShadowProject.getName();
		Iterator<? extends ChildSideOfReference> csorIter = null;
		Map<String, Device> projEngDevs = new HashMap<String, Device>();

		// The name map is built from the shadow project's devices before the device checks below.
		csorIter = DeviceModelUtils.getDevicesFromProject(EngShadowProject).iterator(); // iterate the project model generated from runtime devices
		while(csorIter.hasNext()){
			Device engDev = (Device)csorIter.next();
			projEngDevs.put(engDev.getName(), engDev);
		}
		if (ProfibusDomainLogic.LittleHelpers.isPC.evaluate(rtDev)) {
			return;
		}
		if(!ProfibusDomainLogic.deviceSupportsProfisafe(project, rtDev, false)){
			return;
		}
		// The edit-model device is found by exact name, and its ProfibusConfiguration is what the
		// command fills in.
		Device engDev = projEngDevs.get(rtDev.getDeviceName()); // matching device in edit model
		final ProfisafeRuntimeConfiguration rtCfg = (ProfisafeRuntimeConfiguration)rtDev.getSystemEntity(ProfisafeRuntimeConfiguration.class);
		final ProfibusConfiguration pbusCfg = (ProfibusConfiguration)DeviceServiceUtils.getConfigurationOnDevice(engDev, ProfibusConfiguration.class);
		// An EMF transactional model accepts writes only inside a command on its domain's stack,
		// so all edits below are recorded in one RecordingCommand and run through it.
		TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getPasProject(pbusCfg).getTransactionalEditingDomain();

		RecordingCommand c = new RecordingCommand(ted) {
			@Override
			protected void doExecute() {
				pbusCfg.setByteSwap(rtCfg.isByteSwap());
				{
					long cycleTime = -1;
					if (rtCfg.getTasks().size() > 0) {
						// The runtime cycle time is divided by 1000 with integer division, so 8500
						// becomes 8; with no task, the configured value is -1.
						cycleTime = rtCfg.getTasks().get(0).getCycleTime()/1000;
					}
					pbusCfg.setConfigCycleTime((int)cycleTime);
				}

				for (ProfisafeRuntimeModule rtMod : rtCfg.getModules()) {
					ProfibusModuleDefinition pmd = ProfibusDomainLogic.moduleDefinitionFromString(rtMod.getSlaveModuleName());
					int arraySize = 1; // by default
					// Only arrays that are not fixed encode their size in the DP module name.
					if (pmd.isArray() && !pmd.isFixed()) {
						arraySize = parseArraySizeFromName(pmd.getDpModuleName());
					}
					ProfibusModule engMod = ProfibusDomainLogic.createTypedModule(pmd, arraySize);
					pbusCfg.getModules().add(engMod);
					engMod.setInterfaceName(ProfibusDomainLogic.getProfibusModuleName(engMod));

					// Failsafe modules take the destination address from the runtime model. Their
					// submodules are cleared before the reversed ones are added, so only those
					// remain.
					if (engMod instanceof ProfibusFailsafeModule) {
						((ProfibusFailsafeModule)engMod).setF_destAddress(((ProfisafeRuntimeFailsafeModule)rtMod).getFDestAddr());
						((ProfibusFailsafeModule)engMod).getSubModules().clear();
						for (ProfisafeRuntimeModule rtSubMod : ((ProfisafeRuntimeFailsafeModule)rtMod).getSubModules()) {
							pmd = ProfibusDomainLogic.moduleDefinitionFromString(rtSubMod.getSlaveModuleName());
							// Submodules are created with the parent module's array size.
							ProfibusModule engSubMod = ProfibusDomainLogic.createTypedModule(pmd, arraySize);
							((ProfibusFailsafeModule)engMod).getSubModules().add(engSubMod);
							engSubMod.setInterfaceName(ProfibusDomainLogic.getProfibusModuleName(engSubMod));
						}
					}
					// Handle Valid Bit(s)
					ProfibusDomainLogic.createValidBit(pbusCfg, engMod);
				} 

				// Runs once, after all modules have been added.
				ProfibusDomainLogic.updateProfibusConfigurationAfterModuleAddition(pbusCfg, engDev);

				for (IMInterface inter : ProfibusDomainLogic.getIMInterfaces(pbusCfg)) {
					if(inter instanceof ProfibusIOPoint){
						String path = ProfibusDomainLogic.getRIOName(project, (ProfibusIOPoint)inter);
						// replaceFirst treats the shadow project name as a regular expression and
						// swaps its first match for the lowercased original project name that
						// RTcompare stored.
						path = path.replaceFirst(shadowProjName, originalProjName.toLowerCase());
						((ProfibusIMVariable)inter).setPath(path);
						ProfibusIOPoint io = (ProfibusIOPoint)inter;
						// Extensions get the path without its ".subslot" part
						for (IMAbstractVariable ext : io.getExtensions()) {
							// An extension's path is set only while the path still contains
							// ".subslot"; for example, "a.b.subslot2" is cut to "a.b".
							if (path.indexOf(".subslot") != -1) {
								path = path.substring(0,path.indexOf(".subslot"));
								path = path.replaceFirst(shadowProjName, originalProjName.toLowerCase());
								ext.setPath(path);
							}
						}
					}
				}
				// Here's where to intercept eng model if required.
				allowInterceptionOfProfibusConfiguration(pbusCfg);
			}
		};
		// Runs the recorded edits as one undoable command on the domain's stack.
		ted.getCommandStack().execute(c);
		// Container IDs are updated only after the command has run.
		ProfibusEditUtil.updateContainerIDs(pbusCfg);
	}

	@Override
	public void EngCompare(BuildContext<?> buildContext, 
			Project EngShadowProject, PilzDevice EngDevice, PilzDevice EngShadowDevice)
					throws SafetyLoopException {
		try {

			Collection<Device> shadowDevices = DeviceModelUtils.getDevicesFromProject(EngShadowProject);
			Device matchingShadowDev = null;
			for (Device shadowDev : shadowDevices) {
				// Devices are matched by name ignoring case, and the first match wins.
				if(shadowDev.getName().equalsIgnoreCase(EngShadowDevice.getDeviceName())) {
					matchingShadowDev = shadowDev;
					break;
				}
			}

			// The original device is looked up in the build project's own model by the same rule.
			Project EngProject =  (Project) buildContext.getProject().getModel();
			Collection<? extends ChildSideOfReference> devices = DeviceModelUtils.getDevicesFromProject(EngProject);
			Device originalDev = null;
			for(ChildSideOfReference csor : devices){
				Device device = (Device)csor;
				if(device.getName().equalsIgnoreCase(EngDevice.getDeviceName())){
					originalDev = device;
					break;
				}
			}

			// A device without PROFIsafe support is skipped before a shadow device is required.
			if(!ProfibusDomainLogic.deviceSupportsProfisafe(originalDev)){
				return;
			}
			if(matchingShadowDev == null){
				throw new SafetyLoopException("No matching device found for " + originalDev.getName());
			}
			ProfibusConfiguration pbusCfg = (ProfibusConfiguration)DeviceServiceUtils.getConfigurationOnDevice(originalDev, ProfibusConfiguration.class);
			ProfibusConfiguration pbusCfgShadow = (ProfibusConfiguration)DeviceServiceUtils.getConfigurationOnDevice(matchingShadowDev, ProfibusConfiguration.class);
			// The original's auto-calculation flag governs both dumps. Cycle times are therefore
			// compared only when the original has it switched off, even if the shadow's flag
			// differs.
			boolean originalSetAutocalCycleTime = pbusCfg.isAutoCalcCycleTimeEnabled();
			StringBuilder orig = new StringBuilder();
			this.dumpEngProfisafeConfig(new DumpHelper(orig), pbusCfg, originalSetAutocalCycleTime);
			StringBuilder shad = new StringBuilder();
			this.dumpEngProfisafeConfig(new DumpHelper(shad), pbusCfgShadow, originalSetAutocalCycleTime);
			String diff = diff(orig.toString(), shad.toString());
			if (!diff.isEmpty()) {
				String m = "Engineering model safety comparison failed for device " + originalDev.getName() + " [" + diff +"]";
				this.getLogger().error(m + ":\nOriginal:\n" + orig.toString() + "\nReversed:\n" + shad.toString());
				throw new SafetyLoopException(m);
			}     		
			return;
		}
		catch (SafetyLoopException e) {
			throw e; // SafetyLoopException is checked, so rethrow (this is before generic Exception catch)
		} catch (Exception e) {
			throw new RuntimeException(e); // Put other exception types into unchecked exception
		}
	}

	// Find position of first difference
	private int differencePos(String s1, String s2) {
		// The same reference, including both null, means no difference.
		if (s1==s2) {
			return -1;
		}
		if (s1 == null || s2 == null) {
			return 0;
		}
		int i = 0;
		// "ab\ncd\n" and "ab\nce\n" differ at 4. When one string is a prefix of the other, the
		// result is the shorter length, such as 3 for "ab\n" and "ab\ncd\n".
		for (i = 0; i < s1.length() && i < s2.length(); ++i) if (s1.charAt(i) != s2.charAt(i)) break;
		if (i < s2.length() || i < s1.length()) {
			return i;
		}
		// Equal content gives -1.
		return -1;
	}

	// Return text of difference (row from the second string where difference occurs)
	private String diff(String s1, String s2) {
		int i = differencePos(s1,s2);
		if (i!=-1) {
			// The line is cut out of the second string around the position; position 4 in
			// "ab\nce\n" gives start 3 and end 5, so "ce" is reported.
			int startOfDifferingLine = s2.toString().lastIndexOf("\n", i)+1;
			// Every dump line ends with a newline, so a position inside the second string finds an
			// end. If the second string is empty or a shorter prefix of the first, the position
			// equals its length, indexOf returns -1 and the end of the second string is reported.
			int endOfDifferingLine = s2.toString().indexOf("\n",i);
			if (endOfDifferingLine == -1) {
				return "end of reversed configuration";
			}
			return s2.toString().substring(startOfDifferingLine, endOfDifferingLine).trim();
		}
		// An empty result means the dumps match, and callers test it with isEmpty.
		return "";
	}

	/**
	 * Engineering-side dump: each failsafe module's name and destination address are wrapped in
	 * their own braces, with its submodule names in a nested pair. The layout differs from the
	 * runtime dump, so it is only compared with another engineering dump.
	 */
	private void dumpEngProfisafeConfig(DumpHelper h, ProfibusConfiguration pbusCfg, boolean originalSetAutocalcCycleTime) throws IllegalArgumentException, SecurityException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		if (pbusCfg == null) {
			return;
		}
		boolean containsSafeData = false;
		for (ProfibusModule mod : pbusCfg.getModules()) {
			if (mod instanceof ProfibusFailsafeModule) {
				containsSafeData = true;
				h.indent();
				h.dump(mod, "Name", "F_destAddress");
				h.indent();
				for (ProfibusModule subMod : ((ProfibusFailsafeModule)mod).getSubModules()) {
					h.dump(subMod, "Name");
				}
				h.unindent();
				h.unindent();
			}
		}
		if (containsSafeData) {
			// The cycle time is left out when the original computes it automatically.
			if (!originalSetAutocalcCycleTime) {
				Integer cycleTimeEng = pbusCfg.getConfigCycleTime();
				h.dump(cycleTimeEng, "Cycletime");
			}
			h.dump(pbusCfg, "ByteSwap");
		}
	}

	/**
	 * Static, though the callers reach it through this.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfisafeReverseBuilder.class);
	}

}
