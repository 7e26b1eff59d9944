package com.dravera.pas.platform.automatedtestsuite.provider;

import com.dravera.pas.platform.automatedtestsuite.util.AutomatedtestsuiteAdapterFactory;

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
 * This is the factory that is used to provide the interfaces needed to support Viewers.
 * Change notifications are forwarded to listeners through {@link #fireNotifyChanged fireNotifyChanged}.
 * The adapters also support Eclipse property sheets.
 * Note that most of the adapters are shared among multiple instances.
 */
public class AutomatedtestsuiteItemProviderAdapterFactory extends AutomatedtestsuiteAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {
	/**
	 * This keeps track of the root adapter factory that delegates to this adapter factory.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * This is used to implement {@link org.eclipse.emf.edit.provider.IChangeNotifier}.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * This keeps track of all the supported types checked by {@link #isFactoryForType isFactoryForType}.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * This keeps track of the one adapter used for all Application instances.
	 */
	protected ApplicationItemProvider applicationItemProvider;

	/**
	 * This keeps track of the one adapter used for all AspectMapping instances.
	 */
	protected AspectMappingItemProvider aspectMappingItemProvider;

	/**
	 * This keeps track of the one adapter used for all TextFormat instances.
	 */
	protected TextFormatItemProvider textFormatItemProvider;

	/**
	 * This keeps track of the one adapter used for all Component instances.
	 */
	protected ComponentItemProvider componentItemProvider;

	/**
	 * This keeps track of the one adapter used for all Deployment instances.
	 */
	protected DeploymentItemProvider deploymentItemProvider;

	/**
	 * This keeps track of the one adapter used for all Device instances.
	 */
	protected DeviceItemProvider deviceItemProvider;

	/**
	 * This keeps track of the one adapter used for all DocumentRoot instances.
	 */
	protected DocumentRootItemProvider documentRootItemProvider;

	/**
	 * This keeps track of the one adapter used for all ExDefn instances.
	 */
	protected ExDefnItemProvider exDefnItemProvider;

	/**
	 * This keeps track of the one adapter used for all IOMapping instances.
	 */
	protected IOMappingItemProvider ioMappingItemProvider;

	/**
	 * This keeps track of the one adapter used for all Mapping instances.
	 */
	protected MappingItemProvider mappingItemProvider;

	/**
	 * This keeps track of the one adapter used for all Module instances.
	 */
	protected ModuleItemProvider moduleItemProvider;

	/**
	 * This keeps track of the one adapter used for all Network instances.
	 */
	protected NetworkItemProvider networkItemProvider;

	/**
	 * This keeps track of the one adapter used for all BlockFormat instances.
	 */
	protected BlockFormatItemProvider blockFormatItemProvider;

	/**
	 * This keeps track of the one adapter used for all POU instances.
	 */
	protected POUItemProvider pouItemProvider;

	/**
	 * This keeps track of the one adapter used for all Project instances.
	 */
	protected ProjectItemProvider projectItemProvider;

	/**
	 * This keeps track of the one adapter used for all ResMapping instances.
	 */
	protected ResMappingItemProvider resMappingItemProvider;

	/**
	 * This keeps track of the one adapter used for all var_section instances.
	 */
	protected var_sectionItemProvider var_sectionItemProvider;

	/**
	 * This keeps track of the one adapter used for all code_Section instances.
	 */
	protected code_SectionItemProvider code_SectionItemProvider;

	/**
	 * This keeps track of the one adapter used for all ControlAspect instances.
	 */
	protected ControlAspectItemProvider controlAspectItemProvider;

	/**
	 * This creates an adapter factory and registers the item provider interfaces it supports.
	 */
	public AutomatedtestsuiteItemProviderAdapterFactory() {
		// These five interfaces are what isFactoryForType accepts beyond the base factory's own
		// checks. A viewer asking for any other interface gets null from adapt(Object, Object).
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	/**
	 * This returns the adapter used to provide the item provider for Application.
	 */
	public Adapter createApplicationAdapter() {
		// The provider is created lazily and then reused, so one stateless provider serves every
		// Application instance. Per-object state therefore must not be kept in the provider.
		if (applicationItemProvider == null) {
			applicationItemProvider = new ApplicationItemProvider(this);
		}

		return applicationItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for AspectMapping.
	 */
	public Adapter createAspectMappingAdapter() {
		// Created on first request and then shared by all AspectMapping objects.
		if (aspectMappingItemProvider == null) {
			aspectMappingItemProvider = new AspectMappingItemProvider(this);
		}

		return aspectMappingItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for TextFormat.
	 */
	public Adapter createTextFormatAdapter() {
		// Created on first request and then shared by all TextFormat objects.
		if (textFormatItemProvider == null) {
			textFormatItemProvider = new TextFormatItemProvider(this);
		}

		return textFormatItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for Component.
	 */
	public Adapter createComponentAdapter() {
		// Created on first request and then shared by all Component objects.
		if (componentItemProvider == null) {
			componentItemProvider = new ComponentItemProvider(this);
		}

		return componentItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for Deployment.
	 */
	public Adapter createDeploymentAdapter() {
		// Created on first request and then shared by all Deployment objects.
		if (deploymentItemProvider == null) {
			deploymentItemProvider = new DeploymentItemProvider(this);
		}

		return deploymentItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for Device.
	 */
	public Adapter createDeviceAdapter() {
		// Created on first request and then shared by all Device objects.
		if (deviceItemProvider == null) {
			deviceItemProvider = new DeviceItemProvider(this);
		}

		return deviceItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for DocumentRoot.
	 */
	public Adapter createDocumentRootAdapter() {
		// Created on first request and then shared by all DocumentRoot objects.
		if (documentRootItemProvider == null) {
			documentRootItemProvider = new DocumentRootItemProvider(this);
		}

		return documentRootItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for ExDefn.
	 */
	public Adapter createExDefnAdapter() {
		// Created on first request and then shared by all ExDefn objects.
		if (exDefnItemProvider == null) {
			exDefnItemProvider = new ExDefnItemProvider(this);
		}

		return exDefnItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for IOMapping.
	 */
	public Adapter createIOMappingAdapter() {
		// Created on first request and then shared by all IOMapping objects.
		if (ioMappingItemProvider == null) {
			ioMappingItemProvider = new IOMappingItemProvider(this);
		}

		return ioMappingItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for Mapping.
	 */
	public Adapter createMappingAdapter() {
		// Created on first request and then shared by all Mapping objects.
		if (mappingItemProvider == null) {
			mappingItemProvider = new MappingItemProvider(this);
		}

		return mappingItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for Module.
	 */
	public Adapter createModuleAdapter() {
		// Created on first request and then shared by all Module objects.
		if (moduleItemProvider == null) {
			moduleItemProvider = new ModuleItemProvider(this);
		}

		return moduleItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for Network.
	 */
	public Adapter createNetworkAdapter() {
		// Created on first request and then shared by all Network objects.
		if (networkItemProvider == null) {
			networkItemProvider = new NetworkItemProvider(this);
		}

		return networkItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for BlockFormat.
	 */
	public Adapter createBlockFormatAdapter() {
		// Created on first request and then shared by all BlockFormat objects.
		if (blockFormatItemProvider == null) {
			blockFormatItemProvider = new BlockFormatItemProvider(this);
		}

		return blockFormatItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for POU.
	 */
	public Adapter createPOUAdapter() {
		// Created on first request and then shared by all POU objects.
		if (pouItemProvider == null) {
			pouItemProvider = new POUItemProvider(this);
		}

		return pouItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for Project.
	 */
	public Adapter createProjectAdapter() {
		// Created on first request and then shared by all Project objects.
		if (projectItemProvider == null) {
			projectItemProvider = new ProjectItemProvider(this);
		}

		return projectItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for ResMapping.
	 */
	public Adapter createResMappingAdapter() {
		// Created on first request and then shared by all ResMapping objects.
		if (resMappingItemProvider == null) {
			resMappingItemProvider = new ResMappingItemProvider(this);
		}

		return resMappingItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for var_section.
	 */
	public Adapter createvar_sectionAdapter() {
		// Created on first request and then shared by all var_section objects.
		if (var_sectionItemProvider == null) {
			var_sectionItemProvider = new var_sectionItemProvider(this);
		}

		return var_sectionItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for code_Section.
	 */
	public Adapter createcode_SectionAdapter() {
		// Created on first request and then shared by all code_Section objects.
		if (code_SectionItemProvider == null) {
			code_SectionItemProvider = new code_SectionItemProvider(this);
		}

		return code_SectionItemProvider;
	}

	/**
	 * This returns the adapter used to provide the item provider for ControlAspect.
	 */
	public Adapter createControlAspectAdapter() {
		// Created on first request and then shared by all ControlAspect objects.
		if (controlAspectItemProvider == null) {
			controlAspectItemProvider = new ControlAspectItemProvider(this);
		}

		return controlAspectItemProvider;
	}

	/**
	 * This returns the root adapter factory that contains this factory.
	 */
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// This walks up the chain of parents, so a factory nested two levels deep returns the
		// outermost composed factory. With no parent this factory is its own root.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	/**
	 * This sets the composed adapter factory that contains this factory.
	 */
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		// A null argument detaches this factory, after which it is its own root and change events
		// stop reaching any parent.
		this.parentAdapterFactory = parentAdapterFactory;
	}

	public boolean isFactoryForType(Object type) {
		// The supported types are the five item provider interfaces registered in the constructor
		// plus whatever the generated base factory accepts, for example its model package.
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	/**
	 * This implementation substitutes the factory itself as the key for the adapter.
	 */
	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// The requested type is replaced by this factory, so each notifier gets one adapter from
		// this factory, keyed by the factory, whichever provider interface was asked for. The
		// interface check happens in adapt(Object, Object).
		return super.adapt(notifier, this);
	}

	/**
	 * Returns the adapter only if it implements the requested type, otherwise null.
	 */
	public Object adapt(Object object, Object type) {
		// An unsupported type returns null without calling super.adapt, so no adapter is created
		// or attached for it.
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A non-Class type such as a String key is not checked here, so the adapter is
			// returned as is. A Class type must be implemented by the adapter, otherwise null is
			// returned even though super.adapt may already have attached it.
			if (!(type instanceof Class<?>) || (((Class<?>)type).isInstance(adapter))) {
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

	/**
	 * Notifies the own listeners and then the parent factory, if any.
	 */
	public void fireNotifyChanged(Notification notification) {
		// Own listeners are told first, then the event is passed to the parent, so a listener on
		// the composed root sees changes from every child factory. Calling this before any
		// listener is added is harmless because the notifier starts empty.
		changeNotifier.fireNotifyChanged(notification);

		// With no parent, only the local listeners hear the event.
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	/**
	 * This disposes all of the item providers created by this factory.
	 */
	public void dispose() {
		// Providers that were never requested are still null and are skipped. The fields are not
		// cleared afterwards, so a later create call returns the already disposed provider. Any
		// new provider field needs its own line here.
		if (applicationItemProvider != null) applicationItemProvider.dispose();
		if (aspectMappingItemProvider != null) aspectMappingItemProvider.dispose();
		if (textFormatItemProvider != null) textFormatItemProvider.dispose();
		if (componentItemProvider != null) componentItemProvider.dispose();
		if (deploymentItemProvider != null) deploymentItemProvider.dispose();
		if (deviceItemProvider != null) deviceItemProvider.dispose();
		if (documentRootItemProvider != null) documentRootItemProvider.dispose();
		if (exDefnItemProvider != null) exDefnItemProvider.dispose();
		if (ioMappingItemProvider != null) ioMappingItemProvider.dispose();
		if (mappingItemProvider != null) mappingItemProvider.dispose();
		if (moduleItemProvider != null) moduleItemProvider.dispose();
		if (networkItemProvider != null) networkItemProvider.dispose();
		if (blockFormatItemProvider != null) blockFormatItemProvider.dispose();
		if (pouItemProvider != null) pouItemProvider.dispose();
		if (projectItemProvider != null) projectItemProvider.dispose();
		if (resMappingItemProvider != null) resMappingItemProvider.dispose();
		if (var_sectionItemProvider != null) var_sectionItemProvider.dispose();
		if (code_SectionItemProvider != null) code_SectionItemProvider.dispose();
		if (controlAspectItemProvider != null) controlAspectItemProvider.dispose();
	}

}
