package com.alnovio.spintrack.content;

import java.util.ArrayList;
import java.util.List;

/**
 * The items that ItemListFragment lists.
 */
public class ContentItemList {

	public static List<ContentItem> items = new ArrayList<ContentItem>();
}
