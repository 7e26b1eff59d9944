package com.dravera.pas.sspbuildsystem.logic.projectserver.internal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSFactory;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.ps.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.ps.config.ProjectServerConfiguration;
import com.dravera.ssp.xmlmodel.ps.config.ProjectServerConfiguration.DocumentList;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains method to create {@link ProjectServerConfiguration} and
 * device application xml model
 *
 *
 */
public class ProjectServerXmlDocumentModelBuilder {

    /**
     * Set by each public entry point before building, so instances are not meant for concurrent
     * use.
     */
    private ProjectServer _psModel;
    private ObjectFactory _factory;
    private SSPDocumentType _psConfigDoc;
    private SSPDocumentType _psDevAppDoc;

    /**
     *
     * @param psModel
     * @return
     */
    public SSPDocumentType getPsConfigXmlModel(ProjectServer psModel) {
        // The model must already hold its config document name and document descriptions.
        this._psModel = psModel;

        // create default PS Configuration document model
        createPSConfigDocModel();

        return this._psConfigDoc;
    }

    /**
     *
     * @param pasProject
     * @param _psModel
     * @return
     */
    public SSPDocumentType getPsDevAppXmlModel(IPasProject pasProject, ProjectServer _psModel) {
        this._psModel = _psModel;
        createPsDevAppDocModel(pasProject);
        return this._psDevAppDoc;
    }

    /**
     * Create project server Configuration Document Model
     */
    @SuppressWarnings("unused")
    private void createPSConfigDocModel() {
        // A new factory per build; the helper methods below depend on it being set first.
        this._factory = new com.dravera.ssp.xmlmodel.ps.config.ObjectFactory();
        // set up the root Document model
        ProjectServerConfiguration psConfig = setUpDocumentRoot();
        // create and set up document list
        DocumentList documentList = this._factory.createProjectServerConfigurationDocumentList();
        psConfig.setDocumentList(documentList);
        // set up the Fsst value for document list
        documentList.setFsst(DocumentUtils.ST);

        // create document description for all documents of the project server model
        DocumentList.DocumentDescription documentDesc;
        // One entry per document description of the model, then the config document itself is
        // appended last.
        for (com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription documentDescription : _psModel.getDocumentDescriptions()) {
            documentDesc = getDocumentDescription(documentDescription);
            documentList.getDocumentDescription().add(documentDesc);
        }

        // create PS configuration document description
        addPsConfigDocDesc(documentList);
    }

    /**
     * Add Document Converter information for the given document
     *
     * @param psConfigDoc
     */
    private void addPsDocumentConverterInformation(SSPDocumentType psConfigDoc) {

        // Only one converter with id 1 is registered per document.
        List<ConverterInformation> docconverterInfoList = new ArrayList<ConverterInformation>();
        int converterId = 1;
        String documentType = DocumentUtils.getDocumentType(psConfigDoc);
        String documentName = DocumentUtils.getDocumentName(psConfigDoc);

        PilzDevice device = this._psModel.getParentDevice();
        // Converter name combines device order number, firmware release cycle, entity name,
        // document type and converter id; the release cycle is narrowed to int.
        String binFileName = RuntimeUtils.getDocumentConverterName(String.valueOf(device.getDeviceOrderNumber()), (int) device.getFirmwareInformation().getReleaseCycleNumber(), this._psModel.getEntityName(), documentType, converterId);

        // add document converter information
        docconverterInfoList.add(new ConverterInformation(converterId, Fsst.ST, binFileName));
        // the document has only one document converter entry

        // add document converter map
        DocumentConverterMapUtil.getInstance(device.getDeviceName()).addDcoumentConverterMap(documentName, docconverterInfoList);
    }

    /**
     * Add Document Converter information for the PS Configuration
     * document of the given project server model
     *
     * @param psModel
     */
    public static void addPsDocumentConverterInformation(ProjectServer psModel) {
        // Static variant for the PS config document that needs only the model, not a built
        // document.
        List<ConverterInformation> docconverterInfoList = new ArrayList<ConverterInformation>();
        int converterId = 1;
        // Document type comes from the bundle, trimmed of surrounding whitespace.
        String documentType = ProjectServerProperties.PS_CONFIG_DOCUMENT_TYPE.trim();
        String documentName = psModel.getProjectServerConfigDocumentName();

        PilzDevice device = psModel.getParentDevice();
        String binFileName = RuntimeUtils.getDocumentConverterName(String.valueOf(device.getDeviceOrderNumber()), (int) device.getFirmwareInformation().getReleaseCycleNumber(), psModel.getEntityName(), documentType, converterId);

        // add document converter information
        docconverterInfoList.add(new ConverterInformation(converterId, Fsst.ST, binFileName));
        // PS Config document has only one document converter entry

        // add document converter map
        DocumentConverterMapUtil.getInstance(device.getDeviceName()).addDcoumentConverterMap(documentName, docconverterInfoList);
    }

    /**
     * Create Device Application document by filling its basic details with data
     * of the current project server model
     *
     * @param pasProject
     * @return
     */
    private DocumentDescription createPsDevAppDocModel(IPasProject pasProject) {
        // Bundle values are trimmed before use; the root info block version must parse as a long
        // or this throws NumberFormatException.
        this._psDevAppDoc = DocumentUtils.createNewDeviceApplicationDocument(ProjectServerProperties.PS_DEV_APP_DOCUMENT_ROOT_INFO_NAME.trim(),
        		ProjectServerProperties.PS_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO.trim(),
        		ProjectServerProperties.PS_DEV_APP_DOCUMENT_TYPE.trim(),
        		this.getPsDevAppDocName(pasProject),
        		ProjectServerProperties.PS_DEV_APP_DOCUMENT_VERSION.trim(),
        		ProjectServerProperties.PS_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME.trim(),
        		Long.parseLong(ProjectServerProperties.PS_DEV_APP_DOCUMENT_ROOT_INFO_BLOCK_VERSION.trim()),
                this._psModel, this._psModel.getProjectServerConfigDocumentName(),
                SSPIDAlgorithmTypeEnumDC.BY_NAME);

        // The converter entry is registered under this document's name for the parent device.
        addPsDocumentConverterInformation(this._psDevAppDoc);

        // create PS Device Application document description
        DocumentDescription documentDescription = PSFactory.eINSTANCE.createDocumentDescription();
        documentDescription.setDocumentModel(this._psDevAppDoc);
        // Same name as given to the document above, so description and document match.
        documentDescription.setDocumentName(this.getPsDevAppDocName(pasProject));

        return documentDescription;
    }

    /**
     * Create the document description of the PS configuration document and add it
     * to the given document list
     *
     * @param documentList
     */
    private void addPsConfigDocDesc(DocumentList documentList) {
        // create PS configuration document description
        DocumentList.DocumentDescription documentDescriptionFSConfigDoc = this._factory.createProjectServerConfigurationDocumentListDocumentDescription();
        // The config document references itself with a single channel id built from the MD5 of its
        // name.
        documentDescriptionFSConfigDoc.setFsst(DocumentUtils.ST);
        String docName = this._psModel.getProjectServerConfigDocumentName();
        SSPCHID fsConfigChId = DocumentUtils.createSSPCHID(1, DocumentUtils.ST, DocumentUtils.ST,
                SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(docName));
        List<SSPCHID> chIdList = new ArrayList<SSPCHID>();
        chIdList.add(fsConfigChId);
        // set document id
        SSPDocRefDC docRef = DocumentUtils.createSSPDocRefDC(docName, DocumentUtils.ST, chIdList);
        documentDescriptionFSConfigDoc.setDocumentId(docRef);
        // The config document is always stored as remanent, unlike the others which keep their
        // model's storage type.
        documentDescriptionFSConfigDoc.setStorageType("remanent");

        documentList.getDocumentDescription().add(documentDescriptionFSConfigDoc);
    }

    /**
     * Create Document description for {@link ProjectServerConfiguration} with the data of the supplied Project Server
     * document descripton
     *
     * @param documentDescriptionModel
     * @return
     */
    private DocumentList.DocumentDescription getDocumentDescription(com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription documentDescriptionModel) {
        DocumentList.DocumentDescription documentDesc = this._factory.createProjectServerConfigurationDocumentListDocumentDescription();
        documentDesc.setFsst(DocumentUtils.ST);
        documentDesc.setStorageType(documentDescriptionModel.getStorageType());

        // set up SSP document reference for the document
        String appDocName = documentDescriptionModel.getDocumentName();
        List<SSPCHID> chIdList = new ArrayList<SSPCHID>();
        // One channel id is created per entry, numbered from 1, but every id takes its algorithm
        // from the first entry.
        for (int count = 0; count < documentDescriptionModel.getSspChids().size(); count++) {
            com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId deviceApp_chid = (com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId) documentDescriptionModel.getSspChids().get(0);
            // Argument order differs from the config document entry: here the MD5 comes before ST.
            SSPCHID chid = DocumentUtils.createSSPCHID(count + 1,
            		(SSPIDAlgorithmTypeEnumDC) deviceApp_chid.getProjectServerReferenceAlgorithm(),
                    DocumentUtils.getMD5(appDocName), DocumentUtils.ST);
            chIdList.add(chid);
        }

        // set document id
        SSPDocRefDC deviceAppDocRef = DocumentUtils.createSSPDocRefDC(appDocName, DocumentUtils.ST, chIdList);
        documentDesc.setDocumentId(deviceAppDocRef);

        return documentDesc;
    }

    /**
     * This function initialize PS configuration document data and return PS
     * Configuration model object set as content of the document
     *
     * @return the PS configuration model
     */
    private ProjectServerConfiguration setUpDocumentRoot() {

        // Document root elements
        this._psConfigDoc = DocumentUtils.createNewDocument(ProjectServerProperties.PS_CONFIG_DOCUMENT_ROOT_INFO_NAME.trim(),
                ProjectServerProperties.PS_CONFIG_DOCUMENT_HEADER_BLOCK_INFO.trim(),
                ProjectServerProperties.PS_CONFIG_DOCUMENT_TYPE.trim(),
                this._psModel.getProjectServerConfigDocumentName(),
                ProjectServerProperties.PS_CONFIG_DOCUMENT_VERSION.trim(),
                ProjectServerProperties.PS_CONFIG_DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());

        // The configuration model is set as the any content of this document, so the document must
        // exist first.
        SSPDocumentContentAnyType contentModel = this._psConfigDoc.getDocumentContent().getDocumentContentAny();

        // Set PS Configuration model
        ProjectServerConfiguration psConfigModel = this._factory.createProjectServerConfiguration();
        // init Fsst
        psConfigModel.setFsst(DocumentUtils.ST);
        // set project server id
        String projectServerId = this._psModel.getLogicalId();
        // The project server id uses the MD5 of the logical id computed by name.
        psConfigModel.setProjectServerId(DocumentUtils.createSSPIDTypeDC(projectServerId, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(projectServerId), DocumentUtils.ST));

        // Set Any Element
        contentModel.setAny(psConfigModel);

        return psConfigModel;
    }

    /**
     * Get PS Device Application document name from PS system entity model
     *
     * @param pasProject
     * @return
     */
    private String getPsDevAppDocName(IPasProject pasProject) {
        // Name derives from project and parent device names, so two calls give the same value for
        // the same inputs.
        String psDevAppDocName = SspBuildSystemIdUtils.getPsDevAppDocName(pasProject.getModel().getName(), this._psModel.getParentDevice().getDeviceName());
        return psDevAppDocName;
    }
}
