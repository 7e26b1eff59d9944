package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;

import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

/**
 * Supplies the icons and text for the users table: the error marker, the row number, the name, the
 * group and the masked password fields.
 */
public class InternalUsersTableLabelProvider implements ITableLabelProvider
{


		public static final String IMESSAGEERROR_ICON = "/icons/iMessageProviderErrorIcon.png";
		/**
		 * This image is created once per provider instance, and dispose below does not release it.
		 */
		private Image IMESSAGEERROR_ICON_IMG = new Image(Display.getDefault(), this.getClass().getResourceAsStream( IMESSAGEERROR_ICON));
	
		// The users table
		private TableViewer _viewer;

		private Map<PObject, String> _errorMap;

		/**
		 * Sole constructor
		 * 
		 * @param tableViewer
		 * @param _pasProject 
		 */
		public InternalUsersTableLabelProvider(final TableViewer tableViewer, final IPasProject _pasProject)
		{
			this._viewer = tableViewer;
			// The error map is filled once here from the project database; later changes show only
			// after setErrorMap is called.
			this._errorMap = ProjectUserManagementController.validateDatabase(ProjectUserManagementController.getProjectDatabase(_pasProject));
					
		}

		@Override
		public void addListener(final ILabelProviderListener listener)
		{
			// no need to handle this event
		}

		@Override
		public void dispose()
		{

		}

		@Override
		public boolean isLabelProperty(final Object element, final String property)
		{
			return false;
		}

		@Override
		public void removeListener(final ILabelProviderListener listener)
		{

		}

		/**
		 * Returns the element image at the given column index. First column has
		 * an index of 0. Column 0 shows the error indicator, column 5 always
		 * shows the error icon.
		 */
		@Override
		public Image getColumnImage(final Object element, final int column)
		{
			final DefinedUser definedUser = (DefinedUser) element;
			switch (column)
			{
				case 0:
				{
					// Determine if there is an error for the selected object
					if (this._errorMap.containsKey(definedUser))
					{
						return IMESSAGEERROR_ICON_IMG;
					}
					return null;
					}

				// Column 5 has no condition: it shows the error icon for every user.
				case 5:
				{
					return this.IMESSAGEERROR_ICON_IMG;
					}				
				}

			return null;
		}

		/**
		 * Returns the element text at the given column index. First column has an
		 * index of 0.
		 */
		@Override
		public String getColumnText(final Object element, final int column)
		{
			final DefinedUser definedUser = (DefinedUser) element;
			switch (column)
			{
			// Index
			case 0:
				// The row number is one-based, and shows "1" when the element is not found in the
				// table.
				return (this.getIndexFromTable(this._viewer.getTable().getItems(), element) + 1) + "";

				// Name
			case 1:
				return definedUser.getName();

			// User group
			case 2:
				// A user with no group shows an empty cell instead of throwing.
				return definedUser.getUserGroup() == null ? "" : definedUser.getUserGroup().getName();

				// Password, masked
			case 3:
				String userPassword = definedUser.getPassword();
			    String displayingPassword = UserManagementUtils.getPasswordToDisplay(userPassword);
				String passWordStarts = displayingPassword;
				// Every character is replaced by '*', so only the length of the value from
				// getPasswordToDisplay shows. For example, a 6-character value becomes "******".
				return passWordStarts.replaceAll(".", "*");

				// Confirm password, masked
			case 4:
				String userConfirmPassword = definedUser.getConfirmPassword();
				String displayingConfirmPassword = UserManagementUtils.getPasswordToDisplay(userConfirmPassword);
				String confirmPassWordStarts =  displayingConfirmPassword;
			    // The confirm field is masked the same way as the password.
			    return confirmPassWordStarts.replaceAll(".", "*");


			default:
				break;
			}
			return "";
		}

		/**
		 * Get the index of the item in the table
		 * @return index
		 */
		private int getIndexFromTable(final TableItem[] tableItems, final Object obj)
		{
			int index = 0;

			for (int i = 0; i < tableItems.length; i++)
			{
				if (obj.equals(tableItems[i].getData()))
				{
					index = i;
					break;
				}

			}
			return index;

		}

		/**
		 * Set the error map for the ProjectBrowser
		 * 
		 * @param errorMap
		 */
		public void setErrorMap(final Map<PObject, String> errorMap)
		{
			if (errorMap != null)
			{
				this._errorMap = errorMap;
			}
		}

		/**
		 * Get the current error map
		 * 
		 * @return _errorMap
		 */
		public Map<PObject, String> getErrorMap()
		{
			return this._errorMap;
		}

	}
