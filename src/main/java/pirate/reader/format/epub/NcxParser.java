/*
 * Builds a BookInfo from an NCX table of contents during one SAX pass. startDocument creates a
 * fresh BookInfo. startElement records the last two opened tags and collects each content src as a
 * chapter path. characters stores the text of a text element found under docTitle, docAuthor or
 * navLabel.
 */
package pirate.reader.format.epub;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class NcxParser extends DefaultHandler {

	private BookInfo bookInfo;
	public final BookInfo getBookInfo() {
		return bookInfo;
	}

	/**
	 * Holds the tag opened before currentTag. endElement clears only currentTag, so inside a text
	 * element under navLabel previousTag is navLabel and currentTag is text.
	 */
	private String previousTag;
	private String currentTag;
	// the text of the element being read, as the parser may hand it over in several chunks
	private StringBuilder text = new StringBuilder();

	/*
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public final void characters(char[] ch, int start, int length) throws SAXException {
		if ("navLabel".equals(previousTag)) {
			if ("text".equals(currentTag)) {
				// A later chunk of the same text replaces the title that the earlier chunk added.
				// Example: chunks Chap and ter 1 leave the single title Chapter 1.
				if (text.length() > 0) {
					bookInfo.chapterTitles.remove(bookInfo.chapterTitles.size() - 1);
				}
				String title = text.append(ch, start, length).toString();
				bookInfo.chapterTitles.add(title);
			}
		} else if ("docTitle".equals(previousTag)) {
			if ("text".equals(currentTag)) {
				bookInfo.title = text.append(ch, start, length).toString();
			}
		} else if ("docAuthor".equals(previousTag)) {
			if ("text".equals(currentTag)) {
				bookInfo.author = text.append(ch, start, length).toString();
			}
		}
		super.characters(ch, start, length);
	}

	/*
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public final void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		currentTag = null;
		super.endElement(namespaceURI, localName, qName);
	}

	/*
	 * @see org.xml.sax.helpers.DefaultHandler#startDocument()
	 */
	@Override
	public final void startDocument() throws SAXException {
		bookInfo = new BookInfo();

		super.startDocument();
	}

	/*
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public final void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		previousTag = currentTag;
		currentTag = localName;
		text.setLength(0);

		if ("content".equals(currentTag)) {
			// Adds one path per content element, in document order, so chapter numbers follow the
			// NCX order.
			bookInfo.chapterPaths.add(atts.getValue("src"));
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}

}
