package pirate.reader.format.jude.chm;

import pirate.reader.format.jude.chm.file.PathFilter;

final class HtmlFileFilter extends PathFilter{
	
  final LoadBookTask loadTask;
  
  private final String[] suffixes;
  
  HtmlFileFilter(LoadBookTask loadBookTask, String[] suffixes) {
    this.loadTask = loadBookTask;
    this.suffixes=suffixes;
  }
  
  @Override
  public final boolean accept(String path){
    return CHMViewerActivity.endsWithAny(path, this.suffixes);
  }
}
