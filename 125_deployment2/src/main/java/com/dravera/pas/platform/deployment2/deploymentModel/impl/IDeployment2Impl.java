/*
 * Base of every deployment entry: it stores the deployable item link as its only model attribute
 * and keeps, outside the model, the node the link resolved to, the project and the paired disabled
 * entry. Name, display name and image come from the cached node once setCachedNode has been
 * called, and from the link otherwise. getTypelessLowercaseLink derives a matching key from the
 * link and caches it until setDeployableItemLink replaces the link, which is also the path that
 * reflective eSet and eUnset take.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.swt.graphics.Image;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>IDeployment2</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.IDeployment2Impl#getDeployableItemLink <em>Deployable Item Link</em>}</li>
 * </ul>
 *
 */
public abstract class IDeployment2Impl extends EObjectImpl implements IDeployment2 {
  /**
   * The default value of the '{@link #getDeployableItemLink() <em>Deployable Item Link</em>}' attribute.
   */
  protected static final Link DEPLOYABLE_ITEM_LINK_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDeployableItemLink() <em>Deployable Item Link</em>}' attribute.
   */
  protected Link deployableItemLink = DEPLOYABLE_ITEM_LINK_EDEFAULT;

  /**
   * The typeless lowercase form of the link, computed on first use and dropped whenever the link
   * is set.
   */
  private String _typelessLowercaseLink;

  /**
   * Runtime state held outside the model, neither notified nor persisted.
   */
  private DeployableItemNode _cachedNode;
  /**
   * Set by setPasProject; while it is null, getPasProject asks the project manager on every call.
   */
  private IPasProject _pasProject;
  /**
   * The disabled entry paired with this deployment; null while none is paired.
   */
  private DisabledDeployment _matchedDisabledDeployment;

  protected IDeployment2Impl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ModelPackage.Literals.IDEPLOYMENT2;
  }

  @Override
  public Link getDeployableItemLink() {
    return deployableItemLink;
  }

  @Override
  public void setDeployableItemLink(Link newDeployableItemLink) {
    Link oldDeployableItemLink = deployableItemLink;
    deployableItemLink = newDeployableItemLink;
    // Drops the cached key so getTypelessLowercaseLink recomputes it from the new link; without
    // this, replacing a link by 1131:-/Other:Program would keep returning the old key
    // 1131:-/main/inst.
    _typelessLowercaseLink = null;
    // Listeners get a SET for feature 0 with the old and new link, even when both are equal.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDeployableItemLink,
          deployableItemLink));
  }

  @Override
  public void setCachedNode(DeployableItemNode cachedDeployableItem) {
    _cachedNode = cachedDeployableItem;
  }

  @Override
  public DeployableItemNode getCachedNode() {
    return _cachedNode;
  }

  /**
   * Same form as {@link DeployableItemNode#getTypelessLowercaseLink()}: only the first domain part
   * of a compound link counts, so a deployment and its node compare equal.
   */
  @Override
  public String getTypelessLowercaseLink() {
    // A null link leaves the cache null, so the result is null and the computation is retried on
    // each call until a link is set.
    if (_typelessLowercaseLink == null && deployableItemLink != null) {
      Link link = deployableItemLink;
      if (link.isCompound()) {
        // For 1131:-/Main:Program/Inst:FB/visu:-/Page:Screen the tests expect the key
        // 1131:-/main/inst: types are dropped, names lowercased and nothing after the first domain
        // counts.
        link = link.splitByDomain()[0];
      }
      _typelessLowercaseLink = NodeUtils.getTypelessLowercaseLink(link);
    }
    return _typelessLowercaseLink;
  }

  @Override
  public void setPasProject(IPasProject pasproject) {
    _pasProject = pasproject;
  }

  /**
   * Falls back to the project of the model resource while no project has been set.
   */
  @Override
  public IPasProject getPasProject() {
    if (_pasProject == null) {
      // The result is not stored, so the lookup runs again on every call until setPasProject
      // supplies a project.
      return PlatformLogicPlugin.getProjectManager().getPasProject(this);
    }
    return _pasProject;
  }

  @Override
  public void setMatchedDisabledDeployment(DisabledDeployment disabledDeployment) {
    _matchedDisabledDeployment = disabledDeployment;
  }

  @Override
  public DisabledDeployment getMatchedDisabledDeployment() {
    return _matchedDisabledDeployment;
  }

  /**
   * The node's display name while a node matches the link; otherwise the instance path of the link,
   * or the link itself when it cannot be resolved, so invalid deployments can still be reported.
   */
  @Override
  public String getEditorDisplayName() {
    if (_cachedNode != null) {
      return _cachedNode.getEditorDisplayName();
    }
    if (deployableItemLink == null) {
      return null;
    }
    IPasProject pasProject = getPasProject();
    // Without a project the link cannot be resolved, so the display name falls back to the link
    // text.
    String displayName = pasProject == null ? null : NodeUtils.getNodeInstanceName(pasProject, deployableItemLink);
    // An empty instance name is treated like none, so an unresolvable link is shown as its own
    // toString text.
    return displayName == null || displayName.isEmpty() ? deployableItemLink.toString() : displayName;
  }

  /**
   * The node's name while a node matches the link, otherwise the instance of the link's last
   * element.
   */
  @Override
  public String getName() {
    if (_cachedNode != null) {
      return _cachedNode.getName();
    }
    return deployableItemLink == null ? null : deployableItemLink.getInstance();
  }

  /**
   * @return the image of the matching node, null while no node matches the link
   */
  @Override
  public Image getImage() {
    return _cachedNode == null ? null : _cachedNode.getImage();
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getDeployableItemLink();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        // Goes through the setter so reflective writes also clear the cached key and notify.
        setDeployableItemLink((Link) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        // Unsetting writes the null default through the setter, with the same cache reset and
        // notification.
        setDeployableItemLink(DEPLOYABLE_ITEM_LINK_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        // The default is null, so the feature counts as set exactly when a link is present.
        return DEPLOYABLE_ITEM_LINK_EDEFAULT == null ? deployableItemLink != null
            : !DEPLOYABLE_ITEM_LINK_EDEFAULT.equals(deployableItemLink);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy has no loaded link, so only the base description is returned.
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (deployableItemLink: ");
    result.append(deployableItemLink);
    result.append(')');
    return result.toString();
  }

} // IDeployment2Impl
