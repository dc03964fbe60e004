/*
 * Opens the record's file with PdfRenderer, sets record.size to the page count and shows the saved
 * page. showPage renders one page at screen width into a new bitmap and then updates
 * record.offset. Previous and next read that offset to stay within the pages. The record is saved
 * on every pause, and the renderer is closed on destroy.
 */
package pirate.reader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import pirate.reader.model.BookRecord;

/**
 * Shows the pages of a PDF (extra "item": its reading record) one at a time with PdfRenderer.
 * The record keeps the page shown in offset and the page count in size.
 */
public class PDFViewActivity extends BaseActivity implements View.OnClickListener {
	ImageView pageView;
	TextView pageText;
	PdfRenderer renderer;
	BookRecord record;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdfviewer);
		pageView = (ImageView) findViewById(R.id.pdfView);
		pageText = (TextView) findViewById(R.id.title);
		findViewById(R.id.previous).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);

		record = (BookRecord) getIntent().getSerializableExtra("item");
		setTitle(record.name);
		try {
			renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(record.path),
					ParcelFileDescriptor.MODE_READ_ONLY));
			record.size = renderer.getPageCount();
			// A saved offset of 12 in a 10-page file is out of range, so page 0 is shown instead.
			showPage(record.offset < record.size ? record.offset : 0);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.toast_open_file_failure, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	void showPage(int index) {
		PdfRenderer.Page page = renderer.openPage(index);
		int width = getResources().getDisplayMetrics().widthPixels;
		// The height keeps the page's aspect ratio, using integer division: a 612x792 page on a
		// 1080-pixel-wide screen gives a 1080x1397 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(),
				Bitmap.Config.ARGB_8888);
		// The bitmap is filled white before the page is drawn, so areas the page leaves
		// transparent show as white.
		bitmap.eraseColor(Color.WHITE);
		page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
		// PdfRenderer allows only one open page at a time, so the page is closed before another
		// can be opened.
		page.close();
		pageView.setImageBitmap(bitmap);
		// The offset moves only after rendering succeeds, so it always names the page on screen.
		record.offset = index;
		pageText.setText((index + 1) + "/" + record.size);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.previous) {
			if (record.offset <= 0) {
				Toast.makeText(this, R.string.msg_start_page, Toast.LENGTH_SHORT).show();
			} else {
				showPage(record.offset - 1);
			}
		} else if (v.getId() == R.id.next) {
			// With 10 pages the last offset is 9, and 9 + 1 >= 10 shows the last-page message.
			if (record.offset + 1 >= record.size) {
				Toast.makeText(this, R.string.msg_last_page, Toast.LENGTH_SHORT).show();
			} else {
				showPage(record.offset + 1);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// renderer is null when opening failed, so nothing is saved for a file that did not open.
		if (renderer != null) {
			getWRApplication().getRecordDao().updateProgress(record);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (renderer != null) {
			renderer.close();
		}
	}
}
