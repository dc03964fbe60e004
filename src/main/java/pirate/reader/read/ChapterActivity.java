/*
 * Lists the chapters of the book passed in the "record_item" extra and returns the picked
 * chapter's offset to the caller. onCreate starts a load whose loadData parses chapters from the
 * record's path and encoding. onDataLoaded then fills the list, or puts in one placeholder entry
 * when none are found, and refreshChapterList selects the chapter holding the current reading
 * offset. A click sends that chapter's offset back as the "offset" result extra and finishes.
 */
package pirate.reader.read;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.model.BookRecord;

public class ChapterActivity extends CacheMenuLoadActivity
		implements AdapterView.OnItemClickListener {
	private BookRecord bookRecord;
	private TextView countText;
	private ListView chapterListView;
	private BaseAdapter chapterAdapter;
	List chapters;
	ChapterEntry chapterItem;
	private TextView loadingView;
	int currentIndex;
	private String countFormat;
	LayoutInflater inflater;

	private void refreshChapterList() {
		int chapterCount = chapters.size();
		countText.setText(String.format(countFormat, chapterCount));
		// Walks backwards to find the last chapter starting at or before the reading offset.
		// Example: chapter offsets 0, 500 and 1200 with a book offset of 800 stop at i = 1. If the
		// offset is below every chapter start, nothing is selected and currentIndex keeps its
		// value.
		for (int i = chapterCount - 1; i >= 0; i--) {
			if (bookRecord.offset >= ((ChapterEntry) chapters.get(i)).offset) {
				chapterListView.setSelection(i);
				currentIndex = i;
				break;
			}
		}
		chapterAdapter.notifyDataSetChanged();
	}

	@Override
	protected final void onDataLoaded(Object data, int type) {
		loadingView.setVisibility(View.GONE);
		if (data != null) {
			chapters = (List) data;
			if (chapters != null && chapters.size() > 0) {
				refreshChapterList();
			} else {
				// An empty result is swapped for a fresh list holding one titled entry, so the
				// list shows a message instead of staying blank.
				chapters = new ArrayList();
				ChapterEntry noChapterItem = new ChapterEntry();
				noChapterItem.title = ("未找到章节！");
				chapters.add(noChapterItem);
			}
			chapterListView.setVisibility(View.VISIBLE);
			chapterAdapter.notifyDataSetChanged();
		}
		super.onDataLoaded(data, type);
	}

	@Override
	protected final Object loadData(int type, Object opt) {
		new ChapterParser();
		return ChapterParser.parseChapters(bookRecord.path, bookRecord.encode);
	}

	@Override
	protected final void showLoadingView() {
		loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		setContentView(R.layout.chapter_list_layout);
		bookRecord = (BookRecord) getIntent().getSerializableExtra("record_item");
		countText = (TextView) findViewById(R.id.chapter_count_text);
		chapterListView = (ListView) findViewById(R.id.chapter_list);
		chapterAdapter = new ChapterAdapter(this);
		chapterListView.setAdapter(chapterAdapter);
		chapterListView.setOnItemClickListener(this);
		loadingView = (TextView) findViewById(R.id.loading_indicator);
		countFormat = (String) getText(R.string.book_count);
		if (chapters != null) {
			refreshChapterList();
		} else {
			startLoad(0, null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (chapters != null) {
			chapters.clear();
			chapters = null;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		ChapterEntry item = (ChapterEntry) chapters.get(position);
		if (item != null) {
			Intent intent = new Intent();
			// TxtReadActivity reads this extra under request code 333 and stores it as the
			// record's offset.
			intent.putExtra("offset", item.offset);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
