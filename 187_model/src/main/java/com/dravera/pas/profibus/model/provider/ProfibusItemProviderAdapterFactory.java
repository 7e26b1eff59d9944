/*
 * Hands out the item providers that give PROFIBUS model objects their labels, tree children and
 * properties in editors. The inherited adapter switch calls one create method per model class, and
 * each method builds its provider on first use, then returns that same instance for every object
 * of the class. The adapt methods filter requests to the five supported provider interfaces.
 * Notifications raised by the providers go through fireNotifyChanged to local listeners and then
 * to the composed parent, and dispose releases only the providers already made.
 */
package com.dravera.pas.profibus.model.provider;

import com.dravera.pas.profibus.model.util.ProfibusAdapterFactory;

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
 * The factory of the item providers of the PROFIBUS model. The model's adapter switch falls back
 * from a class to its supertypes, so inputs, outputs and IO points get the variable's provider
 * and a failsafe module gets the module's.
 */
public class ProfibusItemProviderAdapterFactory extends ProfibusAdapterFactory
		implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Null while the factory stands alone; set when a composed factory adopts it, which redirects
	 * getRootAdapterFactory and forwards notifications upward.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Checked by isFactoryForType together with the inherited check.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	protected ProfibusConfigurationItemProvider profibusConfigurationItemProvider;

	protected ProfibusModuleItemProvider profibusModuleItemProvider;

	protected ProfibusIMVariableItemProvider profibusIMVariableItemProvider;

	protected ProfibusIMVariableExtensionItemProvider profibusIMVariableExtensionItemProvider;

	public ProfibusItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createProfibusConfigurationAdapter() {
		if (profibusConfigurationItemProvider == null) {
			profibusConfigurationItemProvider = new ProfibusConfigurationItemProvider(this);
		}
		return profibusConfigurationItemProvider;
	}

	@Override
	public Adapter createProfibusModuleAdapter() {
		if (profibusModuleItemProvider == null) {
			profibusModuleItemProvider = new ProfibusModuleItemProvider(this);
		}
		return profibusModuleItemProvider;
	}

	@Override
	public Adapter createProfibusIMVariableAdapter() {
		if (profibusIMVariableItemProvider == null) {
			profibusIMVariableItemProvider = new ProfibusIMVariableItemProvider(this);
		}
		return profibusIMVariableItemProvider;
	}

	@Override
	public Adapter createProfibusIMVariableExtensionAdapter() {
		if (profibusIMVariableExtensionItemProvider == null) {
			profibusIMVariableExtensionItemProvider = new ProfibusIMVariableExtensionItemProvider(this);
		}
		return profibusIMVariableExtensionItemProvider;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up through the parents so that providers in a composed tree ask the topmost
		// factory for child adapters; a standalone factory is its own root.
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
		// Passes the factory itself as the type key, so an object gets one provider from this
		// factory whatever interface was asked for. A second call then finds the attached adapter
		// instead of adding another.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A Class request, such as ITreeItemContentProvider, is answered only if the returned
			// provider implements it. A key that is not a Class passes through unchecked, and any
			// other case yields null.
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
		// Local listeners hear the change first, then the parent, so viewers bound to the composed
		// factory refresh too.
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		// Null checks skip providers that were never requested, since none was built for them.
		if (profibusConfigurationItemProvider != null) profibusConfigurationItemProvider.dispose();
		if (profibusModuleItemProvider != null) profibusModuleItemProvider.dispose();
		if (profibusIMVariableItemProvider != null) profibusIMVariableItemProvider.dispose();
		if (profibusIMVariableExtensionItemProvider != null) profibusIMVariableExtensionItemProvider.dispose();
	}

}
