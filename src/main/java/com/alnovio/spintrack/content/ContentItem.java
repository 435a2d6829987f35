package com.alnovio.spintrack.content;

/**
 * One entry of the item list; the list shows its toString and hands on its id when clicked.
 */
public class ContentItem {

	public String id;
	public String content;

	public ContentItem(String id, String content) {
		this.id = id;
		this.content = content;
	}

	@Override
	public String toString() {
		return content;
	}
}
