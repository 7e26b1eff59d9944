package com.dravera.pas.motion.common.model.provider;

import com.dravera.pas.motion.common.model.CommunicationCapability;
import com.dravera.pas.motion.common.model.ConfigurationModelPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a
 * {@link com.dravera.pas.motion.common.model.CommunicationCapability} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 */
public class CommunicationCapabilityItemProvider extends ItemProviderAdapter
        implements IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * This constructs an instance from a factory. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    public CommunicationCapabilityItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Built once per provider instance; since one provider serves every
        // CommunicationCapability, the descriptor list is shared across all of them.
        if (itemPropertyDescriptors == null) {
            // Creates the list the three add methods append to; it must run before them.
            super.getPropertyDescriptors(object);

            // The order of these calls sets the order of the rows in the property sheet.
            addSerialCapablePropertyDescriptor(object);
            addEthernetCapablePropertyDescriptor(object);
            addScanCapablePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Serial Capable feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    protected void addSerialCapablePropertyDescriptor(Object object) {
        // Each flag is editable (true), not multi-line and not sorted-choice, and shown with the
        // boolean icon; the root adapter factory cast assumes a composeable owning factory.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_CommunicationCapability_serialCapable_feature"),
                getString(
                        "_UI_PropertyDescriptor_description",
                        "_UI_CommunicationCapability_serialCapable_feature",
                        "_UI_CommunicationCapability_type"),
                ConfigurationModelPackage.Literals.COMMUNICATION_CAPABILITY__SERIAL_CAPABLE,
                true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                null, null));
    }

    /**
     * This adds a property descriptor for the Ethernet Capable feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    protected void addEthernetCapablePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_CommunicationCapability_ethernetCapable_feature"),
                getString(
                        "_UI_PropertyDescriptor_description",
                        "_UI_CommunicationCapability_ethernetCapable_feature",
                        "_UI_CommunicationCapability_type"),
                ConfigurationModelPackage.Literals.COMMUNICATION_CAPABILITY__ETHERNET_CAPABLE,
                true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                null, null));
    }

    /**
     * This adds a property descriptor for the Scan Capable feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    protected void addScanCapablePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_CommunicationCapability_scanCapable_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_CommunicationCapability_scanCapable_feature",
                        "_UI_CommunicationCapability_type"),
                ConfigurationModelPackage.Literals.COMMUNICATION_CAPABILITY__SCAN_CAPABLE,
                true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                null, null));
    }

    /**
     * This returns the CommunicationCapability icon. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getResourceLocator().getImage(
                "full/obj16/CommunicationCapability"));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     */
    @Override
    public String getText(Object object) {
        CommunicationCapability communicationCapability = (CommunicationCapability) object;
        // The label shows only the serial flag, so two objects that differ only in ethernet or
        // scan capability get the same text, for example the type name followed by " true".
        return getString("_UI_CommunicationCapability_type")
                + " "
                + communicationCapability.isSerialCapable();
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to
     * update any cached children and by creating a viewer notification, which
     * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        // IDs 0 to 2 are taken to be the three capability flags; a change to any of them refreshes
        // the label only, because getText reads the serial flag and the other two need no content
        // update.
        switch (notification
                .getFeatureID(CommunicationCapability.class)) {
        case 0:
        case 1:
        case 2:
            fireNotifyChanged(new ViewerNotification(notification,
                    notification.getNotifier(), false, true));
            return;
        default:
            // Features outside 0 to 2 go to the superclass handling.
            super.notifyChanged(notification);
            return;
        }
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
     * describing the children that can be created under this object. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    protected void collectNewChildDescriptors(
            Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    public ResourceLocator getResourceLocator() {
        // Strings and icons here come from the shared motion edit plugin, which must contain the
        // _UI_CommunicationCapability keys used above.
        return MotionEditPlugin.INSTANCE;
    }

}
