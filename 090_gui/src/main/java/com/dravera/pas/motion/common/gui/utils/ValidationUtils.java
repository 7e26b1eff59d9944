package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.validation.NumberValidationUtils;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * Provides validation logic that is used by Shelson + Shelson NG in validating
 * widget contents
 * 
 * 
 */
public class ValidationUtils
{
   /** Use to pass a 'finished' cancel to another class */
   public static final String PERFORM_FINISH = "FINISH";
   /**
    * Separates message text from message type in validation strings; the parser splits on the
    * escaped form of this character.
    */
   public static final String MESSAGE_SPLIT_TOKEN = "|";
   public static final String NO_ERROR_MESSAGE = "";

   /**
    * This method validates text and checks that it is numeric and not blank
    * 
    * @param contents
    *           text to check
    * @param fieldName
    *           field name that is shown in message
    * @return error message or empty string if valid
    */
   public static String validateTextNumericAndNotBlank( String contents, String fieldName )
   {
      String errorMsg = ValidationUtils.NO_ERROR_MESSAGE;
      // Null and empty input both give the blank-field message; whitespace-only text goes on to
      // the numeric check.
      if ( contents == null || contents.isEmpty() )
      {
         errorMsg = ResourceStringFormatter.formatResource( Messages.ERR_CANNOT_BE_BLANK, fieldName );
      }
      else if ( !NumberValidationUtils.isNumericFloat( contents ) )
      {
         errorMsg = ResourceStringFormatter.formatResource( Messages.ERR_MUST_BE_NUMERIC, fieldName );
      }
      return errorMsg;
   }

   /**
    * This method validates that the contents of the given string is numeric and
    * within range
    * 
    * @param contents
    * @param fieldName
    * @param minmum
    * @param maximum
    * @return errorMessage or empty string
    */
   public static String validateNumberStringInRange( String contents, String fieldName, int minmum, int maximum )
   {
      String errorMsg = ValidationUtils.NO_ERROR_MESSAGE;
      // Input that fails the numeric check returns no error, so a blank field passes this method.
      if ( NumberValidationUtils.isNumericFloat( contents ) )
      {
         // The text is parsed as an int after a float check, so text like "1.5" fails the parse
         // and is reported with the range message.
         boolean invalid;
         try
         {
            int number = Integer.parseInt( contents );
            // Both bounds are inclusive: with 1 and 10, values 1 and 10 pass and 11 fails.
            invalid = ( number < minmum ) || ( number > maximum );
         }
         catch ( NumberFormatException e )
         {
            invalid = true;
         }
         if ( invalid )
         {
            String[] replacements =
            {
                  fieldName,
                  String.valueOf( minmum ),
                  String.valueOf( maximum )
            };
            errorMsg = ResourceStringFormatter.formatResource( Messages.ERR_MUST_BE_WITHIN_RANGE, replacements );
         }
      }
      return errorMsg;
   }

   /**
    * Splits a validation message {error message}|{SWT message type} For instance
    * a valid string looks like this: First Name must be given|2 => returns Pair
    * containing "First Name must be given" and SWT error level 2
    * 
    */
   public static ImmutablePair< String, Integer > getValidationMessageAndType( String validationMessage )
   {
      ImmutablePair< String, Integer > pair;

      if ( validationMessage != null && !validationMessage.isEmpty() )
      {
         String message = validationMessage;
         int messageType = IMessageProvider.ERROR;
         String[] split = validationMessage.split( "\\|" );
         // Exactly two parts are needed; otherwise the whole text is kept as the message and the
         // type stays ERROR.
         if ( split.length == 2 )
         {
            message = split[ 0 ];
            // A non-numeric type part throws NumberFormatException.
            messageType = Integer.parseInt( split[ 1 ] );
         }
         pair = ImmutablePair.of( message, messageType );
      }
      else
      {
         // Null or empty input gives a null message with type 0.
         pair = ImmutablePair.of( null, 0 );
      }
      return pair;

   }

   /**
    * Returns String with format: {error message}|{SWT message type} For instance
    * a valid string looks like this: First Name must be given|2
    * 
    */
   public static final String buildValidationMessageWithMessageType( String message, int messageType )
   {
      // A null message is written as the text "null", e.g. "null|3".
      return new StringBuilder( String.valueOf( message ) ).append( MESSAGE_SPLIT_TOKEN ).append( messageType ).toString();
   }

}
