/*
 * Represents a deployment bound to one task through a non-containment, proxy-resolving reference,
 * which ModelPackageImpl creates as feature id 1 of SingleDeployment2. getTask resolves a proxy
 * lazily, caches the result in the field and announces RESOLVE, while setTask announces SET. The
 * reflective eGet, eSet, eUnset and eIsSet route id 1 to these accessors and pass every other id
 * to IDeployment2Impl. getTasks and getTask(boolean) present the one reference through the same
 * list and FS/ST-style calls that the split deployment answers.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Single Deployment2</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.SingleDeployment2Impl#getTask <em>Task</em>}</li>
 * </ul>
 *
 */
public class SingleDeployment2Impl extends IDeployment2Impl implements SingleDeployment2 {
  /**
   * The cached value of the '{@link #getTask() <em>Task</em>}' reference.
   */
  protected Task task;

  protected SingleDeployment2Impl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ModelPackage.Literals.SINGLE_DEPLOYMENT2;
  }

  @Override
  public Task getTask() {
    // Only a proxy is resolved; when resolution yields a different object the field is
    // overwritten, so later calls skip resolution, and listeners hear of it only if the object
    // changed.
    if (task != null && task.eIsProxy()) {
      InternalEObject oldTask = (InternalEObject) task;
      task = (Task) eResolveProxy(oldTask);
      if (task != oldTask) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldTask,
              task));
      }
    }
    return task;
  }

  /**
   * Returns the stored value as is, so a caller may get an unresolved proxy; eGet uses this when
   * resolve is false.
   */
  public Task basicGetTask() {
    return task;
  }

  @Override
  public void setTask(Task newTask) {
    Task oldTask = task;
    task = newTask;
    // Sent even when the new task equals the old one.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTask, task));
  }

  // Feature id 1 is the task reference; id 0 is the inherited deployable item link
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 1:
        if (resolve)
          return getTask();
        return basicGetTask();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 1:
        setTask((Task) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 1:
        // Unsetting is just setting null, which matches eIsSet treating only a non-null task as
        // set.
        setTask((Task) null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 1:
        return task != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public List<Task> getTasks() {
    // Going through getTask resolves a proxy first; the result is a fresh list holding zero or one
    // task, so changing it leaves the model untouched.
    Task t = getTask();
    List<Task> tasks = new ArrayList<>();

    if (t != null) {
      tasks.add(t);
    }

    return tasks;
  }

  @Override
  public Task getTask(boolean isFS) {
    // The flag is ignored: a single deployment answers with its one task for either kind.
    return getTask();
  }

} // SingleDeployment2Impl
