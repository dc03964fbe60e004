/*
 * A single call has POI render the workbook file to an HTML document, which DocConverter.writeHtml
 * then writes to the given path.
 */
package pirate.reader.format.xls;

import java.io.File;

import org.apache.poi.hssf.converter.ExcelToHtmlConverter;

import pirate.reader.format.doc.DocConverter;

/**
 * Turns an Excel 97-2003 workbook into an HTML page of tables, one for each sheet.
 */
public class XlsConverter {

	public static void convertToHtml(String src, String html) throws Exception {
		DocConverter.writeHtml(ExcelToHtmlConverter.process(new File(src)), html);
	}
}
