/*
 * Implements the EMF object for a component page, adding two owned lists of ladder points, inputs
 * and outputs, to what MPageImpl provides. The lists are created on first access, and the
 * reflective switches handle only these two feature ids, passing every other id to MPageImpl.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MLadderPoint;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The page of a component block type, with the ladder points of its inputs and outputs.
 */
public class MComponentImpl extends MPageImpl implements MComponent
{
  /**
   * Both lists stay null until their getter runs; eIsSet reads the fields directly, so it never
   * creates them.
   */
  protected EList<MLadderPoint> inputs;
  protected EList<MLadderPoint> outputs;

  protected MComponentImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MCOMPONENT;
  }

  public EList<MLadderPoint> getInputs()
  {
    if (inputs == null)
    {
      // A containment list: adding a ladder point makes this component its container, which moves
      // it out of any previous container; outputs works the same way.
      inputs = new EObjectContainmentEList<MLadderPoint>(MLadderPoint.class, this, MigrationPackage.MCOMPONENT__INPUTS);
    }
    return inputs;
  }

  public EList<MLadderPoint> getOutputs()
  {
    if (outputs == null)
    {
      outputs = new EObjectContainmentEList<MLadderPoint>(MLadderPoint.class, this, MigrationPackage.MCOMPONENT__OUTPUTS);
    }
    return outputs;
  }

  /**
   * Runs when a contained ladder point leaves this component, for example when it is added to
   * another container, and drops it from its list without a further inverse call.
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case MigrationPackage.MCOMPONENT__INPUTS:
        return ((InternalEList<?>)getInputs()).basicRemove(otherEnd, msgs);
      case MigrationPackage.MCOMPONENT__OUTPUTS:
        return ((InternalEList<?>)getOutputs()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MCOMPONENT__INPUTS:
        return getInputs();
      case MigrationPackage.MCOMPONENT__OUTPUTS:
        return getOutputs();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * A list is replaced by clearing it and then adding every element of the given collection in
   * order, so newValue must be a collection of MLadderPoint.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MCOMPONENT__INPUTS:
        getInputs().clear();
        getInputs().addAll((Collection<? extends MLadderPoint>)newValue);
        return;
      case MigrationPackage.MCOMPONENT__OUTPUTS:
        getOutputs().clear();
        getOutputs().addAll((Collection<? extends MLadderPoint>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MCOMPONENT__INPUTS:
        getInputs().clear();
        return;
      case MigrationPackage.MCOMPONENT__OUTPUTS:
        getOutputs().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * An empty list is reported as unset, the same as a list never created; only ladder points
   * present make the feature set.
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MCOMPONENT__INPUTS:
        return inputs != null && !inputs.isEmpty();
      case MigrationPackage.MCOMPONENT__OUTPUTS:
        return outputs != null && !outputs.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //MComponentImpl
