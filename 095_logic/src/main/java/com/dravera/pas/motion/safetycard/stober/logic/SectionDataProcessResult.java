/*
 * Immutable holder that pairs one drive section's data with a motion device and a safety card. The
 * constructor fixes all three references, and each getter returns its reference unchanged.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionData;

/**
 * Result of process Section Data
 * 
 */
public class SectionDataProcessResult {

    private final MotionDevice _stoberDrive;

    private final SafetyCard _safetyCard;

    /**
     * The section data passed in with the device and card, kept as given so a caller can match a
     * result to its section.
     */
    private final DriveSectionData _originatingDriveSectionData;

    /**
     * There are no null checks, so any argument may be null and the matching getter will then
     * return null.
     */
    public SectionDataProcessResult(DriveSectionData originatingDriveSectionData,
                                    MotionDevice stoberDrive,
                                    SafetyCard safetyCard) {
        _originatingDriveSectionData = originatingDriveSectionData;
        _stoberDrive = stoberDrive;
        _safetyCard = safetyCard;
    }

    /**
     * 
     * @return the stoberDrive result of creation
     */
    public MotionDevice getStoberDrive() {
        return _stoberDrive;
    }

    /**
     * 
     * @return the safety card result of creation
     */
    public SafetyCard getSafetyCard() {
        return _safetyCard;
    }

    /**
     * 
     * @return the original Drive Section Data.
     */
    public DriveSectionData getOriginatingDriveSectionData() {
        return _originatingDriveSectionData;
    }

}
