/*
 * Serializable catalogue record with text fields for the book and an untyped links list; nothing
 * here checks what the list holds.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

/**
 * One book of the catalogue with its download links (DownloadLink).
 */
public final class BookDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	public String id;
	public String title;
	public String cover;
	public String author;
	public String publisher;
	public String updateTime;
	public String intro;
	public List links;
}
