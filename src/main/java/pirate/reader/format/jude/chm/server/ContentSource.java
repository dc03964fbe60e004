/*
 * The contract the local server reads book entries through: look up an entry by request path,
 * report readiness, and stream an entry's bytes. ServerManager receives a ChmBook as one.
 */
package pirate.reader.format.jude.chm.server;

import java.io.IOException;
import java.io.OutputStream;

import pirate.reader.format.jude.chm.file.ChmEntry;

public interface ContentSource {
  
  public ChmEntry getEntry(String name) throws IOException;

  public boolean isReady();

  public void writeEntry(ChmEntry node, OutputStream os) throws IOException;
  
}
