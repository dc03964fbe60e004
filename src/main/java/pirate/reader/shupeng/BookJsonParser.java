/*
 * Turns the book service's JSON responses into model objects with android.util.JsonReader. Each
 * public read method wraps the stream in a UTF-8 reader and walks the top-level object. It hands
 * "status" to parseStatus and "result" to a private parse helper, and skips every other member.
 * The helpers go deeper, and every book array goes through parseBookDetailList and
 * parseBookDetail. Most methods catch IOException, print it and return what was filled so far. The
 * fields currentName and linkIndex are shared by every method of an instance: each nextName
 * overwrites currentName, and linkIndex rises with every link parsed.
 */
package pirate.reader.shupeng;

import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import pirate.reader.shupeng.model.Album;
import pirate.reader.shupeng.model.BookDetail;
import pirate.reader.shupeng.model.HotBook;
import pirate.reader.shupeng.model.RankList;
import pirate.reader.shupeng.model.BookList;
import pirate.reader.shupeng.model.CategoryBooks;
import pirate.reader.shupeng.model.Category;
import pirate.reader.shupeng.model.TagPage;
import pirate.reader.shupeng.model.TagBooks;
import pirate.reader.shupeng.model.CloudTag;
import pirate.reader.shupeng.model.RankGroup;
import pirate.reader.shupeng.model.ListHolder;
import pirate.reader.shupeng.model.PageList;
import pirate.reader.shupeng.model.SearchResult;
import pirate.reader.shupeng.model.SubCategory;
import pirate.reader.shupeng.model.Status;
import pirate.reader.shupeng.model.Tag;
import pirate.reader.shupeng.model.DownloadLink;

/**
 * Parses the JSON responses of the book service. Every response is an object
 * with a "status" and a "result" member.
 */
public final class BookJsonParser {
	/**
	 * Name of the member read last by any method. Each loop compares it right after nextName and
	 * before any nested parse can overwrite it, so sharing it does not change which branch is
	 * taken.
	 */
	String currentName;
	/**
	 * Running number given to each DownloadLink by parseDownloadLinks. It starts at 0 as an int
	 * field and nothing in this class resets it, so indices keep rising across books and across
	 * calls on the same instance.
	 */
	int linkIndex;

	/**
	 * Reads a search result: link count, book count and matching books.
	 */
	public final SearchResult readSearchResult(final InputStream in) {
		JsonReader jr;
		// A malformed stream raises IOException, which is caught below, so rk is still returned
		// with whatever fields were read before the error.
		SearchResult rk = new SearchResult();

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				// A non-zero code stops reading before "result" only when "status" comes first. A
				// "result" sent earlier is parsed whatever the code says. After the break endObject
				// meets the unread name and throws, so ShuPengApi gives null as for a failed request.
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0)
						break;
				} else if (currentName.equals("result")) {
					jr.beginObject();
					while (jr.hasNext()) {
						currentName = jr.nextName();
						if (currentName.equals("linkcount")) {
							// Both counts may also arrive as quoted numbers, because nextInt
							// parses a string token too.
							rk.linkCount = jr.nextInt();
						} else if (currentName.equals("bookcount")) {
							rk.total = jr.nextInt();
						} else if (currentName.equals("matches")) {
							// parseBookDetailList lets IOException escape, so a broken book list
							// leaves rk.items unset and ends the whole read in the outer catch.
							rk.items = parseBookDetailList(jr);
						} else {
							jr.skipValue();
						}
					}
					jr.endObject();
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
			return rk;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rk;
	}

	/**
	 * 
	 * <p>
	 * 
	 * @use 读取小说分类信息
	 */
	public final List readCategories(final InputStream in) {
		JsonReader jr;
		// parseCategories fills this list in place. Categories read before an IOException stay in
		// it, and an error status or a missing result gives an empty list, not null.
		List l = new ArrayList();
		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					parseCategories(jr, l);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return l;
	}

	/**
	 * Reads a list of name/rank entries.
	 */
	public final ListHolder readRanking(final InputStream in) {
		JsonReader jr;
		ArrayList al;

		ListHolder lh = new ListHolder();

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					// items is set only when a result member is read, so an error status leaves
					// lh.items as ListHolder constructs it.
					lh.items = al = new ArrayList();
					jr.beginArray();
					Tag r;
					while (jr.hasNext()) {
						r = new Tag();
						// Each Tag joins the list before its fields are read, so an entry cut
						// short by an IOException still appears with the fields it got.
						al.add(r);
						jr.beginObject();
						while (jr.hasNext()) {
							currentName = jr.nextName();
							if (currentName.equals("name")) {
								r.name = jr.nextString();
							} else if (currentName.equals("rank")) {
								r.rank = jr.nextInt();
							} else {
								jr.skipValue();
							}
						}
						jr.endObject();
					}
					jr.endArray();
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lh;
	}

	/**
	 * 
	 * <p>
	 * 
	 * @use 读取所有排行榜榜单
	 */
	public final List readRankGroups(final InputStream in) {
		JsonReader jr;

		// parseRankGroups fills this list in place. As in readCategories, a response without a
		// result gives an empty list rather than null.
		ArrayList al = new ArrayList();

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					parseRankGroups(jr, al);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return al;
	}

	/**
	 * Reads a named book list with its count.
	 */
	public final CategoryBooks readBookListGroup(final InputStream in) {
		JsonReader jr;

		CategoryBooks c;
		// parseBookListGroup fills c in place, so its return value is not needed here.
		c = new CategoryBooks();

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					parseBookListGroup(jr, c);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return c;
	}

	/**
	 * Reads a board with its id, name, count and books.
	 */
	public final BookList readBookGroup(final InputStream in) {

		JsonReader jr;

		BookList ql;
		// parseBookGroup fills ql in place. An error status leaves every field of ql unset.
		ql = new BookList();

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					parseBookGroup(jr, ql);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return ql;
	}

	/**
	 * 
	 * <p>
	 * 
	 * @use 标签云页待用信息, 标签名--小说数量
	 */
	public final TagPage readTagPage(final InputStream in) {
		JsonReader jr;
		TagPage cl;
		// parseTagPage fills cl in place with the total and the tag list.
		cl = new TagPage();

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					parseTagPage(jr, cl);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cl;
	}

	/**
	 * Reads a named book collection with its count.
	 */
	public final TagBooks readBookCollection(final InputStream in) {
		JsonReader jr;
		TagBooks tt;
		// parseBookCollection fills tt in place, so the result it returns is not needed here.
		tt = new TagBooks();

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					parseBookCollection(jr, tt);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return tt;
	}

	/**
	 * Reads a page of boards: total and board list.
	 */
	public final PageList readBoardPage(final InputStream in) {
		JsonReader jr;
		PageList pl;
		// parseBoardPage fills pl in place with the total and the board list.
		pl = new PageList();

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					parseBoardPage(jr, pl);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return pl;
	}

	/**
	 * Reads a list of book items; null when the response has no result.
	 */
	public final ArrayList readBookItems(final InputStream in) {
		JsonReader jr;
		// al stays null unless a result member is read. Here, and in readBookDetailList, a caller
		// has to check for null, while the other readers return an empty object.
		ArrayList al = null;

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			al = null;
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					al = parseBookItems(jr);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return al;
	}

	/**
	 * Reads the details of a single book.
	 */
	public final BookDetail readBookDetail(final InputStream in) {
		JsonReader jr;
		// bd starts as an empty BookDetail and is replaced whole by the one parseBookDetail
		// builds. With no result, or an IOException inside that book, the caller gets the empty
		// one.
		BookDetail bd = new BookDetail();

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					bd = parseBookDetail(jr);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bd;
	}

	/**
	 * Reads a list of book details; null when the status reports an error.
	 */
	public final List readBookDetailList(final InputStream in) {
		JsonReader jr;
		// l is null unless a result is parsed in full, because an IOException from
		// parseBookDetailList skips the assignment.
		List l = null;

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			l = null;
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						// Unlike the other readers, an error status returns null at once instead
						// of breaking out, so the rest of the stream is left unread.
						return null;
					}
				} else if (currentName.equals("result")) {
					l = parseBookDetailList(jr);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return l;
	}

	/**
	 * Reads one ranking entry with its books.
	 */
	public final RankList readBookCategoryDetail(final InputStream in) {
		JsonReader jr;
		RankList bi;
		// parseBookCategoryDetail fills bi in place with the entry's fields, count and books.
		bi = new RankList();

		try {
			jr = new JsonReader(new InputStreamReader(in, "UTF-8"));
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("status")) {
					if (parseStatus(jr).code != 0) {
						break;
					}
				} else if (currentName.equals("result")) {
					parseBookCategoryDetail(jr, bi);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bi;
	}

	/**
	 * Parses name, count and book list into the given collection.
	 */
	private TagBooks parseBookCollection(final JsonReader jr, final TagBooks e) {
		try {
			// An IOException from parseBookDetailList ends this loop and is caught here, so e
			// keeps only the name and count that came before the booklist.
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("name")) {
					e.name = jr.nextString();
				} else if (currentName.equals("count")) {
					e.count = jr.nextInt();
				} else if (currentName.equals("booklist")) {
					e.books = parseBookDetailList(jr);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
			return e;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return e;
	}

	/**
	 * Parses an array of book items (bookid, name, url, thumb, channel, mode).
	 */
	private ArrayList parseBookItems(final JsonReader jr) {
		// Maps bookid to id, thumb to cover, channel to category and mode to status. Other members
		// are skipped.
		ArrayList al = new ArrayList();
		HotBook r;
		try {
			jr.beginArray();
			while (jr.hasNext()) {
				jr.beginObject();
				r = new HotBook();
				while (jr.hasNext()) {
					currentName = jr.nextName();
					if (currentName.equals("bookid")) {
						r.id = jr.nextString();
					} else if (currentName.equals("name")) {
						r.name = jr.nextString();
					} else if (currentName.equals("url")) {
						r.url = jr.nextString();
					} else if (currentName.equals("thumb")) {
						r.cover = jr.nextString();
					} else if (currentName.equals("channel")) {
						r.category = jr.nextString();
					} else if (currentName.equals("mode")) {
						r.status = jr.nextString();
					} else {
						jr.skipValue();
					}
				}
				// The book is added before endObject, so it stays in the list even if closing its
				// object fails.
				al.add(r);
				jr.endObject();
			}
			jr.endArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return al;
	}

	/**
	 * Parses a board: id, name, book count and book list.
	 */
	private void parseBookGroup(final JsonReader jr, final BookList board) {
		try {
			// count goes through nextInt, unlike the string counts of Album and CloudTag. A broken
			// booklist leaves items unset and ends the loop through the catch.
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("id")) {
					board.id = jr.nextString();
				} else if (currentName.equals("name")) {
					board.name = jr.nextString();
				} else if (currentName.equals("count")) {
					board.count = jr.nextInt();
				} else if (currentName.equals("booklist")) {
					board.items = parseBookDetailList(jr);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses name, count and book list into the given group.
	 */
	private CategoryBooks parseBookListGroup(final JsonReader jr, final CategoryBooks r2) {
		try {
			// Mirrors parseBookCollection on a CategoryBooks: fields read before a failing
			// booklist survive, and r2 is returned either way.
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();

				if (currentName.equals("name")) {
					r2.name = jr.nextString();
				} else if (currentName.equals("count")) {
					r2.count = jr.nextInt();
				} else if (currentName.equals("booklist")) {
					r2.books = parseBookDetailList(jr);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return r2;
	}

	/**
	 * Parses an array of ranking groups, each with its own "toplist".
	 */
	private void parseRankGroups(final JsonReader jr, final List al) {
		RankGroup rgi;
		try {
			jr.beginArray();
			while (jr.hasNext()) {
				rgi = new RankGroup();
				// The group joins the list before its members are read, so a group with no
				// "toplist" keeps ranks as RankGroup constructs it.
				al.add(rgi);
				jr.beginObject();
				while (jr.hasNext()) {
					currentName = jr.nextName();
					if (currentName.equals("id")) {
						rgi.id = jr.nextString();
					} else if (currentName.equals("name")) {
						rgi.name = jr.nextString();
					} else if (currentName.equals("toplist")) {
						// A fresh list is created for each toplist so that groups never share one
						// list of entries.
						rgi.ranks = new ArrayList();
						parseCategoryDetails(jr, rgi.ranks);
					} else {
						jr.skipValue();
					}
				}
				jr.endObject();
			}
			jr.endArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses total and tag list.
	 */
	private void parseTagPage(final JsonReader jr, final TagPage cl) {
		try {
			// tags comes from parseTopItems, which returns a list even when reading stops part
			// way, so cl.tags is set once "taglist" is reached.
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("total")) {
					cl.total = jr.nextInt();
				} else if (currentName.equals("taglist")) {
					cl.tags = parseTopItems(jr);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses total and board list.
	 */
	private void parseBoardPage(final JsonReader jr, final PageList ll) {
		try {
			// albums comes from parseBoards, which always returns a list of the Album entries read
			// so far.
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("total")) {
					ll.total = jr.nextInt();
				} else if (currentName.equals("boardlist")) {
					ll.albums = parseBoards(jr);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses a ranking entry together with its count and book list.
	 */
	private void parseBookCategoryDetail(final JsonReader jr,
			final RankList r) {
		try {
			// Reads the same five string members as parseCategoryDetails, plus count and booklist,
			// which only a single-entry response carries.
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("id")) {
					r.id = jr.nextString();
				} else if (currentName.equals("name")) {
					r.name = jr.nextString();
				} else if (currentName.equals("channel")) {
					r.channel = jr.nextString();
				} else if (currentName.equals("type")) {
					r.type = jr.nextString();
				} else if (currentName.equals("mode")) {
					r.mode = jr.nextString();
				} else if (currentName.equals("count")) {
					r.count = jr.nextInt();
				} else if (currentName.equals("booklist")) {
					r.books = parseBookDetailList(jr);
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the "status" object; the message is only read for a non-zero
	 * code.
	 */
	private Status parseStatus(final JsonReader jr) {
		// Errors inside the status object are caught, so the returned Status holds only the
		// members read before the failure. Each read method then decides on its code alone.
		Status r = new Status();
		try {
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				if (currentName.equals("code")) {
					r.code = jr.nextInt();
				} else if (currentName.equals("msg")) {
					// The message is kept only when "code" came earlier and was non-zero. A "msg"
					// that precedes "code" is always skipped, because r.code is still 0 then.
					if (r.code != 0) {
						r.msg = jr.nextString();
					} else {
						jr.skipValue();
					}
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Parses an array of categories, each with its sub categories in "desc".
	 */
	private void parseCategories(final JsonReader jr, final List al) {
		Category r;
		try {
			jr.beginArray();
			while (jr.hasNext()) {
				// A category joins the list only after its closing brace, so an IOException inside
				// it drops that category while earlier ones stay in al.
				r = new Category();
				jr.beginObject();
				while (jr.hasNext()) {
					currentName = jr.nextName();
					if (currentName.equals("cid")) {
						r.id = jr.nextInt();
					} else if (currentName.equals("name")) {
						r.name = jr.nextString();
					} else if (currentName.equals("desc")) {
						// Each category gets its own new list, which parseSubCategories then fills
						// in place.
						r.subCategories = new ArrayList();
						parseSubCategories(jr, r.subCategories);
					} else {
						jr.skipValue();
					}
				}
				jr.endObject();
				al.add(r);
			}
			jr.endArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the "desc" array into SubCategory entries; r.cid is not set here. Entries are added only
	 * when complete.
	 */
	private void parseSubCategories(final JsonReader jr, final List l) {
		SubCategory r;
		try {
			jr.beginArray();
			while (jr.hasNext()) {
				// As in parseCategories, an entry is added only after its object is fully read.
				// Members other than scid and name are skipped.
				r = new SubCategory();
				jr.beginObject();
				while (jr.hasNext()) {
					currentName = jr.nextName();
					if (currentName.equals("scid")) {
						r.scid = jr.nextInt();
					} else if (currentName.equals("name")) {
						r.name = jr.nextString();
					} else {
						jr.skipValue();
					}
				}
				jr.endObject();
				l.add(r);
			}
			jr.endArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses an array of tags (name, url, count).
	 */
	private List parseTopItems(final JsonReader jr) {
		ArrayList al = new ArrayList();
		CloudTag r;
		try {
			jr.beginArray();
			while (jr.hasNext()) {
				jr.beginObject();
				r = new CloudTag();
				while (jr.hasNext()) {
					currentName = jr.nextName();
					if (currentName.equals("name")) {
						r.name = jr.nextString();
					} else if (currentName.equals("url")) {
						r.url = jr.nextString();
					} else if (currentName.equals("count")) {
						// nextString also returns a number token as its text, so "count": 12
						// becomes "12".
						r.count = jr.nextString();
					} else {
						jr.skipValue();
					}
				}
				al.add(r);
				jr.endObject();
			}
			jr.endArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return al;
	}

	/**
	 * Parses an array of boards (id, name, count).
	 */
	private List parseBoards(final JsonReader jr) {
		ArrayList al = new ArrayList();
		Album r;
		try {
			jr.beginArray();
			while (jr.hasNext()) {
				jr.beginObject();
				r = new Album();
				while (jr.hasNext()) {
					currentName = jr.nextName();
					if (currentName.equals("id")) {
						r.id = jr.nextString();
					} else if (currentName.equals("name")) {
						r.name = jr.nextString();
					} else if (currentName.equals("count")) {
						// Read as text like CloudTag.count: a JSON number 35 is stored as "35".
						r.count = jr.nextString();
					} else {
						jr.skipValue();
					}
				}
				al.add(r);
				jr.endObject();
			}
			jr.endArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return al;
	}

	/**
	 * Parses an array of ranking entries (id, name, channel, type, mode).
	 */
	private void parseCategoryDetails(final JsonReader jr, final List al) {
		RankList r;
		try {
			jr.beginArray();
			while (jr.hasNext()) {
				// Entries from "toplist" carry no count or book list. Those RankList fields are
				// filled only by parseBookCategoryDetail.
				r = new RankList();
				// The entry joins the list before its members are read, so a partly read entry
				// keeps the fields it got.
				al.add(r);
				jr.beginObject();
				while (jr.hasNext()) {
					currentName = jr.nextName();
					if (currentName.equals("id")) {
						r.id = jr.nextString();
					} else if (currentName.equals("name")) {
						r.name = jr.nextString();
					} else if (currentName.equals("channel")) {
						r.channel = jr.nextString();
					} else if (currentName.equals("type")) {
						r.type = jr.nextString();
					} else if (currentName.equals("mode")) {
						r.mode = jr.nextString();
					} else {
						jr.skipValue();
					}
				}
				jr.endObject();
			}
			jr.endArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses an array of book details.
	 * 
	 * @param jr
	 * @return the parsed books
	 * @throws IOException
	 */
	private List parseBookDetailList(final JsonReader jr) throws IOException {
		// Nothing is caught here. An IOException propagates and the partial list is lost, so what
		// survives depends on the catch of the caller.
		List l = new ArrayList();
		jr.beginArray();
		while (jr.hasNext()) {
			l.add(parseBookDetail(jr));
		}
		jr.endArray();
		return l;
	}

	/**
	 * Parses one book detail together with its download links.
	 * 
	 * @param jr
	 * @return the parsed book
	 * @throws IOException
	 */
	private BookDetail parseBookDetail(final JsonReader jr) throws IOException {
		BookDetail r = null;
		// r is created before the object is opened, so a failing beginObject throws without
		// building a book.
		r = new BookDetail();
		jr.beginObject();
		while (jr.hasNext()) {
			currentName = jr.nextName();
			try {
				if (currentName.equals("id")) {
					r.id = jr.nextString();
				} else if (currentName.equals("name")) {
					r.title = jr.nextString();
				} else if (currentName.equals("thumb")) {
					r.cover = jr.nextString();
				} else if (currentName.equals("author")) {
					r.author = jr.nextString();
				} else if (currentName.equals("pub")) {
					r.publisher = jr.nextString();
				} else if (currentName.equals("pubtime")) {
					r.updateTime = jr.nextString();
				} else if (currentName.equals("intro")) {
					r.intro = jr.nextString();
				} else if (currentName.equals("links")) {
					r.links = parseDownloadLinks(jr);
				} else {
					jr.skipValue();
				}
			} catch (IllegalStateException ex) {
				ex.printStackTrace();
				jr.skipValue();
			}
		}
		jr.endObject();
		return r;
	}

	/**
	 * Parses the links of the known file formats and numbers them with a
	 * running index.
	 */
	private List parseDownloadLinks(final JsonReader jr) {
		DownloadLink r;
		List l = new ArrayList();

		try {
			// links
			jr.beginObject();
			while (jr.hasNext()) {
				currentName = jr.nextName();
				// Only these seven format keys are read, and any other key under links is skipped.
				// The key itself is not stored, only each link's own "format" member.
				if (currentName.equals("txt") || currentName.equals("zip")
						|| currentName.equals("rar")
						|| currentName.equals("epub")
						|| currentName.equals("doc")
						|| currentName.equals("chm")
						|| currentName.equals("umd")) {
					jr.beginArray();
					while (jr.hasNext()) {
						r = parseDownloadLink(jr);
						// With linkIndex at 0, a book with one txt link and two zip links gets
						// indices 0, 1 and 2, and the next book's links start at 3.
						r.index = linkIndex++;
						l.add(r);
					}
					jr.endArray();
				} else {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return l;
	}

	/**
	 * parse link objects
	 */
	private DownloadLink parseDownloadLink(final JsonReader jr) {
		DownloadLink r = null;
		try {
			// r is created before anything that can throw IOException, so this method never
			// returns null and parseDownloadLinks can always set its index.
			r = new DownloadLink();
			jr.beginObject();
			while (jr.hasNext()) {
				try {
					currentName = jr.nextName();
					if (currentName.equals("url")) {
						r.url = jr.nextString();
					} else if (currentName.equals("format")) {
						r.format = jr.nextString();
					} else if (currentName.equals("size")) {
						r.size = jr.nextString();
					} else if (currentName.equals("pwd")) {
						r.pwd = jr.nextString();
					} else {
						jr.skipValue();
					}
				} catch (IllegalStateException ex) {
					jr.skipValue();
				}
			}
			jr.endObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return r;
	}
}
