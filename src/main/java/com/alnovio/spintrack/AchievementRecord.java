/*
 * Plain holder for one achievement's fields; achieved defaults to 0.
 */
package com.alnovio.spintrack;

public class AchievementRecord {
	
	String title;
	String description;
	Integer referenceType;
	Integer comparisonValue;
	Integer icon;
	Integer achieved=0;
}
