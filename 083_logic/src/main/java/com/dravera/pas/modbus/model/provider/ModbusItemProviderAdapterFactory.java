/*
 * Creates and hands out the item providers for Modbus objects. A configuration gets its own
 * provider, and every other Modbus object shares a single general provider; each is created on
 * first demand and reused for all targets. Adaptation is limited to objects whose class belongs to
 * the Modbus package and to the five listed provider interfaces. Change notifications go to this
 * factory's listeners and then up to the parent composed factory, if one is set.
 */
package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.modbus.model.ModbusPackage;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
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
 * The factory of the item providers of the Modbus model: the configuration's provider (the Modbus
 * entry of a device, with its connections as children) and one provider for the connections,
 * server table, server ranges and data accesses.
 */
public class ModbusItemProviderAdapterFactory extends AdapterFactoryImpl
		implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Set by a composed factory that includes this one; it stays null when the factory is used on
	 * its own.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds this factory's own listeners, which fireNotifyChanged reaches before the parent's.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Filled in the constructor with the interfaces this factory's providers implement, and
	 * consulted by isFactoryForType.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * A single instance serves all configurations; it is created lazily in createAdapter and
	 * released in dispose.
	 */
	protected ModbusConfigurationItemProvider modbusConfigurationItemProvider;

	protected ModbusItemProvider modbusItemProvider;

	public ModbusItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	protected Adapter createAdapter(Notifier target) {
		// Only configurations are sorted out here; every other notifier, whatever its class, gets
		// the shared general provider. The adapt filter is what keeps this limited to Modbus
		// objects.
		if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(target)) {
			if (modbusConfigurationItemProvider == null) {
				modbusConfigurationItemProvider = new ModbusConfigurationItemProvider(this);
			}
			return modbusConfigurationItemProvider;
		}
		if (modbusItemProvider == null) {
			modbusItemProvider = new ModbusItemProvider(this);
		}
		return modbusItemProvider;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		// The factory accepts the Modbus package itself, any supported interface, or any EObject
		// whose class lives in the Modbus package.
		if (type == ModbusPackage.eINSTANCE || supportedTypes.contains(type)) {
			return true;
		}
		return type instanceof EObject && ((EObject) type).eClass().getEPackage() == ModbusPackage.eINSTANCE;
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// The factory itself is passed as the type, so adapters are created and found under this
		// factory rather than under the requested interface.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type) && object instanceof EObject
				&& ((EObject) object).eClass().getEPackage() == ModbusPackage.eINSTANCE) {
			Object adapter = super.adapt(object, type);
			// When a Class was asked for, an adapter that does not implement it is discarded and
			// null is returned, so a composed parent can try another factory.
			if (!(type instanceof Class<?>) || (((Class<?>) type).isInstance(adapter))) {
				return adapter;
			}
		}
		return null;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up the chain of parents, so all factories composed together report the same root.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	@Override
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	@Override
	public void fireNotifyChanged(Notification notification) {
		// This factory's own listeners are told first, then the change is passed to the parent,
		// which reaches the listeners of the whole composition.
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		// The providers stay referenced after disposal, so a later createAdapter would reuse the
		// disposed instances rather than build new ones.
		if (modbusConfigurationItemProvider != null) modbusConfigurationItemProvider.dispose();
		if (modbusItemProvider != null) modbusItemProvider.dispose();
	}

}
