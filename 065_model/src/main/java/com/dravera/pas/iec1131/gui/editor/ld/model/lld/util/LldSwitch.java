package com.dravera.pas.iec1131.gui.editor.ld.model.lld.util;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage
 * @generated
 */
public class LldSwitch<T> extends Switch<T> {
  /**
   * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected static LldPackage modelPackage;

  /**
   * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * 
   * @generated
   */
  public LldSwitch() {
    if (modelPackage == null) {
      modelPackage = LldPackage.eINSTANCE;
    }
  }

  /**
   * Checks whether this is a switch for the given package. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @param ePackage the package in question.
   * @return whether this is a switch for the given package.
   * @generated
   */
  @Override
  protected boolean isSwitchFor(EPackage ePackage) {
    if (ePackage == modelPackage) {
      return true;
    }
    return false;
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a
   * non null result; it yields that result. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  protected T doSwitch(int classifierID, EObject theEObject) {
    switch (classifierID) {
      case 0: {
        LadderDiagram ladderDiagram = (LadderDiagram) theEObject;
        T result = caseLadderDiagram(ladderDiagram);
        if (result == null) result = casePLadderObject(ladderDiagram);
        if (result == null) result = caseIWithID(ladderDiagram);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1: {
        Rung rung = (Rung) theEObject;
        T result = caseRung(rung);
        if (result == null) result = casePLadderDiagramElement(rung);
        if (result == null) result = caseIWithLabelName(rung);
        if (result == null) result = casePLadderObject(rung);
        if (result == null) result = caseIWithID(rung);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2: {
        PowerRail powerRail = (PowerRail) theEObject;
        T result = casePowerRail(powerRail);
        if (result == null) result = caseINode(powerRail);
        if (result == null) result = casePLadderObject(powerRail);
        if (result == null) result = caseIWithID(powerRail);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3: {
        INode iNode = (INode) theEObject;
        T result = caseINode(iNode);
        if (result == null) result = casePLadderObject(iNode);
        if (result == null) result = caseIWithID(iNode);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 4: {
        InputSocket inputSocket = (InputSocket) theEObject;
        T result = caseInputSocket(inputSocket);
        if (result == null) result = caseISocket(inputSocket);
        if (result == null) result = casePLadderObject(inputSocket);
        if (result == null) result = caseIWithID(inputSocket);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 5: {
        OutputSocket outputSocket = (OutputSocket) theEObject;
        T result = caseOutputSocket(outputSocket);
        if (result == null) result = caseISocket(outputSocket);
        if (result == null) result = casePLadderObject(outputSocket);
        if (result == null) result = caseIWithID(outputSocket);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 6: {
        IWithVarName iWithVarName = (IWithVarName) theEObject;
        T result = caseIWithVarName(iWithVarName);
        if (result == null) result = caseIWithID(iWithVarName);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 7: {
        IWithTwoVars iWithTwoVars = (IWithTwoVars) theEObject;
        T result = caseIWithTwoVars(iWithTwoVars);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 8: {
        GroundRail groundRail = (GroundRail) theEObject;
        T result = caseGroundRail(groundRail);
        if (result == null) result = caseINode(groundRail);
        if (result == null) result = casePLadderObject(groundRail);
        if (result == null) result = caseIWithID(groundRail);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 9: {
        NormalContact normalContact = (NormalContact) theEObject;
        T result = caseNormalContact(normalContact);
        if (result == null) result = caseINode(normalContact);
        if (result == null) result = caseIWithVarName(normalContact);
        if (result == null) result = casePLadderObject(normalContact);
        if (result == null) result = caseIWithID(normalContact);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 10: {
        NegatedContact negatedContact = (NegatedContact) theEObject;
        T result = caseNegatedContact(negatedContact);
        if (result == null) result = caseINode(negatedContact);
        if (result == null) result = caseIWithVarName(negatedContact);
        if (result == null) result = casePLadderObject(negatedContact);
        if (result == null) result = caseIWithID(negatedContact);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 11: {
        PositiveTransitionContact positiveTransitionContact = (PositiveTransitionContact) theEObject;
        T result = casePositiveTransitionContact(positiveTransitionContact);
        if (result == null) result = caseINode(positiveTransitionContact);
        if (result == null) result = caseIWithVarName(positiveTransitionContact);
        if (result == null) result = casePLadderObject(positiveTransitionContact);
        if (result == null) result = caseIWithID(positiveTransitionContact);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 12: {
        NegativeTransitionContact negativeTransitionContact = (NegativeTransitionContact) theEObject;
        T result = caseNegativeTransitionContact(negativeTransitionContact);
        if (result == null) result = caseINode(negativeTransitionContact);
        if (result == null) result = caseIWithVarName(negativeTransitionContact);
        if (result == null) result = casePLadderObject(negativeTransitionContact);
        if (result == null) result = caseIWithID(negativeTransitionContact);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 13: {
        NormalCoil normalCoil = (NormalCoil) theEObject;
        T result = caseNormalCoil(normalCoil);
        if (result == null) result = caseINode(normalCoil);
        if (result == null) result = caseIWithVarName(normalCoil);
        if (result == null) result = casePLadderObject(normalCoil);
        if (result == null) result = caseIWithID(normalCoil);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 14: {
        NegatedCoil negatedCoil = (NegatedCoil) theEObject;
        T result = caseNegatedCoil(negatedCoil);
        if (result == null) result = caseINode(negatedCoil);
        if (result == null) result = caseIWithVarName(negatedCoil);
        if (result == null) result = casePLadderObject(negatedCoil);
        if (result == null) result = caseIWithID(negatedCoil);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 15: {
        SetCoil setCoil = (SetCoil) theEObject;
        T result = caseSetCoil(setCoil);
        if (result == null) result = caseINode(setCoil);
        if (result == null) result = caseIWithVarName(setCoil);
        if (result == null) result = casePLadderObject(setCoil);
        if (result == null) result = caseIWithID(setCoil);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 16: {
        ResetCoil resetCoil = (ResetCoil) theEObject;
        T result = caseResetCoil(resetCoil);
        if (result == null) result = caseINode(resetCoil);
        if (result == null) result = caseIWithVarName(resetCoil);
        if (result == null) result = casePLadderObject(resetCoil);
        if (result == null) result = caseIWithID(resetCoil);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 17: {
        PositiveTransitionCoil positiveTransitionCoil = (PositiveTransitionCoil) theEObject;
        T result = casePositiveTransitionCoil(positiveTransitionCoil);
        if (result == null) result = caseINode(positiveTransitionCoil);
        if (result == null) result = caseIWithVarName(positiveTransitionCoil);
        if (result == null) result = casePLadderObject(positiveTransitionCoil);
        if (result == null) result = caseIWithID(positiveTransitionCoil);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 18: {
        NegativeTransitionCoil negativeTransitionCoil = (NegativeTransitionCoil) theEObject;
        T result = caseNegativeTransitionCoil(negativeTransitionCoil);
        if (result == null) result = caseINode(negativeTransitionCoil);
        if (result == null) result = caseIWithVarName(negativeTransitionCoil);
        if (result == null) result = casePLadderObject(negativeTransitionCoil);
        if (result == null) result = caseIWithID(negativeTransitionCoil);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 19: {
        NamedCallSymbol namedCallSymbol = (NamedCallSymbol) theEObject;
        T result = caseNamedCallSymbol(namedCallSymbol);
        if (result == null) result = caseCallSymbol(namedCallSymbol);
        if (result == null) result = caseIWithVarName(namedCallSymbol);
        if (result == null) result = caseINode(namedCallSymbol);
        if (result == null) result = casePLadderObject(namedCallSymbol);
        if (result == null) result = caseIWithID(namedCallSymbol);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 20: {
        EQContact eqContact = (EQContact) theEObject;
        T result = caseEQContact(eqContact);
        if (result == null) result = caseINode(eqContact);
        if (result == null) result = caseIWithTwoVars(eqContact);
        if (result == null) result = casePLadderObject(eqContact);
        if (result == null) result = caseIWithID(eqContact);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 21: {
        PrimeInput primeInput = (PrimeInput) theEObject;
        T result = casePrimeInput(primeInput);
        if (result == null) result = caseINode(primeInput);
        if (result == null) result = caseIWithVarName(primeInput);
        if (result == null) result = casePLadderObject(primeInput);
        if (result == null) result = caseIWithID(primeInput);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 22: {
        PrimeOutput primeOutput = (PrimeOutput) theEObject;
        T result = casePrimeOutput(primeOutput);
        if (result == null) result = caseINode(primeOutput);
        if (result == null) result = caseIWithVarName(primeOutput);
        if (result == null) result = casePLadderObject(primeOutput);
        if (result == null) result = caseIWithID(primeOutput);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 23: {
        PLadderObject pLadderObject = (PLadderObject) theEObject;
        T result = casePLadderObject(pLadderObject);
        if (result == null) result = caseIWithID(pLadderObject);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 24: {
        Jmp jmp = (Jmp) theEObject;
        T result = caseJmp(jmp);
        if (result == null) result = caseINode(jmp);
        if (result == null) result = caseIWithLabelName(jmp);
        if (result == null) result = casePLadderObject(jmp);
        if (result == null) result = caseIWithID(jmp);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 25: {
        ISocket iSocket = (ISocket) theEObject;
        T result = caseISocket(iSocket);
        if (result == null) result = casePLadderObject(iSocket);
        if (result == null) result = caseIWithID(iSocket);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 26: {
        CallSymbol callSymbol = (CallSymbol) theEObject;
        T result = caseCallSymbol(callSymbol);
        if (result == null) result = caseINode(callSymbol);
        if (result == null) result = casePLadderObject(callSymbol);
        if (result == null) result = caseIWithID(callSymbol);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 27: {
        GTContact gtContact = (GTContact) theEObject;
        T result = caseGTContact(gtContact);
        if (result == null) result = caseINode(gtContact);
        if (result == null) result = caseIWithTwoVars(gtContact);
        if (result == null) result = casePLadderObject(gtContact);
        if (result == null) result = caseIWithID(gtContact);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 28: {
        LTContact ltContact = (LTContact) theEObject;
        T result = caseLTContact(ltContact);
        if (result == null) result = caseINode(ltContact);
        if (result == null) result = caseIWithTwoVars(ltContact);
        if (result == null) result = casePLadderObject(ltContact);
        if (result == null) result = caseIWithID(ltContact);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 29: {
        LEContact leContact = (LEContact) theEObject;
        T result = caseLEContact(leContact);
        if (result == null) result = caseINode(leContact);
        if (result == null) result = caseIWithTwoVars(leContact);
        if (result == null) result = casePLadderObject(leContact);
        if (result == null) result = caseIWithID(leContact);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 30: {
        NEContact neContact = (NEContact) theEObject;
        T result = caseNEContact(neContact);
        if (result == null) result = caseINode(neContact);
        if (result == null) result = caseIWithTwoVars(neContact);
        if (result == null) result = casePLadderObject(neContact);
        if (result == null) result = caseIWithID(neContact);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 31: {
        GEContact geContact = (GEContact) theEObject;
        T result = caseGEContact(geContact);
        if (result == null) result = caseINode(geContact);
        if (result == null) result = caseIWithTwoVars(geContact);
        if (result == null) result = casePLadderObject(geContact);
        if (result == null) result = caseIWithID(geContact);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 32: {
        Return returnElement = (Return) theEObject;
        T result = caseReturn(returnElement);
        if (result == null) result = caseINode(returnElement);
        if (result == null) result = casePLadderObject(returnElement);
        if (result == null) result = caseIWithID(returnElement);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 33: {
        IWithID iWithID = (IWithID) theEObject;
        T result = caseIWithID(iWithID);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 34: {
        WithName withName = (WithName) theEObject;
        T result = caseWithName(withName);
        if (result == null) result = caseIWithID(withName);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 35: {
        IWithLabelName iWithLabelName = (IWithLabelName) theEObject;
        T result = caseIWithLabelName(iWithLabelName);
        if (result == null) result = caseIWithID(iWithLabelName);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 36: {
        PLadderDiagramElement pLadderDiagramElement = (PLadderDiagramElement) theEObject;
        T result = casePLadderDiagramElement(pLadderDiagramElement);
        if (result == null) result = casePLadderObject(pLadderDiagramElement);
        if (result == null) result = caseIWithID(pLadderDiagramElement);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 37: {
        Comment comment = (Comment) theEObject;
        T result = caseComment(comment);
        if (result == null) result = casePLadderDiagramElement(comment);
        if (result == null) result = casePLadderObject(comment);
        if (result == null) result = caseIWithID(comment);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 38: {
        Note note = (Note) theEObject;
        T result = caseNote(note);
        if (result == null) result = caseIWithID(note);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Ladder
   * Diagram</em>'. <!-- begin-user-doc --> This implementation returns null;
   * returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Ladder Diagram</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseLadderDiagram(LadderDiagram object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Rung</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Rung</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseRung(Rung object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Power Rail</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Power Rail</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePowerRail(PowerRail object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>INode</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>INode</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseINode(INode object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Input Socket</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Input Socket</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseInputSocket(InputSocket object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Output Socket</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Output Socket</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseOutputSocket(OutputSocket object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IWith Var Name</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IWith Var Name</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIWithVarName(IWithVarName object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IWith Two Vars</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IWith Two Vars</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIWithTwoVars(IWithTwoVars object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Ground Rail</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Ground Rail</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseGroundRail(GroundRail object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Normal Contact</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Normal Contact</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNormalContact(NormalContact object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Negated Contact</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Negated Contact</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNegatedContact(NegatedContact object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Positive Transition Contact</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Positive Transition Contact</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePositiveTransitionContact(PositiveTransitionContact object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Negative Transition Contact</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Negative Transition Contact</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNegativeTransitionContact(NegativeTransitionContact object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Normal Coil</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Normal Coil</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNormalCoil(NormalCoil object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Negated Coil</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Negated Coil</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNegatedCoil(NegatedCoil object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Set Coil</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Set Coil</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseSetCoil(SetCoil object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Reset Coil</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Reset Coil</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseResetCoil(ResetCoil object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Positive Transition Coil</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Positive Transition Coil</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePositiveTransitionCoil(PositiveTransitionCoil object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Negative Transition Coil</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Negative Transition Coil</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNegativeTransitionCoil(NegativeTransitionCoil object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Named Call Symbol</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Named Call Symbol</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNamedCallSymbol(NamedCallSymbol object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EQ Contact</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EQ Contact</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseEQContact(EQContact object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Prime Input</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Prime Input</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePrimeInput(PrimeInput object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Prime Output</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Prime Output</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePrimeOutput(PrimeOutput object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>PLadder Object</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>PLadder Object</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePLadderObject(PLadderObject object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Jmp</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Jmp</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseJmp(Jmp object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>ISocket</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>ISocket</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseISocket(ISocket object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Call Symbol</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Call Symbol</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseCallSymbol(CallSymbol object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>GT Contact</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>GT Contact</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseGTContact(GTContact object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>LT Contact</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>LT Contact</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseLTContact(LTContact object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>LE Contact</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>LE Contact</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseLEContact(LEContact object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>NE Contact</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>NE Contact</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNEContact(NEContact object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>GE Contact</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>GE Contact</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseGEContact(GEContact object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Return</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Return</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseReturn(Return object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IWith ID</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IWith ID</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIWithID(IWithID object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>With Name</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>With Name</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseWithName(WithName object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IWith Label Name</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IWith Label Name</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIWithLabelName(IWithLabelName object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>PLadder Diagram Element</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>PLadder Diagram Element</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePLadderDiagramElement(PLadderDiagramElement object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Comment</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Comment</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseComment(Comment object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Note</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Note</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNote(Note object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EObject</em>
   * '. <!-- begin-user-doc --> This implementation returns null; returning a
   * non-null result will terminate the switch, but this is the last case anyway.
   * <!-- end-user-doc -->
   * 
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   * @generated
   */
  public T defaultCase(EObject object) {
    return null;
  }
}
