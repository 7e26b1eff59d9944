package com.dravera.pas.diag.runtime.builder;

import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.AbstractDSVDocBuilder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * Provides common methods for the diagnostic runtime builders
 */
public abstract class DiagnosticBuildCommon
{

    /**
     * Static although it is assigned in the instance constructor, so every new subclass instance
     * replaces the parser that all callers of getDatabaseController share.
     */
    private static DiagnosticsXMLDBExportParser databaseController;

    /**
     * Constructor for this class
     */
    public DiagnosticBuildCommon()
    {
        // Each construction of any subclass overwrites the shared parser; before the first
        // construction getDatabaseController returns null.
        databaseController = new DiagnosticsXMLDBExportParser();
    }

    /**
     * Returns the static xml database parser
     * @return the xml database parser
     */
    public static DiagnosticsXMLDBExportParser getDatabaseController()
    {
        return databaseController;
    }

    /**
     * Creates the <code>CFG</code> document containing a <code>dab</code> section that describes the
     * assignment of the application sw to the channels of the service provider entity.
     * 
     * @param project
     * @param device
     * @param sysEntity
     * @return - the built document
     */
    protected SSPDocumentType createDeviceApplicationDoc(IPasProject project, PilzDevice device, ISystemEntity sysEntity)
    {
        final String deviceName = device.getDeviceName();
        String deviceApplicationName = null;
        String instanceName = null;
        // Only a DiagnosticRuntimeEntity gets the diagnostic runtime instance name; every other
        // entity, including the diagnostic server, falls back to "myDsrv", which must match the
        // instance name set in createAndPopulateDSVEntity.
        if (sysEntity instanceof DiagnosticRuntimeEntity)
        {
            instanceName = DiagnosticBuildConstants.DIAG_RT_INSTANCE_NAME;
        }
        else
        {
            instanceName = "myDsrv";
        }

        deviceApplicationName = buildDeviceApplicationName(project, deviceName, instanceName);

        // The file name is the runtime config document name plus "." and the instance name, e.g.
        // "<cfgname>.myDsrv" for a diagnostic server entity.
        String fileName = getDiagnosticRtConfigDocName(project, deviceName) + "." + instanceName;
        SSPDocumentType sspDocumentType =
            DocumentUtils.createNewDeviceApplicationDocument("ssp.platform.sw_domain::pst.document.v1",
                "ssp.platform.sw_domain::pst.document.header.v1", "ssp.platform.sw_domain::sfw.dab.config.v1",
                deviceApplicationName.toLowerCase(),
                "0.1", "ssp.platform.sw_domain::pst.document.content.v1", 1L, sysEntity, fileName,
                SSPIDAlgorithmTypeEnumDC.BY_CONTENT);

        // The device application document must be registered like every other built document, or
        // no converter is found for it later.
        registerDocumentConverter(sspDocumentType, sysEntity);

        return sspDocumentType;
    }

    /**
     * Registers the document converter for the given document, so that it can be used later.
     * 
     * @param sspDocumentType
     *            the sspDocument to register the document converter for
     */
    protected void registerDocumentConverter(SSPDocumentType sspDocumentType, ISystemEntity sysEntity)
    {
        // Each document is registered with occurrence 1, and that same number goes into the
        // converter name and the converter entry.
        int documentOccurrence = 1;
        List<ConverterInformation> converterInformations = new ArrayList<>();
        String serviceType = DocumentUtils.getDocumentType(sspDocumentType);
        String documentName = DocumentUtils.getDocumentName(sspDocumentType);
        PilzDevice parentDevice = sysEntity.getParentDevice();
        String orderNumber = String.valueOf(parentDevice.getDeviceOrderNumber());
        // The release cycle number is narrowed to int; values beyond the int range would wrap.
        int releaseCycleNumber = (int) parentDevice.getFirmwareInformation().getReleaseCycleNumber();
        String entityName = sysEntity.getEntityName();
        String documentConverterName = RuntimeUtils.getDocumentConverterName(orderNumber, releaseCycleNumber,
            entityName, serviceType, documentOccurrence);

        converterInformations.add(new ConverterInformation(documentOccurrence, Fsst.ST, documentConverterName));

        // The converter list is stored per device name and keyed by document name, so two
        // documents with the same name on one device compete for one entry.
        DocumentConverterMapUtil.getInstance(parentDevice.getDeviceName()).addDcoumentConverterMap(documentName,
            converterInformations);
    }

    /**
     * Creates the name of the deviceapplication.
     * 
     * @param project
     *            the Pas project
     * @param deviceName
     *            the device name
     * @param instanceName
     *            the instance name
     * @return the name
     */
    private String buildDeviceApplicationName(IPasProject project, final String deviceName, String instanceName)
    {
        StringBuilder deviceApplicationName;
        // Despite its name, this holds the project model name, which is lowercased in the result
        // while the device name keeps its case.
        String releaseVersion = project.getModel().getName();
        // Example: model "Proj1", device "Dev", instance "myDsrv" gives
        // "prj::proj1.config_doc_rts:Dev.myDsrv.deviceapplication".
        deviceApplicationName =
            new StringBuilder("prj::").append(releaseVersion.toLowerCase()).append(".config_doc_rts:")
                .append(deviceName)
                .append(".")
                .append(instanceName)
                .append(".deviceapplication");
        return deviceApplicationName.toString();
    }

    /**
     * @param project
     * @param deviceName
     * @return the diagnostic runtime configuration document name.
     */
    public static String getDiagnosticRtConfigDocName(IPasProject project, String deviceName)
    {
        return AbstractDSVDocBuilder.getRtConfigDocName(project, deviceName).toString();
    }

    /**
     * Creates an error marker for a device that does not support parameter placement and marks the build as failed.
     * 
     * @param device
     *            the device
     */
    protected void reportParameterPlacementFailure(PilzDevice device)
    {
        final String deviceName = device.getDeviceName();
        final String buildFailureMsg =
            NLS.bind(AspectMessages.BuildFailureMessageForParameterPlacement, new String[] { deviceName });

        // Severity 2 with line -1 marks a build-level error not tied to a source line.
        PlatformMarkerUtil.createBuildResultsMarker(2, buildFailureMsg, -1,
            BuildManager.isBuildRunning());

        // Marks the whole build as failed; callers decide whether to stop, as buildDS does by
        // returning.
        BuildManager.setHasBuildFailed();
    }
    
    /**
     * Convert a hex string to an array of bytes
     * @param hex the hex string to convert
     * @return the corresponding array of bytes
     */
	public static byte[] hexStringToByteArray(String hex) 
	{
		// Expects an even number of hex digits: an odd length throws
		// StringIndexOutOfBoundsException on the last pair.
		int len = hex.length();
		byte[] data = new byte[len/2];
		for(int i = 0; i < len; i += 2)
		{
			// Each pair of digits forms one byte, high nibble first, e.g. "1F" gives 0x1F. A
			// non-hex character makes Character.digit return -1, which yields a wrong byte rather
			// than an error.
			data[i/2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i+1), 16));
		}
		return data;
	}
}
