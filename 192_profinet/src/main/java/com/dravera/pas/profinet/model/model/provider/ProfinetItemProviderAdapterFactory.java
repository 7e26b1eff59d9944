/*
 * Creates and caches one item provider per PROFINET class and serves them through EMF's adapter
 * mechanism, alone or inside a composed factory. adapt checks the requested type against the
 * supported provider interfaces, and the inherited switch picks the provider for the object's
 * class. Change notifications go to this factory's listeners and then to the parent factory.
 * dispose releases the providers created so far.
 */
package com.dravera.pas.profinet.model.model.provider;

import com.dravera.pas.profinet.model.model.util.ProfinetAdapterFactory;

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
 * The factory of the item providers of the PROFINET model. The model's adapter switch falls back
 * from a class to its supertypes, so an I/O point gets the IM variable's provider.
 */
public class ProfinetItemProviderAdapterFactory extends ProfinetAdapterFactory
		implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Set by a composed factory. While it is null, this factory is its own root and notifications
	 * stop here.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds the listeners added to this factory; fireNotifyChanged relays every notification to
	 * them.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * The provider interfaces this factory answers for, filled in the constructor. Requests for
	 * other types are refused unless the superclass accepts them.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * Created on first request and then shared by every configuration object adapted through this
	 * factory.
	 */
	protected ProfinetConfigurationItemProvider profinetConfigurationItemProvider;

	protected ProfinetModuleCCAItemProvider profinetModuleCCAItemProvider;

	protected ProfinetIMVariableItemProvider profinetIMVariableItemProvider;

	public ProfinetItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createProfinetConfigurationAdapter() {
		// The first call creates the provider and later calls return the same instance.
		if (profinetConfigurationItemProvider == null) {
			profinetConfigurationItemProvider = new ProfinetConfigurationItemProvider(this);
		}
		return profinetConfigurationItemProvider;
	}

	@Override
	public Adapter createProfinetModuleCCAAdapter() {
		if (profinetModuleCCAItemProvider == null) {
			profinetModuleCCAItemProvider = new ProfinetModuleCCAItemProvider(this);
		}
		return profinetModuleCCAItemProvider;
	}

	@Override
	public Adapter createProfinetIMVariableAdapter() {
		if (profinetIMVariableItemProvider == null) {
			profinetIMVariableItemProvider = new ProfinetIMVariableItemProvider(this);
		}
		return profinetIMVariableItemProvider;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Follows the parent chain to the outermost composed factory, so adapter lookups made from
		// the providers start there.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// The adapter is keyed by this factory rather than by the requested interface, so at most
		// one adapter from this factory is attached to each notifier.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		// Example: a request for IItemLabelProvider passes the list check, and the adapter is
		// returned only if it implements that interface, otherwise null. A type that is not a
		// Class, such as the package, skips the instance check.
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || (((Class<?>)type).isInstance(adapter))) {
				return adapter;
			}
		}
		return null;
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
		// Local listeners hear of the change before the parent, so the event travels outward to
		// the root.
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		// Only providers created so far are disposed; those never requested are still null and are
		// skipped.
		if (profinetConfigurationItemProvider != null) profinetConfigurationItemProvider.dispose();
		if (profinetModuleCCAItemProvider != null) profinetModuleCCAItemProvider.dispose();
		if (profinetIMVariableItemProvider != null) profinetIMVariableItemProvider.dispose();
	}

}
