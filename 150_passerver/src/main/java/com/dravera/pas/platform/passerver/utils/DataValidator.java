/*
 * Static checks on the name, author and comment that a client gives for a new project. Each is a
 * separate length or content test against the limits below, so a caller can run them in any order
 * and report whichever fails.
 */
package com.dravera.pas.platform.passerver.utils;

/**
 * Checks the data a PAS API client gives for a new project: its name, author and comment.
 */
public class DataValidator {

	/** Longest project name the API accepts. */
	public static final int MAX_PROJECT_NAME_LENGTH = 55;

	/** Longest author the API accepts. */
	public static final int MAX_AUTHOR_LENGTH = 256;

	/** Longest comment the API accepts. */
	public static final int MAX_COMMENT_LENGTH = 1000;

	public static boolean isNameNullOrEmpty(String name) {
		// A name of only whitespace counts as empty because trim drops spaces at both ends, so "
		// " gives true.
		return name == null || name.trim().isEmpty();
	}

	public static boolean isProjectNameLenghtValid(String name) {
		// Length is taken of the untrimmed name, so 55 characters pass and 56 fail. Null fails
		// here, unlike the author and comment checks, which accept it.
		return name != null && name.length() <= MAX_PROJECT_NAME_LENGTH;
	}

	/**
	 * A PAS name holds letters a-z and A-Z, digits and underscores only.
	 */
	public static boolean isPASNameValid(String name) {
		// Delegates to the class of the same name in the gui util package and adds no rule of its
		// own.
		return com.dravera.pas.platform.gui.util.DataValidator.isValidProjectName(name);
	}

	/**
	 * No author is valid; a given one has at most 256 characters.
	 */
	public static boolean isAuthorValid(String author) {
		return author == null || author.length() <= MAX_AUTHOR_LENGTH;
	}

	/**
	 * No comment is valid; a given one has at most 1000 characters.
	 */
	public static boolean isCommentValid(String comment) {
		return comment == null || comment.length() <= MAX_COMMENT_LENGTH;
	}
}
