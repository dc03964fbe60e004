/*
 * Shows the text of one chapter passed in the "chapter" extra. onCreate starts load 0, and
 * loadData fetches the page through ChapterCrawler between the chapter's start and end marks.
 * onDataLoaded puts the text on screen, or shows a short failure toast when nothing came back, as
 * after a failed fetch or a null url.
 */
package pirate.reader.serial;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.log.Logger;

public class ChapterReadActivity extends CacheMenuLoadActivity {

	ChapterInfo chapter;

	@Override
	protected final void onDataLoaded(Object data, int id) {
		if (data != null) {
			String content = (String) data;
			Logger.error("text:" + content);
			((TextView) findViewById(R.id.txv_content)).setText(content);
		} else {
			Logger.error("text:" + data);
			Toast.makeText(this, "获取数据失败！", Toast.LENGTH_SHORT).show();
		}
		super.onDataLoaded(data, id);
	}

	@Override
	protected final Object loadData(int id, Object arg) {
		Logger.error("loading chapter content:");
		return ChapterCrawler.getInstance().getChapterContent(chapter.url, chapter.startMark,
				chapter.endMark);
	}

	@Override
	protected final void showLoadingView() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		chapter = (ChapterInfo) getIntent().getSerializableExtra("chapter");
		setContentView(R.layout.activity_chapter_read);
		((TextView) findViewById(R.id.txv_chapter_title)).setText(chapter.title);
		// Started after setContentView so onDataLoaded can find txv_content.
		startLoad(0, null);
	}

}
