/*
 * Bitmap cache contract with one process-wide in-memory implementation backed by LruCache, which
 * evicts the least recently used entries once the total size passes its limit.
 */
package app.imagecache

import android.graphics.Bitmap
import android.util.LruCache

interface BitmapCache {

    fun get(key: String): Bitmap?
    fun put(key: String, bitmap: Bitmap?)
    fun clear()

    object MemoryBitmapCache : BitmapCache {

        // Sized in kilobytes: an eighth of the maximum heap, capped at 10240 KB.
        private val cache: LruCache<String, Bitmap> = object :
            LruCache<String, Bitmap>(minOf(((Runtime.getRuntime().maxMemory() / 1024) / 8).toInt(),
                10240)) {
            // Sizes are counted in kilobytes to match the limit, so a bitmap under 1024 bytes
            // counts as 0 and adds nothing to the total.
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                return bitmap.byteCount / 1024
            }
        }

        override fun get(key: String): Bitmap? {
            return cache.get(key)
        }

        override fun put(key: String, bitmap: Bitmap?) {
            cache.put(key, bitmap)
        }

        override fun clear() {
            cache.evictAll()
        }
    }
}
