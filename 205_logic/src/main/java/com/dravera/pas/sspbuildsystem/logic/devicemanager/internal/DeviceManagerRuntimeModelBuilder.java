package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.LNSConfigIDRetriever;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.dm.DMFactory;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This class is responsible for getting the device manager models for a
 * specific device.
 * <p>
 * The data flow communications are not calculated here.
 * </p>
 * <p>
 * Note: The physical ids of the dm are derived from its logical id.
 * <br> There is no cross check here for the suitable use of the
 * physical ids and their usage.
 * </p>
 */
@SuppressWarnings("nls")
public class DeviceManagerRuntimeModelBuilder {
    private DMFactory _factory = DMFactory.eINSTANCE;
    private ModelFactory _modelfactory = ModelFactory.eINSTANCE;
    private DeviceManager _dmModel;
    private String _projectName;

    /**
     * Constructor needed to pass in the project name used for the dm
     * group names.
     *
     * @param projectName the project name
     */
    public DeviceManagerRuntimeModelBuilder(String projectName) {
        // The name is used only to build the group names and is not checked for null.
        _projectName = projectName;
    }

    /**
     * This method returns a device manager model.
     * <p>
     * After the model has been built with this method all the enties
     * that are part of the DM bootup group are contained in the bootup
     * groups of the dm model. These entities are order using the bootup
     * group order numbers.
     * </p>
     *
     * @param project ipasProject
     * @param device  pilzdevice
     * @return the device manager model, setting also all parameters that
     * can be calculated.
     */
    public DeviceManager getDeviceManagerRuntimeModel(
            IPasProject project, PilzDevice device) {
        // Each call replaces the model held by this builder, so one instance must not build two
        // devices at the same time.
        _dmModel = _factory.createDeviceManager();

        // set device manager logical name
        _dmModel.setEntityName(SystemEntityNames.DEVICE_MANAGER_ENTITY);

        // The parent device must be set before the channel count is computed and before the type
        // is chosen, because both steps read it.
        _dmModel.setParentDevice(device);

        // set device manager logical id
        _dmModel.setLogicalId(SspBuildSystemIdUtils
                .getDeviceManagerId(device.getDeviceName()));

        // calculate number of channels the DM runs on
        int numberOfChannels = RuntimeUtils.getNumberOfChannelsOnEntity(_dmModel);
        // The channel count must be stored before setPhysicalIds and createDmGroups, because both
        // read it to decide whether channel-B data is created.
        _dmModel.setNumberOfChannelsEntityRunsOn(numberOfChannels);

        // set the dm type
        if (_dmModel.getParentDevice().getNumberOfChannels() == 1) {
            _dmModel.setSystemEntityType(SystemEntityType.ST);
        } else {
            _dmModel.setSystemEntityType(SystemEntityType.FSST);
        }

        // set the dm lns id
        setDeviceManagerLNSConfigId(_dmModel.getLogicalId());

        // check if there is a matching device in the project
        ISSPDevice ipasDevice = LNSConfigIDRetriever.findIPasDevice(project,
                device.getDeviceName());
        if (ipasDevice == null) {
            // check if it is a unnamed device
            ipasDevice = LNSConfigIDRetriever.findIPasDevice(project, "");
        }

        // Assert.isNotNull throws if neither the named device nor the unnamed fallback is found in
        // the project, so the build stops before any ids or groups are set. The device found is
        // only checked and is not used further.
        Assert.isNotNull(ipasDevice);

        // set physical ids
        setPhysicalIds();

        // get dm groups
        createDmGroups(device);

        return _dmModel;
    }

    /**
     * This method sets a lns service that holds the operations for the
     * logical name.
     *
     * @param configId the device manager config id
     */
    private void setDeviceManagerLNSConfigId(String configId) {
        ILNSService lnsService = _modelfactory.createILNSService();
        lnsService.setConfigID(configId);
        // Adds a new service on every call, so calling this twice on one model leaves two LNS
        // services.
        _dmModel.getServices().add(lnsService);
    }

    /**
     * This method sets dummy physical ids for channel a and channel b.
     * <p>
     * The physical ids are calculated from the device manager logical
     * id, so the logical id has to be set first.
     * </p>
     */
    private void setPhysicalIds() {
        ChannelInformation channelA = _modelfactory.createChannelInformation();
        _dmModel.getChannelInformation().add(channelA);
        // set the physical id
        channelA.setPhysicalId(_dmModel.getLogicalId() + ".channel_a");

        // A channel-B entry exists only when the entity runs on more than one channel. The
        // channel-A entry is always at index 0.
        if (_dmModel.getNumberOfChannelsEntityRunsOn() > 1) {
            ChannelInformation channelB = _modelfactory
                    .createChannelInformation();
            _dmModel.getChannelInformation().add(channelB);
            // set the physical id
            channelB.setPhysicalId(_dmModel.getLogicalId() + ".channel_b");
        }
    }

    /**
     * This method creates the entity groups for the device manager
     * configuration. The entities are ordered corretly.
     * <p>
     * The entities in a dm group have to be ordered by the DM group
     * ordering attribute.
     * </p>
     *
     * @param device the device whose entities are grouped
     */
    private void createDmGroups(PilzDevice device) {
        // collect the entities that belong to the DM boot up group
        List<IEntity> bootupGroupEntities = new ArrayList<IEntity>();
        // Either list may be empty. The groups are still created, just with no entities.
        List<IEntity> comsGroupEntities = new ArrayList<IEntity>();

        // collect system entities
        Iterator<ISystemEntity> entityIter = device.getSystemEntities()
                .iterator();
        ISystemEntity sysEntity;
        while (entityIter.hasNext()) {
            sysEntity = entityIter.next();
            // One entity may belong to both the bootup and the communication group. The two checks
            // are independent, so it is added to both lists.
            if (sysEntity.isElementOfDeviceManagerBootupGroup()) {
                bootupGroupEntities.add(sysEntity);
            }
            if (sysEntity.isElementOfDeviceManagerCommunicationsGroup()) {
                comsGroupEntities.add(sysEntity);
            }
        }
        // collect sfw entities
        Iterator<ISFWEntity> sfwEntityIter = device
                .getSystemFrameWorkEntities().iterator();
        ISFWEntity sfwEntity;
        while (sfwEntityIter.hasNext()) {
            sfwEntity = sfwEntityIter.next();
            if (sfwEntity.isElementOfDeviceManagerBootupGroup()) {
                bootupGroupEntities.add(sfwEntity);
            }
            if (sfwEntity.isElementOfDeviceManagerCommunicationsGroup()) {
                comsGroupEntities.add(sfwEntity);
            }
        }
        // Collections.sort is stable, so entities with equal ordering numbers keep their
        // collection order: all system entities first, then all framework entities. Changing the
        // collection order changes the output order.
        Collections.sort(bootupGroupEntities,
                new EntityBootupGroupOrderComparator());
        Collections.sort(comsGroupEntities,
                new EntityComsGroupOrderComparator());

        createDmGroupModels(bootupGroupEntities, comsGroupEntities);
    }

    /**
     * Create the dm group information.
     *
     * @param bootupGroupEntities the ordered entities of the bootup group
     * @param comsGroupEntities   the ordered entities of the coms group
     */
    private void createDmGroupModels(List<IEntity> bootupGroupEntities,
                                     List<IEntity> comsGroupEntities) {
        String deviceName = _dmModel.getParentDevice().getDeviceName();

        // create bootup group
        DeviceManagerGroup groupModel = _factory.createDeviceManagerGroup();
        // The channel-A bootup group always holds every bootup entity, whatever its channel count.
        groupModel.setGroupName(SspBuildSystemIdUtils
                .getDMConfigBootupGroupName(_projectName, deviceName));
        // add the entities to the group in the correct order
        groupModel.getSystemEntities().addAll(bootupGroupEntities);
        _dmModel.getBootupGroup().add(groupModel);

        // if the device has 2 channels then create a second group for
        // channel b
        if (_dmModel.getNumberOfChannelsEntityRunsOn() > 1) {
            // create bootup group for channel b
            DeviceManagerGroup groupModel2 = _factory
                    .createDeviceManagerGroup();
            // Both channel-B groups get the same name as their channel-A group, because the name
            // is built only from the project and device names. They are told apart only by their
            // position in the bootup or communication group list: index 0 is channel A and index 1
            // is channel B.
            groupModel2.setGroupName(SspBuildSystemIdUtils
                    .getDMConfigBootupGroupName(_projectName, deviceName));
            // go through the entities
            Iterator<IEntity> iter = bootupGroupEntities.iterator();
            IEntity entity;
            while (iter.hasNext()) {
                entity = iter.next();
                // Only entities running on exactly two channels are copied into the channel-B
                // group. Single-channel entities stay in the channel-A group only. The sorted
                // order carries over because the list is walked in order.
                if (entity.getNumberOfChannelsEntityRunsOn() == 2) {
                    groupModel2.getSystemEntities().add(entity);
                }
            }
            _dmModel.getBootupGroup().add(groupModel2);
        }

        // create coms group
        groupModel = _factory.createDeviceManagerGroup();
        groupModel.setGroupName(SspBuildSystemIdUtils
                .getDMConfigComGroupName(_projectName, deviceName));
        // add the entities to the group
        groupModel.getSystemEntities().addAll(comsGroupEntities);
        // The communication group list follows the same layout as the bootup groups: channel A
        // first, then channel B only on multi-channel devices.
        _dmModel.getCommunicationGroup().add(groupModel);

        // if the device has 2 channels then create a second group for
        // channel b
        if (_dmModel.getNumberOfChannelsEntityRunsOn() > 1) {
            DeviceManagerGroup groupModel2 = _factory
                    .createDeviceManagerGroup();
            groupModel2.setGroupName(SspBuildSystemIdUtils
                    .getDMConfigComGroupName(_projectName, deviceName));
            // go through the entities
            Iterator<IEntity> iter = comsGroupEntities.iterator();
            IEntity entity;
            while (iter.hasNext()) {
                entity = iter.next();
                if (entity.getNumberOfChannelsEntityRunsOn() == 2) {
                    groupModel2.getSystemEntities().add(entity);
                }
            }
            _dmModel.getCommunicationGroup().add(groupModel2);
        }
    }

    /**
     * This inner class is the comparator to sort the entities in the
     * entity list. <br> The comparision is done on the basis of the
     * DeviceManagerBootupGroupOrdering number only
     */
    private class EntityBootupGroupOrderComparator implements
            Comparator<IEntity> {

        @Override
        public int compare(IEntity arg0, IEntity arg1) {

            // Compares by bootup ordering number alone. Ties return 0 so that the stable sort
            // keeps their collection order.
            if (arg0.getDeviceManagerBootupGroupOrdering() < arg1
                    .getDeviceManagerBootupGroupOrdering()) {
                return -1;
            } else if (arg0.getDeviceManagerBootupGroupOrdering() == arg1
                    .getDeviceManagerBootupGroupOrdering()) {
                return 0;
            } else if (arg0.getDeviceManagerBootupGroupOrdering() > arg1
                    .getDeviceManagerBootupGroupOrdering()) {
                return 1;
            }
            // Reached only if none of the three comparisons hold, which cannot happen for integral
            // ordering values. Ties are treated as equal.
            return 0;
        }
    }

    /**
     * This inner class is the comparator to sort the entities in the
     * entity list. <br> The comparision is done on the basis of the
     * DeviceManagerCommunicationsGroupOrdering number only
     */
    private class EntityComsGroupOrderComparator implements
            Comparator<IEntity> {
        @Override
        public int compare(IEntity arg0, IEntity arg1) {
            // Compares by communication ordering number alone, in ascending order. Ties keep their
            // collection order under the stable sort.
            if (arg0.getDeviceManagerCommunicationsGroupOrdering() < arg1
                    .getDeviceManagerCommunicationsGroupOrdering()) {
                return -1;
            } else if (arg0.getDeviceManagerCommunicationsGroupOrdering() == arg1
                    .getDeviceManagerCommunicationsGroupOrdering()) {
                return 0;
            } else if (arg0.getDeviceManagerCommunicationsGroupOrdering() > arg1
                    .getDeviceManagerCommunicationsGroupOrdering()) {
                return 1;
            }
            return 0;
        }
    }
}
