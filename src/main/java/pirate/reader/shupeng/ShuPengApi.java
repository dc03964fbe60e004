/*
 * Wraps each remote book-catalogue request as a static method that builds a query string on a
 * StringBuffer, opens it through Downloader.openStream and reads the stream with a new
 * BookJsonParser. Calls share no state; the only field is the lazily made singleton, through which
 * callers such as HotLoadTask reach these static methods. Where a request pages, the page size is
 * fixed in code, except in getTagPage and getHotBooks, where the caller passes psize.
 */
package pirate.reader.shupeng;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import pirate.reader.net.Downloader;
import pirate.reader.shupeng.model.CategoryBooks;
import pirate.reader.shupeng.model.BookDetail;
import pirate.reader.shupeng.model.RankList;
import pirate.reader.shupeng.model.BookList;
import pirate.reader.shupeng.model.TagBooks;
import pirate.reader.shupeng.model.TagPage;
import pirate.reader.shupeng.model.ListHolder;
import pirate.reader.shupeng.model.PageList;
import pirate.reader.shupeng.model.SearchResult;

/**
 * Each method builds a URL, downloads it and parses it with a fresh BookJsonParser. Any
 * Exception or AssertionError is printed and the method returns null, so callers must treat null
 * as a failed request.
 */
public final class ShuPengApi {

	/**
	 * Set on the first getInstance call and never replaced; it holds no data.
	 */
	private static ShuPengApi instance;

	/**
	 * Retrieves a page for a specific board.
	 */
	public static BookList getBoardPage(int p, String boardid) {

		// For getBoardPage(2, "7") the query is p=2&psize=15&boardid=7; boardid goes in exactly as
		// passed.
		StringBuffer urlBuilder = new StringBuffer();
		urlBuilder.append("http://api.shupeng.com/board?").append("p=").append(p).append("&psize=").append(15).append("&boardid=").append(boardid);
		BookList result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			// If opening or parsing throws, this assignment is skipped and result stays null.
			result = parser.readBookGroup(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			// AssertionError is an Error, not an Exception, so this separate catch keeps a failed
			// parser assertion from propagating; it too ends with a null result.
			e.printStackTrace();
		}
		// Null here means the download or the parse failed; nothing is retried.
		return result;
	}

	public static PageList getBoards(int p) {

		StringBuffer urlBuilder = new StringBuffer();
		// Lists the boards themselves, 25 per page, with no boardid, parsed into a PageList.
		urlBuilder.append("http://api.shupeng.com/board?").append("p=").append(p).append("&psize=").append(25);
		PageList result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readBoardPage(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	public static BookDetail getBook(String bookId) {

		StringBuffer urlBuilder = new StringBuffer();
		// A single lookup with no paging; bookId is appended as passed.
		urlBuilder.append("http://api.shupeng.com/book?").append("id=").append(bookId);
		BookDetail result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readBookDetail(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	public static CategoryBooks getCategoryPage(int p, int cid, int scid) {

		StringBuffer urlBuilder = new StringBuffer();
		// Same path as getCategories, narrowed by cid and scid; p=1, cid=3, scid=0 gives
		// p=1&psize=15&cid=3&scid=0.
		urlBuilder.append("http://api.shupeng.com/category?").append("p=").append(p).append("&psize=").append(15)
				.append("&cid=").append(cid).append("&scid=").append(scid);
		CategoryBooks result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readBookListGroup(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Retrieves a search result.
	 *
	 * @param p         Page number
	 * @param query     Keywords
	 */
	public static SearchResult searchBooks(String query, int p) {

		StringBuffer urlBuilder = new StringBuffer();

		// Java requires every platform to support UTF-8, so this catch is not reached in practice.
		String q = null;
		try {
			// Form encoding: "war and peace" becomes war+and+peace, and non-ASCII characters
			// become percent-escaped UTF-8 bytes.
			q = URLEncoder.encode(query, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		urlBuilder.append("http://api.shupeng.com/search?").append("q=").append(q).append("&p=").append(p).append("&psize=").append(15);
		SearchResult result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readSearchResult(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	public static TagPage getTagPage(int p, int psize) {

		StringBuffer urlBuilder = new StringBuffer();
		// Without tagname this tag path is read by readTagPage into a TagPage, unlike
		// getTagByName, which adds tagname.
		urlBuilder.append("http://api.shupeng.com/tag?").append("p=").append(p).append("&psize=").append(psize);
		TagPage result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readTagPage(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Creates the instance on first use and returns that same one afterwards; since it carries no
	 * state, calling a request method through it is the same as calling it on the class.
	 */
	public static ShuPengApi getInstance() {

		if (instance == null) {
			instance = new ShuPengApi();
		}
		return instance;
	}

	public static ArrayList getHotBooks(int p, int psize) {

		StringBuffer urlBuilder = new StringBuffer();
		// HotLoadTask passes the layout's page and pageSize and treats a null return as nothing to
		// show.
		urlBuilder.append("http://api.shupeng.com/hotbook?").append("p=").append(p).append("&psize=").append(psize);
		ArrayList result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readBookItems(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	public static List getCategories() {

		StringBuffer urlBuilder = new StringBuffer();
		// Always the first page of 30 categories; any category past the thirtieth is not fetched.
		urlBuilder.append("http://api.shupeng.com/category?").append("p=1&psize=30");
		List result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readCategories(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Retrieves recommended books.
	 */
	public static List getRecommendations(String bookId, int length) {

		StringBuffer urlBuilder = new StringBuffer();
		// length is sent as given; readBookDetailList parses the reply into a List.
		urlBuilder.append("http://api.shupeng.com/rec?").append("bookid=").append(bookId).append("&length=").append(length);
		List result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readBookDetailList(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	public static TagBooks getTagByName(int p, String tagName) {

		StringBuffer urlBuilder = new StringBuffer();
		// Books for one tag, 15 per page, parsed into TagBooks; tagName is appended as passed,
		// while searchBooks encodes its query.
		urlBuilder.append("http://api.shupeng.com/tag?").append("p=").append(p).append("&psize=").append(15).append("&tagname=").append(tagName);
		TagBooks result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readBookCollection(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	public static List getTopList() {

		StringBuffer urlBuilder = new StringBuffer();
		// No parameters at all; readRankGroups turns the reply into the list of rank groups.
		urlBuilder.append("http://api.shupeng.com/top");
		List result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readRankGroups(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	public static RankList getTopPage(String topId, int p) {

		StringBuffer urlBuilder = new StringBuffer();
		// Adding topid selects one ranking on the same path as getTopList, 20 books per page.
		urlBuilder.append("http://api.shupeng.com/top?").append("topid=").append(topId).append("&p=").append(p).append("&psize=").append(20);
		RankList result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readBookCategoryDetail(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}

	public static ListHolder getHotAuthor() {

		StringBuffer urlBuilder = new StringBuffer();
		// Requests 24 hot authors in one call with no paging; SearchFetchRunnable posts the
		// resulting ListHolder to the search screen.
		urlBuilder.append("http://api.shupeng.com/hotauthor?").append("length=").append(24);

		ListHolder result = null;

		try {
			InputStream in = Downloader.openStream(urlBuilder.toString());
			BookJsonParser parser = new BookJsonParser();
			result = parser.readRanking(in);
		} catch (Exception e) {

			e.printStackTrace();
		} catch (AssertionError e) {

			e.printStackTrace();
		}
		return result;
	}
}
