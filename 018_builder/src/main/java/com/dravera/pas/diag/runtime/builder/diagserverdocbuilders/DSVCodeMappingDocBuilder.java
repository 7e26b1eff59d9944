/*
 * Builds the code mapping document for one device, with one entry for each code mapping held by
 * the device's diagnostic server entity. Each entry turns the stored block id into a location
 * reference built from an uppercase MD5 hex hash and copies the code range. It also replaces the
 * address and target type strings with T_ ids from the inherited text id map, adding new texts to
 * the map as needed. That map is a field of the builder instance returned by getInstance.
 */
package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.runtime.builder.Id2TextMap;
import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.code.mapping.DSVCodeMapping;
import com.dravera.ssp.xmlmodel.dsv.code.mapping.ObjectFactory;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class DSVCodeMappingDocBuilder extends AbstractDSVLocationInfoDocBuilder {

	private static DSVCodeMappingDocBuilder instance;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DSVCodeMappingDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVCodeMappingDocBuilder();
		}
		return instance;
	}
	
	public SSPDocumentType buildDSVCodeMappingDoc(IPasProject pasProject, PilzDevice pilzDevice, ISystemEntity systemEntity) {
		String fileName = getDocName(pasProject, pilzDevice.getDeviceName()) + ".codemapping";
		
		SSPDocumentType docType = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.code.mapping.v1",
				fileName,
				"0.1",
				"ssp.platform.sw_domain::pst.document.content.v1",
				1, 1, 1);

		SSPDocumentContentAnyType docMainNode = docType.getDocumentContent().getDocumentContentAny();
		com.dravera.ssp.xmlmodel.dsv.code.mapping.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.dsv.code.mapping.ObjectFactory();
		
		DSVCodeMapping codeMappingRoot = objectFactory.createDSVCodeMapping();
		fillCodeMappings(pilzDevice, codeMappingRoot, objectFactory);

		docMainNode.setAny(codeMappingRoot);
		
		return docType;
	}
	
	private void fillCodeMappings(PilzDevice pilzDevice, DSVCodeMapping codeMappingRoot, ObjectFactory objectFactory) {
		DiagnosticServerEntity diagServerEntity = pilzDevice.getSystemEntity(DiagnosticServerEntity.class);
		// Entries are appended in the iteration order of the map returned by getDsvCodeMappings.
		for (Map.Entry<String, CodeMappingHolder> codeMappingEntry : diagServerEntity.getDsvCodeMappings().entrySet()) {
			DSVCodeMapping.CodeMapping currentCodeMapping = createCodeMapping(pilzDevice, objectFactory, codeMappingEntry);
			codeMappingRoot.getCodeMapping().add(currentCodeMapping);
		}
	}
	
	/**
	 * Produces one mapping entry: the location block reference, the copied from and to range, and
	 * text-map ids for the address and the target type.
	 */
	private DSVCodeMapping.CodeMapping createCodeMapping(PilzDevice pilzDevice, ObjectFactory objectFactory,
			Map.Entry<String, CodeMappingHolder> codeMappingEntry) {
		DSVCodeMapping.CodeMapping currentCodeMapping = objectFactory.createDSVCodeMappingCodeMapping();

		String blockidValue = codeMappingEntry.getValue().getBlockId();
		// The block id is expected to hold the device name between '{' and '}', followed by one
		// separator character and a suffix. For {Dev1}_A7, startBracket is 0, endBracket is 5 and
		// the device name is Dev1.
		int startBracket = blockidValue.indexOf('{');
		int endBracket = blockidValue.indexOf('}');
		String deviceName = blockidValue.substring(startBracket + 1, endBracket);

		// The default hash input wraps the lowercased device name in a fixed prefix and suffix,
		// and the whole string is lowercased again before hashing.
		String hexString = "pss4000.net::" + deviceName.toLowerCase() + ".drt";
		hexString = MD5Calculator.toHexString(DocumentUtils.getMD5(hexString.toLowerCase())).toUpperCase();

		NetworkRuntime networkRuntime = pilzDevice.getParentNetworkRuntime();
		EList<PilzDevice> devices = networkRuntime.getDevices();
		// If a device in the same network runtime has exactly this name, compared
		// case-sensitively, the hash of its lowercased diagnostic runtime id replaces the default;
		// with several matches, the last one wins.
		for (int i = 0; i < devices.size(); i++) {
			PilzDevice currDev = devices.get(i);
			if (currDev.getDeviceName().contentEquals(deviceName)) {
				String rtId = currDev.getDiagnosticRtId();
				hexString = MD5Calculator.toHexString(DocumentUtils.getMD5(rtId.toLowerCase())).toUpperCase();
			}
		}

		DSVCodeMapping.CodeMapping.BlockId currentBlockId = objectFactory.createDSVCodeMappingCodeMappingBlockId();
		// substring(endBracket + 2) skips the closing brace and the character after it, so
		// {Dev1}_A7 yields LOC_ followed by the hash and then A7.
		String blockId = "LOC_" + hexString + blockidValue.substring(endBracket + 2);
		currentBlockId.setIdref(blockId);
		currentCodeMapping.setBlockId(currentBlockId);

		currentCodeMapping.setRangeFrom(codeMappingEntry.getValue().getFromRange());
		currentCodeMapping.setRangeTo(codeMappingEntry.getValue().getToRange());

		DSVCodeMapping.CodeMapping.TargetType targetTypeAny = objectFactory.createDSVCodeMappingCodeMappingTargetType();
		DSVCodeMapping.CodeMapping.Address addressAny = objectFactory.createDSVCodeMappingCodeMappingAddress();

		String address = codeMappingEntry.getValue().getAddress();
		// A known text reuses its id, and a new one gets T_ plus the map size. If the map holds 4
		// entries and the address is new, the address gets T_4, and a new target type then gets
		// T_5.
		if (textIdMap.containsKey(address)) {
			addressAny.setIdref(textIdMap.get(address).getId());
		} else {
			addressAny.setIdref("T_" + textIdMap.size());
			textIdMap.put(address, new Id2TextMap(addressAny.getIdref(), address));
		}

		currentCodeMapping.setAddress(addressAny);

		String targetStr = codeMappingEntry.getValue().getTargetType();
		if (textIdMap.containsKey(targetStr)) {
			targetTypeAny.setIdref(textIdMap.get(targetStr).getId());
		} else {
			targetTypeAny.setIdref("T_" + textIdMap.size());
			textIdMap.put(targetStr, new Id2TextMap(targetTypeAny.getIdref(), targetStr));
		}

		currentCodeMapping.setTargetType(targetTypeAny);
		return currentCodeMapping;
	}
}
