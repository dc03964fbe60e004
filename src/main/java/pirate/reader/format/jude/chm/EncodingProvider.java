/*
 * Supplies GBK as the text encoding used when the book index is built.
 */
package pirate.reader.format.jude.chm;

import pirate.reader.format.jude.chm.file.EncodingSource;

final class EncodingProvider implements EncodingSource{
	
  @Override
  public final String getEncoding(){
    return "GBK";
  }
}
