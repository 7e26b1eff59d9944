/*
 * Carries a converter's outcome back to its caller: the build state, the map of converted document
 * descriptions keyed by string, and optionally the device and its ps config XML model. Every field
 * is set once in a constructor, and there are no setters.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.Map;

/**
 * A POJO for carrying the result of the conversion by a DeviceDocumentConverter.
 *  
 *
 */
public class DocumentConverterResult {

	private IBuildSystemProvider.BuildState _buildState;
	
	private Map<String, DocumentDescription> _convertedDocumentsCache;
	
	private PilzDevice _device;
	
	private SSPDocumentType _psConfigXmlModel;
	
	/**
	 * Short form for results without a device; getDevice and getPsConfigXmlModel then return null.
	 */
	public DocumentConverterResult(IBuildSystemProvider.BuildState buildState, Map<String, DocumentDescription> convertedDocumentsCache) {
		this(buildState, convertedDocumentsCache, null, null);
	}

	public DocumentConverterResult(IBuildSystemProvider.BuildState buildState, Map<String, DocumentDescription> convertedDocumentsCache, PilzDevice device, SSPDocumentType psConfigXmlModel) {
		this._buildState = buildState;
		this._convertedDocumentsCache = convertedDocumentsCache;
		this._device = device;
		this._psConfigXmlModel = psConfigXmlModel;
	}
	
	public IBuildSystemProvider.BuildState getBuildState() {
		return this._buildState;
	}
	
	/**
	 * Returns the map that was passed to the constructor, not a copy, so later changes to that map
	 * show through here.
	 */
	public Map<String, DocumentDescription> getDocumentDescriptions() {
		return this._convertedDocumentsCache;
	}
	
	public PilzDevice getDevice() {
		return this._device;
	}
	
	public SSPDocumentType getPsConfigXmlModel() {
		return this._psConfigXmlModel;
	}
	
	
}
