/*
 * Scans an OPF manifest for two item hrefs. The NCX href comes from any item whose id ends in ncx,
 * and the catalog href from the item whose id is exactly catalog. Both stay null when absent, and
 * when several items match, the last one wins.
 */
package pirate.reader.format.epub;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class OpfParser extends DefaultHandler {

	private String ncxHref;
	public final String getNcxHref() {
		return ncxHref;
	}
	
	private String catalogHref;
	public final String getCatalogHref() {
		return catalogHref;
	}
	
	private String currentTag;
	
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
		
		if (currentTag.equals("item")) {
			String id = atts.getValue("id");
			// Example: ids ncx and toc.ncx both match. The null check skips items that have no id.
			if (id != null && id.endsWith("ncx")) {
				ncxHref = atts.getValue("href");
			} else if ("catalog".equals(id)) {
				catalogHref = atts.getValue("href");
			}
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}

}
