/*
 * Owns an ordered list of tasks, feature id 0 of TaskContainer, held in a containment list created
 * on first access so each added task gets this container as its parent. The reflective eGet, eSet,
 * eUnset and eIsSet route id 0 to that list and pass other ids to EObjectImpl. eInverseRemove lets
 * the framework take a task out of this list when the task is moved into another container.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Task Container</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskContainerImpl#getTasks <em>Tasks</em>}</li>
 * </ul>
 *
 */
public class TaskContainerImpl extends EObjectImpl implements TaskContainer {
  /**
   * The cached value of the '{@link #getTasks() <em>Tasks</em>}' containment reference list.
   */
  protected EList<Task> tasks;

  protected TaskContainerImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ModelPackage.Literals.TASK_CONTAINER;
  }

  // Feature id 0 is the tasks containment list
  @Override
  public EList<Task> getTasks() {
    // Lazy creation; id 0 tells the containment list which feature of this object it stands for.
    if (tasks == null) {
      tasks = new EObjectContainmentEList<Task>(Task.class, this, 0);
    }
    return tasks;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 0:
        // basicRemove drops the task without starting another inverse update, and collects any
        // notifications into msgs.
        return ((InternalEList<?>) getTasks()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getTasks();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        // Replaces the whole contents by clearing then adding; newValue must be a collection of
        // tasks or the cast fails.
        getTasks().clear();
        getTasks().addAll((Collection<? extends Task>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        // Empties the list but keeps the list object.
        getTasks().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        // Reads the field instead of getTasks so no list is created just to answer; a missing list
        // and an empty list both count as unset.
        return tasks != null && !tasks.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} // TaskContainerImpl
