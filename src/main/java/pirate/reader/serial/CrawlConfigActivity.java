/*
 * Form for setting up a serialized book to crawl. Each ConfigEditView supplies one BookInfo field.
 * Pressing the action-bar button saves the book through the application's serial book manager and
 * opens SerialBookDetailActivity on it, which then fetches the chapter list.
 */
package pirate.reader.serial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pirate.reader.BaseActionBarActivity;
import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.widget.ConfigEditView;

public class CrawlConfigActivity extends BaseActionBarActivity implements View.OnClickListener {

	ConfigEditView indexUrlConfig;
	ConfigEditView bookNameConfig;
	ConfigEditView coverUrlConfig;
	ConfigEditView authorConfig;
	ConfigEditView summaryConfig;
	ConfigEditView listUrlConfig;
	ConfigEditView listAreaMarkConfig;
	ConfigEditView listStartMarkConfig;
	ConfigEditView listEndMarkConfig;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_action_right) {
			BookInfo book = new BookInfo();
			book.name = bookNameConfig.getText();
			book.author = authorConfig.getText();
			book.thumb = coverUrlConfig.getText();
			book.intro = summaryConfig.getText();
			// -1 when the starting intent passed no position.
			book.position = getIntent().getIntExtra("position", -1);

			// getChapterLinks fetches this URL for the chapter list.
			book.contentUrl = indexUrlConfig.getText();

			book.listUrl = listUrlConfig.getText();
			book.listAreaMark = listAreaMarkConfig.getText();

			// getChapterLinks copies these onto every ChapterInfo, and ChapterReadActivity uses
			// them to cut each chapter page.
			book.chapterBeginMark = listStartMarkConfig.getText();
			book.chapterEndMark = listEndMarkConfig.getText();

			((WRApplication) getApplication()).getSerialBookManager().saveBook(book);
			// Opens the new serial's chapter list and closes; no validation is done.
			startActivity(new Intent(this, SerialBookDetailActivity.class).putExtra("sbook", book));
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crawl_config);

		indexUrlConfig = (ConfigEditView) findViewById(R.id.cfg_index_url);
		bookNameConfig = (ConfigEditView) findViewById(R.id.txv_author);
		coverUrlConfig = (ConfigEditView) findViewById(R.id.cfg_coverUrl);
		authorConfig = (ConfigEditView) findViewById(R.id.cfg_author);
		summaryConfig = (ConfigEditView) findViewById(R.id.cfg_summary);
		listUrlConfig = (ConfigEditView) findViewById(R.id.cfg_list_url);
		listAreaMarkConfig = (ConfigEditView) findViewById(R.id.cfg_list_area_mark);
		listStartMarkConfig = (ConfigEditView) findViewById(R.id.cfg_list_start_mark);
		listEndMarkConfig = (ConfigEditView) findViewById(R.id.cfg_list_end_mark);

		// Only the action-bar button gets a listener, and onClick handles no other view.
		findViewById(R.id.tv_action_right).setOnClickListener(this);

	}

}
