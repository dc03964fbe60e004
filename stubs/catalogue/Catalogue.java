/*
 * Stand-in (not the real service): the data and the JSON API of the online catalogue that
 * pirate.reader.shupeng.ShuPengApi calls at api.shupeng.com. Loads catalogue.txt and computes every
 * reply from it: paging, search, lookups, recommendations, hot books, hot authors, ranks and tags,
 * plus the cover images, the book files and the home page that CatalogueServer serves.
 */
package catalogue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds all its state once in the constructor from a pipe-separated text file, where each cat
 * line must come before the books that use it and each topgroup line before its top lines, or
 * loading fails. It then answers each API path by filtering and sorting that in-memory data and
 * writing the JSON by hand through obj, arr and value. Unlike a live catalogue, it generates each
 * book's text from its intro and draws each cover as a plain coloured PNG. Both are built on first
 * request and kept in the shared cache.
 */
final class Catalogue {

	static final class Book {
		String id, name, author, pub, pubtime, status, intro;
		int cid, scid, hits, chapters;
		List<String> tags;
	}

	static final class Category {
		int cid;
		String name;
		Map<Integer, String> subs = new LinkedHashMap<Integer, String>();
	}

	static final class Group {
		String id, name;
		List<String[]> tops = new ArrayList<String[]>();
	}

	/** A failed call: a non-zero status code and its message. */
	static final class ApiError extends Exception {
		private static final long serialVersionUID = 1L;
		final int code;

		ApiError(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** JSON text that value() inserts as it is. */
	static final class Json {
		final String text;

		Json(String text) {
			this.text = text;
		}

		public String toString() {
			return text;
		}
	}

	static final Charset UTF8 = Charset.forName("UTF-8");
	static final int[] SIZES = { 's', 48, 64, 'm', 72, 96, 'b', 96, 128, 'l', 150, 200 };
	static final int[] COLOURS = { 0xC0392B, 0x27AE60, 0x2980B9, 0x8E44AD, 0xD35400, 0x16A085, 0x2C3E50, 0xB7950B, 0xAD1457,
			0x6D4C41 };

	final Map<String, Book> books = new LinkedHashMap<String, Book>();
	final Map<Integer, Category> categories = new LinkedHashMap<Integer, Category>();
	final Map<String, String[]> boards = new LinkedHashMap<String, String[]>();
	final Map<String, Group> groups = new LinkedHashMap<String, Group>();
	final Map<String, List<Book>> tags = new LinkedHashMap<String, List<Book>>();
	final Map<String, byte[]> cache = new ConcurrentHashMap<String, byte[]>();
	/** Base of the download links, the server itself: http://host:port */
	final String self;

	Catalogue(File data, String self) throws IOException {
		this.self = self;
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(data), UTF8));
		try {
			int n = 0;
			for (String line; (line = in.readLine()) != null;) {
				n++;
				if (line.trim().isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.split("\\|", -1);
				try {
					load(f);
				} catch (RuntimeException e) {
					throw new IOException(data + ":" + n + ": bad record: " + e, e);
				}
			}
		} finally {
			in.close();
		}
		List<String> names = new ArrayList<String>();
		for (Book b : books.values())
			for (String t : b.tags)
				if (!names.contains(t))
					names.add(t);
		// Tags in order of their book count, most used first.
		Collections.sort(names, (x, y) -> tagged(y).size() - tagged(x).size());
		for (String t : names)
			tags.put(t, tagged(t));
	}

	private void load(String[] f) {
		if (f[0].equals("cat")) {
			Category c = new Category();
			c.cid = Integer.parseInt(f[1]);
			c.name = f[2];
			for (String s : f[3].split(","))
				c.subs.put(Integer.valueOf(s.substring(0, s.indexOf(':'))), s.substring(s.indexOf(':') + 1));
			categories.put(c.cid, c);
		} else if (f[0].equals("book")) {
			Book b = new Book();
			b.id = f[1];
			b.name = f[2];
			b.author = f[3];
			b.pub = f[4];
			b.pubtime = f[5];
			b.cid = Integer.parseInt(f[6]);
			b.scid = Integer.parseInt(f[7]);
			b.hits = Integer.parseInt(f[8]);
			b.status = f[9];
			b.chapters = Integer.parseInt(f[10]);
			b.tags = Arrays.asList(f[11].split(","));
			b.intro = f[12];
			if (!categories.get(b.cid).subs.containsKey(b.scid))
				throw new IllegalArgumentException("unknown scid " + b.scid);
			books.put(b.id, b);
		} else if (f[0].equals("board")) {
			boards.put(f[1], f);
		} else if (f[0].equals("topgroup")) {
			Group g = new Group();
			g.id = f[1];
			g.name = f[2];
			groups.put(g.id, g);
		} else if (f[0].equals("top")) {
			groups.get(f[2]).tops.add(f);
		} else {
			throw new IllegalArgumentException(f[0]);
		}
	}

	private List<Book> tagged(String tag) {
		return select(b -> b.tags.contains(tag));
	}

	private List<Book> select(Predicate<Book> p) {
		List<Book> l = new ArrayList<Book>();
		for (Book b : books.values())
			if (p.test(b))
				l.add(b);
		return l;
	}

	private static List<Book> sorted(List<Book> l, Comparator<Book> c) {
		l = new ArrayList<Book>(l);
		Collections.sort(l, c);
		return l;
	}

	static final Comparator<Book> BY_HITS = (x, y) -> y.hits - x.hits;

	// ---- the API ----

	/** The whole reply to one API call, or null for a path the API does not have. */
	String api(String path, Map<String, String> q) {
		try {
			Object result = result(path, q);
			return result == null ? null : "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"result\":" + result + "}";
		} catch (ApiError e) {
			return error(e.code, e.getMessage());
		}
	}

	static String error(int code, String msg) {
		return "{\"status\":{\"code\":" + code + ",\"msg\":" + value(msg) + "},\"result\":null}";
	}

	private Object result(String path, Map<String, String> q) throws ApiError {
		if (path.equals("/category")) {
			if (!q.containsKey("cid"))
				return arr(page(new ArrayList<Category>(categories.values()), q), c -> obj("cid", c.cid, "name", c.name, "desc",
						arr(new ArrayList<Integer>(c.subs.keySet()), s -> obj("scid", s, "name", c.subs.get(s)))));
			Category c = categories.get(num(q, "cid", null));
			if (c == null)
				throw new ApiError(2, "没有这个分类");
			int scid = num(q, "scid", 0);
			if (scid != 0 && !c.subs.containsKey(scid))
				throw new ApiError(2, "没有这个子分类");
			List<Book> l = sorted(select(b -> b.cid == c.cid && (scid == 0 || b.scid == scid)), BY_HITS);
			return obj("name", scid == 0 ? c.name : c.subs.get(scid), "count", l.size(), "booklist", bookList(l, q));
		} else if (path.equals("/board")) {
			if (!q.containsKey("boardid")) {
				List<String[]> l = new ArrayList<String[]>(boards.values());
				return obj("total", l.size(), "boardlist", arr(page(l, q), f -> obj("id", f[1], "name", f[2], "count", f[3].split(",").length)));
			}
			String[] f = boards.get(q.get("boardid"));
			if (f == null)
				throw new ApiError(2, "没有这个专辑");
			List<Book> l = new ArrayList<Book>();
			for (String id : f[3].split(","))
				l.add(books.get(id));
			return obj("id", f[1], "name", f[2], "count", l.size(), "booklist", bookList(l, q));
		} else if (path.equals("/hotbook")) {
			return arr(page(sorted(new ArrayList<Book>(books.values()), BY_HITS), q), b -> obj("bookid", b.id, "name", b.name, "url",
					thumb(b), "thumb", thumb(b), "channel", categories.get(b.cid).name, "mode", b.status));
		} else if (path.equals("/top")) {
			if (!q.containsKey("topid"))
				return arr(new ArrayList<Group>(groups.values()), g -> obj("id", g.id, "name", g.name, "toplist",
						arr(g.tops, t -> obj("id", t[1], "name", t[3], "channel", t[4], "type", t[5], "mode", t[6]))));
			for (Group g : groups.values())
				for (String[] t : g.tops)
					if (t[1].equals(q.get("topid"))) {
						List<Book> l = select(b -> (t[4].equals("0") || t[4].equals("" + b.cid)) && (t[6].equals("全部") || t[6].equals(b.status)));
						l = sorted(l, t[5].equals("new") ? (x, y) -> y.pubtime.compareTo(x.pubtime)
								: t[5].equals("size") ? (x, y) -> file(y, "txt").length - file(x, "txt").length : BY_HITS);
						return obj("id", t[1], "name", t[3], "channel", t[4], "type", t[5], "mode", t[6], "count", l.size(), "booklist",
								bookList(l, q));
					}
			throw new ApiError(2, "没有这个排行榜");
		} else if (path.equals("/tag")) {
			String name = q.get("tagname");
			if (name == null) {
				List<String> l = new ArrayList<String>(tags.keySet());
				return obj("total", l.size(), "taglist", arr(page(l, q), t -> obj("name", t, "url", "http://api.shupeng.com/tag?tagname="
						+ encode(t), "count", tags.get(t).size())));
			}
			List<Book> l = tags.get(name.trim());
			if (l == null)
				throw new ApiError(2, "没有这个标签");
			return obj("name", name.trim(), "count", l.size(), "booklist", bookList(sorted(l, BY_HITS), q));
		} else if (path.equals("/search")) {
			String w = q.get("q") == null ? "" : q.get("q").trim().toLowerCase(Locale.ROOT);
			if (w.isEmpty())
				throw new ApiError(1, "缺少搜索词");
			List<Book> l = sorted(select(b -> (b.name + "|" + b.author + "|" + b.pub + "|" + b.tags).toLowerCase(Locale.ROOT).contains(w)), BY_HITS);
			return obj("linkcount", 2 * l.size(), "bookcount", l.size(), "matches", bookList(l, q));
		} else if (path.equals("/book")) {
			return book(find(q.get("id")));
		} else if (path.equals("/rec")) {
			Book r = find(q.get("bookid"));
			int length = num(q, "length", 10);
			if (length < 1)
				throw new ApiError(1, "length 无效");
			List<Book> l = sorted(select(b -> b != r && score(r, b) > 0), (x, y) -> score(r, y) != score(r, x) ? score(r, y) - score(r, x)
					: y.hits - x.hits);
			return arr(l.subList(0, Math.min(length, l.size())), b -> book(b));
		} else if (path.equals("/hotauthor")) {
			int length = num(q, "length", 10);
			if (length < 1)
				throw new ApiError(1, "length 无效");
			Map<String, Integer> hits = new LinkedHashMap<String, Integer>();
			for (Book b : books.values())
				hits.put(b.author, (hits.containsKey(b.author) ? hits.get(b.author) : 0) + b.hits);
			List<String> l = new ArrayList<String>(hits.keySet());
			Collections.sort(l, (x, y) -> hits.get(y) - hits.get(x));
			List<Json> ranked = new ArrayList<Json>();
			for (int i = 0; i < Math.min(length, l.size()); i++)
				ranked.add(obj("name", l.get(i), "rank", i + 1));
			return arr(ranked, j -> j);
		}
		return null;
	}

	/** How near b is to r: same sub-category 3, same category 2, and 1 for each shared tag. */
	private static int score(Book r, Book b) {
		int s = b.scid == r.scid ? 3 : b.cid == r.cid ? 2 : 0;
		for (String t : b.tags)
			if (r.tags.contains(t))
				s++;
		return s;
	}

	private Book find(String id) throws ApiError {
		if (id == null || id.trim().isEmpty())
			throw new ApiError(1, "缺少书号");
		Book b = books.get(id.trim());
		if (b == null)
			throw new ApiError(2, "没有这本书");
		return b;
	}

	private static int num(Map<String, String> q, String name, Integer def) throws ApiError {
		String v = q.get(name);
		if (v == null && def != null)
			return def;
		try {
			return Integer.parseInt(v.trim());
		} catch (RuntimeException e) {
			throw new ApiError(1, (v == null ? "缺少参数 " : "参数无效 ") + name);
		}
	}

	/** Page p (from 1) of psize entries; past the end it is empty. */
	private static <T> List<T> page(List<T> l, Map<String, String> q) throws ApiError {
		int p = num(q, "p", 1), size = num(q, "psize", 15);
		if (p < 1 || size < 1 || size > 100)
			throw new ApiError(1, "分页参数无效");
		int from = Math.min(l.size(), (p - 1) * size);
		return l.subList(from, Math.min(l.size(), from + size));
	}

	private Json bookList(List<Book> l, Map<String, String> q) throws ApiError {
		return arr(page(l, q), b -> book(b));
	}

	Json book(Book b) {
		Category c = categories.get(b.cid);
		return obj("id", b.id, "name", b.name, "thumb", thumb(b), "author", b.author, "pub", b.pub, "pubtime", b.pubtime, "intro",
				b.intro, "category", c.name + "/" + c.subs.get(b.scid), "status", b.status, "tags", arr(b.tags, t -> t), "links",
				obj("txt", new Json("[" + link(b, "txt") + "]"), "zip", new Json("[" + link(b, "zip") + "]")));
	}

	private Json link(Book b, String format) {
		int n = file(b, format).length;
		return obj("url", self + "/down/" + b.id + "." + format, "format", format, "size", n < 1024 ? n + "B" : String.format(Locale.ROOT,
				"%.1fKB", n / 1024f), "pwd", "");
	}

	private static String thumb(Book b) {
		return "cover/" + b.id + ".png";
	}

	// ---- files, covers, home page ----

	/** The book file: its text in UTF-8 (a chapter per intro, repeated), or that text zipped. */
	byte[] file(Book b, String format) {
		byte[] data = cache.get(b.id + "." + format);
		if (data != null)
			return data;
		StringBuilder t = new StringBuilder(b.name).append("\n作者：").append(b.author).append("\n\n");
		for (int i = 1; i <= b.chapters; i++) {
			t.append("第").append(i).append("章\n\n");
			for (int k = 0; k < 3 + i % 3; k++)
				t.append("\u3000\u3000").append(b.intro).append("\n\n");
		}
		data = t.toString().getBytes(UTF8);
		if (format.equals("zip")) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Entry names in GBK, as the app's zip browser reads them.
			try (ZipOutputStream zip = new ZipOutputStream(bytes, Charset.forName("GBK"))) {
				zip.putNextEntry(new ZipEntry(b.name + ".txt"));
				zip.write(data);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			data = bytes.toByteArray();
		}
		cache.put(b.id + "." + format, data);
		return data;
	}

	/** "<id>.txt" or "<id>.zip" to its file, else null. */
	byte[] file(String name) {
		int dot = name.lastIndexOf('.');
		Book b = dot < 0 ? null : books.get(name.substring(0, dot));
		String format = name.substring(dot + 1);
		return b != null && (format.equals("txt") || format.equals("zip")) ? file(b, format) : null;
	}

	/** "<s|m|b|l>/cover/<id>.png" to a PNG cover in the book's colour, else null. */
	byte[] cover(String path) {
		byte[] png = cache.get(path);
		String[] p = path.split("/");
		if (png != null || p.length != 3 || !p[1].equals("cover") || !p[2].endsWith(".png"))
			return png;
		Book b = books.get(p[2].substring(0, p[2].length() - 4));
		for (int i = 0; b != null && i < SIZES.length; i += 3)
			if (p[0].equals("" + (char) SIZES[i])) {
				png = png(SIZES[i + 1], SIZES[i + 2], COLOURS[(b.id.hashCode() & 0x7FFFFFFF) % COLOURS.length]);
				cache.put(path, png);
			}
		return png;
	}

	/** A w x h RGB PNG: a plain cover with a darker spine and a light label. */
	static byte[] png(int w, int h, int rgb) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
				for (int y = 0; y < h; y++) {
					z.write(0);
					for (int x = 0; x < w; x++) {
						int c = x < w / 8 ? (rgb >> 1) & 0x7F7F7F : y > h / 4 && y < h / 4 + h / 6 && x > w / 4 ? 0xF4F1E8 : rgb;
						z.write(c >> 16);
						z.write(c >> 8);
						z.write(c);
					}
				}
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.write(new byte[] { (byte) 137, 'P', 'N', 'G', 13, 10, 26, 10 });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			new DataOutputStream(ihdr).write(new byte[] { 0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0 });
			chunk(out, "IHDR", ihdr.toByteArray());
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(UTF8));
		crc.update(data);
		out.writeInt(data.length);
		out.write(type.getBytes(UTF8));
		out.write(data);
		out.writeInt((int) crc.getValue());
	}

	/** The home page: counts, the hottest and the newest books with their download links, categories. */
	String homePage() {
		StringBuilder s = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>书朋书库</title></head><body><h1>书朋书库</h1>");
		s.append("<p>").append(books.size()).append(" 本书，").append(categories.size()).append(" 个分类，").append(tags.size()).append(" 个标签</p>");
		List<Book> all = new ArrayList<Book>(books.values());
		homeList(s, "热门", sorted(all, BY_HITS));
		homeList(s, "新书", sorted(all, (x, y) -> y.pubtime.compareTo(x.pubtime)));
		s.append("<h2>分类</h2><ul>");
		for (Category c : categories.values())
			s.append("<li>").append(html(c.name)).append("（").append(select(b -> b.cid == c.cid).size()).append("）</li>");
		return s.append("</ul></body></html>").toString();
	}

	private void homeList(StringBuilder s, String title, List<Book> l) {
		s.append("<h2>").append(title).append("</h2><ol>");
		for (Book b : l.subList(0, Math.min(5, l.size())))
			s.append("<li><a href=\"").append(self).append("/down/").append(b.id).append(".txt\">").append(html(b.name)).append("</a> ")
					.append(html(b.author)).append("：").append(html(b.intro)).append("</li>");
		s.append("</ol>");
	}

	// ---- JSON ----

	interface Item<T> {
		Object json(T t);
	}

	static <T> Json arr(List<T> l, Item<T> item) {
		StringBuilder s = new StringBuilder("[");
		for (T t : l)
			s.append(s.length() > 1 ? "," : "").append(value(item.json(t)));
		return new Json(s.append("]").toString());
	}

	static Json obj(Object... kv) {
		StringBuilder s = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2)
			s.append(i > 0 ? "," : "").append(value(kv[i])).append(':').append(value(kv[i + 1]));
		return new Json(s.append("}").toString());
	}

	static String value(Object v) {
		if (v == null)
			return "null";
		if (v instanceof Json || v instanceof Number)
			return v.toString();
		StringBuilder s = new StringBuilder("\"");
		for (char c : v.toString().toCharArray())
			s.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
		return s.append('"').toString();
	}

	static String html(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
