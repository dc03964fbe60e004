/*
 * Reads an EPUB container.xml and keeps the full-path attribute of its rootfile element, which is
 * the OPF location relative to the unpacked book's root. Only element starts are looked at and
 * text is ignored. With several rootfile elements the last one wins, and getRootPath returns null
 * if none was seen.
 */
package pirate.reader.format.epub;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class ContainerParser extends DefaultHandler {

	private String rootPath;
	private String currentTag;
	
	public final String getRootPath() {
		return rootPath;
	}

	/*
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public final void characters(char[] ch, int start, int length) throws SAXException {
		super.characters(ch, start, length);
	}
	
	/*
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public final void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		currentTag = null;
		super.endElement(namespaceURI, localName, qName);
	}
	
	/*
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public final void startElement(String namespaceURI, String localName, String qName,
			Attributes atts) throws SAXException {
		currentTag = localName;
		
		// Example: full-path OEBPS/content.opf is returned as is and is later resolved against the
		// temp dir.
		if (currentTag.equals("rootfile")) {
			rootPath = atts.getValue("full-path");
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}
	
}
