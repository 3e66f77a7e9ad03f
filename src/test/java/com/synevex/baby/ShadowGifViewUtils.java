/*
 * Robolectric runs these two static methods in place of the library's: one returns default view
 * attributes and the other declines every resource.
 */
package com.synevex.baby;

import android.util.AttributeSet;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;

/**
 * Host side: GifImageView without the gif library's native decoder, which can't load on the JVM.
 * Its pictures are set as a plain ImageView sets them.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static Object initImageView(ImageView view, AttributeSet attrs, int defStyleAttr, int defStyleRes) throws Exception {
        // The attributes class is loaded with the view's class loader and built with its
        // no-argument constructor, so the object belongs to the class the caller expects.
        Constructor<?> plain = Class.forName("pl.droidsonroids.gif.GifViewUtils$GifImageViewAttributes", true,
                view.getClass().getClassLoader()).getDeclaredConstructor();
        plain.setAccessible(true);
        return plain.newInstance();
    }

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        // Always false: no resource is loaded as a gif here.
        return false;
    }
}
