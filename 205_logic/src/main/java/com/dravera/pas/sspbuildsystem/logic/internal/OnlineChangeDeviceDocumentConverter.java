/*
 * Converts one device's XML documents to binary during an online change, keeping only the code and
 * data documents of a single POU type. call() filters the given documents and passes them to the
 * XMLBinConverter created in the constructor. It then returns a one-entry map from the device name
 * to the descriptions the converter holds. After conversion, the license document's channel IDs
 * are switched to name-based project server references.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverter;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;

/**
 * Version for use during Online change.
 *
 */
public class OnlineChangeDeviceDocumentConverter implements
		Callable<Map<String, Collection<DocumentDescription>>> {

	private final IPasProject _project;
	private String _deviceName;
	private Collection<SSPDocumentType> _deviceDocuments;
	private String _outputLocation;

	private XMLBinConverter _xmlbinConverter;

	private String _strPouType;

	/**
	 * Only documents whose names contain one of these markers can pass the POU filter; all other
	 * documents are dropped.
	 */
	private static final String DATA_DOCUMENT_TYPENAME = "rpl_pou_data_61131";
	private static final String CODE_DOCUMENT_TYPENAME = "rpl_pou_code_61131";

	private static Logger logger = null;

	/**
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			// Logs under DeviceDocumentConverter's category, the same category the error handlers
			// below write to.
			logger = PlatformCorePlugin.getLogger(DeviceDocumentConverter.class);
		}
		return logger;
	}

	public OnlineChangeDeviceDocumentConverter(IPasProject project,
			String outputLocation, Collection<SSPDocumentType> deviceDocuments,
			String deviceName, String strPouType) {
		super();
		this._project = project;
		this._outputLocation = outputLocation;
		this._deviceDocuments = deviceDocuments;
		this._deviceName = deviceName;
		this._strPouType = strPouType;

		// If creating the converter fails, the error is logged, the constructor still completes,
		// and _xmlbinConverter stays null.
		try {
			this._xmlbinConverter = new XMLBinConverter();
			this._xmlbinConverter.setCallback(null);

		} catch (PASException paex) {
			ExceptionLogger.logException(paex);
			getLogger().error(paex.getMessage(), paex);
		}
	}

	public String getDeviceName() {
		return this._deviceName;
	}

	@Override
	public Map<String, Collection<DocumentDescription>> call() {

		Collection<DocumentDescription> binDocuments = this
				.convertDocumentsToBinary(this._deviceDocuments);
		// The map always holds exactly one entry; its value is null when conversion throws a
		// PASException.
		Map<String, Collection<DocumentDescription>> result = new HashMap<String, Collection<DocumentDescription>>();
		result.put(this._deviceName, binDocuments);

		return result;
	}

	private Collection<DocumentDescription> convertDocumentsToBinary(
			Collection<SSPDocumentType> deviceDocuments) {

		Collection<SSPDocumentType> fliteredDocuments = filterNonTargetPouData(deviceDocuments);

		try {
			// The cast holds because filterNonTargetPouData always returns an ArrayList.
			this._xmlbinConverter.convertToBinary(
					this._project,
					(List<SSPDocumentType>) fliteredDocuments,
					this._deviceName,
					this._outputLocation, true, false);

			// Finds the license document among the converted descriptions by the name built from
			// the project model name and the device name. If it is there, each of its channel IDs
			// is set to the BY_NAME algorithm.
			String licenseDocumentName = SspBuildSystemIdUtils.getLicenseDocumentName(
					this._project.getModel().getName(),
					this._deviceName);
			DocumentDescription licenseDocumentDescription = this._xmlbinConverter
					.getConvertedDocumentsUnmodifiable().get(
							licenseDocumentName);
			if (licenseDocumentDescription != null) {
				List<DocumentDescriptionChId> licenseDocumentChIds = licenseDocumentDescription
						.getSspChids();
				for (DocumentDescriptionChId chid : licenseDocumentChIds) {
					chid.setProjectServerReferenceAlgorithm(SSPIDAlgorithmTypeEnumDC.BY_NAME);
				}
			}

		} catch (PASException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(DeviceDocumentConverter.class).error(
					e.getMessage(), e);
			getLogger().error("", e);
			return null;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(DeviceDocumentConverter.class).error(
					e.getMessage(), e);
			getLogger().error("", e);
			PlatformMarkerUtil
					.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
							e.getLocalizedMessage(), -1,
							BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
		}

		return this._xmlbinConverter.getConvertedDocumentsUnmodifiable()
				.values();
	}

	/**
	 * Keeps a document only if its name contains a POU data or code marker and the part after the
	 * last colon equals _strPouType, ignoring case. With POU type FB_PouType_Bit_Shift,
	 * ssm-ch1:rpl_pou_data_61131:fb_poutype_bit_shift is kept, while
	 * ssm-ch1:rpl_pou_code_61131:fb_other is dropped.
	 */
	Collection<SSPDocumentType> filterNonTargetPouData(
			Collection<SSPDocumentType> sspDocumentsFromRemoteControlRequest) {

		Collection<SSPDocumentType> filteredDocuments = new ArrayList<SSPDocumentType>();
		Iterator<SSPDocumentType> it = sspDocumentsFromRemoteControlRequest.iterator();
		while (it.hasNext()) {
			SSPDocumentType document = it.next();
			String strDocName = document.getDocumentHeader().getDocumentName();

			if (strDocName.contains(DATA_DOCUMENT_TYPENAME) || strDocName.contains(CODE_DOCUMENT_TYPENAME)) {
				if (getPouNamefromDocName(strDocName).toLowerCase()
						.equals(this._strPouType.toLowerCase())) {
					filteredDocuments.add(document);
				}
			}
		}

		return filteredDocuments;
	}

	/**
	 * Retrieves the POU name from a document name like
	 * ssm-ch1:rpl_pou_data_61131:fb_poutype_bit_shift
	 *
	 * @param strDocName
	 *            Document name
	 * @return POU Name like fb_poutype_bit_shift
	 */
	private String getPouNamefromDocName(final String strDocName) {
		// With no colon, lastIndexOf gives -1, so the whole name is returned.
		return strDocName.substring(strDocName.lastIndexOf(':') + 1,
				strDocName.length());
	}
}
