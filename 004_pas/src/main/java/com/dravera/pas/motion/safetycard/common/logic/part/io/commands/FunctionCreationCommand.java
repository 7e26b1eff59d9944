package com.dravera.pas.motion.safetycard.common.logic.part.io.commands;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsPlacementAllowedRule;
import com.dravera.pas.motion.safetycard.common.logic.model.AddFunctionToSafetyCardModifier;
import com.dravera.pas.motion.safetycard.common.logic.part.io.LogicalFunctionFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyFunctionFactory;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.util.LocationUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.dialogs.IMessageProvider;

/**
 * This command is intended to create different types of {@link Function}s and to add it to the given instance of a
 * {@link SafetyCard} on the diagram. Please note, that this command <b>does not draw</b> the new function.
 * 
 *
 */
public class FunctionCreationCommand extends ASafetyFunctionEditorCommand {

   /**
    * Reference to the {@link SafetyCard} instance
    */
   private final SafetyCard _safetyCard;

   /**
    * Holds the undo context for the command
    */
   private final IUndoContext _undoContext;

   /**
    * Reference of the currently created function
    */
   private Function _function;

   /**
    * The type of the function that will be created (commonly {@link SafetyFunctionType} OR {@link LogicalFunctionType}
    */
   private Object _type;
   
   /**
    * Location where the function should be placed
    */
   private Location _newLocation;

   /**
    * Constructor
    * 
    * @param safetyCard
    *           reference to the current {@link SafetyCard} instance of the editor instance
    * @param type
    *           the type of the function that should be created <b>Type should be:</b> {@link SafetyFunctionType} or {@link LogicalFunctionType}
    * @param newLocation
    *           Location where the function should be placed
    * @param undoContext
    *           the undo-context of the element that is currently active on the diagram (holds all its "undo-steps"
    */
   public FunctionCreationCommand(final SafetyCard safetyCard, final Object type, final Location newLocation, final IUndoContext undoContext) 
   {
      this._safetyCard = safetyCard;
      this._undoContext = undoContext;
      this._type = type;
      this._newLocation = newLocation;
   }
   
   
   
   /**
    * Checks if a function can be placed on the table using the placement rule (whitelist restrictions).
    * 
    * @return True if with Whitelist can proceed logical or safety function creation, else returns false.
    */
   public boolean canExecute(){
	   
	   // Placement is only checked for users with full access; without it the command is refused
	   // and no message is set.
	   boolean canExecute = SafetyCardPermissions.FullAccess.hasPermission(this._safetyCard);
	   
	   //Check if the table position is allowed for the function type
	   if(canExecute) {
		   
		   // The cast assumes that _type is an EMF Enumerator, which both function type enums are
		   // expected to be. The rule only checks the x (table column) of the drop location.
		   final IsPlacementAllowedRule checkRule = new IsPlacementAllowedRule((Enumerator) this._type);
		   canExecute = checkRule.checkRule(this._newLocation.getX());
		   
		   if(!canExecute) {
			   this.setTitleAreaMessage(checkRule.getErrorMessage(), IMessageProvider.WARNING);
		   }
	   }
	   
	   return canExecute;
   }

   /**
    * This command creates a function based on the internal variable
    * {@link FunctionCreationCommand#_type} and adds it to the {@link SafetyCard}.
    * <p>
    * Implements the base-class method<code>execute</code> of {@link ASafetyFunctionEditorCommand}.
    * </p>
    * 
    */
   public void execute() {

      // create the function based on the referenced type
      this._function = this.createFunctionFromType();
      // The location is written onto the function before it is added, since addFunctionToCard
      // expects its x and y to be set already.
      LocationUtil.updateBlockWithNewLocation(this._newLocation, this._function);
      
      final long timeBefore = System.currentTimeMillis();
      // add function to the safety card
      FunctionCreationCommand.addFunctionToCard(this._safetyCard, this._function, this._undoContext);

      final long timeAfter = System.currentTimeMillis();
      MotionLogger.logInfo("Time to add safety function:" + (timeAfter - timeBefore),
            "com.dravera.pas.motion.common.logic");
   }

   /**
    * Use the Eclipses {@link CreationFactory} to create objects by type.
    * 
    * @return the new function created by the factory matching the stored type
    */
   private Function createFunctionFromType() {

	  CreationFactory factory = null;
      if (this._type instanceof SafetyFunctionType) {
    	  factory = new SafetyFunctionFactory(this._safetyCard, (SafetyFunctionType) this._type);
      } else if (this._type instanceof LogicalFunctionType) {
    	  factory = new LogicalFunctionFactory(this._safetyCard, (LogicalFunctionType) this._type);
      } else {
         MotionLogger.logInfo("No factory for type: " + this._type, "com.dravera.pas.motion.common.logic");
      }
      // For any type other than the two function types, factory stays null and this line throws
      // NullPointerException after the log entry.
      return (Function) factory.getNewObject();
   }

   /**
    * Redo implementation. Does nothing.
    * 
    * @see org.eclipse.gef.commands.Command#redo()
    */
   @Override
   public void redo() {
   }

   /**
    * Undo implementation. Only prints a trace message.
    * 
    * @see org.eclipse.gef.commands.Command#undo()
    */
   @Override
   public void undo() {

      System.out.println("Undo....");
   }
   /**
    * Returns the created function. Returns <code>null</code> if the command wasn't executed yet.
    * @return
    */
   public Function getFunction() {
	   return _function;
   }

   /**
    * Add a safety function to the {@link SafetyCard} model element (EMF Model)<br>
    * <b>This method ensures the redo and undo functionality.</b>
    * <p>
    * As long as the model has a reference to the containing card, use this convenience-method to easily add it.
    * </p>
    * 
    * @param safetyCard
    *           the safety card, where the new function should be added to
    * @param function
    *           the brand-new function, whose location x,y is already set
    * @return <b>true</b> if the modifier was executed successfully, <b>false</b> if it was not successful
    */
   public static boolean addFunctionToCard(final SafetyCard safetyCard, final Function function,
         final IUndoContext undoContext) {

      boolean success = false;

      // A null function is ignored and false is returned. ExecutionException is logged, never
      // rethrown, and also gives false.
      if (function != null) {
         // add new function to the card
         final IEMFModifier modifier = new AddFunctionToSafetyCardModifier(safetyCard, function);

         try {
            // redo and undo support only if an undo context was provided
            if (undoContext != null) {
               success = EMFResourceModifier.modify(modifier, undoContext);
            } else {
               success = EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
            }
         } catch (ExecutionException e) {
            MotionLogger.logError(e);
         }
      }

      return success;
   }
   
  
}
