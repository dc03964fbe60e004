/*
 * Converts a WML document, delivered as SAX events, into an HTML string collected in one buffer
 * that getHtml reads once parsing ends. The wml root becomes an html element, and each card
 * contributes only a title element built from its title attribute. Every other element is copied
 * through with its attributes, and text and attribute values are entity-escaped on the way.
 * Closing tags follow the same rules, so card and br close with nothing. startDocument writes an
 * XML declaration first, so it always leads the output.
 */
package pirate.reader;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class WmlHandler extends DefaultHandler {
	/**
	 * Output builds up across all callbacks and is never reset, so one handler instance serves one
	 * parse.
	 */
	private StringBuffer html = new StringBuffer();
	private String tagName;
	private String title;
	
	public final String getHtml() {
		return html.toString();
	}
	
	// escapes text so that it stays text in the generated HTML
	private static String escape(String text) {
		if (text == null) {
			return null;
		}
		// The ampersand has to be replaced first; otherwise the ampersands added by &lt; and the
		// others would be escaped again, and "<" would end up as "&amp;lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	public final void characters(char[] ch, int start, int length)
			throws SAXException {
		// SAX may split one run of text over several calls. Each chunk is escaped and appended in
		// order, so the split leaves no trace in the output.
		String data = new String(ch, start, length);
		html.append(escape(data));
		
		super.characters(ch, start, length);
	}

	public final void endElement(String uri, String localName, String qName) throws SAXException {
		tagName = null;

		if (localName.equals("card") || localName.equals("br")) {
			// card and br get no closing tag in the output
		} else if (localName.equals("wml")) {
			html.append("</html>");
		} else {
			html.append("</").append(localName).append(">");
		}

		super.endElement(uri, localName, qName);
	}

	public final void startDocument() throws SAXException {
		html.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		super.startDocument();
	}

	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		this.tagName = localName;
		int length = attributes.getLength();
		if (this.tagName.equals("wml")) {
			html.append("<html>");
		} else if (tagName.equals("card")) {
			// Each card overwrites the field, so after parsing it holds the title of the last card
			// that had one.
			title = attributes.getValue("title");
			if (title != null) {
				html.append("<title>").append(escape(title)).append("</title>");
			}
		} else {
			html.append("<").append(this.tagName);
			for (int i = 0; i < length; ++i) {
				// Local names are written, so with a namespace-aware parser an attribute's prefix
				// is dropped from the output.
				String name = attributes.getLocalName(i);
				String value = attributes.getValue(i);
				html.append(" ").append(name).append("=\"").append(escape(value)).append("\"");
			}
			html.append(">");
		}

		super.startElement(uri, localName, qName, attributes);
	}

}
