package com.dravera.pas.pmulti.migration.model.util;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MDeployment;
import com.dravera.pas.pmulti.migration.model.MDevice;
import com.dravera.pas.pmulti.migration.model.MElement;
import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MInterface;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MLadderPoint;
import com.dravera.pas.pmulti.migration.model.MNamedElement;
import com.dravera.pas.pmulti.migration.model.MNamedSafeElement;
import com.dravera.pas.pmulti.migration.model.MPage;
import com.dravera.pas.pmulti.migration.model.MPageInfo;
import com.dravera.pas.pmulti.migration.model.MPou;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the
 * model.
 */
public class MigrationAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static MigrationPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public MigrationAdapterFactory() {
		// The package is cached in a static field shared by all instances, so only the first
		// constructed factory assigns it.
		if (modelPackage == null) {
			modelPackage = MigrationPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The package object itself counts as a supported type, so a request keyed by the package
		// reaches this factory.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Objects are matched by the identity of their class's package, so an instance of a
			// class from any other package is refused even if its class has the same name.
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			// An EObject of another package is not handled.
			return false;
		}
		// Objects that are not EObjects, such as plain notifiers, are never handled by this
		// factory.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected MigrationSwitch<Adapter> modelSwitch = 
		new MigrationSwitch<Adapter>() {
			// Each case returns the matching createXXX result. When a case returns null, the
			// switch goes on to the next supertype case and finally to defaultCase, so overriding
			// one createXXX method also covers subclasses whose own method still returns null.
			@Override
			public Adapter caseMComponent(MComponent object) {
				return createMComponentAdapter();
			}

			@Override
			public Adapter caseMBlock(MBlock object) {
				return createMBlockAdapter();
			}

			@Override
			public Adapter caseMPou(MPou object) {
				return createMPouAdapter();
			}

			@Override
			public Adapter caseMProject(MProject object) {
				return createMProjectAdapter();
			}

			@Override
			public Adapter caseMProgram(MProgram object) {
				return createMProgramAdapter();
			}

			@Override
			public Adapter caseMLadderPoint(MLadderPoint object) {
				return createMLadderPointAdapter();
			}

			@Override
			public Adapter caseMConnection(MConnection object) {
				return createMConnectionAdapter();
			}

			@Override
			public Adapter caseMExpectedSeqNum(MExpectedSeqNum object) {
				return createMExpectedSeqNumAdapter();
			}

			@Override
			public Adapter caseMDeployment(MDeployment object) {
				return createMDeploymentAdapter();
			}

			@Override
			public Adapter caseMDevice(MDevice object) {
				return createMDeviceAdapter();
			}

			@Override
			public Adapter caseMInterfaceDecoration(MInterfaceDecoration object) {
				return createMInterfaceDecorationAdapter();
			}

			@Override
			public Adapter caseMPageInfo(MPageInfo object) {
				return createMPageInfoAdapter();
			}

			@Override
			public Adapter caseMPage(MPage object) {
				return createMPageAdapter();
			}

			@Override
			public Adapter caseMInfo(MInfo object) {
				return createMInfoAdapter();
			}

			@Override
			public Adapter caseMNamedElement(MNamedElement object) {
				return createMNamedElementAdapter();
			}

			@Override
			public Adapter caseMNamedSafeElement(MNamedSafeElement object) {
				return createMNamedSafeElementAdapter();
			}

			@Override
			public Adapter caseMInterface(MInterface object) {
				return createMInterfaceAdapter();
			}

			@Override
			public Adapter caseMBlockType(MBlockType object) {
				return createMBlockTypeAdapter();
			}

			@Override
			public Adapter caseMElement(MElement object) {
				return createMElementAdapter();
			}

			// Reached when every more specific case gave null; with the defaults here the whole
			// switch yields null, meaning no adapter.
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * 
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast assumes the target is an EObject; isFactoryForType only admits EObjects of this
		// package or the package itself, and a non-EObject target fails here with a
		// ClassCastException.
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MComponent <em>MComponent</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MComponent
	 */
	public Adapter createMComponentAdapter() {
		// Returning null declines to adapt; subclasses override this to supply an adapter, and the
		// null also lets the switch fall back to a supertype case.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MBlock <em>MBlock</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MBlock
	 */
	public Adapter createMBlockAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MPou <em>MPou</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MPou
	 */
	public Adapter createMPouAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MProject <em>MProject</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MProject
	 */
	public Adapter createMProjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MProgram <em>MProgram</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MProgram
	 */
	public Adapter createMProgramAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MLadderPoint <em>MLadder Point</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MLadderPoint
	 */
	public Adapter createMLadderPointAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MConnection <em>MConnection</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MConnection
	 */
	public Adapter createMConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MExpectedSeqNum <em>MExpected Seq Num</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MExpectedSeqNum
	 */
	public Adapter createMExpectedSeqNumAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MDeployment <em>MDeployment</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MDeployment
	 */
	public Adapter createMDeploymentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MDevice <em>MDevice</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MDevice
	 */
	public Adapter createMDeviceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MInterfaceDecoration <em>MInterface Decoration</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MInterfaceDecoration
	 */
	public Adapter createMInterfaceDecorationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MPageInfo <em>MPage Info</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MPageInfo
	 */
	public Adapter createMPageInfoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MPage <em>MPage</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MPage
	 */
	public Adapter createMPageAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MInfo <em>MInfo</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MInfo
	 */
	public Adapter createMInfoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MNamedElement <em>MNamed Element</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MNamedElement
	 */
	public Adapter createMNamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MNamedSafeElement <em>MNamed Safe Element</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MNamedSafeElement
	 */
	public Adapter createMNamedSafeElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MInterface <em>MInterface</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MInterface
	 */
	public Adapter createMInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MBlockType <em>MBlock Type</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MBlockType
	 */
	public Adapter createMBlockTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.migration.model.MElement <em>MElement</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.migration.model.MElement
	 */
	public Adapter createMElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Last fallback for every class; null means the target gets no adapter from this factory.
		return null;
	}

}
