package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.runtime.builder.Id2TextMap;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping;
import com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping.ParameterMapping;
import com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping.ParameterMapping.ReplacementText;
import com.dravera.ssp.xmlmodel.dsv.parameter.mapping.ObjectFactory;

import java.util.List;

/**
 * Builds the diagnostic server parameter mapping document
 */
public class DSVParameterPlacementDocBuilder extends AbstractDSVDocBuilder {

	/**
	 * Lazily created single instance shared by every caller; getInstance has no synchronization,
	 * so concurrent first calls may each create one.
	 */
	private static DSVParameterPlacementDocBuilder instance;

	private DSVParameterPlacementDocBuilder() {
	}

	public static DSVParameterPlacementDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVParameterPlacementDocBuilder();
		}
		return instance;
	}

	/**
	 * Creates the {@link SSPDocumentType} for the parameter mapping of a device
	 * 
	 * @param prj
	 * @param logicalDevice
	 * @param entity
	 * @return {@link SSPDocumentType} containing the document
	 */
	public SSPDocumentType buildDSVParameterPlacementDoc(IPasProject prj, PilzDevice logicalDevice,
			ISystemEntity entity) {

		// create a new document
		SSPDocumentType dsvParmaterPlacementDocument = DocumentUtils.createNewDocument(  // create a new empty document
								"ssp.platform.sw_domain::pst.document.v1", // pst namespace
								"ssp.platform.sw_domain::pst.document.header.v1", // pst header type
								"ssp.platform.sw_domain::dsv.parameter.mapping.v1", // namespace of the document producer
								getDocName(prj, logicalDevice.getDeviceName()) + ".parametermapping", // document name
								"0.1", // document version
								"ssp.platform.sw_domain::pst.document.content.v1", // document content type
								1, // format version major
								1, // format version minor
								1); // format version patch

		// get the content of the document
		SSPDocumentContentAnyType documentContentAny = dsvParmaterPlacementDocument.getDocumentContent()
				.getDocumentContentAny();

		// One factory serves every element of this document so the mapping, its entries and
		// replacement texts come from the same schema package.
		ObjectFactory objectFactory = new ObjectFactory();

		DSVParameterMapping dsvParmaterMapping = objectFactory.createDSVParameterMapping();
		//fill the parameter mappings
		fillParameterMappings(logicalDevice, dsvParmaterMapping, objectFactory);

		// The mapping is attached only after all entries are added; an empty list of mappings
		// still yields a document with an empty mapping element.
		documentContentAny.setAny(dsvParmaterMapping);
		return dsvParmaterPlacementDocument;
	}

	/**
	 * Adds all parameter mappings to the document
	 * @param logicalDevice 
	 * @param dsvParmaterMapping
	 * @param objectFactory
	 */
	private void fillParameterMappings(PilzDevice logicalDevice, DSVParameterMapping dsvParmaterMapping,
			ObjectFactory objectFactory) {
		DiagnosticServerEntity dsEntity = logicalDevice.getSystemEntity(DiagnosticServerEntity.class);
		// Entries are written in the order this list returns them, and that order decides which
		// text gets which new id.
		List<ParameterMappingHolder> dsvMappings = dsEntity.getDsvParameterMappings();
		for (ParameterMappingHolder parameterMappingHolder : dsvMappings) {
			ParameterMapping parmaterMapping = createParameterMapping(parameterMappingHolder, objectFactory);
			dsvParmaterMapping.getParameterMapping().add(parmaterMapping);
		}
		
	}

	/**
	 * Creates a parameter mapping whose replacement text references a text id,
	 * reusing the id if the same text was already registered
	 * @param parameterMappingHolder
	 * @param objectFactory
	 * @return the created parameter mapping
	 */
	private ParameterMapping createParameterMapping(ParameterMappingHolder parameterMappingHolder,
			ObjectFactory objectFactory ) {
		ParameterMapping parmaterMapping = objectFactory.createDSVParameterMappingParameterMapping();
		
		// The placement id is copied as is; duplicates in the holders produce duplicate mapping
		// ids, nothing here checks for them.
		parmaterMapping.setId(parameterMappingHolder.getParameterPlacementID());
		ReplacementText replacementText = objectFactory.createDSVParameterMappingParameterMappingReplacementText();
		// The engineering data text is the dedup key, so two placements with identical text share
		// one replacement text id.
		String key = parameterMappingHolder.getEngineeringData();
		// text id already exists -> just reference to present text
		if(textIdMap.containsKey(key)){
			replacementText.setIdref(textIdMap.get(key).getId());
		}// new text -> register it under a new id
		else{
			// New ids count up from the current map size, e.g. with 3 texts registered the next is
			// "T_3". This stays unique only while entries are never removed from textIdMap, and
			// the map outlives one call because the builder is shared.
			replacementText.setIdref("T_"+ textIdMap.size());
			textIdMap.put(key, new Id2TextMap(replacementText.getIdref(),key));
		}
	
		
		parmaterMapping.setReplacementText(replacementText);
		return parmaterMapping;
	}
}
