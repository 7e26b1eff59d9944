/*
 * Static helpers that create devices in a project model and look up devices and their
 * configurations. The main path is createDevice, which picks a supported release number from the
 * DDF service, builds the device, sets up its SNTP settings, and stores it in its own resource
 * file under the device container's folder. It then links the device into the container, creates
 * its configurations, syncs and saves it, and notifies link listeners. Model edits run as EMF
 * operations or transactional commands on the project's editing domain, and most failures there
 * are logged rather than rethrown. Lookups scan the children of the project's device container.
 */
package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.FileUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * This class provides static methods to handle certain tasks with devices.
 */
public class DeviceServiceUtils {

    private static IOperationHistory getOperationHistory() {
        return PlatformTransactionUtils.getWorkspaceOperationHistory();
    }

    /**
     * The logger is fetched from the platform core plugin on each call rather than held in a
     * static field.
     */
    private static final Logger getLogger() {
        return PlatformCorePlugin.getLogger(DeviceServiceUtils.class);
    }


    /**
     * The constructor is private so the class cannot be instantiated; every member is static.
     */
    private DeviceServiceUtils() {
        super();
    }


    /**
     * Append the given child to the given parent.
     *
     * @param pasProject
     * @param child
     * @param parent
     */
    public static void addChildToParent(final IPasProject pasProject,
            final ChildSideOfReference child, final ParentSideOfReference parent) {


        // Both sides of the parent/child reference are changed inside one operation on the
        // project's editing domain, so they are applied in the same transaction.
        final IUndoableOperation operation = new PASAbstractEMFOperation(
                pasProject.getTransactionalEditingDomain(),
                "Add device to container") {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                // Setting only one side would leave the reference half-linked: the child would
                // point at a parent that does not list it, or the reverse.
                child.setParentLink(parent);
                parent.getChildrenLink().add(child);
                return Status.OK_STATUS;
            }
        };

        try {
            // The operation runs with no monitor and no adaptable. An ExecutionException is only
            // logged, so the caller is not told the link failed.
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Create device configurations.
     *
     * @param pasProject
     * @param device
     */
    public static void createDeviceConfigurations(final IPasProject pasProject,
            final Device device) {

        final IUndoableOperation operation = new PASAbstractEMFOperation(
                pasProject.getTransactionalEditingDomain(),
                "Add resources to device") {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                // Configuration children are created under the device's config container, so the
                // device must already have that container. The creation is done inside the
                // transaction because the editing domain is transactional.
                DeviceConfigService.getInstance().createAndAddChild(pasProject, device.getDeviceConfigContainer());

                return Status.OK_STATUS;
            }
        };

        try {
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Create device configurations that were not yet created for this device.
     *
     * @param pasProject
     * @param device
     */
    public static void createMissingDeviceConfigurations(final IPasProject pasProject,
            final Device device) {

        final IUndoableOperation operation = new PASAbstractEMFOperation(
                pasProject.getTransactionalEditingDomain(),
                "Add resources to device") {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                // The DDF service is resolved and asserted first. If it is not registered,
                // Assert.isNotNull throws before any configuration is created and the operation
                // fails.
                IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

                Assert.isNotNull(ddfService);

                DeviceConfigService.getInstance().createAndAddChild(pasProject, device.getDeviceConfigContainer());

                return Status.OK_STATUS;
            }
        };

        try {
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Create the device folder and its ".device_config" resource, add the device to it
     * and save it.
     *
     * @param pasProject
     * @param device
     */
    public static void createAndSerialiseSemanticResource(final IPasProject pasProject,
            final Device device) {

        final Project projectModel = pasProject.getModel();
        // The project must contain a DeviceContainer; its folder is the parent of the new device
        // folder.
        final DeviceContainer parent = (DeviceContainer) projectModel.getChild(DeviceContainer.class);

        IFolder deviceFolder = null;

        final IFolder pfolder = parent.getFolder();

        try {

            // The folder name is the device name with an "H$" prefix; for example, device "Press1"
            // gets folder "H$Press1". A metadata file carrying the project id is then written into
            // it.
            deviceFolder = FileUtils.createFolder(pfolder, "H$" + device.getName());

            PlatformModelLogicUtil.createMetadataFile(deviceFolder, true, projectModel.getId());

        } catch (final PASException e) {

            ExceptionLogger.logException(e);
            // A failure here is logged and rethrown unchecked, so deviceFolder is non-null in
            // every path that reaches the lines below.
            throw new RuntimeException(e);
        }

        final IFile deviceConfigFile = deviceFolder.getFile(".device_config");
        // The workspace path of the ".device_config" file becomes a platform resource URI, with
        // encoding turned off by the false argument.
        final URI deviceConfigFileURI = URI
                .createPlatformResourceURI(deviceConfigFile.getFullPath().toOSString(), false);

        // If the file already exists, nothing is created or saved here, and the device is not put
        // into any resource by this method.
        final boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot()
                .exists(new Path(deviceConfigFileURI.toPlatformString(true)));

        if (!semanticExists) {

            final TransactionalEditingDomain pTED = pasProject.getTransactionalEditingDomain();
            // The resource is created in the editing domain's resource set. Adding the device to
            // it has to happen inside a transactional command because the domain is transactional.
            final Resource modelResource = pTED.getResourceSet().createResource(deviceConfigFileURI);

            try {

                // Create semantic file
                final ICommand c = new AbstractTransactionalCommand(pTED, "Creating device resource",
                        Collections.EMPTY_LIST) {

                    @Override
                    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
                            throws ExecutionException {

                        modelResource.getContents().add(device);

                        return CommandResult.newOKCommandResult();
                    }
                };

                // If the command fails, the error is only logged and the save below still runs.
                c.execute(new NullProgressMonitor(), null);
            } catch (final ExecutionException e) {

                ExceptionLogger.logException(e);
            }

            // The project manager saves whatever resource now holds the device, which is the new
            // ".device_config" resource if the add succeeded.
            PlatformLogicPlugin.getProjectManager().saveResourceOf(device);

        }
    }

    /**
     * Serialise the resource the object is stored in to the file.
     *
     * @param pasProject
     * @param eObj
     */
    public static void serialiseExistingSemanticResource(final IPasProject pasProject, final EObject eObj) {
        PlatformLogicPlugin.getProjectManager().saveResourceOf(eObj);
    }

    /**
     * Add the created Device and its children to the Interface Model.
     *
     * @param pasProject
     * @param device
     */
    public static void addDeviceAndChildrenToICM(final IPasProject pasProject, Device device) {

        // Device configurations are synchronised first, so the save that follows writes the
        // synchronised state.
        DeviceConfigService.getInstance().synchPasDevice(pasProject, device.getDeviceConfigContainer());

        serialiseExistingSemanticResource(pasProject, device);
        PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
    }

    /**
     * Get DeviceContainer object from PASProject
     *
     * @param project
     * @return
     */
    public static DeviceContainer getDeviceContainer(Project project) {
        // Assert.isNotNull throws on a null project. The first DeviceContainer among the project's
        // direct children is returned, and null is returned if there is none.
        Assert.isNotNull(project);

        for (Iterator<PBaseObject> iterator = project.getChildren().iterator(); iterator.hasNext();) {
            Object possible = iterator.next();

            if (possible instanceof DeviceContainer) {
                return (DeviceContainer) possible;
            }
        }

        return null;
    }

    /**
     * Get configuration of given type on device of given cycle time information.
     *
     * @param cycleTimeInfo
     * @param configurationClass
     * @return
     */
    public static <T extends ChildSideOfReference> T getConfigurationOnDevice(CycleTimeInfo cycleTimeInfo,
            Class<T> configurationClass) {
        // The device is looked up by name in the project. If no device matches, a null device
        // reaches the overload, which catches the resulting exception, logs it and returns null.
        Device device = getDevice(cycleTimeInfo.getPasProject(), cycleTimeInfo.getDevice());

        return getConfigurationOnDevice(device, configurationClass);
    }

    /**
     * Get configuration of given type on given device.
     *
     * @param device
     * @param clz
     * @return
     */
    public static <T extends ChildSideOfReference> T getConfigurationOnDevice(Device device, Class<T> clz) {
        try {
            T configuration = null;

            // The loop does not stop at a match, so when several children match, the last one
            // wins. For example, with children [A, B, C] where A and C are instances of clz, C is
            // returned. No match returns null.
            for (ChildSideOfReference csor : device.getDeviceConfigContainer().getChildrenLink()) {
                if (clz.isInstance(csor)) {
                    configuration = (T) csor;
                }
            }

            return configuration;
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

        return null;
    }

    /**
     * Returns all devices from the given project.
     *
     *
     * @param pasProject
     * @return
     */
    public static List<Device> getAllDevices(final IPasProject pasProject) {
        return DeviceModelUtils.getDevicesFromProject(pasProject.getModel());
    }

    /**
     * Returns device instance with the given device name.<br>
     * If no device is found null will be returned.
     *
     *
     * @param pasProject
     * @param deviceName
     * @return
     */
    public static Device getDevice(final IPasProject pasProject, final String deviceName) {
        // Returns null if the project has no device container or no child matches the name.
        Device result = null;
        DeviceContainer deviceContainer = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());

        if (deviceContainer != null) {
            EList<ChildSideOfReference> childrenLinks = deviceContainer.getChildrenLink();

            for (ChildSideOfReference protocol : childrenLinks) {

                // Every child of the device container is expected to be a Device. A child of
                // another type would throw ClassCastException, which is not caught here.
                Device device = (Device) protocol;

                // The name match ignores case and the first match wins; for example, "press1"
                // finds a device named "PRESS1". Children with a null name are skipped.
                if (device.getName() != null && device.getName().equalsIgnoreCase(deviceName)) {
                    result = device;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Return configurations of given type on given device.
     *
     * @param device
     * @param clz
     * @return
     */
    public static <T extends ChildSideOfReference> Collection<T> getConfigurationsOnDevice(Device device,
            Class<T> clz) {
        try {
            // All matches are collected in container order. The result is an empty list when
            // nothing matches, and null only when an exception was caught, such as a device with
            // no config container.
            ArrayList<T> configurations = new ArrayList<T>();

            for (ChildSideOfReference csor : device.getDeviceConfigContainer().getChildrenLink()) {
                if (clz.isInstance(csor)) {
                    configurations.add((T) csor);
                }
            }

            return configurations;
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

        return null;
    }

    /**
     * Returns device instance with the given device name.<br>
     * If no device is found null will be returned.
     *
     *
     * @param deviceName
     * @return
     */
    @Deprecated
    public static Device getDevice(String deviceName) {
        // Uses the project manager's active project; null is returned when no project is active.
        IPasProject pasProject = PlatformLogicPlugin
                .getProjectManager().getActivePasProject();

        if (pasProject == null) {
            return null;
        }

        return getDevice(pasProject, deviceName);
    }

    /**
     * Returns all devices from the current project.
     *
     *
     * @return
     */
    public static List<Device> getAllDevices() {
        // Returns null, not an empty list, when no project is active, so callers must tell the two
        // cases apart.
        IPasProject pasProject = PlatformLogicPlugin
                .getProjectManager().getActivePasProject();

        if (pasProject == null) {
            return null;
        }

        return getAllDevices(pasProject);
    }

    /**
     * Creates a new device with the given name.<br>
     * <br>
     * If the given runtime release number is not supported for the order number, the latest
     * supported one is used.<br>
     *
     * @param pasProject
     * @param orderNo
     * @param name
     * @param rtReleaseNumber
     * @param ipAddress
     * @param serialNo
     * @param deviceGatewayAddress
     * @param deviceSubnetMask
     * @return
     *
     */
    public static Device createDevice(IPasProject pasProject, String orderNo, String name, int rtReleaseNumber,
            String ipAddress, String serialNo, String deviceGatewayAddress,
            String deviceSubnetMask) {

        // Each null argument fails its assertion with an exception before any model change is
        // made.
        Assert.isNotNull(pasProject);
        Assert.isNotNull(orderNo);
        Assert.isNotNull(name);
        Assert.isNotNull(rtReleaseNumber);
        Assert.isNotNull(ipAddress);
        Assert.isNotNull(serialNo);
        Assert.isNotNull(deviceGatewayAddress);
        Assert.isNotNull(deviceSubnetMask);

        getLogger().trace(String.format("Create Device '%s', order number '%s', for project '%s'", name, orderNo,
                pasProject.getName()));

        // Get the project's device container.
        DeviceContainer devContainer = (DeviceContainer) pasProject.getModel()
                .getChild(DeviceContainer.class);

        // Check if passed version is supported.
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        Assert.isNotNull(ddfService);

        // The list of release cycle numbers for the order number comes from the DDF service, and
        // the validator is given the list and the order number before it is used.
        List<Integer> releaseCycleNumbers = ddfService.getAvailableReleaseCycleNumbers(orderNo);
        DeviceVersionChangeValidator.validReleaseCycleNosUsingOrderNo(releaseCycleNumbers, orderNo);

        // An unsupported number is replaced by the list's last element after reversing the list in
        // place. For example, [3, 5, 7] with a request for 6 becomes [7, 5, 3], and 7 is used.
        // This is the highest number only if the service lists them in ascending order. An empty
        // list would make get(0) throw IndexOutOfBoundsException.
        if (!releaseCycleNumbers.contains(rtReleaseNumber)) {
            getLogger().warn(String.format(
                    "Device version %s, for order number %s, not supported, defaulting to latest supported version!",
                    rtReleaseNumber, orderNo));

            // The one with the highest number has the latest version. Take this
            Collections.reverse(releaseCycleNumbers);
            rtReleaseNumber = releaseCycleNumbers.get(0);
        }

        getLogger().trace(String.format("Create Device '%s', order number '%s', for project '%s'", name, orderNo,
                pasProject.getName()));

        // The device object is built with the resolved release number. At this point it is not yet
        // in any resource or container.
        Device newDevice = DeviceController.createDevice(
                name,
                ipAddress,
                serialNo,
                orderNo,
                rtReleaseNumber,
                deviceGatewayAddress,
                deviceSubnetMask);

        // SNTP settings are applied while the device is still detached, so they are saved with its
        // first serialisation.
        configurateDeviceSNTP(pasProject, newDevice);

        getLogger().trace(String.format("Add Device '%s' object to a file resource.", name));
        // The device gets its own resource file before it is linked into the container, so it is
        // stored in that resource rather than its parent's.
        createAndSerialiseSemanticResource(pasProject, newDevice);

        getLogger().trace(String.format("Add Device '%s' object to parent DeviceContainer of Project '%s'", name,
                pasProject.getName()));
        // The container captured before the device was built is the parent here.
        addChildToParent(pasProject, newDevice, devContainer);

        getLogger().trace(String.format("Create DeviceConfiguration for device '%s'", name));
        // Configurations are created under the device's config container. The sync and save steps
        // that follow operate on them.
        createDeviceConfigurations(pasProject, newDevice);

        getLogger().trace(String.format("Add Device '%s' to Interface Model", name));
        addDeviceAndChildrenToICM(pasProject, newDevice);

        getLogger().trace(String.format("Save Device '%s' resource file.", name));
        serialiseExistingSemanticResource(pasProject, newDevice);

        getLogger().trace(String.format("Save Project File for - project '%s' to Interface Model", pasProject.getName()));

        // A single DEVICE-domain link, keyed by the new device's name, is built and sent to
        // listeners as the changed object.
        final LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.DEVICE);
        linkBuilder.add(newDevice.getName(), Link.Domain.DEVICE.getLinkClass());
        PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, Collections.singletonList(linkBuilder.toLink()));

        return newDevice;
    }

    /**
     * Applies the project's SNTP settings to the new device.
     *
     * @param pasProject
     * @param newDevice
     */
    private static void configurateDeviceSNTP(IPasProject pasProject, Device newDevice) {
        // The SNTP configuration service supplies both the enabled flag for the project and the
        // default client port.
        ISNTPConfiguration sntpConfigService = (ISNTPConfiguration) PASServicePlugin
                .getPASService(ISNTPConfiguration.class);
        int defaultClientPort = sntpConfigService.getDefaultPortNumber();

        String defaultClientIPAddress = newDevice.getIpAddress();
        boolean isSNTPEnabled = sntpConfigService.isSNTPEnabled(pasProject);
        if (isSNTPEnabled) {
            // The project property names the SNTP server address. When it is empty, the device's
            // own address is used, which makes the device the server. For example, an empty
            // property and a device address X give server address X, so the device is set as the
            // local server.
            String sntpServerAddress = pasProject.getInternalProperty("SNTP_CLIENT_IPADDRESS");
            sntpServerAddress = sntpServerAddress.isEmpty() ? defaultClientIPAddress : sntpServerAddress;

            boolean hasDeviceSameIPAsSNTPServer = defaultClientIPAddress.equals(sntpServerAddress);
            // The comparison against true adds nothing: isSNTPServer always equals
            // hasDeviceSameIPAsSNTPServer.
            boolean isSNTPServer = (true == hasDeviceSameIPAsSNTPServer);

            if (isSNTPServer) {
                sntpConfigService.setLocalSNTPServer(pasProject, defaultClientIPAddress);
            } else {
                ISntpDeviceService sntpService = (ISntpDeviceService) PASServicePlugin
                        .getPASService(ISntpDeviceService.class);
                // Only devices the SNTP device service can adapt are registered as clients; any
                // other device is left with its SNTP settings untouched.
                if (sntpService.isAdaptableToSntpDevice(newDevice)) {

                    ISntpDevice sntpDev = ((ISntpDeviceService) PASServicePlugin
                            .getPASService(ISntpDeviceService.class)).adapt(newDevice);
                    sntpConfigService.setAsSNTPClient(pasProject, sntpDev);
                }
            }
        } else {
            // set default values, but make sure the sntp client & server is
            // disabled
            newDevice.getSntpConfiguration().setSntpClientPort(defaultClientPort);
            newDevice.getSntpConfiguration().setSntpClientIpv4Address(defaultClientIPAddress);
            newDevice.getSntpConfiguration().setSntpClientEnabled(0);
            newDevice.getSntpConfiguration().setSntpServerEnabled(0);
        }
    }

    /**
     * Retrieves a list of supported capabilities based on an order number & a device version(release cycle)
     *
     * @param orderNumber
     * @param releseCycleNo
     *
     * @return
     */
    public static List<IDDFService.SupportedCapabilities> supportedCapabilities(String orderNumber, int releseCycleNo) {
        // The five candidate capabilities form a fixed list. Only the ones the DDF service reports
        // as supported for this order number and release cycle are kept.
        List<IDDFService.SupportedCapabilities> capabilities = Arrays.asList(
                IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY,
                IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY,
                IDDFService.SupportedCapabilities.PROFINET_CAPABILITY,
                IDDFService.SupportedCapabilities.ETHERNETIP_CAPABILITY,
                IDDFService.SupportedCapabilities.MODBUS_CAPABILITY);

        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);

        // Filtering keeps the candidate order and collects the result into a new list, so the
        // returned list can be empty but is never null.
        capabilities = capabilities.stream().filter(f -> ddfService.isCapabilitySupported(orderNumber, releseCycleNo, f)).collect(Collectors.toList());

        return capabilities;

    }
}
