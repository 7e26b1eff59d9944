package com.dravera.pas.motion.safetycard.common.logic.part.io.commands;

/**
 * Interface for executed command status listener
 * 
 *
 */
public interface ICommandListener {

   /**
    * Handles the execution results of a specific command.
    * @param command Executed command
    */
   public void handleExececutionResult(final Object command);
}
