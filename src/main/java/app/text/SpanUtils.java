/*
 * Converts packed text-unit sizes to pixels and applies color, size and locale spans to a range of
 * a Spannable. The type carried in a packed size picks absolute or font-relative handling; any
 * other type yields NaN or sets no span.
 */
package app.text;

import app.collections.CollectionHelpersKt;

import app.locale.LocaleGroup;
import app.locale.LocaleItem;

import app.unit.PackedUnit;
import app.unit.PixelConverter;
import app.unit.UnitType;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.graphics.StrokeEnumUtils;

import kotlin.math.MathKt;

public abstract class SpanUtils {
    public static final float toPixels(long packedSize, float fontSize, PixelConverter converter) {
        float result;
        long type = PackedUnit.getType(packedSize);
        // 4294967296L tags an absolute size, 8589934592L a size relative to the font size
        if (UnitType.isSame(type, 4294967296L)) {
            // At font scales up to 1.05 an absolute size converts directly. Above that it becomes
            // a ratio to the font size's own text-unit value: a size value of 10 and a
            // fontSizeUnit value of 20 give 0.5, which returns 0.5 * fontSize.
            if (!(converter.getFontScale() > 1.05d)) {
                return converter.textUnitToPx(packedSize);
            }
            long fontSizeUnit = converter.pxToTextUnit(fontSize);
            result = PackedUnit.getValue(packedSize) / PackedUnit.getValue(fontSizeUnit);
        } else {
            if (!UnitType.isSame(type, 8589934592L)) {
                return Float.NaN;
            }
            // A relative size is a multiplier, so a value of 1.5 with fontSize 20 returns 30.
            result = PackedUnit.getValue(packedSize);
        }
        return result * fontSize;
    }

    public static final void setColorSpan(Spannable spannable, long color, int start, int end) {
        // the value 16 is skipped and sets no span
        if (color != 16) {
            spannable.setSpan(new ForegroundColorSpan(StrokeEnumUtils.toColorInt(color)), start, end, 33);
        }
    }

    public static final void setFontSizeSpan(Spannable spannable, long packedSize, PixelConverter converter, int start, int end) {
        long type = PackedUnit.getType(packedSize);
        if (UnitType.isSame(type, 4294967296L)) {
            // Rounds absolute sizes to whole pixels. The false flag makes the span size pixels,
            // not dips, and the font-scale ratio used in toPixels is not applied here.
            spannable.setSpan(new AbsoluteSizeSpan(MathKt.roundToInt(converter.textUnitToPx(packedSize)), false), start, end, 33);
        } else if (UnitType.isSame(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(PackedUnit.getValue(packedSize)), start, end, 33);
        }
    }

    public static final void setLocaleSpan(Spannable spannable, LocaleGroup locales, int start, int end) {
        // A null group sets no span, while an empty one still sets a span with an empty
        // LocaleList.
        if (locales != null) {
            // The constructor argument only sets the list's starting capacity; the locale order
            // follows locales.items.
            ArrayList arrayList = new ArrayList(CollectionHelpersKt.sizeOrDefault(locales, 10));
            Iterator it = ((List) locales.items).iterator();
            while (it.hasNext()) {
                arrayList.add(((LocaleItem) it.next()).platformLocale);
            }
            Object[] array = arrayList.toArray(new Locale[0]);
            Locale[] localeArr = (Locale[]) Arrays.copyOf((Locale[]) array, array.length);
            spannable.setSpan(new LocaleSpan(new LocaleList(localeArr)), start, end, 33);
        }
    }
}
