/*
 * Checked exception for failures to load, store or delete a comments file, with an optional cause.
 */
package com.dravera.pas.pmulti.migration.comment;

public class CommentException extends Exception {

	private static final long serialVersionUID = -695379530150664747L;

	public CommentException(String msg) {
		super(msg);
	}

	public CommentException(String msg, Exception ex) {
		super(msg, ex);
	}

}
