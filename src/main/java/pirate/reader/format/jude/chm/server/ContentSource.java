package pirate.reader.format.jude.chm.server;

import java.io.IOException;
import java.io.OutputStream;

import pirate.reader.format.jude.chm.file.ChmEntry;

public abstract interface ContentSource {
  
  public abstract ChmEntry getEntry(String name) throws IOException;

  public abstract boolean isReady();

  public abstract void writeEntry(ChmEntry node, OutputStream os) throws IOException;
  
}
