/*
 * Holds the configured ad unit ids for one ad type of one provider and drives load retries across
 * them. The constructor merges ids from two config keys. Subclasses override onLoad, loadAd,
 * onDestroy and onShow, and call super.loadAd first so the previous ad is destroyed and the loaded
 * flag is cleared. SDK listeners call markLoaded on success and onLoadFailed on failure. A failure
 * steps to the next id one second later and, after the last id, backs off using
 * Ads.getLoadDelayTime. Events reach Ads.onCallback through reportEvent.
 */
package com.telteza.ads;

import com.telteza.BELog;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to represent an ad unit of one type for a provider.
 * Two main tasks are:
 * 1) load appropriate ad unit id from config
 * 2) perform specified action when receiving ad provider events including client code
 */
public abstract class AdUnit {

	/**
	 * Stays empty unless config yields at least one id; nextUnitId and currentUnitId index into
	 * it, so they need at least one id (see hasUnitIds).
	 */
	protected String[] unitIds = new String[0];
	
	/**
	 * -1 means no id has been picked yet, so currentUnitId needs a prior nextUnitId call.
	 */
	protected int unitIndex = -1;	
	protected int adType;
	protected AdapterBase provider;
	/**
	 * Counts consecutive failures on the last id; it feeds the backoff in onLoadFailed and is
	 * reset by markLoaded.
	 */
	protected int failCount;
	
	protected boolean loaded = false;

    public static String formatAdTag(int providerId, int adType) {
        return Ads.providerName(providerId)+"-"+adType;
    }

	protected AdUnit(AdapterBase provider, int adType, String unitIdsKey, String unitIdKey) {
		super();
		this.provider = provider;
		this.adType = adType;
		loadUnitIds(unitIdsKey, unitIdKey);
	}
	
	/**
	 * Merges ids from the list key, then the single key, splitting on commas and dropping empty
	 * and repeated ids while keeping first-seen order; for example "a,b,,a" and "b,c" give [a, b,
	 * c]. An empty key skips its lookup, and if nothing survives, unitIds stays the empty array.
	 */
	private void loadUnitIds(String unitIdsKey, String unitIdKey) {
		String listIds = "";
		if(unitIdsKey.length() > 0)
			listIds = Ads.getProperty(unitIdsKey);

		String singleIds = "";
		if(unitIdKey.length() > 0)
			singleIds = Ads.getProperty(unitIdKey);

		List<String> list = new ArrayList<String>();
		for(String ids: new String[] {listIds, singleIds}) {
			if (ids.length() > 0) {
				for(String id: ids.split(",")) {
					if (id.length() > 0 && !list.contains(id))
						list.add(id);
				}
			}
		}
		if(list.size() > 0)
			unitIds = list.toArray(new String[list.size()]);
	}
    
    public String getAdTag() {
    	return formatAdTag(provider.providerId, adType);
    }
    
    public void onShow(int adLocation) {
    }
    
    /**
     * Replaces all ids with one; nextUnitId then returns it, because with a single id it sets the
     * index to 0.
     */
    public void setUnitId(String unitId) {
    	this.unitIds = new String[] { unitId };
    }
    
    public String getUnitIds() {
    	StringBuilder sb = new StringBuilder();
    	for(String id: unitIds) {
    		if(sb.length() > 0)
    			sb.append(",");
    		sb.append(id);
    	}
    	return sb.toString();
    }    
    
    // a finished video (type 3, event 50) is reported with a delay
    public final void reportEvent(int event) {
    	float delaySeconds = (adType == 3 && event == 50) ? 1 : 0;
    	if(delaySeconds > 0)
    		Ads.onCallback(provider.providerId, adType, event, delaySeconds);
    	else
    		Ads.onCallback(provider.providerId, adType, event);
    }

    /**
     * Advances round-robin through the ids and returns the new current one; with ids a, b, c the
     * index goes -1, 0, 1, 2, 0. With one id it always returns that id.
     */
    protected final String nextUnitId() {
    	if(unitIds.length > 1) {
	        unitIndex = (unitIndex < unitIds.length - 1) ? unitIndex + 1 : 0;
	        BELog.d(getAdTag() + ".nextUnitId " + unitIds[unitIndex]);
    	} else {
    		unitIndex = 0;
    	}
    	return unitIds[unitIndex];
    }

    protected final String currentUnitId() {
    	return unitIds[unitIndex];
    }

    public final boolean hasUnitIds() {
    	return unitIds.length > 0;
    }
    
    // SDK interface
    public void onLoad() {
    }
         
    public void onDestroy() {
    }
    
    /**
     * Base load step that subclasses call first: it releases the previous ad through onDestroy and
     * clears loaded before they create a new one.
     */
    public void loadAd() {
    	onDestroy();
        loaded = false;
    }

    // Work like loadAd() method
    // but generates a small delay
    public final void retryLoad() {
    	onDestroy();
    	loaded = false;
    	Ads.getHandler().postDelayed(new AdLoadRunnable(this), 1000);
    }
    
    // helper function to handle iterating ad unit ids on load failure
    private void scheduleLoad(int delaySeconds) {
    	onDestroy();    
        loaded = false;
        Ads.getHandler().postDelayed(new AdReloadRunnable(this), delaySeconds * 1000);
    }
    
    public final void markLoaded() {
    	loaded = true;
    	// Resetting failCount restarts the backoff at its shortest step after any success.
    	failCount = 0;
    }
    
    /**
     * While ids remain after the current one, this tries again after 1 s; only a failure on the
     * last id increments failCount and waits the Ads.getLoadDelayTime value. With three ids,
     * failures on ids 0 and 1 retry after 1 s each, and a failure on id 2 waits 15 s with
     * failCount 1, after which the next nextUnitId call wraps to id 0. The third and fifth such
     * rounds wait 60 s and 300 s.
     */
    public final void onLoadFailed() {
    	if(unitIndex < unitIds.length - 1) {
    		scheduleLoad(1);
    	} else {
    		int nextDelaySeconds = Ads.getLoadDelayTime(++failCount);
    		scheduleLoad(nextDelaySeconds);
    	}
    }
    
    public boolean isLoaded() {
    	return loaded;
    }
    
    public void onHide() {
    	
    }
}
