/*
 * Represents a deployment that refers to two tasks, FS and ST, as feature ids 1 and 2 of
 * SplitDeployment2 in ModelPackageImpl, each a non-containment, proxy-resolving reference. Each
 * getter resolves a proxy lazily and caches the result, and each setter announces SET under its
 * own feature id. The reflective methods route ids 1 and 2 to these accessors and pass any other
 * id to IDeployment2Impl. getTasks and getTask(boolean) expose both references through the same
 * calls the single deployment answers.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Split Deployment2</b></em>'. <!-- end-user-doc
 * -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.SplitDeployment2Impl#getFSTask <em>FS Task</em>}
 * </li>
 * <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.SplitDeployment2Impl#getSTTask <em>ST Task</em>}
 * </li>
 * </ul>
 *
 */
public class SplitDeployment2Impl extends IDeployment2Impl implements SplitDeployment2 {
  /**
   * The cached value of the '{@link #getFSTask() <em>FS Task</em>}' reference.
   */
  protected Task fsTask;

  /**
   * The cached value of the '{@link #getSTTask() <em>ST Task</em>}' reference.
   */
  protected Task stTask;

  protected SplitDeployment2Impl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ModelPackage.Literals.SPLIT_DEPLOYMENT2;
  }

  @Override
  public Task getFSTask() {
    // If fsTask holds a proxy that resolves to task T, the field becomes T and listeners get
    // RESOLVE for id 1 with the proxy as old value and T as new.
    if (fsTask != null && fsTask.eIsProxy()) {
      InternalEObject oldFSTask = (InternalEObject) fsTask;
      fsTask = (Task) eResolveProxy(oldFSTask);
      if (fsTask != oldFSTask) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1,
              oldFSTask, fsTask));
      }
    }
    return fsTask;
  }

  /**
   * No proxy resolution here; eGet calls this when resolve is false.
   */
  public Task basicGetFSTask() {
    return fsTask;
  }

  @Override
  public void setFSTask(Task newFSTask) {
    Task oldFSTask = fsTask;
    fsTask = newFSTask;
    // Uses id 1; the ST setter uses id 2, and mixing them would make listeners attribute a change
    // to the wrong reference.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldFSTask,
          fsTask));
  }

  @Override
  public Task getSTTask() {
    // Same lazy resolution as the FS task, but the notification carries id 2.
    if (stTask != null && stTask.eIsProxy()) {
      InternalEObject oldSTTask = (InternalEObject) stTask;
      stTask = (Task) eResolveProxy(oldSTTask);
      if (stTask != oldSTTask) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2,
              oldSTTask, stTask));
      }
    }
    return stTask;
  }

  /**
   * No proxy resolution here; eGet calls this when resolve is false.
   */
  public Task basicGetSTTask() {
    return stTask;
  }

  @Override
  public void setSTTask(Task newSTTask) {
    Task oldSTTask = stTask;
    stTask = newSTTask;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSTTask,
          stTask));
  }

  // Feature ids: 1 is the FS task, 2 the ST task; id 0 is the inherited deployable item link
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 1:
        // The resolve flag chooses between the resolving getter and the raw field.
        if (resolve)
          return getFSTask();
        return basicGetFSTask();
      case 2:
        if (resolve)
          return getSTTask();
        return basicGetSTTask();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 1:
        setFSTask((Task) newValue);
        return;
      case 2:
        setSTTask((Task) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 1:
        // Unsetting is setting null, which eIsSet then reports as not set.
        setFSTask((Task) null);
        return;
      case 2:
        setSTTask((Task) null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 1:
        return fsTask != null;
      case 2:
        return stTask != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public List<Task> getTasks() {
    // Both getters run, so both proxies are resolved; the list keeps FS before ST and skips nulls,
    // for example a null FS task and ST task S give [S], and one task held in both references
    // appears twice.
    Task fsTask = getFSTask();
    Task stTask = getSTTask();
    List<Task> tasks = new ArrayList<>();

    if (fsTask != null) {
      tasks.add(fsTask);
    }

    if (stTask != null) {
      tasks.add(stTask);
    }

    return tasks;
  }

  @Override
  public Task getTask(boolean isFS) {
    // true selects the FS task, false the ST task.
    return isFS ? getFSTask() : getSTTask();
  }

} // SplitDeployment2Impl
