package pirate.reader.format.jude.chm;

import pirate.reader.format.jude.chm.file.EncodingSource;

final class EncodingProvider implements EncodingSource{
	
  final LoadBookTask task;
  
  EncodingProvider(LoadBookTask loadBookTask) {
    this.task = loadBookTask;
  }
  
  @Override
  public final String getEncoding(){
    return "GBK";
  }
}
