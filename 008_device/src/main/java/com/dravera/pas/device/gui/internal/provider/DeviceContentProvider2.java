/*
 * Supplies a compare tree of device checksums. An open project yields one row for its device
 * container, the container yields one row per child with its formatted checksum, and a device
 * yields two rows for its partial FS checksums. Every element handed in must be an
 * IPasObjectProvider, because getChildren unwraps it before choosing a branch. The configuration
 * set through setCompareConfiguration decides whether only FS devices are listed and whether
 * device rows expand; with no configuration, every container child is listed. getElements and
 * hasChildren both build their results through getChildren.
 */
package com.dravera.pas.device.gui.internal.provider;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.impl.DeviceImpl;
import com.dravera.pas.platform.core.utils.CheckSumFormatter;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.internal.project.CompareConfigurationAware;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * InternalPlugin: Device
 * 
 */
@SuppressWarnings("restriction")
public class DeviceContentProvider2 implements ITreeContentProvider, CompareConfigurationAware {

    /**
     * The CompareConfiguration to be used.
     */
    private CompareConfiguration _configuration;

    @Override
    public Object[] getChildren(Object parentElement) {

        // Throws ClassCastException for an element that is not wrapped in an IPasObjectProvider.
        Object parent = ((IPasObjectProvider) parentElement).getPasObject();
        // The DDF service is fetched on every call but is used only in the container branch, to
        // classify devices by order number.
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

        // Only an open project is handled here; its row is replaced by the project's single device
        // container child.
        if (ProjectManager.isOpenIPasProject(parent)) {

            PBaseObject child = (PBaseObject) ((IPasProject) parent).getModel()
                    .getChild(com.dravera.pas.device.model.container.DeviceContainer.class);
            return new IPasObjectProvider[] { new ChecksummedObjectProvider(child, 60, Messages.FS_DEVICE_ONLY_MESSAGE) };
        }

        else if (parent instanceof DeviceContainer) {

            List<IPasObjectProvider> children = new ArrayList<IPasObjectProvider>();
            // Each container child becomes at most one row, in the container's own order.
            for (PBaseObject child : ((DeviceContainer) parent).getChildrenLink()) {

                 // checking checksum other than PMI and PC
                boolean isFSDevice = child instanceof Device
                        && ((!ddfService.isPC(((Device) child).getOrderNo()))
                        && (!ddfService.isPMIDevice(((Device) child).getOrderNo())));
                // Stays null for non-device children, so their rows carry no checksum text.
                String crc = null;

                // In an FS comparison, a device whose order number is neither a PC nor a PMI
                // device gets a row. PC and PMI devices and all non-device children are skipped by
                // the continue.
                if (isFSComparison()) {
                    if ((child instanceof Device)
                    // display checksum only for FS devices
                            && isFSDevice) {
                        crc = ((Device) child).getChecksum();
                        if (crc != null) {
                            // A missing checksum stays null instead of being passed to the
                            // formatter.
                            crc = CheckSumFormatter.formatFSCheckSum(crc, 2);
                        }
                        children.add(new ChecksummedObjectProvider(child, 0, crc));
                    }
                    continue;
                }
                // otherwise display the checksum of all devices
                if (child instanceof Device) {
                    crc = ((Device) child).getChecksum();
                    if (crc != null) {
                        crc = CheckSumFormatter.formatFSCheckSum(crc, 2);
                    }
                } 
                // Outside an FS comparison, non-device children are added as well, with a null
                // checksum.
                children.add(new ChecksummedObjectProvider(child, 0, crc));
            }
            // EMPTY_LIST serves only as the array type template, so an empty container gives an
            // empty array.
            return children.toArray(IPasObjectProvider.EMPTY_LIST);
        } else if (!CompareActionRegistry.isHeadless(_configuration) && parent instanceof Device) {
            // A device expands only when the configuration is not headless.
            Device device = (Device) parent;
            // A null partial checksum gives null row text instead of being formatted.
            String fsDeviceChecksumParametersOnly = device.getFsDeviceChecksumParametersOnly() == null ? null
                    : CheckSumFormatter.formatFSCheckSum(device.getFsDeviceChecksumParametersOnly(), 2);
            String fsDeviceChecksumWithoutParameterValues = device.getFsDeviceChecksumExcludingParameterValues() == null ? null
                    : CheckSumFormatter.formatFSCheckSum(device.getFsDeviceChecksumExcludingParameterValues(), 2);

            // These two rows wrap label strings rather than model objects, with the formatted
            // checksum as their checksum text.
            return new IPasObjectProvider[] {
                    new ChecksummedObjectProvider(Messages.Device_fsChecksumParametersOnly, 0,
                            fsDeviceChecksumParametersOnly),
                    new ChecksummedObjectProvider(Messages.Device_fsChecksumExcludingParameterValues, 0,
                            fsDeviceChecksumWithoutParameterValues) };
        }
        // Closed projects, devices in a headless comparison and any other element have no
        // children.
        return IPasObjectProvider.EMPTY_LIST;
    }

    /**
     * A raw DeviceImpl reports no children without calling getChildren, which would fail on its
     * IPasObjectProvider cast. Every other element has its full child list built just to test
     * whether it is empty.
     */
    public boolean hasChildren(Object element) {
        if (!(element instanceof DeviceImpl)) {
            if (getChildren(element).length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(Object)
     */
    public Object[] getElements(Object inputElement) {
        // Top-level elements are computed the same way as the children of the input.
        return getChildren(inputElement);
    }

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
        // There is nothing to dispose

    }

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(Viewer, Object, Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // There is no input
    }

    /**
     * Parents are not tracked, so this is always null.
     */
    public Object getParent(Object element) {
        return null;
    }

    /**
     * Must be set before getChildren runs for FS filtering and device expansion to take effect.
     */
    public void setCompareConfiguration(CompareConfiguration configuration) {
        _configuration = configuration;
    }

    /**
     * @return <code>true</code>, if the current comparison should handle functional safe (FS) device.
     */
    private boolean isFSComparison() {
        // Without a configuration the comparison is treated as non-FS.
        if (_configuration != null) {
            return CompareActionRegistry.isFSComparison(_configuration);
        }
        return false;
    }
}
