/*
 * Hands out one item provider per class of the EtherNet/IP model, each made on first request and
 * then returned for every object of that class. As a composeable factory it can sit inside a
 * composed factory: the root is found by following the parent chain, and change notifications go
 * to this factory's own listeners and then up to the parent. Adapters are looked up and created
 * under the factory itself rather than the requested interface, so one provider covers all the
 * supported interfaces of a notifier. dispose releases only the providers that were actually made.
 */
package com.dravera.pas.ethip.model.provider;

import com.dravera.pas.ethip.model.util.EthipAdapterFactory;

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
 * The factory of the item providers of the EtherNet/IP model. The model's adapter switch falls
 * back from a class to its supertypes, so both kinds of assembly get the assembly's provider.
 */
public class EthipItemProviderAdapterFactory extends EthipAdapterFactory
		implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * The composed factory this one was placed in, or null while it stands alone; it decides the
	 * root and receives every forwarded notification.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds the listeners of this factory; the listener methods and fireNotifyChanged delegate to
	 * it.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * The item provider interfaces this factory answers for, besides the model types the base
	 * factory accepts.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * Each provider field stays null until its create method first runs, and the same instance is
	 * then handed out for all objects of that class.
	 */
	protected EthipConfigurationItemProvider ethipConfigurationItemProvider;

	protected EthipAssemblyItemProvider ethipAssemblyItemProvider;

	protected EthipIOPointItemProvider ethipIOPointItemProvider;

	protected EthipIMVariableItemProvider ethipIMVariableItemProvider;

	protected EthipIMVariableExtensionItemProvider ethipIMVariableExtensionItemProvider;

	/**
	 * Filled once here and never changed afterwards, so isFactoryForType accepts exactly these
	 * five interfaces plus the base factory's types.
	 */
	public EthipItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createEthipConfigurationAdapter() {
		// Lazy creation: the null check lets many configurations share a single provider, which
		// gets this factory so it can reach the root and fire notifications.
		if (ethipConfigurationItemProvider == null) {
			ethipConfigurationItemProvider = new EthipConfigurationItemProvider(this);
		}
		return ethipConfigurationItemProvider;
	}

	@Override
	public Adapter createEthipAssemblyAdapter() {
		if (ethipAssemblyItemProvider == null) {
			ethipAssemblyItemProvider = new EthipAssemblyItemProvider(this);
		}
		return ethipAssemblyItemProvider;
	}

	@Override
	public Adapter createEthipIOPointAdapter() {
		if (ethipIOPointItemProvider == null) {
			ethipIOPointItemProvider = new EthipIOPointItemProvider(this);
		}
		return ethipIOPointItemProvider;
	}

	@Override
	public Adapter createEthipIMVariableAdapter() {
		if (ethipIMVariableItemProvider == null) {
			ethipIMVariableItemProvider = new EthipIMVariableItemProvider(this);
		}
		return ethipIMVariableItemProvider;
	}

	@Override
	public Adapter createEthipIMVariableExtensionAdapter() {
		if (ethipIMVariableExtensionItemProvider == null) {
			ethipIMVariableExtensionItemProvider = new EthipIMVariableExtensionItemProvider(this);
		}
		return ethipIMVariableExtensionItemProvider;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Climbs the parents: alone this factory is its own root; inside a composed factory the
		// outermost factory is returned.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		// The base test covers the model package, so both a model object's package and a provider
		// interface count as supported types.
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// Passes the factory as the type instead of the requested interface, so a notifier keeps
		// one adapter for this factory whichever interface is asked for, rather than one per
		// interface.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		// An unsupported type gives null without creating anything.
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// When the type is a class, the adapter is returned only if it implements it; a
			// non-class type key takes the adapter as it is.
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
		// Local listeners hear first; the notification then goes up so listeners of the whole
		// composed factory see it too.
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		// The null checks skip providers never requested, since those were never made.
		if (ethipConfigurationItemProvider != null) ethipConfigurationItemProvider.dispose();
		if (ethipAssemblyItemProvider != null) ethipAssemblyItemProvider.dispose();
		if (ethipIOPointItemProvider != null) ethipIOPointItemProvider.dispose();
		if (ethipIMVariableItemProvider != null) ethipIMVariableItemProvider.dispose();
		if (ethipIMVariableExtensionItemProvider != null) ethipIMVariableExtensionItemProvider.dispose();
	}

}
