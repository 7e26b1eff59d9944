package com.dravera.pas.platform.logic.migration;

/**
 * Turns the ladder logic of an old project, stored as XML, into the text of a ladder diagram.
 */
public interface ILadderMigrator {

	/**
	 * @param ladderXml the ladder logic as XML
	 * @param programType the type of the program it belongs to
	 * @return the ladder diagram as text
	 */
	public String ladderXmlToLadderDiagram(String ladderXml, String programType) throws MigrationException;
}
