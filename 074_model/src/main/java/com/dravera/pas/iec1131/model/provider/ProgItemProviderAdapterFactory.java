/*
 * Hands out item providers for the IEC 61131-3 model objects: one shared provider per class,
 * created on first request and kept until dispose. A request goes through adapt, which checks the
 * wanted type with isFactoryForType. It then reaches createAdapter, whose ProgSwitch picks the
 * provider for the object's class. Change notifications from the providers reach this factory's
 * own listeners first, then the parent composed factory if one was set.
 */
package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.util.ProgSwitch;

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
 * Makes the item providers of the IEC 61131-3 model (labels, icons, properties and children of
 * programs, global variables and type definitions); one provider serves all objects of a class.
 */
public class ProgItemProviderAdapterFactory extends AdapterFactoryImpl
		implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds the listeners registered with addListener; fireNotifyChanged notifies them before the
	 * parent factory.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * The provider interfaces this factory answers for; filled in the constructor and read by
	 * isFactoryForType.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	protected ProgramItemProvider programItemProvider;

	protected GlobalVariablesItemProvider globalVariablesItemProvider;

	protected TypeDefinitionsItemProvider typeDefinitionsItemProvider;

	protected IEC1131ContainerItemProvider iec1131ContainerItemProvider;

	/**
	 * Only four cases answer. The container classes reach caseIEC1131Container because their own
	 * cases return null, so a TypeContainerFolder, for example, shares the container provider.
	 * TypeDefinitions stops at its own case before caseProgram. A plain POU, LibraryInfo,
	 * CertifyProperty, RuntimeProgram or marker gets null and no adapter.
	 */
	private final ProgSwitch<Adapter> modelSwitch = new ProgSwitch<Adapter>() {
		@Override
		public Adapter caseProgram(Program object) {
			return createProgramAdapter();
		}

		@Override
		public Adapter caseGlobalVariables(GlobalVariables object) {
			return createGlobalVariablesAdapter();
		}

		@Override
		public Adapter caseTypeDefinitions(TypeDefinitions object) {
			return createTypeDefinitionsAdapter();
		}

		@Override
		public Adapter caseIEC1131Container(IEC1131Container object) {
			// Created inline rather than through a create method, but just as lazily and only
			// once.
			if (iec1131ContainerItemProvider == null) {
				iec1131ContainerItemProvider = new IEC1131ContainerItemProvider(ProgItemProviderAdapterFactory.this);
			}
			return iec1131ContainerItemProvider;
		}
	};

	public ProgItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	public Adapter createProgramAdapter() {
		if (programItemProvider == null) {
			programItemProvider = new ProgramItemProvider(this);
		}
		return programItemProvider;
	}

	public Adapter createGlobalVariablesAdapter() {
		if (globalVariablesItemProvider == null) {
			globalVariablesItemProvider = new GlobalVariablesItemProvider(this);
		}
		return globalVariablesItemProvider;
	}

	public Adapter createTypeDefinitionsAdapter() {
		if (typeDefinitionsItemProvider == null) {
			typeDefinitionsItemProvider = new TypeDefinitionsItemProvider(this);
		}
		return typeDefinitionsItemProvider;
	}

	@Override
	public Adapter createAdapter(Notifier target) {
		// Notifiers that are not EObjects get no adapter.
		return target instanceof EObject ? modelSwitch.doSwitch((EObject) target) : null;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up the chain of parent factories; with no parent, this factory is the root.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		if (supportedTypes.contains(type) || type == ProgPackage.eINSTANCE) {
			return true;
		}
		// Besides the listed interfaces and ProgPackage itself, any object whose EClass belongs to
		// ProgPackage counts as a supported type.
		return type instanceof EObject && ((EObject) type).eClass().getEPackage() == ProgPackage.eINSTANCE;
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// The requested type is replaced by this factory, so adapters are found and made under one
		// key, and a single adapter per notifier serves all the listed interfaces.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A Class type is honoured only if the returned adapter implements it, otherwise the
			// result is null; a type that is not a Class, such as the package, passes through.
			if (!(type instanceof Class<?>) || (((Class<?>) type).isInstance(adapter))) {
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
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			// Passing the notification up lets listeners of the composed factory see changes from
			// these providers too.
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		// Only providers that were created are disposed; the fields keep their references
		// afterwards.
		if (iec1131ContainerItemProvider != null) iec1131ContainerItemProvider.dispose();
		if (programItemProvider != null) {
			programItemProvider.dispose();
		}
		if (globalVariablesItemProvider != null) {
			globalVariablesItemProvider.dispose();
		}
		if (typeDefinitionsItemProvider != null) {
			typeDefinitionsItemProvider.dispose();
		}
	}
}
