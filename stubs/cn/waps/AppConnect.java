/*
 * One lazily created shared instance holds a mutable advert list that no method here ever fills.
 */
package cn.waps;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cn.waps advertising SDK (not served): it fetches no adverts and installs nothing.
 * Its advert list stays empty unless a caller (a test) adds AdInfo items to getAdInfoList().
 */
public class AppConnect {
	private static AppConnect instance;
	private final List adInfoList = new ArrayList();

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	/** The real SDK loads the advert list from its server; the stand-in has none to load. */
	public void initAdInfo() {
	}

	public List getAdInfoList() {
		return adInfoList;
	}

	/** The real SDK downloads and installs the advertised app; the stand-in does nothing. */
	public void downloadAd(Context context, String adId) {
	}

	/** The real SDK reports the click and opens the advert; the stand-in does nothing. */
	public void clickAd(Context context, String adId) {
	}
}
