/*
 * Builds the banner row at the top of a safety card. It shows a bold path of the module name and
 * device name, a bold SafetyLabel for feature 3, and a right-aligned password level caption and
 * value. createContentArea installs a six-column grid on _componentComposite and then calls
 * addContents, which creates the controls in column order. The password level value goes through
 * PasswordLevelLabel, so PasswordLevel values show a readable name. Changes are observed only on
 * the controller's model when it is a SafetyCardInformation.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.common.logic.util.MotionDeviceModuleUtil;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyLabel;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.passwords.PasswordLevelGUIUtil;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class BannerComponent extends ABaseSafetyCardComponent
{ 
  private static final int GRIDLAYOUT_HORIZONTAL_SPACING = 5;
  private static final int GRIDLAYOUT_COLUMN_COUNT = 6;

  protected PasswordLevelLabel _passwordLevelLabel;

  /**
   * SafetyLabel variant that shows PasswordLevel values by their display name and all other values
   * by the base formatting.
   */
  protected class PasswordLevelLabel extends SafetyLabel
  {
    public PasswordLevelLabel(Composite parent, String text, IBaseComponentController controller, ITitleArea titleArea, int valueEMFFeatureID, boolean updateTypeCombo)
    {
      super(parent, text, controller, titleArea, valueEMFFeatureID, updateTypeCombo);
    }

    @Override
    protected String getValueAsString(Object value)
    {
      if (value instanceof PasswordLevel)
      {
        return PasswordLevelGUIUtil.getPasswordLevelName4PasswordLevel((PasswordLevel) value);
      }
      else
      {
        return super.getValueAsString(value);
      }
    }
  }

  public BannerComponent(IBaseComponentController controller)
  {
    super(controller, false);
  }

  @Override
  public SafetyComponentType getComponentType()
  {
    return SafetyComponentType.BANNER;
  }

  @Override
  public Image getIcon()
  {
    return null;
  }

  @Override
  public void addContents(Composite composite)
  {
    StringBuilder labelText = new StringBuilder();
    // The path text is built from the device found for the card model. For module "M1" and device
    // "D1" the label reads "M1 / D1 /". With no module it reads "D1 /", and with no device it is
    // empty.
    SafetyCard safetyCard = _controller.getCardController().getSafetyCardModel();
    MotionDevice motionDevice = SafetyCardConfigUtil.getMotionDevice(safetyCard);
    if (motionDevice != null)
    {
      MotionDeviceModule motionDeviceModule = MotionDeviceModuleUtil.findMotionDeviceModule(motionDevice);
      if (motionDeviceModule != null)
      {
        labelText.append(motionDeviceModule.getModuleName() + " / ");
      }
      labelText.append(motionDevice.getName() + " /");
    }
    // Controls are added to _componentComposite, which needs the grid layout from
    // createContentArea, because each control gets GridData.
    Label colonLabel = new Label(_componentComposite, SWT.NONE);
    colonLabel.setText(labelText.toString());
    colonLabel.setLayoutData(LayoutUtils.getLeftCenterGridData());
    GUIUtils.setControlFontStyle(colonLabel, SWT.BOLD);
    createSafetyLabel(3);
        
    // --- Password level
    Label label = new Label(_componentComposite, SWT.NONE);
    GridData passwordLabelGridData = LayoutUtils.getRightCenterGridData();
    // Taking the spare width pushes this caption and the level value after it to the right edge of
    // the row.
    passwordLabelGridData.grabExcessHorizontalSpace = true;
    label.setLayoutData(passwordLabelGridData);
    label.setText(Messages.Password_Level_Label);

    // Bound to feature 2 of the controller's model and shown through PasswordLevelLabel's
    // formatting.
    _passwordLevelLabel = new PasswordLevelLabel(_componentComposite, "", getController(), getTitleArea(),
        2, true);
    GridData passwordLevelGridData = LayoutUtils.getRightCenterGridData();
    _passwordLevelLabel.setLayoutData(passwordLevelGridData);
    GUIUtils.setControlFontStyle(_passwordLevelLabel.getLabel(), SWT.BOLD);
  }

  /**
   * Adds one bold, left-aligned SafetyLabel for the given feature to the banner composite. Its
   * position follows from the order of calls within addContents.
   */
  protected void createSafetyLabel(int featureID)
  {
    IBaseComponentController controller = getController();
    SafetyLabel nameLabel = new SafetyLabel(_componentComposite, "", controller, getTitleArea(), featureID, true);
    nameLabel.setLayoutData(LayoutUtils.getLeftCenterGridData());
    GUIUtils.setControlFontStyle(nameLabel.getLabel(), SWT.BOLD);
  }

  @Override
  public List<EObject> getModelObjectsToObserve()
  {
    List<EObject> objectsToObserve = new ArrayList<>();
    EObject objectModel = this._controller.getModel();
    // Any other model type leaves the list empty, so nothing is observed.
    if (objectModel instanceof SafetyCardInformation)
    {
      objectsToObserve.add((SafetyCardInformation) objectModel);
    }
    return objectsToObserve;
  }

  @Override
  public void createContentArea()
  {
    GridLayout gridLayout = LayoutUtils.createGridLayoutWithZeroMargins();
    // Six columns leave room for the four controls that addContents places in a single row.
    gridLayout.numColumns = GRIDLAYOUT_COLUMN_COUNT;
    gridLayout.horizontalSpacing = GRIDLAYOUT_HORIZONTAL_SPACING;
    _componentComposite.setLayout(gridLayout);
    _componentComposite.setLayoutData(LayoutUtils.getFilledGridData());
    // The layout is set before addContents so the GridData given to each new control applies to a
    // GridLayout.
    addContents(_componentComposite);
  }
}
