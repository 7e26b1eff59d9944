package com.dravera.pas.sspbuildsystem.logic.projectserver.internal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.ps.PSFactory;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;

/**
 * Creates ProjectServer model which is also used to create ProjectServer
 * documents
 *
 *
 */
public class ProjectServerSystemEntityModelBuilder {

    /**
     * Replaced on every call; the returned model is the only one kept.
     */
    private ProjectServer _psModel;

    /**
     * Create default Project server Model which will also be used for creating
     * Project Server Config document and Project server DevAppDocument
     *
     * @param pasProject
     * @param device
     * @return
     */
    public ProjectServer getPSSystemEntityModel(IPasProject pasProject, PilzDevice device) {
        // Each call creates a fresh model, so results of earlier calls are not shared.
        this._psModel = PSFactory.eINSTANCE.createProjectServer();
        // create System Entity Model
        this._psModel.setEntityName(SystemEntityNames.PROJECT_SERVER_ENTITY);
        this._psModel.setParentDevice(device);
        this._psModel.setInstanceName(ProjectServerProperties.PROJECT_SERVER_INSTANCE_NAME);
        // set up logical model ID
        String logicalId = SSPIDutil.getProjectServerId(device.getDeviceName());
        // Also writes the id back onto the device, so calling this mutates the passed device.
        device.setProjectServerId(logicalId);
        this._psModel.setLogicalId(logicalId);

        // Channel count is read from the model, so it must come after the parent device and
        // logical id are set.
        int channelCount = RuntimeUtils.getNumberOfChannelsOnEntity(this._psModel);
        // set up channelcount
        this._psModel.setNumberOfChannelsEntityRunsOn(channelCount);

        // set up model type
        this._psModel.setSystemEntityType(SystemEntityType.ST);

        // create and set the device application of the PS model
        this._psModel.setDeviceApplication(RuntimeUtils.getDeviceApplication(pasProject, this._psModel));

        ((ChannelInformation) this._psModel.getDeviceApplication().getChannelInformation().get(0)).setDeviceApplicationTypeId(ProjectServerProperties.DEVICE_APPLICATION_TYPE_ID);
        ((ChannelInformation) this._psModel.getDeviceApplication().getChannelInformation().get(0)).setPhysicalId(this._psModel.getLogicalId() + ".channel_a");

        // create and set the PS config document name
        String psConfigDocName = SspBuildSystemIdUtils.getPsConfigDocName(pasProject.getModel().getName(), device.getDeviceName());
        // The config document name is later used to build the config document and its converter
        // entry.
        this._psModel.setProjectServerConfigDocumentName(psConfigDocName);

        // set up system entity boot communication grouping order
        RuntimeUtils.setSystemEntityBootComGroupOrder(this._psModel);

        return this._psModel;
    }
}
