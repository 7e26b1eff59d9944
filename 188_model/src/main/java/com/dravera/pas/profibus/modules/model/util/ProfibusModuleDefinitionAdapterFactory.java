package com.dravera.pas.profibus.modules.model.util;

import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.PI;
import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.PIO;
import com.dravera.pas.profibus.modules.model.ProcessImage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModulesList;
import com.dravera.pas.profibus.modules.model.Structure;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage
 */
public class ProfibusModuleDefinitionAdapterFactory extends AdapterFactoryImpl {

    /**
     * The cached model package.
     */
    protected static ProfibusModuleDefinitionPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * 
     */
    public ProfibusModuleDefinitionAdapterFactory() {
        // The package field is static and shared by every instance, so only the first constructor
        // call assigns it; later instances reuse the same package object.
        if (modelPackage == null) {
            modelPackage = ProfibusModuleDefinitionPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * 
     * <!-- begin-user-doc --> This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * 
     * <!-- end-user-doc -->
     * 
     * @return whether this factory is applicable for the type of the object.
     */
    @Override
    public boolean isFactoryForType(Object object) {
        // Passing the package object itself counts as a match, which lets callers ask for adapters
        // by package rather than by a concrete model object.
        if (object == modelPackage) {
            return true;
        }
        // A model object matches only when its class is declared directly in this package; objects
        // of other packages, and anything that is not an EObject, get false.
        if (object instanceof EObject) {
            return ((EObject) object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * 
     */
    protected ProfibusModuleDefinitionSwitch<Adapter> modelSwitch = new ProfibusModuleDefinitionSwitch<Adapter>() {
        // Each case hands off to the matching create method and ignores the object, so subclasses
        // change adapter creation by overriding the create methods rather than this switch.
        @Override
        public Adapter caseProfibusModuleDefinition(
                ProfibusModuleDefinition object) {
            return createProfibusModuleDefinitionAdapter();
        }

        @Override
        public Adapter caseProcessImage(ProcessImage object) {
            return createProcessImageAdapter();
        }

        @Override
        public Adapter caseStructure(Structure object) {
            return createStructureAdapter();
        }

        @Override
        public Adapter casePII(PII object) {
            return createPIIAdapter();
        }

        @Override
        public Adapter casePIO(PIO object) {
            return createPIOAdapter();
        }

        @Override
        public Adapter casePI(PI object) {
            return createPIAdapter();
        }

        @Override
        public Adapter caseProfibusModulesList(ProfibusModulesList object) {
            return createProfibusModulesListAdapter();
        }

        @Override
        public Adapter caseFixedSubmodulePosition(
                FixedSubmodulePosition object) {
            return createFixedSubmodulePositionAdapter();
        }

        // Reached when no typed case returned a non-null adapter, including for classes outside
        // this package.
        @Override
        public Adapter defaultCase(EObject object) {
            // The default create method returns null, so an object with no overridden create
            // method ends up with no adapter.
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>.
     * 
     * <!-- begin-user-doc --> This implementation sends <code>target</code> to <code>this.modelSwitch</code>, which invokes the create<I>XXX</I> method for the
     * class of the switch's model object. This is stored in a instance variable for reuse. <!-- end-user-doc -->
     * 
     * @param target
     *            the object to adapt.
     * @return the adapter for the <code>target</code>.
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        // The cast assumes every target is an EObject; a Notifier that is not one throws
        // ClassCastException here. Callers should check isFactoryForType first.
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition <em>Profibus Module Definition</em>}'.
     * 
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition
     */
    public Adapter createProfibusModuleDefinitionAdapter() {
        // A null return lets the switch carry on to the next case, so a subclass need only
        // override the create methods for the types it cares about.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.modules.model.ProcessImage <em>Process Image</em>}'.
     * 
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dravera.pas.profibus.modules.model.ProcessImage
     */
    public Adapter createProcessImageAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.modules.model.Structure <em>Structure</em>}'.
     * 
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dravera.pas.profibus.modules.model.Structure
     */
    public Adapter createStructureAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.modules.model.PII <em>PII</em>}'.
     * 
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dravera.pas.profibus.modules.model.PII
     */
    public Adapter createPIIAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.modules.model.PIO <em>PIO</em>}'.
     * 
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dravera.pas.profibus.modules.model.PIO
     */
    public Adapter createPIOAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.modules.model.PI <em>PI</em>}'.
     * 
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dravera.pas.profibus.modules.model.PI
     */
    public Adapter createPIAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.modules.model.ProfibusModulesList <em>Profibus Modules List</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
     * catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dravera.pas.profibus.modules.model.ProfibusModulesList
     */
    public Adapter createProfibusModulesListAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.modules.model.FixedSubmodulePosition <em>Fixed Submodule Position</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dravera.pas.profibus.modules.model.FixedSubmodulePosition
     */
    public Adapter createFixedSubmodulePositionAdapter() {
        // With every create method returning null, this factory gives no adapters until a subclass
        // overrides at least one create method.
        return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     */
    public Adapter createEObjectAdapter() {
        // This is the last fallback, so a null here means createAdapter returns null for the
        // target.
        return null;
    }

} // ProfibusModuleDefinitionAdapterFactory
