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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke
 * the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object and proceeding up the inheritance hierarchy
 * until a non-null result is returned, which is the result of the switch. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage
 */
public class ProfibusModuleDefinitionSwitch<T> extends Switch<T> {

    /**
     * The cached model package
     * 
     */
    protected static ProfibusModuleDefinitionPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public ProfibusModuleDefinitionSwitch() {
        // Shared static cache: the first switch built sets it, and every later instance reads the
        // same value.
        if (modelPackage == null) {
            modelPackage = ProfibusModuleDefinitionPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    protected boolean isSwitchFor(EPackage ePackage) {
        // Package identity, not equality, decides the match, so only the instance held in
        // eINSTANCE is recognised.
        if (ePackage == modelPackage) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        // Each branch tries the most specific case first and then its supertypes, and falls back
        // to defaultCase only when every one of them returned null.
        switch (classifierID) {
            case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION: {
                ProfibusModuleDefinition profibusModuleDefinition = (ProfibusModuleDefinition) theEObject;
                T result = caseProfibusModuleDefinition(profibusModuleDefinition);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ProfibusModuleDefinitionPackage.PROCESS_IMAGE: {
                ProcessImage processImage = (ProcessImage) theEObject;
                T result = caseProcessImage(processImage);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ProfibusModuleDefinitionPackage.STRUCTURE: {
                Structure structure = (Structure) theEObject;
                T result = caseStructure(structure);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // PII is also a PI, so casePI runs when casePII returns null; an override of casePI
            // therefore also covers PII objects.
            case ProfibusModuleDefinitionPackage.PII: {
                PII pii = (PII) theEObject;
                T result = casePII(pii);
                // This order matters: a non-null casePII result stops the chain, so casePI never
                // sees that object.
                if (result == null)
                    result = casePI(pii);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // PIO shares the PI fallback, the same as PII.
            case ProfibusModuleDefinitionPackage.PIO: {
                PIO pio = (PIO) theEObject;
                T result = casePIO(pio);
                if (result == null)
                    result = casePI(pio);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // A plain PI has no subtype cases to try, so it goes straight from casePI to
            // defaultCase.
            case ProfibusModuleDefinitionPackage.PI: {
                PI pi = (PI) theEObject;
                T result = casePI(pi);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ProfibusModuleDefinitionPackage.PROFIBUS_MODULES_LIST: {
                ProfibusModulesList profibusModulesList = (ProfibusModulesList) theEObject;
                T result = caseProfibusModulesList(profibusModulesList);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION: {
                FixedSubmodulePosition fixedSubmodulePosition = (FixedSubmodulePosition) theEObject;
                T result = caseFixedSubmodulePosition(fixedSubmodulePosition);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // Classifier IDs with no case here, such as data types, go straight to defaultCase.
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Profibus Module Definition</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     */
    public T caseProfibusModuleDefinition(ProfibusModuleDefinition object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Process Image</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     */
    public T caseProcessImage(ProcessImage object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Structure</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     */
    public T caseStructure(Structure object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PII</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     */
    public T casePII(PII object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PIO</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     */
    public T casePIO(PIO object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PI</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     */
    public T casePI(PI object) {
        // A non-null result here also settles PII and PIO objects whose own case returned null.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Profibus Modules List</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     */
    public T caseProfibusModulesList(ProfibusModulesList object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fixed Submodule Position</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     */
    public T caseFixedSubmodulePosition(FixedSubmodulePosition object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see org.eclipse.emf.ecore.util.Switch#doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T defaultCase(EObject object) {
        // This is the last step of every branch, so its value, null by default, is what doSwitch
        // returns when nothing else matched.
        return null;
    }

} // ProfibusModuleDefinitionSwitch
