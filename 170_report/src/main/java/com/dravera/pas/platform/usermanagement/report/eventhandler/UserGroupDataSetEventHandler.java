package com.dravera.pas.platform.usermanagement.report.eventhandler;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.Activator;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.report.internal.resources.Messages;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.element.IImage;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.birt.report.engine.api.script.instance.IImageInstance;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

/**
 * 
 * This class handles the custom image datasets
 */
public class UserGroupDataSetEventHandler extends ScriptedDataSetEventAdapter implements IImageEventHandler{
	private static final int NAME_COL = 1;
	private static final int COMMENTS_COL= 9;
	private int MAX_CHAR_COMMENT = 30;
	private int MAX_CHAR_NAME = 20;
	private int rowNumber;
	/**
	 * Static so that the image handler methods, running on another instance, can look up groups
	 * loaded by beforeOpen.
	 */
	static List<UserGroup> usergroups;
	static UserGroup userg;
	
	/**
	 * called before opening the dataset 
	 */
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException{
		rowNumber = 0;
		IPasProject _pasProject = CDUReportUtils.getProject(reportContext);
		if(_pasProject!=null) {
			ProjectUserManagement dataBase = ProjectUserManagementController.getProjectDatabase(_pasProject);
			usergroups = dataBase.getProjectInternalDatabase().getUserGroup();
		}
		else 
			return;
	}
	
	/**
	 * fetches the values one by one
	 */
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) throws ScriptException{
		// Assumes beforeOpen found a project; otherwise usergroups is null, or still holds a list
		// from an earlier report.
		if(rowNumber==usergroups.size()){
			return false;
		}
		// Stored in a static field as well, shared across all instances of this handler.
		userg = usergroups.get(rowNumber);
		row.setColumnValue(NAME_COL, CDUReportUtils.wrapText(userg.getName(), MAX_CHAR_NAME));
		row.setColumnValue(COMMENTS_COL, CDUReportUtils.wrapText(userg.getDescription(), MAX_CHAR_COMMENT));
		rowNumber++;
		return true;
	}

	/**
	 * triggered on create of the image
	 */
	public void onCreate(IImageInstance imageInstance, IReportContext reportContext)
			throws ScriptException {
		//No Implementation
	}

	/**
	 * triggered on page break of the report
	 */
	public void onPageBreak(IImageInstance imageInstance, IReportContext reportContext)
			throws ScriptException {
		//No Implementation
	}

	/**
	 * triggered on prepare
	 */
	public void onPrepare(IImage image, IReportContext reportContext)
			throws ScriptException {
		//No Implementation
		
	}

	/**
	 * triggered when the image is rendered
	 */
	public void onRender(IImageInstance image, IReportContext reportContext)
			throws ScriptException {
		
		// Column 0 of the row holds the group name; spaces are removed before lookup, and the
		// lookup ignores spaces in the stored group names as well.
		String userGroupRow = (String) image.getRowData().getExpressionValue(0);
		userGroupRow=userGroupRow.replaceAll(" ", "");
		// Generate the image, and use it to replace the default image
		image.setData(generateImage(image.getName(), userGroupRow));
	}
	
	/**
	 * generates image based on the input Privilege value and the checkbox image
	 * @param imageName name of the image element, containing the privilege value
	 * @param userGroup name of the user group
	 * @return the checkbox image encoded as PNG, or null if no privilege value matches
	 */
	public static byte[] generateImage(String imageName, String userGroup) {
		Image image = null;
		// Null when no group matches, and that null is passed on to the privilege check.
		UserGroup checkGroup = getUserGroup(userGroup);
		boolean hasPrivilege = false;
		
		// Uses contains rather than equals, so the first value in this order that appears anywhere
		// in the element name decides the privilege; the value must also parse as an integer.
		if (imageName.contains(Messages.value_1001)) {
			hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(checkGroup, Integer.valueOf(Messages.value_1001));
		}
		else if (imageName.contains(Messages.value_1002)) {
			hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(checkGroup, Integer.valueOf(Messages.value_1002));
		}
		else if (imageName.contains(Messages.value_1003)) {
			hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(checkGroup, Integer.valueOf(Messages.value_1003));
		}
		else if (imageName.contains(Messages.value_1004)) {
			hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(checkGroup, Integer.valueOf(Messages.value_1004));
		}
		else if (imageName.contains(Messages.value_1005)) {
			hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(checkGroup, Integer.valueOf(Messages.value_1005));
		}
		else if (imageName.contains(Messages.value_1006)) {
			hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(checkGroup, Integer.valueOf(Messages.value_1006));
		}
		else if (imageName.contains(Messages.value_1007)) {
			hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(checkGroup, Integer.valueOf(Messages.value_1007));
		}
		else {
			// The image element name carries no known privilege value, so no image data is
			// produced.
			return null;
		}
		
		if (hasPrivilege) {
			image = Activator.getDefault().getImageRegistry().get("checked.gif");
		}
		else {
			image = Activator.getDefault().getImageRegistry().get("unchecked.gif");
		}
				
		ImageLoader imageLoader = new ImageLoader();
		imageLoader.data = new ImageData[] {image.getImageData()};
		ByteArrayOutputStream oStream = new ByteArrayOutputStream();
		// Encoded as PNG, as the image handler does: a registry image's data may be direct colour
		// (deeper than GIF's 8 bits), which GIF cannot hold.
		imageLoader.save(oStream, SWT.IMAGE_PNG);
		return oStream.toByteArray();
	}
	
	/**
	 * gets the UserGroup object usign the input String
	 * @param userGroup {@link String}
	 * @return the matching user group, or null if none matches
	 */
	private static UserGroup getUserGroup(String userGroup) {
		String lookupName = userGroup == null ? null : userGroup.replaceAll(" ", "");
		for (UserGroup userGroup1 : usergroups) {
			String userName = userGroup1.getName();
			// Case-insensitive match on the group name, ignoring spaces; the first group in list
			// order wins when names collide.
			if(userName.replaceAll(" ", "").equalsIgnoreCase(lookupName)) {
				return userGroup1;
			}
		}
		return null;
	}

}
