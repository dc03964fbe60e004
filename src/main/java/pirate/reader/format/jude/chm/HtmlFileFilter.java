/*
 * Index path filter that accepts a path ending in one of its given suffixes, case-sensitively,
 * through CHMViewerActivity.endsWithAny.
 */
package pirate.reader.format.jude.chm;

import pirate.reader.format.jude.chm.file.PathFilter;

final class HtmlFileFilter extends PathFilter{
	
  private final String[] suffixes;
  
  HtmlFileFilter(String[] suffixes) {
    this.suffixes=suffixes;
  }
  
  @Override
  public final boolean accept(String path){
    return CHMViewerActivity.endsWithAny(path, this.suffixes);
  }
}
