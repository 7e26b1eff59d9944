/*
 * Turns model objects into adapters by type: createAdapter sends the target through an EthipSwitch
 * whose case methods each call one createXXX method. Every createXXX here returns null, so this
 * class yields no adapters by itself; a subclass overrides the methods for the types it wants to
 * handle. As in EMF's generated switches, a null from the most specific case lets the switch go on
 * to the cases of the object's supertypes, for example from StInputAssembly to EthipAssembly, and
 * finally to defaultCase. isFactoryForType tells the EMF adapter machinery which objects and types
 * this factory accepts.
 */
package com.dravera.pas.ethip.model.util;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import java.io.Serializable;
import org.eclipse.core.runtime.IAdaptable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a <code>createXXX</code> method for each class of the
 * model, found through the model's switch.
 * @see com.dravera.pas.ethip.model.EthipPackage
 */
public class EthipAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static EthipPackage modelPackage;

	/**
	 * modelPackage is static and shared by all instances; the first constructor sets it to the
	 * package singleton, and later ones find it already set.
	 */
	public EthipAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = EthipPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object: the model's package
	 * or an instance object of the model.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The package object itself stands for all types of this model when the factory is asked
		// by type.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// An EObject qualifies only when its class belongs to this package; objects of other
			// packages give false even when they share the platform supertypes.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected EthipSwitch<Adapter> modelSwitch = new EthipSwitch<Adapter>() {
		// Each case ignores the object and only picks its createXXX method, so overriding a
		// createXXX method is enough to change what a type gets.
		@Override
		public Adapter caseEthipConfiguration(EthipConfiguration object) {
			return createEthipConfigurationAdapter();
		}
		@Override
		public Adapter caseEthipAssembly(EthipAssembly object) {
			return createEthipAssemblyAdapter();
		}
		// For an input assembly this case is tried before caseEthipAssembly, so a subclass can
		// give input assemblies their own adapter and leave other assemblies to the general one.
		@Override
		public Adapter caseStInputAssembly(StInputAssembly object) {
			return createStInputAssemblyAdapter();
		}
		@Override
		public Adapter caseStOutputAssembly(StOutputAssembly object) {
			return createStOutputAssemblyAdapter();
		}
		@Override
		public Adapter caseEthipModule(EthipModule object) {
			return createEthipModuleAdapter();
		}
		@Override
		public Adapter caseEthipIOPoint(EthipIOPoint object) {
			return createEthipIOPointAdapter();
		}
		@Override
		public Adapter caseEthipIMVariable(EthipIMVariable object) {
			return createEthipIMVariableAdapter();
		}
		@Override
		public Adapter caseEthipIMVariableExtension(EthipIMVariableExtension object) {
			return createEthipIMVariableExtensionAdapter();
		}
		// From here the cases cover supertypes defined outside this package, in the platform and
		// interface models, and are reached when the model's own cases return null.
		@Override
		public Adapter caseChildSideOfReference(ChildSideOfReference object) {
			return createChildSideOfReferenceAdapter();
		}
		@Override
		public Adapter casePVersionObject(PVersionObject object) {
			return createPVersionObjectAdapter();
		}
		@Override
		public Adapter casePObject(PObject object) {
			return createPObjectAdapter();
		}
		@Override
		public Adapter caseIVersionable(IVersionable object) {
			return createIVersionableAdapter();
		}
		@Override
		public Adapter casePBaseObject(PBaseObject object) {
			return createPBaseObjectAdapter();
		}
		@Override
		public Adapter caseIAdaptable(IAdaptable object) {
			return createIAdaptableAdapter();
		}
		// IAdaptable and Serializable have cases as well, so a subclass can also adapt model
		// objects by these Java interfaces.
		@Override
		public Adapter caseSerializable(Serializable object) {
			return createSerializableAdapter();
		}
		@Override
		public Adapter caseIMVariable(IMVariable object) {
			return createIMVariableAdapter();
		}
		@Override
		public Adapter caseIMAbstractVariable(IMAbstractVariable object) {
			return createIMAbstractVariableAdapter();
		}
		@Override
		public Adapter caseIMInterface(IMInterface object) {
			return createIMInterfaceAdapter();
		}
		@Override
		public Adapter caseIMVisitable(IMVisitable object) {
			return createIMVisitableAdapter();
		}
		@Override
		public Adapter caseILinkable(ILinkable object) {
			return createILinkableAdapter();
		}
		@Override
		public Adapter caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
			return createIMAbstractVariableExtensionAdapter();
		}
		// Reached when every matching case returned null; since createEObjectAdapter returns null
		// too, createAdapter then returns null.
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The target is cast to EObject, so only model objects may be passed; the result is what
		// the first non-null case returns, or null.
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '<em>EthipConfiguration</em>'; this implementation returns null.
	 */
	public Adapter createEthipConfigurationAdapter() {
		// With null here a configuration falls through to its supertype cases.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EthipAssembly</em>'; this implementation returns null.
	 */
	public Adapter createEthipAssemblyAdapter() {
		// An override here serves both assembly kinds unless their own methods return an adapter
		// first.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>StInputAssembly</em>'; this implementation returns null.
	 */
	public Adapter createStInputAssemblyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>StOutputAssembly</em>'; this implementation returns null.
	 */
	public Adapter createStOutputAssemblyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EthipModule</em>'; this implementation returns null.
	 */
	public Adapter createEthipModuleAdapter() {
		// Modules fall through to the platform supertype cases while this stays null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EthipIOPoint</em>'; this implementation returns null.
	 */
	public Adapter createEthipIOPointAdapter() {
		// I/O points fall through to their interface model supertype cases while this stays null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EthipIMVariable</em>'; this implementation returns null.
	 */
	public Adapter createEthipIMVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EthipIMVariableExtension</em>'; this implementation returns null.
	 */
	public Adapter createEthipIMVariableExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>ChildSideOfReference</em>'; this implementation returns null.
	 */
	public Adapter createChildSideOfReferenceAdapter() {
		// Shared by every model class that has ChildSideOfReference as a supertype and whose more
		// specific methods return null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>PVersionObject</em>'; this implementation returns null.
	 */
	public Adapter createPVersionObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>PObject</em>'; this implementation returns null.
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>IVersionable</em>'; this implementation returns null.
	 */
	public Adapter createIVersionableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>PBaseObject</em>'; this implementation returns null.
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>IAdaptable</em>'; this implementation returns null.
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Serializable</em>'; this implementation returns null.
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>IMVariable</em>'; this implementation returns null.
	 */
	public Adapter createIMVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>IMAbstractVariable</em>'; this implementation returns null.
	 */
	public Adapter createIMAbstractVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>IMInterface</em>'; this implementation returns null.
	 */
	public Adapter createIMInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>IMVisitable</em>'; this implementation returns null.
	 */
	public Adapter createIMVisitableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>ILinkable</em>'; this implementation returns null.
	 */
	public Adapter createILinkableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>IMAbstractVariableExtension</em>'; this implementation returns null.
	 */
	public Adapter createIMAbstractVariableExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EObject</em>'; this implementation returns null.
	 */
	public Adapter createEObjectAdapter() {
		// The last fallback for any object of the model; an override here gives every type an
		// adapter that no more specific method supplied.
		return null;
	}

} //EthipAdapterFactory
