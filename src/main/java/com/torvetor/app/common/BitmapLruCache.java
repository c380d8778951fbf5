package com.torvetor.app.common;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapLruCache extends LruCache<String, Bitmap>
{
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
    
    @Override
    protected int sizeOf(String key, Bitmap value) {
		// Size is the bitmap's byte count, so maxSize is in bytes; a 100x100 RGB_565 bitmap counts
		// 200*100 = 20,000.
		return value.getRowBytes() * value.getHeight();
    }
    
    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
    	// Evicted bitmaps are not recycled: a view may still show them; the garbage collector
    	// frees them once no view does.
    	super.entryRemoved(evicted, key, oldValue, newValue);
    }
}
