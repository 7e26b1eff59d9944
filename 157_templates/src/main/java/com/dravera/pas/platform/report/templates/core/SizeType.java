package com.dravera.pas.platform.report.templates.core;

public enum SizeType {

	HEIGHT, // block height
	WIDTH; // block width

}
