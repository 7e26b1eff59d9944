/*
 * Maps a ladder contact or coil to its opposite form when dispatched through the inherited EMF
 * switch: normal and negated contacts and coils swap, positive and negative transition contacts
 * and coils swap, set and reset coils swap, and EQ and NE contacts swap. Each case marks negation
 * as available, and only when constructed with executeCommand true does it create the opposite
 * element through LadderCreationFactory. With false, the switch only answers whether an element
 * can be negated. Callers read the outcome through getEnabled and getNegatedObject after
 * dispatching.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;

import org.eclipse.emf.ecore.EObject;

public class SymbolNegationSwitch<T> extends LldSwitch<EObject>
{
  /**
   * Newly created opposite element; stays null while execution is off or before any case here
   * matched, and every case returns it, so a non-executing case returns null.
   */
  private INode _negatedObject = null;
  /**
   * When false, cases only set _enable, letting a caller test negatability without creating model
   * objects.
   */
  private boolean _execute = true;
  /**
   * Set by every case here and never cleared, so on a reused instance it stays true once any
   * negatable element was visited.
   */
  private boolean _enable = false;

  public SymbolNegationSwitch(boolean executeCommand)
  {
    this._execute = executeCommand;
  }

  public INode getNegatedObject()
  {
    return this._negatedObject;
  }

  public boolean getEnabled()
  {
    return this._enable;
  }

  @Override
  public EObject caseNormalContact(NormalContact object)
  {
    this._enable = true;
    // The visited object is not read; its type alone decides which new element is created, and a
    // fresh one is made on each call.
    if(this._execute) this._negatedObject = LadderCreationFactory.createNegatedContact();
    return this._negatedObject;
  }

  @Override
  public EObject caseNormalCoil(NormalCoil object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createNegatedCoil();
    return this._negatedObject;
  }

  @Override
  public EObject caseNegatedContact(NegatedContact object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createNormalContact();
    return this._negatedObject;
  }

  @Override
  public EObject caseNegatedCoil(NegatedCoil object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createNormalCoil();
    return this._negatedObject;
  }

  @Override
  public EObject casePositiveTransitionContact(PositiveTransitionContact object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createNegativeTransitionContact();
    return this._negatedObject;
  }

  @Override
  public EObject caseNegativeTransitionContact(NegativeTransitionContact object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createPositiveTransitionContact();
    return this._negatedObject;
  }

  @Override
  public EObject casePositiveTransitionCoil(PositiveTransitionCoil object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createNegativeTransitionCoil();
    return this._negatedObject;
  }

  @Override
  public EObject caseNegativeTransitionCoil(NegativeTransitionCoil object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createPositiveTransitionCoil();
    return this._negatedObject;
  }

  @Override
  public EObject caseSetCoil(SetCoil object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createResetCoil();
    return this._negatedObject;
  }

  @Override
  public EObject caseResetCoil(ResetCoil object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createSetCoil();
    return this._negatedObject;
  }

  @Override
  public EObject caseEQContact(EQContact object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createNEContact();
    return this._negatedObject;
  }

  @Override
  public EObject caseNEContact(NEContact object)
  {
    this._enable = true;
    if(this._execute) this._negatedObject = LadderCreationFactory.createEQContact();
    return this._negatedObject;
  }
}
