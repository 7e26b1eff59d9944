package com.dravera.pas.motion.common.interfacedevice.provider;

import com.dravera.pas.motion.common.interfacedevice.InterfaceDevice;
import com.dravera.pas.motion.common.interfacedevice.InterfacedevicePackage;
import com.dravera.pas.motion.common.model.CommMode;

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
 * {@link com.dravera.pas.motion.common.interfacedevice.InterfaceDevice} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 */
public class InterfaceDeviceItemProvider extends ItemProviderAdapter implements
        IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * This constructs an instance from a factory. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    public InterfaceDeviceItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Descriptors are built once and cached in the inherited list, so the object passed on the
        // first call decides them for every later call on this shared provider.
        if (itemPropertyDescriptors == null) {
            // The super call creates the empty list that addCommModePropertyDescriptor appends to;
            // calling the add method before it would hit a null list.
            super.getPropertyDescriptors(object);

            addCommModePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Comm Mode feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    protected void addCommModePropertyDescriptor(Object object) {
        // The root adapter factory is passed so that values shown in the property sheet are
        // adapted by the whole composed factory chain, not only this one; the cast assumes the
        // owning factory is composeable, and a plain AdapterFactory would throw ClassCastException
        // here.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_InterfaceDevice_commMode_feature"), getString(
                        "_UI_PropertyDescriptor_description",
                        "_UI_InterfaceDevice_commMode_feature",
                        "_UI_InterfaceDevice_type"),
                InterfacedevicePackage.Literals.INTERFACE_DEVICE__COMM_MODE,
                true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null, null));
    }

    /**
     * This returns the InterfaceDevice icon. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getResourceLocator().getImage(
                "full/obj16/InterfaceDevice"));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     */
    @Override
    public String getText(Object object) {
        CommMode labelValue = ((InterfaceDevice) object).getCommMode();
        String label = labelValue == null ? null : labelValue.toString();
        // An unset or empty comm mode gives just the type name; otherwise the mode's toString is
        // appended after a space, so a mode printing as "X" yields the type name, a space and "X".
        return label == null || label.length() == 0 ? getString("_UI_InterfaceDevice_type")
                : getString("_UI_InterfaceDevice_type") + " " + label;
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

        // Feature ID 0 is treated as the comm mode feature, the only one this provider describes;
        // it refreshes the label without refreshing the content (false, true).
        switch (notification.getFeatureID(InterfaceDevice.class)) {
        case 0:
            fireNotifyChanged(new ViewerNotification(notification,
                    notification.getNotifier(), false, true));
            return;
        default:
            // Any other feature is passed to the superclass, so changes there do not refresh this
            // item's label.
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
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    public ResourceLocator getResourceLocator() {
        // Icons and strings for this type come from the interface device edit plugin, unlike the
        // other providers in the model package.
        return InterfaceDeviceEditPlugin.INSTANCE;
    }

}
