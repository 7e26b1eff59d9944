/*
 * Converts one device's XML document models to binary files in two phases, which share one
 * XMLBinConverter whose map of converted documents grows across both. call() converts the device
 * documents, adds their descriptions to the ProjectServer and writes the SSP id logs.
 * convertPostSafetyLoopDocuments then converts the ZC use and CDC documents and builds the device
 * content MD5 document from every converted description. It also adds those two documents and
 * converts the project server configuration built from the updated ProjectServer. Conversion
 * failures are logged, shown as error markers and flagged with BuildManager.setHasBuildFailed
 * instead of being thrown. Cancellation is polled from the collector between steps.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import static com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildState.Cancel;
import static com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildState.Success;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.converter.IPreviousBuildBinaryRetriever;
import com.dravera.pas.sspbuildsystem.logic.converter.SSPIdFileUAIUtils;
import com.dravera.pas.sspbuildsystem.logic.converter.SSPIdFileUtils;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverter;
import com.dravera.pas.sspbuildsystem.logic.projectserver.internal.ProjectServerXmlDocumentModelBuilder;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;

public class DeviceDocumentConverter implements Callable<DocumentConverterResult> {

    private IPasProject _project;
    private PilzDevice _device;
    private List<SSPDocumentType> _deviceDocuments;
    private String _outputLocation;
    private ProjectServer _projectServer;
    private XMLBinConverter _xmlbinConverter;
    /**
     * Supplies progress counting and cancellation. The constructor dereferences it through
     * updateNumDocsToConvert, so it must be non-null at construction time.
     */
    private DeviceDocumentConverterDataCollector _buildSystemCallback;
	private static Logger logger = null;
	
	public static Logger getLogger()
	{
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(DeviceDocumentConverter.class);
		return logger;
	}	

    /**
     * If XMLBinConverter cannot be created, the PASException is only logged, and _xmlbinConverter
     * stays null.
     */
    public DeviceDocumentConverter( IPasProject pasProject, String outputLocation,List<SSPDocumentType> deviceDocuments, PilzDevice device, ProjectServer projectServer,  final DeviceDocumentConverterDataCollector buildSystemCallback,IPreviousBuildBinaryRetriever previousBuildBinaryRetriever){
        _project = pasProject;
        _outputLocation = outputLocation;
        //create new list to avoid issues related with changes in original list
        _deviceDocuments = new ArrayList<SSPDocumentType>(deviceDocuments);
        _device = device;
        _projectServer = projectServer;
        _buildSystemCallback = buildSystemCallback;
        updateNumDocsToConvert();
        try {
			_xmlbinConverter = new XMLBinConverter();
			_xmlbinConverter.setPreviousBuildBinaryRetriever(previousBuildBinaryRetriever);
	        _xmlbinConverter.setCallback(buildSystemCallback);
        } catch (PASException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e.getMessage(), e);
        }
    }

    private void updateNumDocsToConvert()
    {
        // Reports the device document count plus three. For example, 10 device documents set a
        // total of 13.
        _buildSystemCallback.setNumDocsToConvert(_deviceDocuments.size()
            + 3); //additional documents converted after the device documents
    }

    @Override
    public DocumentConverterResult call() {
        // The conversion works on a separate copy of the device document list.
        List<SSPDocumentType> pieCommonDocumentList = new ArrayList<SSPDocumentType>();
        pieCommonDocumentList.addAll(_deviceDocuments);

        //Convert the device documents and add them to the ProjectServer
        convertDocumentsToBinary(pieCommonDocumentList,false);

        // A cancellation is reported together with whatever had been converted up to that point.
        if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
            return new DocumentConverterResult(Cancel,_xmlbinConverter.getConvertedDocumentsUnmodifiable());

        // Adds every description in the converter's map so far, keyed by document name.
        _projectServer.getDocumentDescriptions().addAll(_xmlbinConverter.getConvertedDocumentsUnmodifiable().values());

        if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
            return new DocumentConverterResult(Cancel,_xmlbinConverter.getConvertedDocumentsUnmodifiable());

        
        // Both logs receive the same SSP id strings. clearSSPLog then empties them, so the
        // post-loop phase logs only its own ids.
        SSPIdFileUtils.writeSspIdToSspIdLog(_xmlbinConverter.getSSPIdStrings());
        SSPIdFileUAIUtils.writeSspIdToUAISspIdLog(_xmlbinConverter.getSSPIdStrings());
        
        // Drops the documents after use, so call() does its work only once per instance.
        _deviceDocuments = null;
        _xmlbinConverter.clearSSPLog();
        
        return new DocumentConverterResult(Success,_xmlbinConverter.getConvertedDocumentsUnmodifiable());
    }

    /**
     * A null model is skipped. Otherwise the description is looked up in the converted map by the
     * header's document name.
     */
    private void addTypeToProjectServer(SSPDocumentType type){
        if(type != null)
        {
            String documentName = type.getDocumentHeader().getDocumentName();
            DocumentDescription newDoc = _xmlbinConverter.getConvertedDocumentsUnmodifiable().get(documentName);
            _projectServer.getDocumentDescriptions().add(
                newDoc);
        }
    }

    /**
     * Converts ZC use (when present) before CDC, then builds the MD5 document from every
     * description converted so far. The project server document is converted afterwards and so is
     * not part of the fingerprint. Afterwards the fields are cleared, so this method can run only
     * once and only after call().
     */
    public DocumentConverterResult convertPostSafetyLoopDocuments(SSPDocumentType cdcDocumentModel, SSPDocumentType zcZCUseDocumentModel)
    {

        List<SSPDocumentType> locDocumentForConversion = new ArrayList<SSPDocumentType>();
        if (zcZCUseDocumentModel != null)
            locDocumentForConversion.add(zcZCUseDocumentModel);
        locDocumentForConversion.add(cdcDocumentModel);

        convertDocumentsToBinary(locDocumentForConversion,true);
        //create the device content md5 document and convert it
        createDeviceContentMd5Document(_device, _xmlbinConverter.getConvertedDocumentsUnmodifiable());

        if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
            return new DocumentConverterResult(Cancel,_xmlbinConverter.getConvertedDocumentsUnmodifiable());

        //do not forget to add the CDC document to the Project Server Configuration
        addTypeToProjectServer(cdcDocumentModel);

        //do not forget to add the ZCUse document to the Project Server Configuration
        addTypeToProjectServer(zcZCUseDocumentModel);
        //create the project server document
        getLogger().trace("Generate Project Server config XML document model");
        // Built only after CDC and ZC use were added, so the configuration lists them.
        SSPDocumentType projectServerDoc = new ProjectServerXmlDocumentModelBuilder().getPsConfigXmlModel(_projectServer);
        getLogger().trace("Convert Project Server config XML document to binary");
        List<SSPDocumentType> projectServerDocuments = new ArrayList<SSPDocumentType>();
        projectServerDocuments.add(projectServerDoc);
        convertDocumentsToBinary(projectServerDocuments,false);

        if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
            return new DocumentConverterResult(Cancel,_xmlbinConverter.getConvertedDocumentsUnmodifiable());        
        
        SSPIdFileUtils.writeSspIdToSspIdLog(_xmlbinConverter.getSSPIdStrings());
        SSPIdFileUAIUtils.writeSspIdToUAISspIdLog(_xmlbinConverter.getSSPIdStrings());
        
        DocumentConverterResult locResult = new DocumentConverterResult(Success,_xmlbinConverter.getConvertedDocumentsUnmodifiable());
        
        // Releases references. Any later call on this instance would dereference null fields.
        _projectServer = null;
        _device = null;
        _buildSystemCallback = null;
        _xmlbinConverter.clearSSPLog();
        _xmlbinConverter = null;
        
        return locResult;
    }

    /**
     * PASException and every other Exception are handled the same way: logged, an error marker is
     * created, and the build is flagged as failed. The caller then carries on with the next step.
     * The returned list is always empty.
     */
    private List<DocumentDescription> convertDocumentsToBinary(List<SSPDocumentType> documents, boolean isPostSafetyLoop) {

        List<DocumentDescription> convertedDocuments = new ArrayList<DocumentDescription>();
        try {
            _xmlbinConverter.convertToBinary(_project, documents,  _device.getDeviceName(),
                _outputLocation,false,isPostSafetyLoop);
        } catch (PASException e) {
            ExceptionLogger.logException(e);
            PlatformCorePlugin.getLogger(DeviceDocumentConverter.class).error(e.getMessage(), e);
        	getLogger().error("", e);
            //Create marker
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, e.getLocalizedMessage(), -1, BuildManager.isBuildRunning());
            BuildManager.setHasBuildFailed();
        }
        catch (Exception e)
        {
        	ExceptionLogger.logException(e);
            PlatformCorePlugin.getLogger(DeviceDocumentConverter.class).error(e.getMessage(), e);
        	getLogger().error("", e);
        	//Create marker
        	PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, e.getLocalizedMessage(), -1, BuildManager.isBuildRunning());
        	BuildManager.setHasBuildFailed();
        	
        }

        return convertedDocuments;
    }

    /**
     * Passes the helper itself as the IXMLToBinConverter, so its convert method produces the
     * binary for this document. A RuntimeException from the MD5 calculation, such as BY_SIGNATURE
     * or a missing DM root line, is not caught here. Only PASException from the conversion is
     * handled.
     */
    private void createDeviceContentMd5Document(PilzDevice device, Map<String, DocumentDescription> sspIdToFilename) 
    {
    	getLogger().trace("Create DeviceContentMd5Document for " +device.getDeviceName());

        //Create the xml model and convert it using our IXMLToBinConverter
        DeviceContentMd5DocumentHelper xmlToBinConverter = new DeviceContentMd5DocumentHelper(device);
        SSPDocumentType devContentDoc =  xmlToBinConverter.createDeviceContentMd5Document(sspIdToFilename.values(),_outputLocation);
        
        List<SSPDocumentType> docList = new ArrayList<SSPDocumentType>();
        docList.add(devContentDoc);
        
        try
        {
			_xmlbinConverter.convertToBinary(_project, docList,  device.getDeviceName(),
				_outputLocation,xmlToBinConverter,false,false);
		} catch (PASException e)
		{
            ExceptionLogger.logException(e);
            getLogger().error(e.getMessage(), e);
            //Create marker
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, e.getLocalizedMessage(), -1, BuildManager.isBuildRunning());    
			BuildManager.setHasBuildFailed();
		}
    }

}
