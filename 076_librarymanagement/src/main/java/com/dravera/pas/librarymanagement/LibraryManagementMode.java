package com.dravera.pas.librarymanagement;

/**
 * The mode in which the library management runs. In the CS user mode, which the install's run
 * configuration switches on, every library element may be edited, deleted and exported
 * unencrypted; otherwise only user-defined elements may be deleted and exports are encrypted.
 */
public enum LibraryManagementMode
{
	/** The usual mode. */
	StandardUser,

	/** The CS user mode. */
	CSUser
}
