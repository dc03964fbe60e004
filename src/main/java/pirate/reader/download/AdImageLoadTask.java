/*
 * Background task that fetches the ad's first two image URLs over HTTP and decodes them into
 * firstBitmap and secondBitmap. When it finishes it posts AdImageLayoutRunnable to the hub's
 * handler, which reads those fields together with the context and image views.
 */
package pirate.reader.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.waps.AdInfo;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class AdImageLoadTask extends AsyncTask
{
	Context context;
	AdInfo adInfo;
	ImageView imageView1;
	ImageView imageView2;

	Bitmap firstBitmap;
	Bitmap secondBitmap;

	final DownloadHub owner;

	public AdImageLoadTask(DownloadHub owner, Context context,
			AdInfo adInfo, ImageView imageView1,
			ImageView imageView2)
	{
		super();

		this.owner = owner;
		this.adInfo = adInfo;
		this.imageView1 = imageView1;
		this.imageView2 = imageView2;

		this.context = context;
	}

	private Boolean loadImages()
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		DefaultHttpClient client1 = new DefaultHttpClient();
		DefaultHttpClient client2 = new DefaultHttpClient();
		try
		{
			HttpResponse response1;
			// Spaces are escaped as %20 so the string forms a valid request URI. getImageUrls must
			// hold at least two entries; otherwise the exception is caught and secondBitmap stays
			// null.
			response1 = client1.execute(new HttpGet(
					adInfo.getImageUrls()[0].replaceAll(" ", "%20")));
			firstBitmap = BitmapFactory.decodeStream(response1.getEntity()
					.getContent(), null, options);

			HttpResponse response2;
			response2 = client2.execute(new HttpGet(
					adInfo.getImageUrls()[1].replaceAll(" ", "%20")));
			secondBitmap = BitmapFactory.decodeStream(response2.getEntity()
					.getContent(), null, options);

		}
		catch (Exception e)
		{
			// Any failure leaves one or both bitmaps null, and onPostExecute checks for that.
			e.printStackTrace();
		}
		finally
		{
			// closes the connections and with them the response streams
			client1.getConnectionManager().shutdown();
			client2.getConnectionManager().shutdown();
		}
		// The result is always false and is never read. Success is signalled only by non-null
		// bitmaps.
		return false;
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		return loadImages();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		try
		{
			// Both images are required; if only one loaded, nothing is shown.
			if (firstBitmap != null && secondBitmap != null)
			{
				owner.handler.post(new AdImageLayoutRunnable(this));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
