// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.PDModule;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigAdapterFactory;
import java.util.ArrayList;
import java.util.Collection;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * Makes the item providers of the hardware configuration model (one per class) and hands on
 * their change notifications.
 */
public class HwconfigItemProviderAdapterFactory extends HwconfigAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * The composed factory this one is registered in, or null when standalone. It is set from
	 * outside through setParentAdapterFactory and read by getRootAdapterFactory and
	 * fireNotifyChanged.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds the listeners registered on this factory. Item providers fire through this factory,
	 * and each notification reaches these listeners before being passed to the parent.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * The item provider interfaces this factory answers for. isFactoryForType checks them before
	 * falling back on the inherited type check.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * Registers the five interfaces that every item provider made by this factory implements, so
	 * adapt requests for any of them are accepted.
	 */
	public HwconfigItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	/**
	 * At most one HardwareDevice item provider exists per factory. It is created on first request
	 * and shared by every HardwareDevice object this factory adapts.
	 */
	protected HardwareDeviceItemProvider hardwareDeviceItemProvider;

	/**
	 * Called by the inherited factory when an adapter for a HardwareDevice is needed. The provider
	 * is created lazily and the same instance is returned every time; the other create methods
	 * below follow the same pattern for their types.
	 */
	@Override
	public Adapter createHardwareDeviceAdapter() {
		if (hardwareDeviceItemProvider == null) {
			// Passing this factory makes it the provider's adapterFactory, which the descriptor
			// methods cast to ComposeableAdapterFactory.
			hardwareDeviceItemProvider = new HardwareDeviceItemProvider(this);
		}
		return hardwareDeviceItemProvider;
	}

	protected ModuleContainerItemProvider moduleContainerItemProvider;

	@Override
	public Adapter createModuleContainerAdapter() {
		if (moduleContainerItemProvider == null) {
			moduleContainerItemProvider = new ModuleContainerItemProvider(this);
		}
		return moduleContainerItemProvider;
	}

	protected ModuleMetaDataItemProvider moduleMetaDataItemProvider;

	@Override
	public Adapter createModuleMetaDataAdapter() {
		if (moduleMetaDataItemProvider == null) {
			moduleMetaDataItemProvider = new ModuleMetaDataItemProvider(this);
		}
		return moduleMetaDataItemProvider;
	}

	protected DimensionItemProvider dimensionItemProvider;

	@Override
	public Adapter createDimensionAdapter() {
		if (dimensionItemProvider == null) {
			dimensionItemProvider = new DimensionItemProvider(this);
		}
		return dimensionItemProvider;
	}

	/**
	 * Shared BaseModule provider, created on first request.
	 */
	protected BaseModuleItemProvider baseModuleItemProvider;

	@Override
	public Adapter createBaseModuleAdapter() {
		if (baseModuleItemProvider == null) {
			baseModuleItemProvider = new BaseModuleItemProvider(this);
		}
		return baseModuleItemProvider;
	}

	/**
	 * Shared HeadModule provider, created lazily like the others.
	 */
	protected HeadModuleItemProvider headModuleItemProvider;

	@Override
	public Adapter createHeadModuleAdapter() {
		if (headModuleItemProvider == null) {
			headModuleItemProvider = new HeadModuleItemProvider(this);
		}
		return headModuleItemProvider;
	}

	protected IOModuleItemProvider iOModuleItemProvider;

	@Override
	public Adapter createIOModuleAdapter() {
		if (iOModuleItemProvider == null) {
			iOModuleItemProvider = new IOModuleItemProvider(this);
		}
		return iOModuleItemProvider;
	}

	protected PDModuleItemProvider pDModuleItemProvider;

	@Override
	public Adapter createPDModuleAdapter() {
		if (pDModuleItemProvider == null) {
			pDModuleItemProvider = new PDModuleItemProvider(this);
		}
		return pDModuleItemProvider;
	}

	protected BSWPowerModuleItemProvider bSWPowerModuleItemProvider;

	@Override
	public Adapter createBSWPowerModuleAdapter() {
		if (bSWPowerModuleItemProvider == null) {
			bSWPowerModuleItemProvider = new BSWPowerModuleItemProvider(this);
		}
		return bSWPowerModuleItemProvider;
	}

	protected BaseExtensionModuleItemProvider baseExtensionModuleItemProvider;

	@Override
	public Adapter createBaseExtensionModuleAdapter() {
		if (baseExtensionModuleItemProvider == null) {
			baseExtensionModuleItemProvider = new BaseExtensionModuleItemProvider(this);
		}
		return baseExtensionModuleItemProvider;
	}

	protected RemoteExtensionModuleItemProvider remoteExtensionModuleItemProvider;

	@Override
	public Adapter createRemoteExtensionModuleAdapter() {
		if (remoteExtensionModuleItemProvider == null) {
			remoteExtensionModuleItemProvider = new RemoteExtensionModuleItemProvider(this);
		}
		return remoteExtensionModuleItemProvider;
	}

	protected InputItemProvider inputItemProvider;

	@Override
	public Adapter createInputAdapter() {
		if (inputItemProvider == null) {
			inputItemProvider = new InputItemProvider(this);
		}
		return inputItemProvider;
	}

	protected OutputItemProvider outputItemProvider;

	@Override
	public Adapter createOutputAdapter() {
		if (outputItemProvider == null) {
			outputItemProvider = new OutputItemProvider(this);
		}
		return outputItemProvider;
	}

	/**
	 * Shared Communication provider, created lazily like the others.
	 */
	protected CommunicationItemProvider communicationItemProvider;

	@Override
	public Adapter createCommunicationAdapter() {
		if (communicationItemProvider == null) {
			communicationItemProvider = new CommunicationItemProvider(this);
		}
		return communicationItemProvider;
	}

	/**
	 * Shared provider for HwconfigIMVariable objects, including nested ones.
	 */
	protected HwconfigIMVariableItemProvider hwconfigIMVariableItemProvider;

	@Override
	public Adapter createHwconfigIMVariableAdapter() {
		if (hwconfigIMVariableItemProvider == null) {
			hwconfigIMVariableItemProvider = new HwconfigIMVariableItemProvider(this);
		}
		return hwconfigIMVariableItemProvider;
	}

	protected StructureItemProvider structureItemProvider;

	@Override
	public Adapter createStructureAdapter() {
		if (structureItemProvider == null) {
			structureItemProvider = new StructureItemProvider(this);
		}
		return structureItemProvider;
	}

	protected ProcessImageItemProvider processImageItemProvider;

	@Override
	public Adapter createProcessImageAdapter() {
		if (processImageItemProvider == null) {
			processImageItemProvider = new ProcessImageItemProvider(this);
		}
		return processImageItemProvider;
	}

	/**
	 * Walks up the parent chain to the outermost composed factory, or returns this factory when it
	 * has no parent. Property descriptors use the result so that values of any model type are
	 * adapted by whichever registered factory supports it.
	 */
	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	/**
	 * Called when this factory is added to a composed factory. Until then, notifications stay with
	 * local listeners and the root is this factory.
	 */
	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	/**
	 * True for the five provider interfaces listed in supportedTypes, or for any type the
	 * inherited factory accepts.
	 */
	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	/**
	 * Always passes this factory as the type. Adapters on a notifier are therefore found and
	 * attached per factory, so one provider serves a notifier whichever interface was asked for.
	 */
	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		return super.adapt(notifier, this);
	}

	/**
	 * Adapts only when this factory supports the type. When the type is a Class, the adapter is
	 * returned only if it implements that class; otherwise null comes back and a composed parent
	 * can try another factory. A non-Class type that passes isFactoryForType returns the adapter
	 * unchecked.
	 */
	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || (((Class<?>) type).isInstance(adapter))) {
				return adapter;
			}
		}
		return null;
	}

	/**
	 * Listeners added here receive every notification fired through this factory by its item
	 * providers.
	 */
	@Override
	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	@Override
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	/**
	 * Local listeners are notified first, then the same notification is forwarded to the parent,
	 * which passes it on to its own listeners. With no parent, only local listeners see it.
	 */
	@Override
	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	/**
	 * Disposes only the providers actually created. A null field means that type was never
	 * adapted, so nothing was attached for it. The factory itself keeps its fields, and a later
	 * create call returns the disposed instance.
	 */
	@Override
	public void dispose() {
		if (hardwareDeviceItemProvider != null) {
			hardwareDeviceItemProvider.dispose();
		}
		if (moduleContainerItemProvider != null) {
			moduleContainerItemProvider.dispose();
		}
		if (moduleMetaDataItemProvider != null) {
			moduleMetaDataItemProvider.dispose();
		}
		if (dimensionItemProvider != null) {
			dimensionItemProvider.dispose();
		}
		if (baseModuleItemProvider != null) {
			baseModuleItemProvider.dispose();
		}
		if (headModuleItemProvider != null) {
			headModuleItemProvider.dispose();
		}
		if (iOModuleItemProvider != null) {
			iOModuleItemProvider.dispose();
		}
		if (pDModuleItemProvider != null) {
			pDModuleItemProvider.dispose();
		}
		if (bSWPowerModuleItemProvider != null) {
			bSWPowerModuleItemProvider.dispose();
		}
		if (baseExtensionModuleItemProvider != null) {
			baseExtensionModuleItemProvider.dispose();
		}
		if (remoteExtensionModuleItemProvider != null) {
			remoteExtensionModuleItemProvider.dispose();
		}
		if (inputItemProvider != null) {
			inputItemProvider.dispose();
		}
		if (outputItemProvider != null) {
			outputItemProvider.dispose();
		}
		if (communicationItemProvider != null) {
			communicationItemProvider.dispose();
		}
		if (hwconfigIMVariableItemProvider != null) {
			hwconfigIMVariableItemProvider.dispose();
		}
		if (structureItemProvider != null) {
			structureItemProvider.dispose();
		}
		if (processImageItemProvider != null) {
			processImageItemProvider.dispose();
		}
	}
}
