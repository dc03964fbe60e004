/*
 * Runs once per process before any activity starts. It creates the working folders from
 * StoragePaths, sets up the global ImageLoader used by CacheMenuLoadActivity, and builds the
 * record store, the preferences and the serial book manager. clearData drops those three and
 * empties the image caches, and reloadData builds fresh ones, so the getters return null between
 * those two calls.
 */
package pirate.reader;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import pirate.reader.db.RecordDao;
import pirate.reader.prefs.Preferences;
import pirate.reader.prefs.StoragePaths;
import pirate.reader.serial.SerialBookManager;

/**
 * The application: sets up the folders and the image loader, and holds the record store, the
 * preferences and the serial book manager.
 */
public class WRApplication extends Application
{
	private RecordDao recordDao;
	private Preferences preferences;
	private SerialBookManager serialBookManager;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// mkdirs leaves a folder that already exists as it is, so repeated starts do not disturb
		// existing folders.
		new File(StoragePaths.getTxtTempDir()).mkdirs();
		new File(StoragePaths.getEpubTempDir()).mkdirs();
		new File(StoragePaths.getHtmlTempDir()).mkdirs();
		new File(StoragePaths.getCompressionTempDir()).mkdirs();
		new File(StoragePaths.getCacheDir()).mkdirs();
		new File(StoragePaths.getBooksDir()).mkdirs();
		// The ImageLoader singleton must be initialised before it is used, and doing it here
		// covers every activity.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		reloadData();
	}

	public RecordDao getRecordDao()
	{
		return recordDao;
	}

	public Preferences getPreferences()
	{
		return preferences;
	}

	public SerialBookManager getSerialBookManager()
	{
		return serialBookManager;
	}

	/**
	 * Drops the cached images and the stores.
	 */
	public void clearData()
	{
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		recordDao = null;
		preferences = null;
		serialBookManager = null;
	}

	public void reloadData()
	{
		recordDao = new RecordDao(this);
		preferences = new Preferences(this);
		serialBookManager = new SerialBookManager(this);
	}
}
