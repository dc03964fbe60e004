/*
 * Collects the images to show. For an .acv or .cbz archive (types 25 and 26) it gathers the image
 * entries in the zip, sorts them by name and sets record.size to their count. Any other file
 * counts as a single image, decoded straight from disk. showImage decodes the chosen image, throws
 * when it is not an image, and only then moves record.offset, so offset always names the image on
 * screen. The zip stays open for the activity's life; the record is saved on pause, and the zip is
 * closed on destroy.
 */
package pirate.reader.comic.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

import pirate.reader.BaseActivity;
import pirate.reader.R;
import pirate.reader.format.FileTypes;
import pirate.reader.model.BookRecord;

/**
 * Shows a comic (ACTION_VIEW, data: its path): one image file, or the images of an .acv/.cbz
 * archive in name order, with previous and next. The reading record keeps the image shown in
 * offset and the image count in size.
 */
public class ComicViewActivity extends BaseActivity implements View.OnClickListener {
	ImageView imageView;
	TextView pageText;
	File file;
	ZipFile zipFile;
	List<ZipEntry> entries = new ArrayList<ZipEntry>();
	BookRecord record;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comic_view);
		imageView = (ImageView) findViewById(R.id.image);
		pageText = (TextView) findViewById(R.id.title);
		findViewById(R.id.previous).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);

		file = new File(getIntent().getData().getPath());
		record = (BookRecord) getIntent().getSerializableExtra("item");
		setTitle(file.getName());
		try {
			int type = FileTypes.getType(file.getName());
			if (type == 25 || type == 26) {
				// Zip entry names are decoded with the GBK charset.
				zipFile = new ZipFile(file, "GBK");
				Enumeration<ZipEntry> all = zipFile.getEntries();
				while (all.hasMoreElements()) {
					ZipEntry entry = all.nextElement();
					int entryType = FileTypes.getType(entry.getName());
					// Only image entries are kept: types 20 to 24 (jpg, jpeg, png, gif, bmp) and
					// 27 (webp). Text files, nested archives and all other entries are skipped.
					if (!entry.isDirectory() && (entryType >= 20 && entryType <= 24 || entryType == 27)) {
						entries.add(entry);
					}
				}
				// The order is plain String order, which is case-sensitive and not numeric, so
				// page10.jpg sorts before page2.jpg.
				Collections.sort(entries, new Comparator<ZipEntry>() {
					@Override
					public int compare(ZipEntry a, ZipEntry b) {
						return a.getName().compareTo(b.getName());
					}
				});
				// An archive with no images gives size 0; showImage(0) then fails on entries.get,
				// and the catch below closes the activity.
				record.size = entries.size();
			} else {
				record.size = 1;
			}
			// An offset past the end falls back to the first image: offset 5 with size 3 shows
			// image 0.
			showImage(record.offset < record.size ? record.offset : 0);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.toast_open_file_failure, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	void showImage(int index) throws IOException {
		Bitmap bitmap;
		if (zipFile == null) {
			bitmap = BitmapFactory.decodeFile(file.getPath());
		} else {
			// Each call opens a new stream on the entry and closes it after decoding.
			InputStream input = zipFile.getInputStream(entries.get(index));
			try {
				bitmap = BitmapFactory.decodeStream(input);
			} finally {
				input.close();
			}
		}
		if (bitmap == null) {
			// BitmapFactory returns null for data it cannot decode; throwing an IOException here
			// sends callers to their failure toast.
			throw new IOException("not an image");
		}
		imageView.setImageBitmap(bitmap);
		record.offset = index;
		pageText.setText((index + 1) + "/" + record.size);
	}

	@Override
	public void onClick(View v) {
		// When showImage throws, the previous image and offset stay in place, because offset
		// changes only after a successful decode.
		try {
			if (v.getId() == R.id.previous) {
				if (record.offset <= 0) {
					Toast.makeText(this, R.string.msg_start_page, Toast.LENGTH_SHORT).show();
				} else {
					showImage(record.offset - 1);
				}
			} else if (v.getId() == R.id.next) {
				if (record.offset + 1 >= record.size) {
					Toast.makeText(this, R.string.msg_last_page, Toast.LENGTH_SHORT).show();
				} else {
					showImage(record.offset + 1);
				}
			}
		} catch (IOException e) {
			Toast.makeText(this, R.string.toast_open_file_failure, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Progress is saved on every pause, including when the activity is finishing.
		getWRApplication().getRecordDao().updateProgress(record);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (zipFile != null) {
			try {
				// An error while closing the zip is ignored during destroy.
				zipFile.close();
			} catch (IOException e) {
			}
		}
	}
}
