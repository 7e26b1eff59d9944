/*
 * Declares an empty class with no fields or methods.
 */
package com.dravera.pas.iec1131.migration;

public class MigrationController {

}
