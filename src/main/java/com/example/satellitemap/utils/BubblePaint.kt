/*
 * Provides an anti-aliased, dithered solid fill that LevelView uses for its bubble.
 */
package com.example.satellitemap.utils

import android.graphics.Color
import android.graphics.Paint

class BubblePaint : Paint(ANTI_ALIAS_FLAG or DITHER_FLAG) {
    init {
        style = Style.FILL
        color = Color.rgb(231, 225, 255)
    }
}
