/*
 * Shows the "book" extra's links once resolved and queues a download for a tapped one. onCreate
 * starts a LinkResolver on the book's links when there are any; each onLinkResolved swaps in the
 * origin URL, appends to downloadLinks and refreshes the adapter. A back key press resets the
 * resolver before the normal back handling, and tapping a row hands the book's title, intro, cover
 * and that link to DownloadManager.
 */
package pirate.reader.shupeng;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pirate.reader.MenuBaseActivity;
import pirate.reader.R;
import pirate.reader.download.DownloadManager;
import pirate.reader.download.LinkResolvedListener;
import pirate.reader.download.LinkResolver;
import pirate.reader.shupeng.model.BookDetail;
import pirate.reader.shupeng.model.DownloadLink;

/**
 * Shows the download links of the "book" extra. The list fills as LinkResolver reports each
 * link through onLinkResolved.
 */
public class DownloadLinksActivity extends MenuBaseActivity implements AdapterView.OnItemClickListener, LinkResolvedListener{
	ListView listView;
	DownloadLinksAdapter adapter;
	BookDetail book;
	LayoutInflater inflater;
	LinkResolver linkResolver;
	/**
	 * Filled only through onLinkResolved, in arrival order; list positions index this list.
	 */
	List downloadLinks = new ArrayList();
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		int keyCode = event.getKeyCode();
		int action = event.getAction();
		
		// The event still goes to super afterwards, so the normal back handling follows the reset.
		if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
			if (linkResolver != null) {
				linkResolver.reset();
			}
		}

		return super.dispatchKeyEvent(event);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		book = (BookDetail)this.getIntent().getSerializableExtra("book");

		this.setContentView(R.layout.download_links);
		
		// With no links, the h_t_v view is shown and no resolver is created. linkResolver stays
		// null, which dispatchKeyEvent checks.
		if (book == null || book.links == null || book.links.size() <= 0) {
			this.findViewById(R.id.h_t_v).setVisibility(View.VISIBLE);
		} else {
			TextView title = (TextView)this.findViewById(R.id.main_title);
			title.setText(book.title + " -- \u4e0b\u8f7d");
			
			listView = (ListView)this.findViewById(R.id.h_l_v_id);
			listView.setOnItemClickListener(this);
			adapter = new DownloadLinksAdapter(this);
			listView.setAdapter(adapter);

			// The adapter exists before the resolver is created, so onLinkResolved can refresh it.
			linkResolver = LinkResolver.init(this);
			linkResolver.enqueue(book.links);
			// Links are queued before start is called.
			linkResolver.start();
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// position indexes downloadLinks, not book.links.
		DownloadLink link = (DownloadLink)downloadLinks.get(position);
		DownloadManager dm = DownloadManager.getInstance(this);
		dm.addDownload(book.title, book.intro, book.cover, link);
	}

	@Override
	public void onLinkResolved(DownloadLink link)
	{
		// The resolved origin URL replaces url before the link is listed.
		link.url = link.originUrl;
		downloadLinks.add(link);
		adapter.notifyDataSetChanged();
	}
}
