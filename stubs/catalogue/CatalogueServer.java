/*
 * Stand-in (not the real service) for the online catalogue's hosts: a small HTTP/1.1 server on
 * loopback that the app reaches as its HTTP proxy (http.proxyHost / http.proxyPort). It tells the
 * hosts apart by the absolute request URI or the Host header:
 *   api.shupeng.com     the JSON API (Catalogue.api)
 *   a.dkcdn.com         covers at /img/<s|m|b|l>/cover/<id>.png
 *   zhayan.shupeng.com  the home page
 *   the server itself   /down/<id>.<txt|zip> (redirects to /files/...) and /files/<id>.<txt|zip>, with Range
 * Start: java -cp target/classes catalogue.CatalogueServer [port [data file]], or start(port) in a test.
 */
package catalogue;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class CatalogueServer {

	/** The data file used when none is given: the one beside this source, from the project folder. */
	public static final String DATA = "stubs/catalogue/catalogue.txt";

	final ServerSocket socket;
	final Catalogue catalogue;
	final String host;

	private CatalogueServer(ServerSocket socket, File data) throws IOException {
		this.socket = socket;
		this.host = socket.getInetAddress().getHostName();
		this.catalogue = new Catalogue(data, "http://" + host + ":" + socket.getLocalPort());
	}

	/** Starts a server on loopback (port 0 = any free port) with the data of catalogue.data or DATA. */
	public static CatalogueServer start(int port) throws IOException {
		return start(port, new File(System.getProperty("catalogue.data", DATA)));
	}

	public static CatalogueServer start(int port, File data) throws IOException {
		ServerSocket ss = new ServerSocket();
		ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		final CatalogueServer server;
		try {
			server = new CatalogueServer(ss, data);
		} catch (IOException e) {
			ss.close();
			throw e;
		}
		Thread accept = new Thread(() -> {
			while (!ss.isClosed()) {
				try {
					Socket s = ss.accept();
					Thread t = new Thread(() -> server.serve(s), "catalogue-request");
					t.setDaemon(true);
					t.start();
				} catch (IOException e) {
					// closed by stop()
				}
			}
		}, "catalogue-server");
		accept.setDaemon(true);
		accept.start();
		return server;
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	/** The name to give as http.proxyHost. */
	public String getHost() {
		return host;
	}

	public void stop() throws IOException {
		socket.close();
	}

	public static void main(String[] args) throws Exception {
		CatalogueServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File(args.length > 1 ? args[1] : System
				.getProperty("catalogue.data", DATA)));
		System.out.println("catalogue server: -Dhttp.proxyHost=" + s.getHost() + " -Dhttp.proxyPort=" + s.getPort());
		Thread.currentThread().join();
	}

	// ---- one request a connection ----

	private void serve(Socket s) {
		try {
			s.setSoTimeout(15000);
			InputStream in = new BufferedInputStream(s.getInputStream());
			OutputStream out = new BufferedOutputStream(s.getOutputStream());
			String line = readLine(in);
			Map<String, String> headers = new HashMap<String, String>();
			for (String h; (h = readLine(in)) != null && !h.isEmpty();)
				if (h.indexOf(':') > 0)
					headers.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(Locale.ROOT), h.substring(h.indexOf(':') + 1).trim());
			if (line != null)
				respond(line.split(" "), headers, out);
			out.flush();
		} catch (IOException e) {
			// the client went away
		} finally {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	/** A line of the request head; bytes as UTF-8, so a raw non-ASCII query also arrives whole. */
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c; (c = in.read()) != '\n'; line.write(c))
			if (c < 0 || line.size() > 16384)
				return line.size() == 0 ? null : line.toString("UTF-8");
		return line.toString("UTF-8").replaceFirst("\r$", "");
	}

	private void respond(String[] request, Map<String, String> headers, OutputStream out) throws IOException {
		if (request.length != 3 || !request[2].startsWith("HTTP/")) {
			send(out, 400, "text/plain", "bad request\n", false);
			return;
		}
		boolean head = request[0].equals("HEAD");
		if (!head && !request[0].equals("GET")) {
			send(out, 405, "text/plain", "GET or HEAD only\n", false);
			return;
		}
		String target = request[1], vhost = headers.get("host");
		if (target.regionMatches(true, 0, "http://", 0, 7)) {
			int slash = target.indexOf('/', 7);
			vhost = slash < 0 ? target.substring(7) : target.substring(7, slash);
			target = slash < 0 ? "/" : target.substring(slash);
		}
		vhost = vhost == null ? "" : vhost.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
		String path = target.replaceFirst("[?#].*", "");
		Map<String, String> query = new LinkedHashMap<String, String>();
		try {
			if (target.contains("?"))
				for (String p : target.substring(target.indexOf('?') + 1).replaceFirst("#.*", "").split("&"))
					if (!p.isEmpty())
						query.put(URLDecoder.decode(p.replaceFirst("=.*", ""), "UTF-8"), p.contains("=") ? URLDecoder.decode(p
								.substring(p.indexOf('=') + 1), "UTF-8") : "");
		} catch (IllegalArgumentException e) {
			send(out, 400, "text/plain", "bad query\n", head);
			return;
		}
		if (vhost.equals("api.shupeng.com")) {
			String json = catalogue.api(path, query);
			if (json == null)
				send(out, 404, "application/json; charset=UTF-8", Catalogue.error(404, "没有这个接口"), head);
			else
				send(out, 200, "application/json; charset=UTF-8", json, head);
		} else if (vhost.equals("a.dkcdn.com")) {
			byte[] png = path.startsWith("/img/") ? catalogue.cover(path.substring(5)) : null;
			if (png == null)
				send(out, 404, "text/plain", "no such image\n", head);
			else
				send(out, 200, "image/png", png, head, "");
		} else if (vhost.equals("zhayan.shupeng.com")) {
			if (path.equals("/") || path.equals("/index.html"))
				send(out, 200, "text/html; charset=UTF-8", catalogue.homePage(), head);
			else
				send(out, 404, "text/plain", "no such page\n", head);
		} else if (Arrays.asList("", "localhost", "127.0.0.1", "[::1]", host).contains(vhost)) {
			if (path.startsWith("/down/") && catalogue.file(path.substring(6)) != null)
				send(out, 302, "text/plain", "moved\n".getBytes("UTF-8"), head, "Location: " + catalogue.self + "/files/"
						+ path.substring(6) + "\r\n");
			else if (path.startsWith("/files/") && catalogue.file(path.substring(7)) != null)
				sendFile(out, catalogue.file(path.substring(7)), path.endsWith(".zip") ? "application/zip" : "text/plain; charset=UTF-8",
						headers.get("range"), head);
			else
				send(out, 404, "text/plain", "no such file\n", head);
		} else {
			// Not a forwarding proxy: other hosts are not reached from here.
			send(out, 502, "text/plain", "no route to " + vhost + " from the catalogue stand-in\n", head);
		}
	}

	/** The file, or with "Range: bytes=a-b" (also a- and -n) that part of it as 206. */
	private static void sendFile(OutputStream out, byte[] data, String type, String range, boolean head) throws IOException {
		int from = 0, to = data.length - 1;
		if (range != null && range.startsWith("bytes=") && range.indexOf(',') < 0 && range.indexOf('-') > 0) {
			String r = range.substring(6).trim();
			int dash = r.indexOf('-');
			try {
				if (dash == 0)
					from = Math.max(0, data.length - Integer.parseInt(r.substring(1)));
				else
					from = Integer.parseInt(r.substring(0, dash));
				if (dash > 0 && dash < r.length() - 1)
					to = Math.min(to, Integer.parseInt(r.substring(dash + 1)));
			} catch (NumberFormatException e) {
				send(out, 200, type, data, head, "Accept-Ranges: bytes\r\n");
				return;
			}
			if (from >= data.length || from > to) {
				send(out, 416, "text/plain", new byte[0], head, "Content-Range: bytes */" + data.length + "\r\n");
				return;
			}
			send(out, 206, type, Arrays.copyOfRange(data, from, to + 1), head, "Accept-Ranges: bytes\r\nContent-Range: bytes " + from + "-"
					+ to + "/" + data.length + "\r\n");
			return;
		}
		send(out, 200, type, data, head, "Accept-Ranges: bytes\r\n");
	}

	private static void send(OutputStream out, int code, String type, String body, boolean head) throws IOException {
		send(out, code, type, body.getBytes("UTF-8"), head, "");
	}

	private static void send(OutputStream out, int code, String type, byte[] body, boolean head, String extra) throws IOException {
		String reason = code == 200 ? "OK" : code == 206 ? "Partial Content" : code == 302 ? "Found" : code == 400 ? "Bad Request"
				: code == 404 ? "Not Found" : code == 405 ? "Method Not Allowed" : code == 416 ? "Range Not Satisfiable" : "Bad Gateway";
		out.write(("HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\n" + extra
				+ "Connection: close\r\n\r\n").getBytes("UTF-8"));
		if (!head)
			out.write(body);
	}
}
