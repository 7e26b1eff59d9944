package com.dravera.pas.tracing.model.provider;

import com.dravera.pas.tracing.model.util.TRModelAdapterFactory;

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
 * This is the factory that is used to provide the interfaces needed to support Viewers of the
 * tracing model: the item providers of the root container, the trace rules, their conditions and
 * the other tracing objects.
 * @generated
 */
public class TRModelItemProviderAdapterFactory extends TRModelAdapterFactory
		implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	protected ComposedAdapterFactory parentAdapterFactory;

	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	protected TRRootContainerItemProvider trRootContainerItemProvider;

	protected TraceRuleItemProvider traceRuleItemProvider;

	protected TRConditionItemProvider trConditionItemProvider;

	protected TRObjectItemProvider trObjectItemProvider;

	public TRModelItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createTRRootContainerAdapter() {
		if (trRootContainerItemProvider == null) {
			trRootContainerItemProvider = new TRRootContainerItemProvider(this);
		}
		return trRootContainerItemProvider;
	}

	@Override
	public Adapter createTraceRuleAdapter() {
		if (traceRuleItemProvider == null) {
			traceRuleItemProvider = new TraceRuleItemProvider(this);
		}
		return traceRuleItemProvider;
	}

	@Override
	public Adapter createTRConditionAdapter() {
		if (trConditionItemProvider == null) {
			trConditionItemProvider = new TRConditionItemProvider(this);
		}
		return trConditionItemProvider;
	}

	@Override
	public Adapter createTRObjectAdapter() {
		if (trObjectItemProvider == null) {
			trObjectItemProvider = new TRObjectItemProvider(this);
		}
		return trObjectItemProvider;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		return super.adapt(notifier, this);
	}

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

	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
		if (trRootContainerItemProvider != null) trRootContainerItemProvider.dispose();
		if (traceRuleItemProvider != null) traceRuleItemProvider.dispose();
		if (trConditionItemProvider != null) trConditionItemProvider.dispose();
		if (trObjectItemProvider != null) trObjectItemProvider.dispose();
	}
}
