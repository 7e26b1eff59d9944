package com.dravera.pas.diag.ui.common.utils;

import java.util.Arrays;
import java.util.Iterator;

public class ParameterListFormatSupport {

  /**
   * Converts a multi-lined String to a String which passes all parameters on
   * one line.
   * 
   * @param multiLined
   *          the multi-lined String to convert to a single-line representation
   * @return the converted single-line representation
   */
  public static String multipleLineToSingleLineParameterString(String multiLined) {

    // avoid null pointer exceptions
    if (multiLined == null) {
      // A null input gives an empty string rather than an exception.
      return "";
    }

    final StringBuilder sb = new StringBuilder();
    // Splits on "\n" only; a carriage return stays in the piece and is removed only by the trims
    // in appendPiece.
    appendAllPieces(sb, Arrays.asList(multiLined.split("\n")));

    return sb.toString();
  }

  /**
   * Converts the specified parameter list to a single-line String
   * representation.
   * 
   * @param items
   *          the parameter list (already recombined from lines without
   *          newlines)
   * @return the single-line String representation
   */
  public static String parameterListAsString(Iterable<String> items) {

    final StringBuilder sb = new StringBuilder();
    appendAllPieces(sb, items);

    return sb.toString();
  }

  static void appendAllPieces(StringBuilder sb, Iterable<String> items) {

    if (items == null) {
      return;
    }

    final Iterator<String> it = items.iterator();
    // A separator follows a piece only when a later item exists, so a blank final item leaves ", "
    // at the end. Example: "a", "" gives "a, ".
    while (it.hasNext()) {
      String piece = it.next();
      boolean added = appendPiece(sb, piece);

      // append comma as connector if the piece was added and a connector is
      // also needed
      if (added && it.hasNext()) {
        sb.append(',').append(' ');
      }

    }
  }

  /**
   * Returns whether anything was written, so the caller knows if a separator may follow.
   */
  static boolean appendPiece(StringBuilder sb, String piece) {

    if (piece == null) {
      // avoid null pointer exceptions
      return false;
    }

    if (piece.trim().isEmpty()) {
      // avoid extra blank pieces
      return false;
    }

    // Splits at the first colon only; later colons stay in the value.
    int colonIx = piece.indexOf(':');
    if (colonIx != -1) {

      // before colon, add the trimmed name
      String name = piece.substring(0, colonIx).trim();
      // Example: " speed : 10 " becomes speed: "10".
      sb.append(name).append(':').append(' ');

      // Always true for an index from indexOf, so a trailing colon yields name: "" with an empty
      // quoted value.
      boolean tokenVariable = piece.length() > colonIx;
      if (tokenVariable) {
        // content after the colon, put it after a brief trim
        String content = piece.substring(colonIx + 1).trim();

        // format the content with starting & ending quotation marks
        if (content.startsWith("\"")) {
          // Quotes are added only where missing: "x gets a closing quote, x" gets an opening one.
          sb.append(content);
        } else {
          sb.append('"').append(content);
        }
        if (!content.endsWith("\"")) {
          sb.append('"');
        }
      }
    } else {
      // no colon, just add the piece as-is
      sb.append(piece);
    }

    return true;
  }
}
