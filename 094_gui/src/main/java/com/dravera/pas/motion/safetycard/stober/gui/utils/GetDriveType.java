/*
 * Looks up the drive type of the Stober drive linked to a safety card. The card is resolved in
 * steps: first to its motion device, then to that device's motion project, and then to the drive
 * that the shared StoberDriveManager instance holds for that project and device pair. The drive
 * type string is read from that drive.
 */
package com.dravera.pas.motion.safetycard.stober.gui.utils;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.IGetDriveType;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.logic.StoberDriveManager;
import com.dravera.pas.motion.safetycard.stober.logic.drive.StoberDrive;

public class GetDriveType implements IGetDriveType
{
  public String getDriveType(SafetyCard safetyCard)
  {
    final MotionDevice md = SafetyCardConfigUtil.getMotionDevice(safetyCard);
    final MotionProject project = MotionProjectManager.getMotionProject(md);
    final StoberDrive drive = StoberDriveManager.INSTANCE.getDrive(project, md);
    String driveType = drive.getDriveType();

    return driveType;
  }
}
