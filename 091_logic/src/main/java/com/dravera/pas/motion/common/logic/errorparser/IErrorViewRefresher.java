package com.dravera.pas.motion.common.logic.errorparser;

/**
 * Interface for a class to refresh the error view. 
 */
public interface IErrorViewRefresher {

    /**
     * Called after a parse pass that found at least one error line.
     */
    void refreshErrors(ErrorParser parser);
    
}
