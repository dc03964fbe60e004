/*
 * Reads a .doc with POI's HWPFDocument, converts it with WordToHtmlConverter into a new DOM, and
 * writes that DOM as HTML through a JAXP Transformer. Each picture is written into outDir under
 * the name the converter gives it, and that same name is returned as the image reference. Because
 * the reference is a bare relative name, the page finds its pictures only when htmlPath is inside
 * outDir.
 */
package pirate.reader.format.doc;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.converter.PicturesManager;
import org.apache.poi.hwpf.converter.WordToHtmlConverter;
import org.apache.poi.hwpf.usermodel.PictureType;
import org.w3c.dom.Document;

/**
 * Turns a Word 97-2003 document into an HTML page, with its pictures saved beside the page.
 */
public class DocConverter {
	/**
	 * The activity is not stored, and the converter keeps no state between calls.
	 */
	public DocConverter(Activity activity) {
	}

	public void convert(String src, String outDir, String htmlPath) throws Exception {
		final File dir = new File(outDir);
		// mkdirs also creates any missing parent folders and leaves an existing folder as it is.
		dir.mkdirs();
		InputStream input = new FileInputStream(src);
		HWPFDocument document;
		try {
			document = new HWPFDocument(input);
		} finally {
			// The input is closed as soon as HWPFDocument is built; the conversion below works
			// only from the document object.
			input.close();
		}
		WordToHtmlConverter converter = new WordToHtmlConverter(
				DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
		converter.setPicturesManager(new PicturesManager() {
			@Override
			public String savePicture(byte[] content, PictureType type, String name,
					float widthInches, float heightInches) {
				try {
					FileOutputStream output = new FileOutputStream(new File(dir, name));
					output.write(content);
					output.close();
				} catch (IOException e) {
					// When a picture fails to write, the error is printed and the name is still
					// returned, so the conversion goes on and that image reference has no file
					// behind it.
					e.printStackTrace();
				}
				return name;
			}
		});
		converter.processDocument(document);
		writeHtml(converter.getDocument(), htmlPath);
	}

	/**
	 * Writes a DOM as a UTF-8 HTML file.
	 */
	public static void writeHtml(Document html, String htmlPath) throws Exception {
		FileOutputStream output = new FileOutputStream(htmlPath);
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// The encoding is set explicitly so the written bytes are UTF-8 whatever the platform
			// default is.
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.METHOD, "html");
			transformer.transform(new DOMSource(html), new StreamResult(output));
		} finally {
			output.close();
		}
	}
}
