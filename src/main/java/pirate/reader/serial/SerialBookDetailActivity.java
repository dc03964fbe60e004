/*
 * Shows the chapter list of the serialized book passed in the "sbook" extra. loadData lets
 * ChapterCrawler fill book.chapters in place and returns null. onDataLoaded puts a header row in
 * front and attaches a SerialBookAdapter. Tapping a linked chapter opens ChapterReadActivity.
 */
package pirate.reader.serial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.log.Logger;
import pirate.reader.widget.PinnedSectionListView;

public class SerialBookDetailActivity extends CacheMenuLoadActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	ChapterCrawler crawler;

	SerialBookDetailTop topView;
	PinnedSectionListView chapterList;
	SerialBookAdapter chapterAdapter;
	BookInfo book;

	LayoutInflater inflater;

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		crawler = ChapterCrawler.getInstance();
		inflater = LayoutInflater.from(this);
		setContentView(R.layout.activity_book_detail);

		chapterList = (PinnedSectionListView) findViewById(R.id.chapter_list);
		chapterList.setOnItemClickListener(SerialBookDetailActivity.this);

		book = (BookInfo) getIntent().getSerializableExtra("sbook");

		startLoad(0, null);
	}

	@Override
	protected final Object loadData(int type, Object param) {
		// getChapterLinks returns the same book object, or null after a failed fetch; in that case
		// book.chapters keeps its earlier value.
		ChapterCrawler.getChapterLinks(book);
		return null;
	}

	@Override
	protected final void onDataLoaded(Object data, int type) {
		// With no chapters nothing is shown and super.onDataLoaded is not called.
		if (book != null && book.chapters != null) {
			int total = book.chapters.size();
			if (total == 0) {
				return;
			}
			// Inserted at index 0, so the list then has total + 1 entries, and the logged total
			// counts only chapters.
			ChapterInfo top = new ChapterInfo("", "");
			top.kind = 2; // header row
			book.chapters.add(0, top);
			Logger.error("get chapter list", "total: " + total);
			chapterAdapter = new SerialBookAdapter(this);
			chapterList.setAdapter(chapterAdapter);
			super.onDataLoaded(data, type);
		}
	}

	@Override
	protected final void showLoadingView() {

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (book == null || book.chapters == null) {
			return;
		}
		// position indexes book.chapters directly. The header at index 0 and kind 1 rows do
		// nothing when tapped.
		ChapterInfo chapter = (ChapterInfo) book.chapters.get(position);
		if (chapter.kind == 0) { // chapter with a link
			Intent intent = new Intent(this, ChapterReadActivity.class);
			intent.putExtra("chapter", chapter);
			startActivity(intent);
		}
	}
}
