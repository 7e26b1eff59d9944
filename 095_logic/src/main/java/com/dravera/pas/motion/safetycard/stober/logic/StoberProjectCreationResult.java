/*
 * Immutable pair of a Stober project and a list of drive section process exceptions. Both are set
 * once in the constructor and handed back by the getters.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.safetycard.stober.logic.exception.DriveSectionProcessException;

import java.util.List;

/**
 *
 * Object that encapsulate the result of Stober Project creation.
 *
 */
public class StoberProjectCreationResult {

    private final List<DriveSectionProcessException> _driveSectionProcessExceptions;

    private final StoberProject _stoberProject;

    public StoberProjectCreationResult(StoberProject stoberProject,
                                       List<DriveSectionProcessException> driveSectionProcessExceptionList) {
        // The list reference is stored as given, not copied. Later changes the caller makes to it
        // show through getDriveSectionProcessExceptions, and a null list is returned as null.
        _driveSectionProcessExceptions = driveSectionProcessExceptionList;
        _stoberProject = stoberProject;
    }


    public List<DriveSectionProcessException> getDriveSectionProcessExceptions() {
        return _driveSectionProcessExceptions;
    }

    public StoberProject getStoberProject() {
        return _stoberProject;
    }
}
