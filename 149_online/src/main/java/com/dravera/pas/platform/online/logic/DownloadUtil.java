package com.dravera.pas.platform.online.logic;

public class DownloadUtil 
{
	public static String convertToFilePath(String windowsPath)
	{
		// e.g. convert this: which was to the windows API
		// "C:\\data\\pilz\\rt\\ps\\8E699320E0BA464EA2CAE4F7247EC01B" 
		// to this: which is needed for the pas system API:
		// file:///C:/data/pilz/rt/ps/8E699320E0BA464EA2CAE4F7247EC01B
		
		String fileUri = "file:///" + windowsPath;
		fileUri = fileUri.replace('\\', '/');
		return fileUri;
	}
}
