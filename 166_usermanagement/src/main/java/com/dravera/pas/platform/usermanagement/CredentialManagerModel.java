/*
 * Holds one saved credential triple, a project name with its user name and password, fixed at
 * construction and read back only through getters.
 */
package com.dravera.pas.platform.usermanagement;

/**
 * One row of the credential manager table: the user name and password saved for a project, as
 * read back from the stored login preferences.
 */
public class CredentialManagerModel {

	/**
	 * Each field is final and assigned once in the constructor with no check, so a null argument
	 * passes straight through to its getter.
	 */
	private final String projectName;

	private final String userName;

	private final String password;

	/**
	 * @param projectName - The name of the project the credentials were saved for
	 * @param userName - The saved user name
	 * @param password - The saved password
	 */
	public CredentialManagerModel(String projectName, String userName, String password) {
		this.projectName = projectName;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * @return the name of the project the credentials belong to
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @return the saved user name
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @return the saved password
	 */
	public String getPassword() {
		return password;
	}

}
