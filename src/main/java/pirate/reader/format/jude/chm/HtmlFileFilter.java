package pirate.reader.format.jude.chm;

import pirate.reader.format.jude.chm.file.PathFilter;

final class HtmlFileFilter extends PathFilter{
	
  final LoadBookTask loadTask;
  
  private final String[] suffixes;
  
  HtmlFileFilter(LoadBookTask loadBookTask, String[] paramArrayOfString) {
    this.loadTask = loadBookTask;
    this.suffixes=paramArrayOfString;
  }
  
  @Override
  public final boolean accept(String paramString){
    return CHMViewerActivity.endsWithAny(paramString, this.suffixes);
  }
}
