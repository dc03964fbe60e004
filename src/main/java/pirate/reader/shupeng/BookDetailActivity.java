/*
 * Shows one book looked up by the "bookid" extra: onCreate wires the three buttons and starts a
 * load only when the id is present, loadData fetches the detail, and onDataLoaded fills cover,
 * title, intro, update time and publisher. Each download link becomes a clickable "format(size)"
 * span in linksView, and a BookDetailLoadTask runs once the fields are filled. The buttons open
 * the downloads screen, the related-books list for this title, or the download links screen; the
 * related-books button does nothing until detail is set, and the links screen receives whatever
 * detail holds.
 */
package pirate.reader.shupeng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pirate.reader.CacheMenuLoadActivity;
import pirate.reader.R;
import pirate.reader.image.CoverLoader;
import pirate.reader.shupeng.model.BookDetail;
import pirate.reader.shupeng.model.DownloadLink;
import pirate.reader.viewpager.DownloadFragmentActivity;

public class BookDetailActivity extends CacheMenuLoadActivity implements View.OnClickListener
{
	CoverLoader imageLoader;
	BookDetail detail;
	CustomGallery gallery;
	LayoutInflater inflater;
	LinearLayout loadingView;
	TextView linksView;
	List links;
	String bookId;
	String sessionKey;
    
	@Override
	protected void onDataLoaded(Object data, int id)
	{
	    // Hidden first so the spinner goes away on a failed load as well as a successful one.
	    loadingView.setVisibility(View.GONE);
	    
		if (data != null) {
			detail = (BookDetail)data;
			
			ImageView cover = (ImageView)this.findViewById(R.id.cover);
			// The same "l" cover URL is handed to every link span below.
			CoverLoader.getInstance().display(cover, ImageUrls.buildImageUrl("l", detail.cover));
			((TextView)this.findViewById(R.id.book_name)).setText(detail.title);
			((TextView)this.findViewById(R.id.description)).setText(detail.intro);
			((TextView)this.findViewById(R.id.update_date)).setText(detail.updateTime);
			((TextView)this.findViewById(R.id.category)).setText(detail.publisher);
			
			SpannableStringBuilder sb = new SpannableStringBuilder();
			if (detail != null && detail.links != null) {
				int size = detail.links.size();
				for (int i=0;i<size;i++) {
					DownloadLink info = (DownloadLink)detail.links.get(i);
					// A link with format "txt" and size "1.2M" gives "txt(1.2M)".
					String text = info.format + "(" + info.size + ")";
					sb.append(text);
					// Bounds are taken after the append: with 12 chars already in sb and a 9-char
					// text, end is 21 and start 12.
					int end = sb.length();
					int start = end - text.length();

					// each link text becomes a clickable span
					DownloadLinkSpan span = new DownloadLinkSpan(this, info, detail.title, detail.intro, ImageUrls.buildImageUrl("l", detail.cover));
					// EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto the two spaces
					// appended next.
					sb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					sb.append("  ");
				}
			}
			
			linksView.setText(sb);
			linksView.setFocusable(true);
			// The movement method lets the spans in the text receive taps; without it, tapping the
			// links does nothing.
			linksView.setMovementMethod(LinkMovementMethod.getInstance());
			
			// Started only after a successful load, so it runs once detail is set.
			new BookDetailLoadTask(this).execute();
		}
		super.onDataLoaded(data, 0);
	}
	
	@Override
	protected Object loadData(int id, Object param)
	{
		Object ret = null;
		ret = ShuPengApi.getInstance().getBook(bookId);
		return ret;
	}
	
	@Override
	protected void showLoadingView()
	{
	    loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v)
	{
	    if (v.getId() == R.id.btnAllDownloads) {
            Intent intent = new Intent();
            intent.setClass(BookDetailActivity.this, DownloadFragmentActivity.class);

            startActivity(intent);
        } else if (v.getId() == R.id.view_all && detail != null) {
            Intent intent = new Intent(this, RecBooksActivity.class);
            intent.putExtra("name", detail.title);
            intent.putExtra("bookid", detail.id);
            startActivity(intent);
        } else if (v.getId() == R.id.download_links) {
            // detail may still be null here; DownloadLinksActivity then shows its empty view.
            Intent intent = new Intent(this, DownloadLinksActivity.class);
            intent.putExtra("book", detail);
            startActivity(intent);
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader = CoverLoader.getInstance();
		sessionKey = ImageUrls.screenSizeCode(this);
		
		setContentView(R.layout.book_detail);
		this.findViewById(R.id.btnAllDownloads).setOnClickListener(this);
		this.findViewById(R.id.view_all).setOnClickListener(this);
		this.findViewById(R.id.download_links).setOnClickListener(this);

		linksView = (TextView)this.findViewById(R.id.links);
		gallery = (CustomGallery)this.findViewById(R.id.custom_gallery);
		loadingView = (LinearLayout)this.findViewById(R.id.loading_view);
		
		Intent intent = this.getIntent();
		bookId = intent.getStringExtra("bookid");
		
		// Without the extra no load starts and the views keep their layout contents.
		if (bookId != null) {
			startLoad(0, null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
