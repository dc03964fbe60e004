package pirate.reader.task;

import static org.junit.Assert.*;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.xml.sax.helpers.DefaultHandler;

import pirate.reader.format.doc.DocConverter;
import pirate.reader.format.jude.chm.file.ChmBook;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenFileTypesTest {
	File copy(String name) throws Exception {
		File f = File.createTempFile("xyz", name);
		InputStream in = new java.io.FileInputStream("src/test/resources/pirate/reader/task/" + name);
		FileOutputStream out = new FileOutputStream(f);
		byte[] b = new byte[8192]; int n;
		while ((n = in.read(b)) > 0) out.write(b, 0, n);
		out.close();
		return f;
	}

	@Test public void probe() throws Exception {
		ChmBook book = new ChmBook(copy("sample.chm").getPath());
		System.out.println("CHM entry a: " + book.getEntry("/a.htm").getLength());
		java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
		book.writeEntry(book.getEntry("/A.htm"), bo);
		System.out.println("CHM a: " + bo);
		File dir = new File(System.getProperty("java.io.tmpdir"), "docout"); dir.mkdirs();
		new DocConverter(null).convert(copy("sample.doc").getPath(), dir.getPath(), dir.getPath() + "/x.html");
		System.out.println("DOC: " + new String(java.nio.file.Files.readAllBytes(new File(dir, "x.html").toPath())));
		try {
			Xml.parse("<a><b/></a>", new DefaultHandler());
			System.out.println("Xml.parse ok");
		} catch (Throwable t) { System.out.println("Xml.parse fails " + t); }
		File pdf = File.createTempFile("ppp", ".pdf");
		org.apache.pdfbox.pdmodel.PDDocument d = new org.apache.pdfbox.pdmodel.PDDocument();
		d.addPage(new org.apache.pdfbox.pdmodel.PDPage()); d.addPage(new org.apache.pdfbox.pdmodel.PDPage());
		d.save(pdf); d.close();
		try {
			PdfRenderer r = new PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY));
			System.out.println("PDF pages " + r.getPageCount());
			PdfRenderer.Page p = r.openPage(0);
			System.out.println("PDF page size " + p.getWidth() + "x" + p.getHeight());
		} catch (Throwable t) { System.out.println("PdfRenderer fails " + t); t.printStackTrace(System.out); }
	}
}
